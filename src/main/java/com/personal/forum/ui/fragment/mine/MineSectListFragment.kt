/*
 * Shows one page-by-page list of forum topics for a guild code and a position code, with actions
 * on each row: open the topic's web detail page, like or unlike, follow or unfollow, open the
 * author's page, and a bottom dialog to mark or unmark as essence, pin or unpin, or report for
 * deletion. The parent must call guildId first, because refresh and loadMore assert guildCode and
 * positionCode non-null, and the parent's SmartRefreshLayout is driven from here. lazyLoadData
 * calls refresh, which asks RequestMineViewModel for a page, and the observers in createObserver
 * fill list and the adapter. Row actions record the row in pos, or likePos for likes, and the
 * result observers later change that row in list and redraw it.
 */
package com.personal.forum.ui.fragment.mine

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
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
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.GuildTopicListResponse
import com.personal.forum.data.model.bean.TopListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentDectListBinding
import com.personal.forum.ui.adapter.mine.DialogAdapter
import com.personal.forum.ui.adapter.mine.MineSectAdapter
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/***
 * 贴子列表
 */
class MineSectListFragment : BaseFragment<MineViewModel, FragmentDectListBinding>() {
    var mineSectFragment: MineSectFragment? = null
    /**
     * Set only through guildId; refresh and loadMore assert it non-null.
     */
    var guildCode: String? = null

