/*
 * Shows one paged list of factions, its kind set by the integer type passed through newInstance,
 * and opens a faction's detail page on tap. Every load goes through
 * requestViewModel.homeList(page, type). The single observer in createObserver merges each reply
 * into list and hands it to factionAdapter. The page field is the shared cursor: request()
 * advances it before asking, pull-to-refresh resets it to 0 first, and a failure steps it back.
 * Type 1 reloads page 1 on each resume and on the my-sect event, while other types load first
 * through lazyLoadData.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import androidx.lifecycle.Observer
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
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.databinding.IncludeListBinding
import com.personal.forum.ui.adapter.jianghu.FactionAdapter
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * description ：江湖页面下的帮派列表，type 区分列表类型
 */
class JiangHuListFragment : BaseFragment<JianghuViewModel, IncludeListBinding>() {

    companion object {
        const val TYPE = "type"
        /**
         * Stores type in the arguments Bundle so initView can read it back; the parent pager
         * passes 1 or 2.
         */
        fun newInstance(type: Int): JiangHuListFragment {
            val args = Bundle()
            args.putInt(TYPE, type)
            val fragment = JiangHuListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.include_list

    /**
     * Last page number requested; 0 means nothing requested yet, because request() adds one before
     * sending.
     */
    var page: Int = 0
    var smartRefreshLayout: SmartRefreshLayout? = null
    private var list: MutableList<MyGuidListResponse> = mutableListOf()

    private val requestViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestJiangHuViewModel::class.java)
    }

    private val factionAdapter: FactionAdapter by lazy { FactionAdapter(mutableListOf()) }
    var like = "0"
    var type = "1"

    override fun initView(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is absent, and the safe call yields null when there are no
        // arguments. Either way type becomes "0" or "null", which takes none of the type-1 paths.
        type = arguments?.getInt(TYPE).toString()
        initSmartRefreshLayout()
        setClick()
    }

    private fun initSmartRefreshLayout() {
        val recyclerView = view!!.findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(context), factionAdapter)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        recyclerView.initFloatBtn(view!!.findViewById<FloatingActionButton>(R.id.floatbtn))
        smartRefreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(mActivity, OnRefreshListener {
            // finishRefresh(5000) stops the spinner after five seconds even if no reply arrives.
            // Clearing list and setting page to 0 makes request() fetch page 1 into an empty
            // adapter.
            it.finishRefresh(5000)
            page = 0
            list.clear()
            factionAdapter.setList(list)
            request()
        }, OnLoadMoreListener {
            // Load more keeps the current rows and lets request() move on to the next page.
            it.finishLoadMore(5000)
            request()
        })
    }



    private fun setClick() {
        factionAdapter.setOnItemClickListener { adapter, view, position -> //点击帮派列表跳转到帮派详情
            list.size
            // Reads from list, which is handed to setList after every change, so position picks
            // the tapped faction's code and name.
            nav().navigate(
                R.id.memberFragment_to_mineSectFragment,MineSectFragment.getBundle(list[position].guildCode,list[position].guildName)
            )

        }
    }

    override fun onResume() {
        super.onResume()
        if (type == "1") {
            list.clear()
            factionAdapter.setList(list)
            // Type 1 always reloads page 1 here, so a later load more asks for page 2.
            page = 1
            requestViewModel.homeList(1, type)
        }
    }

    override fun lazyLoadData() {
        // Type 1 is loaded in onResume, so skipping it here avoids a second request for page 1.
        if (type != "1") {
            request()
        }
    }

    override fun createObserver() {
        requestViewModel.homeList.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                smartRefreshLayout?.checkFinishRefresh(page == 1, true,data.sumPage,page)
                if (page == 1) list.clear()
                list.addAll(data.data)
                factionAdapter.setList(list)
            }, {
                smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                // Stepping back lets the next request retry the same page: a failed page 3 leaves
                // page at 2, so load more asks for 3 again.
                page--
                showMessage(it.errorMsg)
                when (it.errCode){
                    // Error code 2003 sends the user to the login screen; any other code only
                    // shows the message.
                    2003-> nav().navigate(R.id.mainFragment_to_loginFragment)
                    else->{}
                }
            })
        })

        // Only the followed list (type 1) reloads when the user's sects change.
        eventViewModel.isUpdataMySect.observe(viewLifecycleOwner, Observer {
            if (type == "1") {
                list.clear()
                factionAdapter.setList(list)
                page = 1
                requestViewModel.homeList(1, type)
            }
        })
        //刷新
        eventViewModel.isUpdataMineInfo.observe(viewLifecycleOwner, Observer {
            // Resets every list type to page 1 in the same way as a pull-to-refresh.
            page = 0
            list.clear()
            factionAdapter.setList(list)
            request()
        })
    }

    fun request() {
        page += 1
        requestViewModel.homeList(page, type)
    }


}
