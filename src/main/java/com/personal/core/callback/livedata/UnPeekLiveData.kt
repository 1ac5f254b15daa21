package com.personal.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Shared app-wide state that may hold null (for example the cached user).
 */
class UnPeekLiveData<T> : MutableLiveData<T>()
