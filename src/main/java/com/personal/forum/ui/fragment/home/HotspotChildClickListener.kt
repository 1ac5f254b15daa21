/*
 * Handles taps on a hot-list row's child views as a function object that the list calls with
 * adapter, view and position. Login is checked first. Only after that is the position stored in
 * the fragment and the row read from fragment.list, so pos and the row refer to the same entry.
 * The view id picks the action. Like and follow send requests through the fragment's
 * requestHomeViewModel and ask for confirmation before undoing. The tag opens the guild page, and
 * the author opens the member page.
 */
package com.personal.forum.ui.fragment.home

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.personal.core.ext.nav
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment

/**
 * Child-view taps in the hot list (like, guild tag, follow, author). The list has no header, so
 * the adapter position indexes the fragment's list directly. A logged-out user goes to login.
 */
class HotspotChildClickListener(private val fragment: HotspotListFragment) :
    (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!CacheUtil.isLogin()) {
            // This returns before pos is written, so a tap while logged out leaves the stored
            // position unchanged.
            fragment.nav().navigate(R.id.mainFragment_to_loginFragment)
            return
        }
        // pos and like are read by the fragment's result observers.
        fragment.pos = position
        val item = fragment.list[position]
        when (view.id) {
            R.id.like_img -> {
                // A selected heart means "already liked"; unliking asks first.
                if ((view as ImageView).isSelected) {
                    // like is set to "0" only when the dialog is confirmed. Cancelling sends
                    // nothing and leaves like as it was.
                    fragment.showMessage(
                        message = "确定取消点赞吗",
                        positiveButtonText = "确定",
                        positiveAction = {
                            fragment.like = "0"
                            fragment.requestHomeViewModel.toLike(fragment.like, item.topicCode)
                        },
                        negativeButtonText = "取消"
                    )
                } else {
                    // Liking needs no confirmation, so the request goes out at once.
                    fragment.like = "1"
                    fragment.requestHomeViewModel.toLike(fragment.like, item.topicCode)
                }
            }
            R.id.tag -> {
                // Uses an action that starts at mainFragment, so this works only while the hot
                // list is shown under that destination.
                fragment.nav().navigate(
                    R.id.mainFragment_to_mineSectFragment,
                    MineSectFragment.getBundle(item.guildCode, item.guildName)
                )
            }
            R.id.type_tv -> {
                "关注话题：${item.topicCode}".logi()
                // Follow state is read from the row data, unlike the like branch, which reads the
                // view's selected state. "0" unfollows after confirmation, and "1" follows at
                // once.
                if (item.hasFocus == "1") {
                    fragment.showMessage(
                        message = "确定取消关注吗",
                        positiveButtonText = "确定",
                        positiveAction = { fragment.requestHomeViewModel.toFocus("0", item.topicCode) },
                        negativeButtonText = "取消"
                    )
                } else {
                    fragment.requestHomeViewModel.toFocus("1", item.topicCode)
                }
            }
            // The name and the avatar both open the same member page.
            R.id.userName, R.id.userPic -> {
                fragment.nav().navigate(
                    R.id.mainFragment_to_mineUserFragment,
                    MineUserFragment.getBundle(item.memberCode)
                )
            }
        }
    }
}
