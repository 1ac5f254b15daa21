/*
 * Builds a new FactionAdapter backed by a fresh, empty mutable list on every call.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.ui.adapter.jianghu.FactionAdapter

internal object MineGuildAdapterFactory : (() -> FactionAdapter) {
  override fun invoke(): FactionAdapter = FactionAdapter(mutableListOf())
}
