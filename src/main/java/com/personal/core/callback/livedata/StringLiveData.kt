package com.personal.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Text bound two-way to an input field. Before anything is typed its value is "", never null.
 */
class StringLiveData : MutableLiveData<String>() {

    /**
     * An unset value or a posted null reads as "", so callers never get null.
     */
    override fun getValue(): String = super.getValue() ?: ""
}
