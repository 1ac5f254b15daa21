/*
 * Supplies an item-click callback with an empty body, so tapping any adapter row triggers nothing
 * at all.
 */
package com.personal.forum.ui.fragment.mine

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

// 空操作点击监听器
internal object FocusListNoOpClick : ((BaseQuickAdapter<*, *>, View, Int) -> Unit) {
  override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // 此处不需要实现，内容保持为空
  }
}
