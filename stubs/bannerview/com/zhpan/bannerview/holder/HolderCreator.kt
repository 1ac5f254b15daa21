// Stand-in for BannerViewPager's HolderCreator: makes a ViewHolder for each banner page.
package com.zhpan.bannerview.holder

/**
 * Called once per created page.
 */
fun interface HolderCreator<VH> {
    fun createViewHolder(): VH
}
