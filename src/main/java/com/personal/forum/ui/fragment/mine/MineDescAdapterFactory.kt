/*
 * Builds a new MineDescAdapter backed by a fresh, empty mutable list on every call.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.ui.adapter.mine.MineDescAdapter

internal object MineDescAdapterFactory : (() -> MineDescAdapter) {
  override fun invoke(): MineDescAdapter = MineDescAdapter(mutableListOf())
}
