/*
 * Each call supplies a new DialogAdapter that starts with an empty mutable list.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.ui.adapter.mine.DialogAdapter

object ChooseAdapterFactory : () -> DialogAdapter {
    override fun invoke(): DialogAdapter = DialogAdapter(mutableListOf())
}
