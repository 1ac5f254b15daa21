// Stand-in for BannerViewPager's ViewHolder: binds one banner page.
package com.zhpan.bannerview.holder

import android.view.View

/**
 * Describes one banner page: the layout it inflates and how an item is shown in it.
 */
interface ViewHolder<T> {
    fun getLayoutId(): Int

    fun onBind(itemView: View, data: T, position: Int, size: Int)
}
