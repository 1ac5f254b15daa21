/*
 * Supplies an item-click callback for a list adapter that ignores every click, whatever the
 * adapter, view or position.
 */
package com.personal.forum.ui.fragment.mine

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

// 空操作监听器
internal object FansListNoOpClick : ((BaseQuickAdapter<*, *>, View, Int) -> Unit) {
  override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // 空操作
  }
}
