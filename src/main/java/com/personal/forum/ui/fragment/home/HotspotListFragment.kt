/*
 * Shows one position code's items as a paged list that can be refreshed and extended, with data
 * from RequestHomeViewModel. newInstance stores the code in the arguments, and lazyLoadData reads
 * it, requests the first page and starts observing the list, like and follow results. request
 * advances page before each call. A successful result appends to list and hands it to the adapter,
 * while a failure steps page back. Like and follow results change list[pos] in place and redraw
 * that one row.
 */
package com.personal.forum.ui.fragment.home

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.databinding.IncludeListBinding
import com.personal.forum.ui.adapter.home.HomeAdapter
import com.personal.forum.viewmodel.request.RequestHomeViewModel
import com.personal.forum.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 首页列表
 */
class HotspotListFragment : BaseFragment<HomeViewModel, IncludeListBinding>() {
    /**
     * Starts empty and is filled only through setList(list), so the rows it shows match the
     * fragment's list.
     */
    private val  homeAdapter : HomeAdapter  by lazy { HomeAdapter(mutableListOf()) }

    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Scoped to this fragment and built on first access.
     */
    internal val requestHomeViewModel: RequestHomeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[RequestHomeViewModel::class.java]
    }
    /**
     * Holds every page loaded so far. The observers index it with pos, so its order must match the
     * adapter rows.
     */
    internal var list = mutableListOf<ItemResponse>()
    var positionCode: String = ""

    companion object {
        private const val POSITION_CODE = "positionCode"
        /**
         * For example, newInstance("A") puts "A" under the key positionCode, and lazyLoadData
         * reads it back from there.
         */
        fun newInstance(positionCode: String): HotspotListFragment {
            val args = Bundle()
            args.putString(POSITION_CODE, positionCode)
            val fragment = HotspotListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.include_list

    override fun initView(savedInstanceState: Bundle?) {
       initSmartRefreshLayout()
        setClick()
    }

    private fun initSmartRefreshLayout() {
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(context), homeAdapter).apply {
                addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        ConvertUtils.dp2px(8F),
                    )
                )
                initFloatBtn(requireView().findViewById(R.id.floatbtn))
            }

        (requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .init(mActivity, onRefreshListener = OnRefreshListener {
                // finishRefresh(5000) ends the refresh animation within 5000 ms. page is then
                // reset to 0 so that request, which increments first, asks for page 1 again.
                it.finishRefresh(5000)
                page = 0
                list.clear()
                homeAdapter.setList(list)
                request()
            }, onLoadMoreListener = OnLoadMoreListener {
                // Leaves page alone because request moves it one page forward.
                it.finishLoadMore(5000)
                request()
            })
    }

    private fun setClick() {
        homeAdapter.apply {
            setOnItemClickListener(HotspotItemClickListener(this@HotspotListFragment))
            addChildClickViewIds(
                R.id.like_img,
                R.id.tag,
                R.id.type_tv,
                R.id.userPic,
                R.id.userName
            )
            // A new HotspotChildClickListener handles each tap on the child views registered
            // above.
            setNbOnItemChildClickListener { adapter, view, position ->
                HotspotChildClickListener(this@HotspotListFragment).invoke(adapter, view, position)
            }
        }
    }

    /**
     * The number of the page most recently requested.
     */
    var page = 0
    override fun lazyLoadData() {
        // A missing argument becomes the string "null" here, because toString is called on a
        // nullable value.
        positionCode = arguments?.getString(POSITION_CODE).toString()
        request()
        requestHomeViewModel.run {
            homeList.observe(viewLifecycleOwner) { resultState ->
                parseState(resultState, {
                    // The first argument is true only for page 1.
                    smartRefreshLayout?.checkFinishRefresh(page == 1, true, it.sumPage, page)
                    it.data?.let { res ->
                        list.addAll(res)
                        homeAdapter.setList(list)
                    }
                }, {
                    smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                    // Undoes the increment from request. If page 3 fails, page drops back to 2, so
                    // the next load-more asks for page 3 again.
                    page--
                    showMessage(it.errorMsg)
                    // Any errCode of 2003 sends the user to the login screen.
                    if (it.errCode == 2003) {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                    }
                })
            }
            //点赞
            toLikeResult.observe(viewLifecycleOwner) {
                parseState(it,  {
                    list[pos].apply {
                        hasLike = like
                        // When like is "0", "12" becomes "11". For any other value it becomes
                        // "13".
                        likeNums = if (like == "0") "${likeNums.toInt() - 1}" else "${likeNums.toInt() + 1}"
                    }
                    homeAdapter.setData(pos,list[pos])
                }, {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                    }
                })
            }
            //关注
            toFocusResult.observe(viewLifecycleOwner) {
                parseState(it,  {
                    list[pos].apply {
                        // Switches "1" to "0". Any other value becomes "1".
                        hasFocus = if(hasFocus == "1") "0" else "1"
                    }
                    homeAdapter.setData(pos,list[pos])
                }, {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                    }
                })
            }
        }
    }

    /**
     * Both like and pos are read when a like or follow result arrives, so they must be set before
     * that request returns.
     */
    var like = "0"
    var pos = 0
    fun request() {
        // Incremented before the call, so the first request sends page 1.
        page++
        requestHomeViewModel.homeList(page, positionCode)
    }
}
