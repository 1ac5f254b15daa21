package com.personal.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Shared app-wide state or event whose value is read only after one has been set, so getValue()
 * is typed non-null.
 */
class UnPeekNotNullLiveData<T> : MutableLiveData<T>() {

    /**
     * Throws NullPointerException when read before any value is set, or after null was set.
     */
    override fun getValue(): T = super.getValue()!!

    /**
     * Returns this LiveData, so `event.isUpdataX()` reads the same as `event.isUpdataX`.
     */
    operator fun invoke() = this
}
