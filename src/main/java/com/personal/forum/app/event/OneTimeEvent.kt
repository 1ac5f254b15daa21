/*
 * Wraps a value so that it is consumed once: call() and get() share one flag, and whichever runs
 * first uses the value up.
 */
package com.personal.forum.app.event

class OneTimeEvent<T>(private val event: T) {
    private var flag: Boolean = true

    /**
     * 仅首次调用时执行
     */
    fun call(func: (t: T) -> Unit) {
        if (flag) {
            // The flag is cleared before func runs, so a nested call() made from inside func does
            // nothing.
            flag = false
            func.invoke(event)
        }
    }

    /**
     * 仅首次调用时返回数据，之后返回null
     */
    fun get(): T?{
        if (flag){
            flag = false
            return event
        }
        return null
    }
}
