/*
 * Hosts two tabs of faction lists in a ViewPager2 with a MagicIndicator above it, and opens search
 * when the search bar is tapped. initView attaches the pager and indicator to the fragments and
 * mDataList lists. createObserver then fills those lists with two titled tabs and asks both views
 * to redraw.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.bindViewPager2
import com.personal.forum.app.ext.init
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.databinding.FragmentHomeBinding
import com.personal.forum.viewmodel.state.JianghuViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * description ：江湖页面，包含关注的帮派与感兴趣的帮派两个列表
 */
class JiangHuFragment : BaseFragment<JianghuViewModel, FragmentHomeBinding>() {

    /**
     * Parallel with mDataList: the title at index i belongs to the page at fragments[i], so both
     * lists must change together.
     */
    var fragments= arrayListOf<Fragment>()
    var mDataList= arrayListOf<ItemResponse>()
    override fun lazyLoadData() {}

    override fun layoutId(): Int = R.layout.fragment_jianghu

    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<ViewPager2>(R.id.view_pager).init(this,fragments)
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).bindViewPager2(view!!.findViewById<ViewPager2>(R.id.view_pager), mDataList)
        view!!.findViewById<ConstraintLayout>(R.id.searchView).setOnClickListener {
            nav().navigate(R.id.mainFragment_to_searchFragment)
        }
    }

    override fun createObserver() {
        // Clearing first means a repeated call still ends with exactly two tabs rather than four.
        mDataList.clear()
        fragments.clear()
        mDataList.add(0, ItemResponse(positionName = "关注的帮派"))
        mDataList.add(1, ItemResponse(positionName = "感兴趣的帮派"))
        // The first tab shows list type 1 and the second shows type 2, matching the titles added
        // above.
        fragments.add(JiangHuListFragment.newInstance(1))
        fragments.add(JiangHuListFragment.newInstance(2))

        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
        view!!.findViewById<ViewPager2>(R.id.view_pager).adapter?.notifyDataSetChanged()
        // With only two pages, a limit equal to the page count keeps the other page loaded while
        // one is shown.
        view!!.findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size
    }
}
