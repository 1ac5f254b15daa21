/*
 * Builds a new MineFocusAdapter backed by a fresh, empty mutable list on every call.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.ui.adapter.mine.MineFocusAdapter

internal object MineFocusAdapterFactory : (() -> MineFocusAdapter) {
  override fun invoke(): MineFocusAdapter = MineFocusAdapter(mutableListOf())
}
