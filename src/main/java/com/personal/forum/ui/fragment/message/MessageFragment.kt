package com.personal.forum.ui.fragment.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentMessageBinding
import com.personal.forum.ui.adapter.mine.MineMessageAdapter
import com.personal.forum.viewmodel.request.RequestMsgViewModel
import com.personal.forum.viewmodel.state.MessageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 消息 tab: entries to the likes and system notices with their unread counts, and the paged list
 * of replies to the user.
 */
class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    /**
     * The view model is scoped to this fragment and built with the application-aware factory.
     */
    private val requestMsgViewModel: RequestMsgViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestMsgViewModel::class.java)
    }
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * page holds the last page asked for; 0 means none yet, so the next request asks for page 1.
     */
    private var page = 0
    /**
     * This list holds every page loaded since the last refresh, and the adapter is given it after
     * each page.
     */
    private var list = mutableListOf<MsgNoticeResponse>()
    private val messageAdapter: MineMessageAdapter by lazy { MineMessageAdapter(arrayListOf()) }

    override fun layoutId() = R.layout.fragment_message

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(context), messageAdapter).let {
                it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                it.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
            }
        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(
            mActivity,
            OnRefreshListener {
                // The indicator stops on its own after 5 seconds at most; the result observer can
                // stop it earlier.
                it.finishRefresh(5000)
                // A pull reloads the unread counts as well as the reply list.
                requestMsgViewModel.msgNoticeNum()
                refresh()
            },
            OnLoadMoreListener {
                it.finishLoadMore(5000)
                request()
            }
        )

        messageAdapter.run {
            // Only views registered here reach the child click listener below.
            addChildClickViewIds(R.id.pic)
            // The avatar opens the sender's page.
            setNbOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.pic) {
                    nav().navigate(R.id.mainFragment_to_mineUserFragment, Bundle().apply {
                        // Adapter positions index list, which holds the rows passed to the
                        // adapter.
                        putString("currMemberCode", list[position].memberCode)
                    })
                }
            }
            // The row opens the topic; fromType=1 marks it as opened from a notice.
            setNbOnItemClickListener { _, _, position ->
                nav().navigate(R.id.mainFragment_to_webFragment, Bundle().apply {
                    putParcelable(
                        "web_key",
                        WebBean("https://www.forum.example/web/antiques.html#/?topicCode=" + list[position].topicCode
                                + "&memberToken=" + CacheUtil.getToken() + "&fromType=1" + "&memberCode=" + CacheUtil.getMemberCode(), "详情", true)
                    )
                })
            }
        }

        // Opening a list marks its notices as read (serType 1 likes, 2 system), so the badge is
        // gone when the counts are loaded again on the way back.
        mDatabind.msgLike.setOnClickListener {
            requestMsgViewModel.noticeAllToRead(1)
            nav().navigate(R.id.mainFragment_to_likeFragment)
        }
        mDatabind.msgSystem.setOnClickListener {
            requestMsgViewModel.noticeAllToRead(2)
            nav().navigate(R.id.mainFragment_to_systemFragment)
        }
    }

    override fun createObserver() {
        observeAnswer(requestMsgViewModel.msgNoticeNumResult) { resultState ->
            parseState(resultState, {
                showNum(mDatabind.msgLikeNum, it.likeNums)
                showNum(mDatabind.msgSystemNum, it.sysMsgNums)
            }, {
                showMessage(it.errorMsg)
                // 2003 means the session is gone; toLogin makes sure only one of the two answers
                // leaves for login.
                if (it.errCode == 2003) toLogin()
            })
        }
        observeAnswer(requestMsgViewModel.msgNoticeResult) { resultState ->
            parseState(resultState, {
                // page == 1 marks this as the answer to a refresh rather than a load-more; sumPage
                // and page show whether more pages remain.
                smartRefreshLayout?.checkFinishRefresh(page == 1, true, it.sumPage, page)
                // Pages are added in the order they arrive; a refresh clears the list before page
                // 1 is asked for.
                list.addAll(it.data)
                messageAdapter.setList(list)
            }, {
                smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                showMessage(it.errorMsg)
                if (it.errCode == 2003) toLogin()
            })
        }
    }

    /**
     * Runs on the first resume of each view: the reply list starts again at page 1, and the counts
     * load from the events, whose last value is handed to every new observer.
     */
    override fun lazyLoadData() {
        refresh()
        // Posted when this tab is opened, and when the likes or system list is opened.
        eventViewModel.isUpdataMsg.observe(viewLifecycleOwner) { requestMsgViewModel.msgNoticeNum() }
        // Both observers are tied to the view's lifecycle, so they end with the view and are added
        // once per view.
        eventViewModel.isUpdataMyMsg.observe(viewLifecycleOwner) { requestMsgViewModel.msgNoticeNum() }
    }

    private fun refresh() {
        page = 0
        // The old rows are removed before page 1 is asked for, so its answer starts a fresh list.
        list.clear()
        request()
    }

    private fun request() {
        // Pages are 1-based: the counter is raised before each call.
        ++page
        requestMsgViewModel.msgNotice(page)
    }

    /**
     * Goes to login once: the counts and the list are asked for together, and both come back with
     * 2003 when the session is gone.
     */
    private fun toLogin() {
        // After the first navigation, login is the current destination, so the second 2003 answer
        // does nothing.
        if (nav().currentDestination?.id == R.id.mainFragment) nav().navigate(R.id.mainFragment_to_loginFragment)
    }

    /** Shows an unread count as a badge, hidden when there is none. */
    private fun showNum(view: TextView, num: Int) {
        view.text = num.toString()
        // A count of 0 or less hides the badge.
        view.visibility = if (num > 0) View.VISIBLE else View.GONE
    }
}
