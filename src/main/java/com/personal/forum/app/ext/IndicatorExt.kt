package com.personal.forum.app.ext

import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.personal.forum.R
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.ItemResponse
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.TitleNavigator

/**
 * Shows one tab per item of [mDataList] (its positionName) and keeps it in step with [viewPager].
 * The list is read live: callers fill it later and call `navigator.notifyDataSetChanged()`.
 * Tapping a tab opens its page, except a tab flagged isFrontLogin while logged out, which goes to
 * the login screen instead.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, mDataList: ArrayList<ItemResponse>) {
    // index is a position in mDataList, which the tabs mirror, so the list must not shrink under a
    // shown tab.
    val titleNavigator = TitleNavigator(context, { mDataList.map { it.positionName } }) { index ->
        if (mDataList[index].isFrontLogin && !CacheUtil.isLogin()) {
            // A tab that needs login leaves the current page unchanged.
            Navigation.findNavController(this).navigate(R.id.mainFragment_to_loginFragment)
        } else {
            viewPager.currentItem = index
        }
    }
    // Marks the current page before any swipe, so a restored position shows the right tab.
    titleNavigator.onPageSelected(viewPager.currentItem)
    navigator = titleNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Swipes reach the tabs through here, as tab taps only move the pager.
            titleNavigator.onPageSelected(position)
        }
    })
}
