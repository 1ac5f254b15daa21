/*
 * Builds the home screen: a search entry, a tab indicator and a ViewPager2 whose tabs and pages
 * come from a menu request. initView hands the two shared lists, fragments and mDataList, to the
 * pager and the indicator while both lists are still empty. lazyLoadData starts the request. The
 * observer set up in createObserver then clears and refills those same list objects and notifies
 * the indicator and the pager adapter, so the views show the new data without being bound again.
 */
package com.personal.forum.ui.fragment.home

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.bindViewPager2
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.jumpByLogin
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.databinding.FragmentHomeBinding
import com.personal.forum.viewmodel.request.RequestHomeViewModel
import com.personal.forum.viewmodel.state.HomeViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Scoped to this fragment as owner, built on first use with the application-based factory.
     */
    private val requestHomeViewModel: RequestHomeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(
            RequestHomeViewModel::class.java)
    }

    //viewpager2的Fragment集合
    var fragments: java.util.ArrayList<Fragment> = ArrayList()

    // 顶部导航栏栏目标题集合
    var mDataList: java.util.ArrayList<ItemResponse> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ConstraintLayout>(R.id.searchView)
            .setOnClickListener {
                nav().jumpByLogin { nav().navigate(R.id.mainFragment_to_searchFragment) }
            }

        fragments.apply {
            // Inside apply, this is the fragments list, handed to init with the fragment as host;
            // swiping is turned off, so the page changes only from code.
            requireView().findViewById<ViewPager2>(R.id.view_pager).init(this@HomeFragment, this)
                .setUserInputEnabled(false)//设置ViewPager2是否可以滚动，默认true
        }
        // mDataList is still empty here; the titles appear once the observer refills it.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .bindViewPager2(requireView().findViewById<ViewPager2>(R.id.view_pager), mDataList)


    }

    override fun lazyLoadData() {
        request()
    }
    //请求
    private fun request(){
        requestHomeViewModel.homeMenu()
    }


    override fun createObserver() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        requestHomeViewModel.homeMenuResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                mDataList.clear()
                mDataList.addAll(data)

                fragments.clear()
                // Only the first three menu items get a page: index 0 a follow list (also flagged
                // isFrontLogin), index 1 a home list and index 2 a hotspot list. A five-item menu
                // therefore gives five titles but only three pages.
                data.forEachIndexed { index, item ->
                    when (index) {
                        0 -> {
                            mDataList[index].isFrontLogin = true
                            fragments.add(FollowListFragment.newInstance(item.positionCode))
                        }
                        1 -> {
                            fragments.add(HomeListFragment.newInstance(item.positionCode))
                        }
                        2 -> {
                            fragments.add(HotspotListFragment.newInstance(item.positionCode))
                        }
                    }
                }

                //更新viewpager2
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
                requireView().findViewById<ViewPager2>(R.id.view_pager).adapter?.notifyDataSetChanged()
                // Keeps every page alive, so switching tabs never recreates a list fragment; the
                // pager takes no limit below 1, which an empty menu would give.
                requireView().findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size.coerceAtLeast(1)
                // Opens on the second page, the home list, rather than the first.
                requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
            })
        })
    }

    override fun layoutId(): Int =   R.layout.fragment_home
}
