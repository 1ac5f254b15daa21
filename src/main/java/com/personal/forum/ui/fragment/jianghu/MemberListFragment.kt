/*
 * Shows a paginated, pull-to-refresh list of the members of one guild, whose id arrives through
 * the fragment arguments. request() advances the page counter and asks RequestJiangHuViewModel for
 * that page, and the result comes back through the memberListResult observer set up in
 * lazyLoadData. A successful page is appended to the local list and pushed into the adapter; a
 * failed one rolls the counter back. Refresh clears everything and starts again from page 1. The
 * toolbar menu opens a report screen, and tapping a member opens that member's profile, or the
 * login screen when login is required.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.databinding.FragmentLikeBinding
import com.personal.forum.ui.adapter.jianghu.MemberListAdapter
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MemberListFragment : BaseFragment<JianghuViewModel, FragmentLikeBinding>() {
    /**
     * Number of the last page requested. It starts at 0 so the first request() asks for page 1,
     * and the error handler decrements it.
     */
    var page = 0
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Holds every member loaded so far, in adapter order. Item clicks read memberCode from here by
     * position, so it must stay in step with the adapter's data.
     */
    internal var list: MutableList<MemberListResponse> = arrayListOf()

    private val requestViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(RequestJiangHuViewModel::class.java)
    }
    /**
     * Filled in lazyLoadData from the arguments, then sent with every page request and with the
     * report navigation.
     */
    var guildId: String = ""
    internal val adapter: MemberListAdapter by lazy {
        MemberListAdapter(arrayListOf())
    }

    override fun layoutId(): Int = R.layout.fragment_like

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initSmartRefreshLayout()
        setClick()
    }

    private fun initToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose("门派成员") {
            nav().navigateUp()
        }
        //创建菜单
        toolbar.inflateMenu(R.menu.menu_mine)
        val itemView = toolbar.findViewById<TextView>(R.id.item_mine_save)
        itemView.text = "投诉帮主"
        toolbar.menu.setGroupVisible(0, true)
        // Returns true for any menu item, so every click counts as handled.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_mine_save -> {
                    nav().navigate(R.id.memberFragment_to_sectReportFragment, Bundle().apply {
                        putStringArrayList("SECT_REPORT_TYPE", arrayListOf("0", guildId))
                    })
                }
            }
            true
        }
    }

    private fun setClick() {
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            view.clickNoRepeatLogin({ v ->
                nav().navigate(
                    R.id.memberFragment_to_mineUserFragment,
                    MineUserFragment.getBundle(list[i].memberCode)
                )
            }) {
                nav().navigate(R.id.memberFragment_to_loginFragment) //跳转登录页
            }
        }
    }

    override fun lazyLoadData() {
        // The guild id is read before the first request() so that request carries it.
        guildId = arguments?.getString(GUID_ID).toString()
        request()
        requestViewModel.memberListResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                smartRefreshLayout?.apply {
                    // The result handler receives page == 1 as the first-page flag, together with
                    // the total page count and the current page.
                    checkFinishRefresh(this, page == 1, true, data.sumPage, page)
                }
                // An empty page leaves the adapter untouched; a refresh has already emptied it.
                if (data.data.isNotEmpty()) {
                    list.addAll(data.data)
                    adapter.setList(list)
                }
            }, { errorResponse ->
                smartRefreshLayout?.apply {
                    checkFinishRefresh(this, page == 1, false)
                }
                // Undoes the increment from request(). For example, if page 3 fails, the counter
                // drops back to 2 and the next load-more asks for page 3 again.
                page--
                showMessage(errorResponse.errorMsg)
                // Error code 2003 also routes to the login screen after the message is shown.
                if(errorResponse.errCode==2003){
                    nav()?.navigate(R.id.memberFragment_to_loginFragment) //跳转登录页
                }
            })
        }
    }

    /**
     * 初始化列表
     */
    private fun initSmartRefreshLayout() {
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
        recyclerView.init(
            LinearLayoutManager(context),
            adapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        smartRefreshLayout = refreshLayout.init(mActivity, {
            it.finishRefresh(5000)
            //刷新逻辑
            page = 0
            list.clear()
            adapter.setList(list)
            request()
        }, {
            it.finishLoadMore(5000)
            //加载更多逻辑
            request()
        })

    }

    companion object {
        private const val GUID_ID = "guildId"
        /**
         * Builds arguments under the same key that lazyLoadData reads.
         */
        fun getBundle(guildId: String) = Bundle().apply {
            putString(GUID_ID, guildId)
        }
    }

    /**
     * Increments before calling, so page always names the request in flight when its result
     * reaches the observer.
     */
    fun request() {
        page++
        requestViewModel.memberListResult(guildId, page)
    }

}
