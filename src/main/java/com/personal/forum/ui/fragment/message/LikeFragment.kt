/*
 * Shows a paged list of like messages, opens the tapped one as a web page and sends the user to
 * login when the request fails with error code 2003. The page counter, the accumulated list and
 * the adapter are shared by the initial load, pull-to-refresh, load-more and the external refresh
 * flag, and each path either resets all three or appends to them. Every fetch goes through
 * request(), which advances page before asking RequestMsgViewModel. The single observer set up in
 * lazyLoadData receives every answer, finishes the refresh or load-more indicator and appends the
 * rows.
 */
package com.personal.forum.ui.fragment.message

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentLikeBinding
import com.personal.forum.ui.adapter.message.LikeAdapter
import com.personal.forum.viewmodel.request.RequestMsgViewModel
import com.personal.forum.viewmodel.state.MessageViewModel
import com.personal.forum.viewmodel.state.RefreshViewMode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LikeFragment : BaseFragment<MessageViewModel, FragmentLikeBinding>() {

    /**
     * Scoped to the fragment rather than its view, so msgLikeResult and its last value outlive a
     * view rebuild; lazyLoadData depends on this.
     */
    private val requestMsgViewModel: RequestMsgViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )
            .get(RequestMsgViewModel::class.java)
    }
    /**
     * Number of the last page requested; 0 means none yet. request() increments it before sending
     * and a failed answer decrements it.
     */
    var page = 0
    var smartRefreshLayout: SmartRefreshLayout?=null
    /**
     * Rows from all pages loaded so far. The click handler indexes it by adapter position, so it
     * must hold exactly what the adapter shows.
     */
    var list: MutableList<MsgLikeResponse> = mutableListOf()
    val likeAdapter: LikeAdapter by lazy { LikeAdapter(ArrayList()) }
    override fun layoutId(): Int = R.layout.fragment_like
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar:Toolbar=requireView().findViewById(R.id.toolbar)
        toolbar.initClose("点赞") {
            nav().navigateUp()
        }
        val recyclerView:RecyclerView= requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(context),
            likeAdapter
        ).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(8f)
                )
            )
        }
        val btn:FloatingActionButton=requireView().findViewById(R.id.floatbtn)
        recyclerView.initFloatBtn(btn)
        initSmartRefreshLayout()
        //点击事件
        likeAdapter.setNbOnItemClickListener { _, view, position ->
            view.clickNoRepeatLogin(
                {
                    val bundle = Bundle()
                    // Built from the tapped row's serviceCode plus the token and member code held
                    // in CacheUtil.
                    val url =
                        "https://forum.example/web/antiques.html#/?topicCode=${list[position].serviceCode}" +
                                "&memberToken=${CacheUtil.token}&fromType=2&memberCode=${CacheUtil.memberCode}"
                    // the member token is left out of the log
                    "跳转地址：${url.substringBefore("&memberToken=")}".logi()
                    bundle.putParcelable(
                        "web_key",
                        WebBean(url, "详情", true)
                    )
                    // The first lambda opens the detail page. The second, used when the click
                    // helper decides login is needed, goes to the login screen.
                    nav().navigate(R.id.likeFragment_to_webFragment, bundle)
                },
                {
                    nav().navigate(R.id.likeFragment_to_loginFragment)

                }
            )
        }
        // Posted on every view build, so each opening of this screen signals the shared event view
        // model.
        eventViewModel.isUpdataMyMsg().postValue("1")
        monitor()
    }

    /**
     * request() is called before the observer is attached; the result is read through LiveData, so
     * a value posted before observe() is still delivered once it starts. The answer held from this
     * fragment's previous view was shown there and is skipped.
     */
    override fun lazyLoadData() {
        val handled = requestMsgViewModel.msgLikeResult.value
        // Each new view of this fragment starts again at page 1.
        page = 0
        list.clear()
        likeAdapter.setList(list)
        // Moves page from 0 to 1, so the first answer sees page == 1 and is treated as a refresh.
        request()
        requestMsgViewModel.msgLikeResult.observe(
            viewLifecycleOwner
        ) {
            if (it === handled) return@observe
            // On success page is the page just fetched: for page 1 the indicator finishes as a
            // refresh, and for page 3 with sumPage 3 it is the last page. An empty page adds
            // nothing.
            parseState(it, {
                smartRefreshLayout?.checkFinishRefresh(
                    page == 1,
                    true, it.sumPage, page
                )
                if (it.data.isNotEmpty()) {
                    list.addAll(it.data)
                    likeAdapter.setList(list)
                }
            }, {
                smartRefreshLayout?.checkFinishRefresh(
                    page == 1,
                    false
                )
                // Undoes the increment so the next load-more asks for the same page again: a
                // failed page 2 leaves page at 1, and the retry requests 2.
                page--
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.likeFragment_to_loginFragment)
                }
            })
        }
    }



        private fun initSmartRefreshLayout() {
        val refreshLayout:SmartRefreshLayout=requireView().findViewById(R.id.refreshLayout)
        smartRefreshLayout=refreshLayout.init(
            mActivity,
            OnRefreshListener {
                    // Closes the header indicator after 5000 ms at most, then refetches from page
                    // 1 with an emptied list.
                    it.finishRefresh(5000)
                    page = 0
                    list.clear()
                    likeAdapter.setList(list)
                    request()
                },
                OnLoadMoreListener {
                    // Requests the next page; its rows are appended by the observer in
                    // lazyLoadData.
                    it.finishLoadMore(5000)
                    request()
                }

        )
    }
        /**
         * The only place page advances, so each load path must call it exactly once per fetch.
         */
        fun request() {
            page++
            requestMsgViewModel.msgLike(page)
        }
        private fun monitor() {
            // On a true value, resets paging so the next request() starts again at page 1. The
            // adapter is not touched here.
            RefreshViewMode.observe(viewLifecycleOwner, {
                if (it) {
                    LogUtils.v("刷新")
                    page = 0
                    list.clear()
                }
            })
        }
}
