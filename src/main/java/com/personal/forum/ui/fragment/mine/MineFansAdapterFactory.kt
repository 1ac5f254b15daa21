/*
 * Builds a new MineFansAdapter backed by a fresh, empty mutable list on every call.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.ui.adapter.mine.MineFansAdapter

internal object MineFansAdapterFactory : (() -> MineFansAdapter) {
  override fun invoke(): MineFansAdapter = MineFansAdapter(mutableListOf())
}
