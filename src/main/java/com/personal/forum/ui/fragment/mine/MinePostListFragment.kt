/*
 * Shows one of three paged lists, chosen by the "type" argument: "0" lists the user's topics with
 * swipe-to-delete and like toggling, "1" lists notice messages and "2" lists like notices.
 * initView reads the type and wires the matching adapter, the refresh layout and the click
 * handlers. refresh and loadMore set page and isRefresh, then initGetData sends the request that
 * matches the type. The observers in createObserver append each page that comes back to the shared
 * list and hand it to the adapter, and they step page back on failure. The fields pos and like
 * carry the clicked row and the wanted state from a click to the later like answer or delete
 * event.
 */
package com.personal.forum.ui.fragment.mine

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.initSwipeMenuCreator
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.DefineLoadMoreView
import com.personal.forum.app.weight.recyclerview.SpaceGridItemDecoration
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.MyTopicListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentMinePostBinding
import com.personal.forum.ui.adapter.mine.MineMessageAdapter
import com.personal.forum.ui.adapter.mine.MinePostAdapter
import com.personal.forum.ui.adapter.mine.MineZanAdapter
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 帖子列表
 */
class MinePostListFragment : BaseFragment<MineViewModel, FragmentMinePostBinding>() {
    /**
     * Selects the list kind. It is set from arguments in initView before any adapter or request
     * code reads it, and every when compares it as a string.
     */
    private var type = "0"
    /**
     * Set at the end of initAdapter. The observers reach it by safe call, so an answer that
     * arrives before then only skips finishing the refresh UI.
     */
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so each list instance holds
     * its own request ViewModel and results.
     */
    private val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(RequestMineViewModel::class.java)
    }
    /**
     * All three adapters are created lazily, and initAdapter registers click listeners on each of
     * them, but only the one matching type is attached to the RecyclerView.
     */
    private val minePostAdapter by lazy { MinePostAdapter(arrayListOf()) }
    private val messageAdapter by lazy { MineMessageAdapter(arrayListOf()) }
    private val mineZanAdapter by lazy { MineZanAdapter(arrayListOf()) }
    /**
     * Rows for the current type, shared by the observers, the click handlers and refresh. Adapter
     * positions are used as indexes into it, so it must keep the same order and length as the
     * adapter's rows.
     */
    private var list = mutableListOf<Any>()
    /**
     * Passed to checkFinishRefresh so it can tell a pull-to-refresh answer from a load-more
     * answer.
     */
    private var isRefresh = true
    /**
     * One-based page number, sent as a string. refresh resets it to 1, loadMore raises it and a
     * failed answer lowers it again: from page 2, loadMore sends 3, and a failure leaves page at
     * 2.
     */
    private var page = 1
    /**
     * Row index of the last like click or swipe-menu click. The like answer and the delete event
     * both act on this row, so a second click before the answer arrives moves their target.
     */
    private var pos = 0
    /**
     * Requested like state for the row at pos, "1" to like and "0" to unlike. toLikeResult reads
     * it when the answer comes back.
     */
    private var like = "0"
    private var footView: DefineLoadMoreView? = null
    /**
     * initAdapter looks up recyclerView, refreshLayout and floatbtn in the inflated view, so this
     * layout must contain all three ids.
     */
    override fun layoutId() = R.layout.include_list

    /**
     * initAdapter calls requireView, so this must run after the view exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if no arguments were set, and newInstance supplies them. An absent key
        // falls back to "0".
        type = arguments?.getString("type", "0")!!
        initAdapter()
    }

    override fun lazyLoadData() {
        // Runs for each new view, also when coming back to this list: it loads again from page 1,
        // so the rows already held are not appended twice.
        refresh()
    }

    /**
     * Each list observer parses a ResultState. On success it finishes the refresh UI with the page
     * count and appends the page. On failure it marks the refresh as failed, undoes the page step
     * and shows the message.
     */
    override fun createObserver() {
        requestMineViewModel.run {
            myTopicListResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    // Hands sumPage together with the page just requested, so the refresh layout
                    // can compare the page reached with the total.
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, true, it.sumPage, page)
                    // An empty page leaves list and the adapter untouched. Because refresh already
                    // cleared both, an empty first page shows no rows.
                    if (it.data.isNotEmpty()) {
                        list.addAll(it.data)
                        // The cast is unchecked: generics are erased, so it succeeds at runtime,
                        // and correctness rests on list holding only MyTopicListResponse. That
                        // holds while type is "0", since only the topic request is sent then.
                        minePostAdapter.setList(list as MutableList<MyTopicListResponse>?)
                    }
                }, {
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, false)
                    // Undoes the loadMore step so a retry asks for the same page. After a failed
                    // refresh this takes page from 1 to 0, and the next loadMore sends 1.
                    page--
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) nav().navigate(R.id.minePostFragment_to_loginFragment)
                })
            })
            // Same flow as the topic list, for notice messages while type is "1".
            msgNoticeResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, true, it.sumPage, page)
                    if (it.data.isNotEmpty()) {
                        list.addAll(it.data)
                        messageAdapter.setList(list as MutableList<MsgNoticeResponse>?)
                    }
                }, {
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, false)
                    page--
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) nav().navigate(R.id.minePostFragment_to_loginFragment)
                })
            })
            // Same flow for like notices while type is "2".
            likeToMeNoticeResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, true, it.sumPage, page)
                    if (it.data.isNotEmpty()) {
                        list.addAll(it.data)
                        mineZanAdapter.setList(list as MutableList<MsgLikeResponse>?)
                    }
                }, {
                    smartRefreshLayout?.checkFinishRefresh(isRefresh, false)
                    page--
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) nav().navigate(R.id.minePostFragment_to_loginFragment)
                })
            })
            // Answers the like or unlike sent from a like_img click. It updates the row at pos in
            // place instead of reloading the page.
            toLikeResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    showMessage(it.responseMsg)

                    // Reads list[pos] when the answer arrives, so pos must still point at the
                    // clicked row. The cast assumes type "0".
                    val item = list[pos] as MyTopicListResponse
                    item.hasLike = like
                    // Example: likeNums "12" becomes "13" when like is "1" and "11" when like is
                    // "0". toInt throws if likeNums is not a number.
                    val addNum = if (like == "0") -1 else 1
                    item.likeNums = (item.likeNums.toInt() + addNum).toString()
                    // setData replaces the adapter row at pos so the like icon and count redraw.
                    minePostAdapter.setData(pos, item)
                }, {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) nav().navigate(R.id.minePostFragment_to_loginFragment)
                })
            })
        }
        // Reacts to a topic-deletion event posted on the shared eventViewModel, removing the row
        // at pos from both the adapter and list.
        eventViewModel.isdeleteMyTopic.observeOneOff(viewLifecycleOwner, {
            LogUtils.d("--isdeleteMyTopic--$it")
            // A null payload or an empty list skips the removal.
            if (it != null && list.size > 0) {
                // Both removals use the same pos, and both must run so later positions in the
                // adapter and list still match.
                minePostAdapter.remove(pos)
                list.removeAt(pos)
            }
        })
    }

    /**
     * Attaches the adapter matching type to the RecyclerView, then wires refresh and click
     * listeners. An unknown type attaches no adapter but still gets the refresh layout.
     */
    private fun initAdapter() {
        when (type) {
            "0" -> {
                // Only the topic list gets a swipe menu: a single right-side delete item, dp_70
                // wide, that fills the row height.
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).initSwipeMenuCreator(
                    LinearLayoutManager(context),
                    minePostAdapter,
                    SwipeMenuCreator { leftMenu, rightMenu, _ ->
                        val width = resources.getDimensionPixelSize(R.dimen.dp_70)
                        rightMenu.addMenuItem(
                            SwipeMenuItem(requireActivity()).setBackground(R.color.colorPrimary)
                                .setText("删除").setTextColor(Color.WHITE).setHeight(MATCH_PARENT).setWidth(width)
                        )
                    },
                    OnItemMenuClickListener { menuBridge, position ->
                        pos = position
                        val direction = menuBridge.direction // 右侧还是左侧菜单。
                        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
                        if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) { // 删除按钮。
                            // Confirming does not delete the row here. It opens the report screen
                            // with a string list of "1", the topic code, the row position and "1",
                            // while pos keeps the row for the later delete event.
                            showMessage("确定要删除吗？", "温馨提示", "确定", {
                                nav().navigate(R.id.minePostFragment_to_sectReportFragment, Bundle().apply {
                                    putStringArrayList("SECT_REPORT_TYPE", arrayListOf<String>("1", (list[position] as MyTopicListResponse).topicCode, position.toString(), "1"))
                                })
                            }, "取消")
                        }
                    }
                )
                    .apply {
                        // Topic and notice rows are spaced by 20dp, and the like-notice list uses
                        // 5dp.
                        addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(20f), false))
                    initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                }
            }
            "1" -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
                    .init(LinearLayoutManager(context), messageAdapter)
                    .apply {
                        addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(20f), false))
                        initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                    }
            }
            "2" -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
                    .init(LinearLayoutManager(context), mineZanAdapter)
                    .apply {
                        addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(5f), false))
                        initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                    }
            }
        }


        // One refresh layout serves every type. Its listeners call refresh and loadMore, which
        // choose the request by type.
        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(requireContext(),
            OnRefreshListener {
                // finishRefresh(5000) tells SmartRefreshLayout to end the refresh animation after
                // a 5000 ms delay, so the spinner closes even if no answer comes back.
                it.finishRefresh(5000)
                refresh()
            }, OnLoadMoreListener {
                it.finishLoadMore(5000)
                loadMore()
            }
        )

        // On topic rows, the avatar opens the member page, like_img toggles the like and a row tap
        // opens the topic detail in the web fragment.
        minePostAdapter.run {
            addChildClickViewIds(R.id.userPic, R.id.like_img)
            setNbOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.like_img -> {
                        pos = position
                        // The icon's selected state stands for the current like. A selected icon
                        // sends "0" (unlike), otherwise "1" is sent, and like stores the same
                        // value so the answer can adjust the count.
                        if ((view as ImageView).isSelected) {
                            like = "0"
                            requestMineViewModel.toLike("0", (list[position] as MyTopicListResponse).topicCode)
                        } else {
                            like = "1"
                            requestMineViewModel.toLike("1", (list[position] as MyTopicListResponse).topicCode)
                        }
                    }
                    R.id.userPic -> {
                        // Passes the row's memberCode under the key currMemberCode.
                        nav().navigate(R.id.minePostFragment_to_mineUserFragment, Bundle().apply {
                            putString("currMemberCode", (list[position] as MyTopicListResponse).memberCode)
                        })
                    }
                }
            }

            setNbOnItemClickListener { _, _, position ->
                nav().navigate(R.id.minePostFragment_to_webFragment, Bundle().apply {
                    // The detail page address is built by appending the topic code, the cached
                    // token and the cached member code as query parameters. WebBean also gets the
                    // title 详情 and a true flag.
                    putParcelable(
                        "web_key",
                        WebBean("https://www.forum.example/web/antiques.html#/?topicCode=" + (list[position] as MyTopicListResponse).topicCode
                                + "&memberToken=" + CacheUtil.getToken()
                                + "&memberCode=" + CacheUtil.getMemberCode(), "详情", true)
                    )
                })
            }
        }

        messageAdapter.run {
            addChildClickViewIds(R.id.pic)
            setNbOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.pic -> {
                        nav().navigate(R.id.minePostFragment_to_mineUserFragment, Bundle().apply {
                            putString("currMemberCode", (list[position] as MsgNoticeResponse).memberCode)
                        })
                    }
                }
            }

            setNbOnItemClickListener { _, _, position ->
                nav().navigate(R.id.minePostFragment_to_webFragment, Bundle().apply {
                    // Same detail page as for topic rows, with fromType=1 added to the query.
                    putParcelable(
                        "web_key",
                        WebBean("https://www.forum.example/web/antiques.html#/?topicCode=" + (list[position] as MsgNoticeResponse).topicCode
                                + "&memberToken=" + CacheUtil.getToken() + "&fromType=1" + "&memberCode=" + CacheUtil.getMemberCode(), "详情", true)
                    )
                })
            }
        }

        mineZanAdapter.run {
            addChildClickViewIds(R.id.img_mine_head)
            setNbOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.img_mine_head -> {
                        nav().navigate(R.id.minePostFragment_to_mineUserFragment, Bundle().apply {
                            putString("currMemberCode", (list[position] as MsgLikeResponse).memberCode)
                        })
                    }
                }
            }

            setNbOnItemClickListener { _, _, position ->
                if ((list[position] as MsgLikeResponse).noticeType == "2") {
                    nav().navigate(R.id.minePostFragment_to_webFragment, Bundle().apply {
                        putParcelable(
                            "web_key",
                            WebBean("https://www.forum.example/web/antiques.html#/?topicCode=" + (list[position] as MsgLikeResponse).serviceCode
                                    + "&memberToken=" + CacheUtil.getToken() + "&fromType=2" + "&memberCode=" + CacheUtil.getMemberCode(), "详情", true)
                        )
                    })
                }
            }
        }
    }

    private fun refresh() {
        isRefresh = true
        // Clearing the list before the request makes page 1 replace all rows instead of appending
        // to them. The adapter gets the emptied list at once, so its rows match list also while the
        // answer is pending or when page 1 comes back empty.
        list.clear()
        when (type) {
            "0" -> minePostAdapter.setList(list as MutableList<MyTopicListResponse>)
            "1" -> messageAdapter.setList(list as MutableList<MsgNoticeResponse>)
            "2" -> mineZanAdapter.setList(list as MutableList<MsgLikeResponse>)
        }
        // page is reset before the request because initGetData reads it.
        page = 1
        initGetData()
    }

    private fun loadMore() {
        isRefresh = false
        // The page number is advanced before the request (a failed answer takes it back), and
        // loaded rows are kept so the next page is appended.
        page += 1
        initGetData()
    }

    /**
     * Sends only the request for the current type, with page as a string. The answer comes back
     * through the matching LiveData observed in createObserver, and an unknown type sends nothing.
     */
    private fun initGetData() {
        when (type) {
            "0" -> requestMineViewModel.myTopicList(page.toString())
            "1" -> requestMineViewModel.msgNotice(page.toString())
            "2" -> requestMineViewModel.likeToMeNotice(page.toString())
        }
    }

    companion object {
        /**
         * Stores type under the "type" key that initView reads. A fragment built without this
         * factory has null arguments, and the !! in initView throws.
         */
        fun newInstance(type: String): MinePostListFragment {
            val args = Bundle()
            args.apply { putString("type", type) }
            val fragment = MinePostListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
