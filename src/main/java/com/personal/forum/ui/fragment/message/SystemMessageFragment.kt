/*
 * Shows a paged list of system messages, filled from RequestMsgViewModel.msgSys and the
 * msgSysResult it publishes. lazyLoadData resets paging and asks for page 1, and the refresh and
 * load-more listeners then call request, which moves page on before each call. Every answer passes
 * through one observer. It appends the rows to list, hands that list to the adapter and closes the
 * spinner, while a failure steps page back so the same page is asked for again.
 */
package com.personal.forum.ui.fragment.message

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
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
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.MsgSystemResponse
import com.personal.forum.databinding.FragmentSystemMessageBinding
import com.personal.forum.ui.adapter.message.SystemMsgAdapter
import com.personal.forum.viewmodel.request.RequestMsgViewModel
import com.personal.forum.viewmodel.state.MessageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SystemMessageFragment : BaseFragment<MessageViewModel, FragmentSystemMessageBinding>() {

    /**
     * Set in initSmartRefreshLayout; the observer ends the refresh or load-more spinner through
     * it.
     */
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Number of the page last requested, 0 before any request; because request raises it before
     * calling msgSys, the observer reads it as the page its answer belongs to.
     */
    var page = 0

    private val requestMsgViewModel: RequestMsgViewModel by lazy{
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestMsgViewModel::class.java)
    }

    val systemMsgAdapter:SystemMsgAdapter by lazy {
        SystemMsgAdapter(arrayListOf())
    }

    /**
     * All rows loaded so far, in page order; each successful page is appended and the whole list
     * is passed to the adapter again.
     */
    var list = mutableListOf<MsgSystemResponse>()

    override fun layoutId() = R.layout.fragment_system_message

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("系统消息") {
            nav().navigateUp()
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), systemMsgAdapter).let {
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            it.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        }
        initSmartRefreshLayout()
        eventViewModel.isUpdataMyMsg.postValue("1")
    }

    override fun lazyLoadData() {
        val handled = requestMsgViewModel.msgSysResult.value
        // Each new view of this fragment starts again at page 1.
        page = 0
        list.clear()
        request()
        // The observer is registered in lazyLoadData, after the first request is started. The answer
        // held from this fragment's previous view was handled there and is skipped.
        requestMsgViewModel.msgSysResult.observe(viewLifecycleOwner){ resultState ->
            if (resultState === handled) return@observe
            parseState(resultState, {
                // page == 1 tells checkFinishRefresh this answer came from a refresh or first load
                // rather than a load-more.
                smartRefreshLayout?.checkFinishRefresh(page == 1,true,it.sumPage,page)
                // An empty page leaves list and adapter untouched.
                if (it.data.isNotEmpty()){
                    list.addAll(it.data)
                    systemMsgAdapter.setList(list)
                }
            },{
                smartRefreshLayout?.checkFinishRefresh(page == 1,false)
                // Undoes the raise made in request, so the next load-more retries the failed page:
                // with pages 1 and 2 loaded, a failed page 3 leaves page at 2 and the next request
                // asks for 3 again.
                page--
                showMessage(it.errorMsg)
                if (it.errCode == 2003){
                    nav().navigate(R.id.systemFragment_to_loginFragment)
                }
            })
        }
    }

    private fun initSmartRefreshLayout() {
        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(
            mActivity,
            OnRefreshListener { //刷新
                // Schedules the spinner to close after 5000 ms if no answer closes it sooner
                // through checkFinishRefresh.
                it.finishRefresh(5000)
                // Old rows are dropped from list and adapter before the request, and page 0 makes
                // request ask for page 1.
                page = 0
                list.clear()
                systemMsgAdapter.setList(list)
                request()
            },
            OnLoadMoreListener { //加载
                // Same 5000 ms limit as the refresh; the next page number comes from request.
                it.finishLoadMore(5000)
                request()
            }
        )
    }

    fun request() {
        // Pre-increment, so the first call after a reset asks for page 1.
        ++page
        requestMsgViewModel.msgSys(page)
    }


}
