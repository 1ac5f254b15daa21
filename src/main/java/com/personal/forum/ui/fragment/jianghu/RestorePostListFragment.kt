/*
 * Shows a paged list of entries that leaderDelTopicList fetches for one guild id, and lets the
 * user restore an entry by swiping its row. lazyLoadData reads the guild id, requests the first
 * page, and observes two results from the request view model. List pages are appended to `list`
 * and pushed to the adapter. A successful restore removes the row at `position`. Pull-to-refresh
 * resets the page and the list before requesting again, while load-more simply asks for the next
 * page. `position` is shared by the swipe menu, the confirm dialog and the restore observer, so
 * the swipe handler must set it before requestCancelDelTopic runs.
 */
package com.personal.forum.ui.fragment.jianghu

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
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
import com.personal.forum.app.ext.initSwipeMenuCreator
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.config.Config
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.databinding.FragmentLikeBinding
import com.personal.forum.ui.adapter.jianghu.RestorePostListAdapter
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RestorePostListFragment : BaseFragment<JianghuViewModel, FragmentLikeBinding>() {

    companion object {
        /**
         * Key under which getBundle stores the guild id and lazyLoadData reads it back.
         */
        private const val GUID_ID = "guildId"
        fun getBundle(
            guildId: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(GUID_ID, guildId)


            return bundle
        }
    }

    /**
     * Built on first access, scoped to this fragment, with the application-based factory.
     */
    private val requestViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            RequestJiangHuViewModel::class.java
        )
    }
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Last requested page; request increments it before each call, and a failed load decrements it
     * again.
     */
    var page: Int = 0
    private val adapter by lazy { RestorePostListAdapter(arrayListOf()) }
    /**
     * Mirrors the adapter rows index for index, because the item click and the restore both read
     * it by adapter position.
     */
    private var list: MutableList<MemberListResponse> = arrayListOf()
    var guildId = ""
    /**
     * Adapter position of the row whose restore item was tapped; -1 means none, and
     * requestCancelDelTopic then does nothing.
     */
    var position = -1

    override fun layoutId() = R.layout.fragment_like

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initSmartRefreshLayout()
        setClick()
    }

    private fun initToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose("恢复列表") { nav().navigateUp() }
    }

    private fun setClick() {
        // The lambda's `position` shadows the field, so the click reads the tapped row directly
        // and leaves the stored restore position alone.
        adapter.setOnItemClickListener { _, view, position ->
            view.clickNoRepeatLogin({
                nav().navigate(
                    R.id.restorePostListFragment_to_mineUserFragment,
                    MineUserFragment.getBundle(
                        list[position].memberCode
                    )
                )
            }, {
                nav().navigate(
                    R.id.restorePostListFragment_to_loginFragment
                )
            })
        }
    }

    override fun lazyLoadData() {
        guildId = arguments?.getString(GUID_ID).toString()
        request()
        requestViewModel.restorePostListResult.observe(viewLifecycleOwner) {
            parseState(it, { item ->
                smartRefreshLayout?.checkFinishRefresh(page == 1, true, item.sumPage, page)
                // An empty page leaves both the list and the adapter unchanged.
                if (item.data.isNotEmpty()) {
                    list.addAll(item.data)
                    adapter.setList(list)
                }
            }, {
                smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                // Undoes the increment from request, so a retry asks for the same page; for
                // example, failing on page 3 leaves page at 2, and the next load-more requests 3
                // again.
                page--
                showMessage(it.errorMsg)
                // Error code 2003 shows the message and then opens the login screen.
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.restorePostListFragment_to_loginFragment
                    )
                }
            })
        }
        requestViewModel.restorePostResult.observe(viewLifecycleOwner) {
            parseState(it, { item ->
                showMessage(item.msg)
                // The row is removed only when the response code equals Config.NETWORK_CODE; any
                // other code just shows the message.
                if (item.code == Config.NETWORK_CODE) {
                    // Removing at the same index from the adapter and from `list` keeps later
                    // clicks and restores aligned.
                    adapter.remove(position)
                    list.removeAt(position)
                }
            }, {
                showMessage(it.errorMsg)
            })
        }
    }

    private fun initSmartRefreshLayout() {
        //初始化recyclerView 绑定adapter
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
        recyclerView.initSwipeMenuCreator(
            LinearLayoutManager(context),
            adapter,
            SwipeMenuCreator { _, rightMenu, _ ->
                val width = resources.getDimensionPixelSize(R.dimen.dp_70)
                val addMenu = SwipeMenuItem(requireActivity())
                    .setBackground(R.color.colorPrimary).setText("恢复")
                    .setTextColor(Color.WHITE)
                    .setHeight(MATCH_PARENT)
                    .setWidth(width)
                rightMenu.addMenuItem(addMenu)
            },
            OnItemMenuClickListener { menuBridge, adapterPosition ->
                val direction = menuBridge.direction
                val menuPosition = menuBridge.position

                // Only the right-side menu is handled, and its single item has index 0.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // Stored here because the restore runs later, from the dialog's confirm
                    // callback.
                    position = adapterPosition
                    when (menuPosition) {
                        0 -> {
                            showMessage(
                                "确定要恢复数据吗？",
                                "温馨提示",
                                "确定",
                                { requestCancelDelTopic() },
                                "取消"
                            )
                        }
                    }
                }
            }).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        //初始化 SmartRefreshLayout
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Refresh sets page to 0 and clears the rows, so request then fetches page 1 into an empty
        // list.
        smartRefreshLayout = refreshLayout.init(mActivity, {
            it.finishRefresh(5000)
            page = 0
            list.clear()
            adapter.setList(list)
            request()
        }, {
            // Load-more keeps the existing rows and requests page + 1.
            it.finishLoadMore(5000)
            request()
        })
    }


    fun request() {
        // Incrementing first means the initial call from lazyLoadData requests page 1.
        page++
        requestViewModel.leaderDelTopicList(guildId, page)

    }

    fun requestCancelDelTopic() {
        // Guards against the -1 default when no row has been chosen.
        if (position >= 0) requestViewModel.cancelDelTopic(list[position].topicCode)
    }

}
