/*
 * A LiveData holding OneTimeEvent wrappers, so each payload is handled once even if it is
 * delivered again.
 */
package com.personal.forum.app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 每个事件只回调一次的LiveData
 */
class OneOffLiveData<T> : MutableLiveData<OneTimeEvent<T>>(){

    fun observeOneOff(owner: LifecycleOwner, func: (t: T) -> Unit) {
        observe(owner, Observer<OneTimeEvent<T>> {
            // call() clears the event's flag, so a redelivered event is skipped.
            it?.call(func);
        })
    }

}
