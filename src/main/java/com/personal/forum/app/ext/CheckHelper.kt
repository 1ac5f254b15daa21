package com.personal.forum.app.ext

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Keeps the checked state of a list's rows; the adapter hands it each row as the row is bound.
 */
interface CheckHelper {
    /**
     * Called for every bound row, so a reused row gets its own checked state again.
     */
    fun bindViewHolder(holder: BaseViewHolder)
}
