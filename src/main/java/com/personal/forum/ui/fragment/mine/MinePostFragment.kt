/*
 * Shows one of three post lists for the current account in a ViewPager2 with a MagicIndicator tab
 * strip, choosing the starting tab from the string passed under "ACCOUNT_KEY". initView maps that
 * string to a title and page index, then wires the pager, indicator and toolbar. lazyLoadData
 * fills the shared tab and fragment lists, notifies the indicator and adapter, and jumps to the
 * chosen page. A page change callback keeps the toolbar title in step with the selected page.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.personal.core.ext.nav
import com.personal.core.util.LogUtils
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.bindViewPager2
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.databinding.FragmentMinePostBinding
import com.personal.forum.viewmodel.state.MineViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

class MinePostFragment : BaseFragment<MineViewModel, FragmentMinePostBinding>() {

    /**
     * The pager adapter and indicator are bound to these lists in initView, but the lists stay
     * empty until lazyLoadData fills them, which is why both are notified there.
     */
    var fragments = arrayListOf<Fragment>()
    var mDataList = arrayListOf<ItemResponse>()
    private var mineDescTitle: String? = null
    private var mineStatus: String? = null
    /**
     * Page index to open: 0 for "POST_KEY", 1 for "REPLY_KEY", 2 for "APPROVAL_KEY"; any other
     * status keeps 0.
     */
    private var mineStatusCode: Int = 0

    override fun layoutId(): Int = R.layout.fragment_mine_post

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments bundle this gives "ACCOUNT_KEY", and with a bundle lacking the key it
        // gives the empty string; neither matches a branch in changeTitle.
        mineStatus = arguments?.getString("ACCOUNT_KEY", "") ?: "ACCOUNT_KEY"

        // Runs before initClose so the toolbar receives the mapped title.
        changeTitle()
        view!!.findViewById<ViewPager2>(R.id.view_pager).init(this, fragments).apply {
            // With swiping off, pages change only through the indicator or setCurrentItem.
            isUserInputEnabled = false
        }
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator)
            .bindViewPager2(view!!.findViewById<ViewPager2>(R.id.view_pager), mDataList)

        view!!.findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
        // Closing navigates back and posts "1" so observers of isUpdataMineInfo can refresh.
        view!!.findViewById<Toolbar>(R.id.toolbar).initClose(mineDescTitle.orEmpty()) {
            nav().navigateUp()
            eventViewModel.isUpdataMineInfo.postValue("1")
        }

        view!!.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_mine)
        // Group 0 of menu_mine is shown only for "USERINFO_KEY".
        if (mineStatus != "USERINFO_KEY") {
            view!!.findViewById<Toolbar>(R.id.toolbar).menu.setGroupVisible(0, false)
        } else {
            view!!.findViewById<Toolbar>(R.id.toolbar).menu.setGroupVisible(0, true)
        }

        view!!.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
            }
            true
        }
    }

    /**
     * An unmatched status leaves the title null, which shows as empty.
     */
    private fun changeTitle() {
        when (mineStatus) {
            "REPLY_KEY" -> {
                mineDescTitle = "回复"
                mineStatusCode = 1
            }
            "APPROVAL_KEY" -> {
                mineDescTitle = "点赞"
                mineStatusCode = 2
            }
            "POST_KEY" -> {
                mineDescTitle = "帖子"
                mineStatusCode = 0
            }
        }
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {
        mDataList.clear()
        // Tab order fixes page indices, and each positionCode goes to one MinePostListFragment in
        // the same order.
        mDataList.add(0, ItemResponse(positionCode = "0", positionName = "话题"))
        mDataList.add(1, ItemResponse(positionCode = "1", positionName = "回复"))
        mDataList.add(2, ItemResponse(positionCode = "2", positionName = "被赞"))
        fragments.clear()
        fragments.add(MinePostListFragment.newInstance(mDataList[0].positionCode))
        fragments.add(MinePostListFragment.newInstance(mDataList[1].positionCode))
        fragments.add(MinePostListFragment.newInstance(mDataList[2].positionCode))

        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
        view!!.findViewById<ViewPager2>(R.id.view_pager).adapter?.notifyDataSetChanged()
        // Equal to the page count of 3, so every list page stays created.
        view!!.findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size

        // Same mapping as changeTitle, but titles come from the tab names; "APPROVAL_KEY" gives
        // code 2 and the third tab's name.
        when (mineStatus) {
            "REPLY_KEY" -> {
                mineDescTitle = mDataList[1].positionName
                mineStatusCode = 1
            }
            "APPROVAL_KEY" -> {
                mineDescTitle = mDataList[2].positionName
                mineStatusCode = 2
            }
            "POST_KEY" -> {
                mineDescTitle = mDataList[0].positionName
                mineStatusCode = 0
            }
        }
        view!!.findViewById<TextView>(R.id.toolbar_title).text = mineDescTitle.orEmpty()
        // Passing false jumps without animation; with "REPLY_KEY" the pager opens on page 1.
        view!!.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(mineStatusCode, false)
        view!!.findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions outside 0..2 keep the previous title.
                when (position) {
                    0 -> mineDescTitle = "帖子"
                    1 -> mineDescTitle = "回复"
                    2 -> mineDescTitle = "点赞"
                }
                LogUtils.debugInfo("--PostMine--$position")
                view!!.findViewById<TextView>(R.id.toolbar_title).text = mineDescTitle.orEmpty()
            }
        })
    }


}