    /**
     * Read from the arguments in initView and may be replaced by guildId; it is sent with each
     * list request, passed to the report screen and matched against the isdeleteTopic event.
     */
    var positionCode: String? = null
    /**
     * Owned by the parent and handed in through guildId; every use is a safe call, so with no
     * layout the finishing and load-more toggling are simply skipped.
     */
    internal var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Scoped to this fragment; being lazy, it touches requireActivity only on first use, after the
     * fragment is attached.
     */
    internal val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get((RequestMineViewModel::class.java))
    }

    /**
     * Rows in adapter order; click handlers and observers index it by adapter position, so every
     * clear, append or removal is done on both this list and the adapter to keep the indexes
     * matching.
     */
    internal var list = ArrayList<GuildTopicListResponse>()

    internal val mineSectAdapter: MineSectAdapter by lazy {
        MineSectAdapter(arrayListOf())
    }
    /**
     * Holds the three labels of the bottom dialog, refilled on each tap of the settings icon.
     */
    internal val chooseAdapter: DialogAdapter by lazy {
        DialogAdapter(arrayListOf<String>())
    }
    /**
     * Tells checkFinishRefresh whether the pull-to-refresh or the load-more animation should
     * finish: true after refresh, false after loadMore.
     */
    internal var isRefresh: Boolean = true
    /**
     * One dialog shared by all rows; its content is set once in showBottomDialog.
     */
    internal val dialog: Dialog by lazy {
        Dialog(requireActivity(), R.style.DialogTheme)
    }
    private var topData = TopListResponse()
    /**
     * Row of the last child click; the essence, top, focus and delete-event handlers all act on
     * this index.
     */
    internal var pos: Int = 0
    /**
     * One-based page last asked for; the observer replaces the list when it is 1 and appends
     * otherwise.
     */
    internal var page: Int = 1
    /**
     * Taken from sumPage; with sumPage 3, load-more stays possible at pages 1 and 2 and stops at
     * 3.
     */
    internal var totalPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        positionCode = arguments?.getString("positionCode","").toString()

        // The init extension attaches the layout manager and adapter; the decoration adds 8dp of
        // vertical space between rows.
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(context), mineSectAdapter

        ).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0, ConvertUtils.dp2px(8f)
                )
            )
            // Nested scrolling is off on the list; paging is driven by the NestedScrollView
            // listener at the end of initView instead.
            isNestedScrollingEnabled = false
            initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        mineSectAdapter.setMineSectListFragment(this)
        // Builds the dialog here, before any settings tap can show it.
        showBottomDialog()
        // A row tap opens that topic in the web fragment, the same way jumpWeb does.
        mineSectAdapter.setNbOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The query carries the row's topicCode plus the cached login token and member code;
            // the log line below cuts the text before the token so the token stays out of the log.
            val url =
                "https://www.forum-site.example/web/antiques.html#/?topicCode=${list[position].topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
            "跳转地址：${url.substringBefore("&memberToken=")}".logi()
            bundle.putParcelable("web_key", WebBean(url, "详情", true))
            nav().navigate(
                R.id.mineSectFragment_to_webFragment,
                bundle
            )

        }


        // Only taps on these views reach the child-click listener below.
        mineSectAdapter.addChildClickViewIds(R.id.userPic,R.id.userName,R.id.like_img,R.id.type_tv,R.id.img_set)
        // pos is stored before anything else so that a result arriving later is applied to the row
        // that was tapped.
        mineSectAdapter.setNbOnItemChildClickListener {
                adapter, view, position ->
            pos = position
            view.clickNoRepeatLogin {
                when (view.id) {
                    R.id.img_set -> {
                        // The label order matches the choice branches below. Example: isEssence
                        // "0" and isTop "1" give set-essence, cancel-top and delete at 0, 1 and 2.
                        var chooseItems = ArrayList<String>()
                        chooseItems.addAll(
                            arrayListOf(
                                if (list[pos].isEssence == "0") "设为精华帖" else "取消精华贴", if (list[pos].isTop == "0")
                                    "设为置顶" else "取消置顶", "删除帖子"
                            )
                        )
                        chooseAdapter.setList(
                            chooseItems
                        )
                        dialog.show()
                        // The listener is replaced on each settings tap, so it always refers to
                        // the row just tapped.
                        chooseAdapter.setNbOnItemClickListener { _, _, choice ->
                            when (choice) {
                                // Sends the opposite of the row's essence flag and keeps it in
                                // isGood, which the result observer reads to decide between
                                // updating and removing the row.
                                0 -> {
                                    if (list[pos].isEssence == "0") {
                                        isGood = "1"
                                        requestMineViewModel.setEssenceTopic(isGood, list[position].topicCode)
                                    } else {
                                        isGood = "0"
                                        requestMineViewModel.setEssenceTopic(isGood, list[position].topicCode)
                                    }
                                }
                                // Sends "1" to pin an unpinned row and "0" otherwise; the result
                                // observer flips isTop on row pos.
                                1 -> {
                                    if (list[pos].isTop == "0") {
                                        requestMineViewModel.setTopTopic("1", list[position].topicCode)
                                    } else {
                                        requestMineViewModel.setTopTopic("0", list[position].topicCode)

                                    }
                                }
                                // Nothing is deleted here: the report screen gets a four-item list
                                // with the topic and positionCode, and the row goes away only when
                                // isdeleteTopic later posts a matching positionCode.
                                2 -> {
                                    val bundle = Bundle()
                                    bundle.putStringArrayList("SECT_REPORT_TYPE", arrayListOf("1", list[position].topicCode,positionCode!!, "2"))
                                    nav().navigate(
                                        R.id.mineSectFragment_to_sectReportFragment,
                                        bundle
                                    )
                                }
                            }
                            // Runs after any of the three choices.
                            dialog.dismiss()
                        }
                    }
                    // The image's selected state stands for the current like state of the row.
                    R.id.like_img -> {
                        LogUtils.d("---点赞/取消点赞---")

                        // Unliking asks for confirmation first, while liking is sent at once.
                        if ((view as ImageView).isSelected) {

                            showMessage(
                                "确定取消点赞吗？",
                                "温馨提示",
                                "确定",
                                {
                                    // like and likePos are set just before sending, so the
                                    // observer adds or removes one like on this row even if pos
                                    // changes in the meantime.
                                    like = "0"
                                    likePos = position
                                    requestMineViewModel.toLike("0", list[position].topicCode)
                                },
                                "取消"
                            )
                        } else {
                            like = "1"
                            likePos = position
                            requestMineViewModel.toLike("1", list[position].topicCode)
                        }

                    }
                    // hasFocus "1" means followed; unfollowing needs confirmation, and a row with
                    // a null topicCode sends nothing.
                    R.id.type_tv -> {
                        "关注话题：${list[pos].topicCode}".logi()
                        if (list[pos].hasFocus == "1") {
                            showMessage(
                                "确定取消关注吗",
                                positiveButtonText = "确定",
                                positiveAction = {
                                    list[pos].topicCode?.let {
                                        requestMineViewModel.toFocus("0", it)
                                    }
                                },
                                negativeButtonText = "取消"
                            )
                        } else {
                            list[pos].topicCode?.let {
                                requestMineViewModel.toFocus("1", it)
                            }
                        }
                    }
                    // Both the avatar and the name open the author's page, keyed by the row's
                    // memberCode.
                    R.id.userName,R.id.userPic ->{
                        nav().navigate(R.id.mineSectFragment_to_mineUserFragment, Bundle().apply {
                            putString("currMemberCode", list[position].memberCode)
                        })
                    }
                }
            }
        }
        // 获取屏幕宽高
        requireActivity().windowManager.defaultDisplay.getSize(Point())

        // android  6.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Registered only on Android 6.0 and above, since View.OnScrollChangeListener needs
            // that level. Example: extent 800 plus offset 1200 reaches a range of 2000, and with
            // totalPage 3 above page 1 load-more is switched on.
            requireView().findViewById<NestedScrollView>(R.id.my_scrollview)
                .setOnScrollChangeListener(View.OnScrollChangeListener {
                        v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    // 列表滑到底且还有下一页时才允许上拉加载
                    if ( requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).computeVerticalScrollExtent() +
                        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).computeVerticalScrollOffset() >=
                        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).computeVerticalScrollRange()
                        && totalPage > page) {
                        smartRefreshLayout?.setEnableLoadMore(true)
                    } else {
                        smartRefreshLayout?.setEnableLoadMore(false)
                    }
                })
        }
    }
    /**
     * Opens the same detail page as a row tap, but from an item handed in rather than from a list
     * index.
     */
    fun jumpWeb(item:GuildTopicListResponse){
        val bundle = Bundle()
        val url =
            "https://www.forum-site.example/web/antiques.html#/?topicCode=${item.topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
        "跳转地址：${url.substringBefore("&memberToken=")}".logi()
        bundle.putParcelable("web_key", WebBean(url, "详情", true))
        nav().navigate(
            R.id.mineSectFragment_to_webFragment,
            bundle
        )
    }

    /**
     * Must be called before refresh or loadMore run; it supplies the request keys and the parent's
     * refresh layout.
     */
    fun guildId(guild: String?, smartLayout: SmartRefreshLayout?,position:String?) {
        guildCode = guild
        smartRefreshLayout = smartLayout
        positionCode = position
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears both list and adapter at once, so the old rows disappear before the answer comes
     * back, and resets page so the answer replaces rather than appends.
     */
    fun refresh() {
        isRefresh = true
        list.clear()
        mineSectAdapter.setList(list)
        page = 1
        requestMineViewModel.guildTopicList(guildCode!!, page.toString(),positionCode!!)
    }

    fun loadMore() {
        // Marks the request as a load-more so its animation, not the refresh one, is finished when
        // the answer arrives.
        isRefresh = false
        // page is raised before the request, so the next result is treated as an append because
        // page is no longer 1. A failed answer takes it back.
        page++
        requestMineViewModel.guildTopicList(guildCode!!, page.toString(),positionCode!!)
    }

    /**
     * Hands the value to the adapter and redraws every row.
     */
    fun setLoader(loader: String) {
        mineSectAdapter.loader = loader
        mineSectAdapter.notifyDataSetChanged()
    }

    /**
     * First load of the page goes through refresh, so page and list start from a clean state.
     */
    override fun lazyLoadData() {
        refresh()
    }

    /**
     * "0" or "1", the like value last sent; the like observer copies it into hasLike and picks the
     * count change from it.
     */
    internal var like: String = "0"
    /** Position of the row whose like or unlike was sent last. */
    internal var likePos = 0
    /**
     * Essence value last sent, "1" or "0".
     */
    internal var isGood = "0"
    override fun createObserver() {

        // On success, page 1 replaces the list and later pages append: 10 rows held plus 10 rows
        // for page 2 give 20.
        requestMineViewModel.guildTopicListResult.observe(viewLifecycleOwner) {
            parseState(it, {
                totalPage = it.sumPage

                smartRefreshLayout?.checkFinishRefresh(isRefresh, true)
                // Load-more is switched off after each answer; the scroll listener switches it
                // back on once the list is scrolled to the bottom again.
                smartRefreshLayout?.setEnableLoadMore(false)
                if (page == 1) {
                    list.clear()
                }
                list.addAll(it.data)
                mineSectAdapter.setList(list)
                LogUtils.d("--result--" + list.size)
            }, {
                smartRefreshLayout?.checkFinishRefresh(isRefresh, false)
                // The page that failed is asked for again on the next load-more.
                page--
                showMessage(it.errorMsg)
                // Error code 2003 sends the user to the login screen; every observer here does the
                // same.
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.mineSectFragment_to_loginFragment
                    )
                }
            })
        }

        // Changes only row likePos. Example: likeNums "5" becomes "6" when like is "1", and "4"
        // when it is "0".
        requestMineViewModel.toLikeResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // This observer uses likePos, the row whose like was sent; the ones below use the
                // shared pos, so pos has to still point at the row that sent the request when the
                // result arrives.
                val item = list[likePos]
                item.hasLike = like
                val addNum = if (like == "0") -1 else 1
                item.likeNums = (item.likeNums.toInt() + addNum).toString()
                mineSectAdapter.setData(likePos,item)
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.mineSectFragment_to_loginFragment
                    )
                }
            })
        }
        // After pinning or unpinning, row pos is flipped and "1" is posted on the shared event
        // model so screens observing isUpdataTopTopic can react.
        requestMineViewModel.setTopTopicResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showMessage(it.msg)
                updateIsTopAdapter()
                eventViewModel.isUpdataTopTopic.postValue("1")
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.mineSectFragment_to_loginFragment
                    )
                }
            })
        }
        requestMineViewModel.setEssenceTopicResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showMessage(it.msg)
                // isGood holds the value last sent. "1" updates the row in place, while any other
                // value drops the row from the adapter and list.
                if (isGood == "1") {
                    updateIsEssenceAdapter()
                } else {
                    mineSectAdapter.remove(pos)
                    list.removeAt(pos)
                }
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.mineSectFragment_to_loginFragment
                    )
                }
            })
        }
        // A successful follow or unfollow flips hasFocus on row pos.
        requestMineViewModel.toFocusResult.observe(viewLifecycleOwner) {
            parseState(it, {
                updateHasFocusAdapter()
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(
                        R.id.mineSectFragment_to_loginFragment
                    )
                }
            })
        }
        // Only the fragment whose positionCode equals the posted value removes a row, and an empty
        // list is left alone; the removed row is the one last tapped.
        eventViewModel.isdeleteTopic.observe(viewLifecycleOwner){
            if (positionCode == it && list.size>0){

                LogUtils.d("----"+list.size + "---post:"+pos)
                mineSectAdapter.remove(pos)
                list.removeAt(pos)
            }
        }
    }

    /**
     * The new value is the opposite of the current one.
     */
    internal fun updateIsEssenceAdapter() {
        // Acts on row pos, so it must still be the row that sent the request; setData redraws only
        // that row.
        val item = list[pos]
        if (item.isEssence == "1") {
            item.isEssence = "0"
        } else {
            item.isEssence = "1"
        }
        mineSectAdapter.setData(pos, item)
    }

    /**
     * Flips isTop on row pos, turning "1" into "0" and any other value into "1", then redraws that
     * row.
     */
    internal fun updateIsTopAdapter() {
        val item = list[pos]
        if (item.isTop == "1") {
            item.isTop = "0"
        } else {
            item.isTop = "1"
        }
        mineSectAdapter.setData(pos, item)
    }

    /**
     * Flips hasFocus on row pos, turning "1" into "0" and any other value into "1", then redraws
     * that row.
     */
    internal fun updateHasFocusAdapter() {
        val item = list[pos]
        if (item.hasFocus == "1") {
            item.hasFocus = "0"
        } else {
            item.hasFocus = "1"
        }
        mineSectAdapter.setData(pos, item)
    }

    /**
     * Sets the dialog up once as a full-width sheet at the bottom of the screen, with its own
     * animation, a cancel button that dismisses it, and a list bound to chooseAdapter.
     */
    private fun showBottomDialog() {
        val view = View.inflate(activity, R.layout.dialog, null)
        dialog.setContentView(view)
        val window = dialog.getWindow()
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animStyle)
        }
        if (window != null) {
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.dialog_list)
        recyclerView.init(LinearLayoutManager(requireContext()),chooseAdapter).apply {
            // The check keeps a second call from adding another spacing decoration.
            if (itemDecorationCount == 0) addItemDecoration(
                SpaceItemDecoration(
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(8f)
                )
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dect_list
    }

    companion object{
        /**
         * Puts the given type into the arguments as positionCode, which initView reads back.
         */
        fun newInstance(type:String): MineSectListFragment {
            val bundle = Bundle()
            bundle.putString("positionCode",type)
            return MineSectListFragment().apply {
                arguments = bundle
            }
        }
    }
}
