package com.personal.core.ext.util

import com.google.gson.Gson

/** This value as JSON text; a list becomes a JSON array. */
fun Any?.toJson(): String = Gson().toJson(this)

/**
 * Runs [notNullAction] with the value when it is not null, else [nullAction].
 */
fun <T> notNull(any: T?, notNullAction: (T) -> Unit, nullAction: () -> Unit) {
    // Only null goes to nullAction; false, 0 and "" go to notNullAction.
    if (any != null) notNullAction(any) else nullAction()
}
