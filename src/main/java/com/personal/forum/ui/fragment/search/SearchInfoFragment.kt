/*
 * Shows one search tab whose kind comes from the integer type argument: 1 for posts, 2 for
 * members, 3 for guilds. Before a query, the page shows hot keywords fetched by searchInit and a
 * per-type history kept through CacheUtil. Once a keyword is typed, or tapped from the hot or
 * history chips, listShow swaps those panels for the result list. Every query goes through
 * RequestSearchViewModel.search with page, searchValue, sort and type, and the searchResult
 * observer appends each page into the shared list. Click handlers look rows up by position in that
 * list. Refresh, load-more and the two sort buttons differ only in whether they clear list and
 * reset page before that call.
 */
package com.personal.forum.ui.fragment.search

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.logi
import com.personal.core.ext.util.toJson
import com.personal.core.util.LogUtils
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceGridItemDecoration
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.GuildListResponse
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.data.model.bean.TopicListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentSearchInfoBinding
import com.personal.forum.ui.adapter.search.SearchFriendAdapter
import com.personal.forum.ui.adapter.search.SearchGuildAdapter
import com.personal.forum.ui.adapter.search.SearchInfoAdapter
import com.personal.forum.ui.adapter.search.SearchPostAdapter
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.request.RequestSearchViewModel
import com.personal.forum.viewmodel.state.SearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SearchInfoFragment : BaseFragment<SearchViewModel, FragmentSearchInfoBinding>() {
    /**
     * Scoped to this fragment; only its follow request, toFocus, and its reply, toFocusResult, are
     * used here, both for type 2 member rows.
     */
    val requestMineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            RequestMineViewModel::class.java
        )
    }

    /**
     * Keywords, newest first, capped at 10 by updateKey. The history chips show this list and
     * setCache persists it as JSON, so screen and cache match only while every change goes through
     * both.
     */
    private var historyList = mutableListOf<String>()
    val searchHotAdapter: SearchInfoAdapter by lazy {
        SearchInfoAdapter(
            arrayListOf()
        )
    }
    /**
     * Replaced whole by the searchInitResult observer. A hot chip click reads its keyword from
     * this list by position, so it must hold the same items, in the same order, as
     * searchHotAdapter.
     */
    var hotList= listOf<String>()
    private val searchHistoryAdapter: SearchInfoAdapter by lazy {
        SearchInfoAdapter(
            arrayListOf()
        )
    }
    val searchPostAdapter: SearchPostAdapter by lazy {
        SearchPostAdapter(
            arrayListOf()
        )
    }
    val searchFriendAdapter: SearchFriendAdapter by lazy {
        SearchFriendAdapter(
            arrayListOf()
        )
    }
    val searchPopularityAdapter: SearchGuildAdapter by lazy {
        SearchGuildAdapter(
            arrayListOf()
        )
    }
    private val requestSearchViewModel: RequestSearchViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            RequestSearchViewModel::class.java
        )
    }

    private var loadsir: LoadService<Any>? = null
    /**
     * True for a page-1 search and false for load-more; checkFinishRefresh uses it to end the
     * matching refresh or load-more state of smartRefreshLayout.
     */
    var isRefresh = true
    /**
     * Read from arguments in initView. Every when block maps 1, 2 and 3 to posts, members and
     * guilds; any other value makes setCache and historyListData do nothing, and the result
     * observer adds no rows.
     */
    var type:Int=1
    var page = 1
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * One list of Any serves every type. The result observer appends each page and casts the list
     * to its adapter's element type, and click handlers read list[position], so its order must
     * match the adapter's rows.
     */
    var list: MutableList<Any> = mutableListOf()
    private var sort:String="1"//排序值(1热度 2最新)
    private var searchValue: String = ""//搜索值
    /**
     * The follow value last sent with toFocus: "1" when the tapped button was selected, "0" after
     * the unfollow dialog is confirmed.
     */
    var focus = "0"
    /**
     * Row of the last tapped follow button. The toFocusResult observer flips this row, so a second
     * tap before the first reply arrives changes which row gets flipped.
     */
    var pos=0
    companion object {
        /**
         * type must parse as an integer, since toInt throws otherwise, and is stored under "type";
         * for example newInstance("2") gives a member search tab.
         */
        fun newInstance(type: String): SearchInfoFragment {
            val args = Bundle()
            args.putInt(
                "type",
                type.toInt()
            )
            val fragment = SearchInfoFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Cache keys for the three history lists, one per type, so each tab keeps its own history.
         */
        const val SEARCH_POST = "SEARCH_POST"
        const val SEARCH_FRIEND = "SEARCH_FRIEND"
        const val SEARCH_SECT = "SEARCH_SECT"
    }

    override fun layoutId(): Int = R.layout.fragment_search_info
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandle = ClickHandle()
        // arguments!! fails if the fragment was built without arguments; a missing "type" entry
        // falls back to 1, the post tab.
        type=arguments!!.getInt("type",1)
        // All three panels start hidden; the history and hot panels are shown later, when their
        // data arrives.
        initShow()
        initAdapter()
    }
    /**
     * Result mode: hides the hot and history panels and shows the results panel. Called before
     * each query started from a typed or tapped keyword.
     */
    private fun listShow(){
        requireView().findViewById<LinearLayout>(R.id.search_info_hot).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.search_info_popularity).visibility=View.VISIBLE
    }
    /**
     * Keyword mode, the reverse of listShow: each of the hot and history panels shows only if its
     * list has items, and the results panel is hidden.
     */
    private fun labelShow(){
        if (hotList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.search_info_hot).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.search_info_hot).visibility = View.GONE
        }
        if (historyList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.search_info_popularity).visibility=View.GONE
    }
    private fun initShow() {
        requireView().findViewById<LinearLayout>(R.id.search_info_hot).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.search_info_popularity).visibility=View.GONE
    }

    override fun lazyLoadData() {
        // The reply to searchInit lands in the searchInitResult observer, which fills the hot
        // chips; history is loaded from cache right after the request is sent.
        requestSearchViewModel.searchInit(type.toString())
        //获取历史记录数据
        historyListData()
    }

    /**
     * Keeps history most recent first, without duplicates and with at most 10 items. With [a,b,c],
     * key b gives [b,a,c]; with 10 items and a new key, the last item is dropped before the key
     * goes first, leaving 10. Returns the same historyList instance.
     */
    private fun updateKey(keyStr: String): MutableList<String> {
        if (historyList.contains(keyStr)) {
            //1.如果已经包含，先删除后添加进去，使近期使用的排在前面
            historyList.remove(keyStr)
        } else if (historyList.size >= 10) {
            //2.判断size，如果size符合要求，前面添加，后面删除一个旧的
            //一定是size先大于设定的size后才执行的添加与删除，所以加减抵消不会越界
            historyList.removeAt(historyList.size - 1)
        }
        //3.以上2种情况都需要在List的最前面添加一个新值
        historyList.add(0, keyStr)
        return historyList
    }

    /**
     * 根据当前fragment的类型，存入不同的键值
     */
    private fun setCache(historyList: String) {
        // Writes under the key of the current tab; a type outside 1 to 3 writes nothing.
        when (type) {
            1 -> {
                CacheUtil.setSearchHistoryData(SEARCH_POST, historyList)
            }
            2 -> {
                CacheUtil.setSearchHistoryData(SEARCH_FRIEND, historyList)
            }
            3 -> {
                CacheUtil.setSearchHistoryData(SEARCH_SECT, historyList)
            }
        }
    }

    /**
     * 搜索框数据变化
     */
    fun setSearchValue(keyStr: String) {
        listShow()
        searchValue=keyStr
        // Order matters: the keyword is saved to history and the chips redrawn before refresh()
        // reads searchValue for the new query.
        setCache(updateKey(keyStr).toJson())
        searchHistoryAdapter.setList(historyList)
        refresh()
    }

    /**
     * 删除缓存记录
     */
    fun clearCache() {
        // Both the cached JSON and the in-memory list are emptied. historyList gets a new
        // instance, which the chip adapter and later updateKey calls then use.
        setCache(arrayListOf<String>().toJson())
        historyList = arrayListOf()
        searchHistoryAdapter.setList(historyList)
    }

    override fun createObserver() {
        LogUtils.debugInfo("--createObserver--")
        // Any emission on the shared search event returns the page to keyword mode; the emitted
        // value itself is only logged.
        eventViewModel.search.observe(viewLifecycleOwner, Observer {
            LogUtils.debugInfo("--点击--$it")
            labelShow()
        })
        requestSearchViewModel.searchResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // sumPage and page let checkFinishRefresh judge whether more pages remain, and
                // isRefresh chooses which state to end.
                smartRefreshLayout?.checkFinishRefresh(isRefresh,true,it.sumPage,page)
                when (type) {
                    1 -> {
                        // Each page is appended to list and the whole list is handed to the
                        // adapter. After a refresh, which emptied list, only page 1 is shown.
                        list.addAll(it.data.topicList)
                        searchPostAdapter.setList(list as MutableList<TopicListResponse>)
                    }
                    2 -> {
                        list.addAll(it.data.memberList)
                        searchFriendAdapter.setList(list as MutableList<MemberListResponse>)
                    }
                    3 -> {
                        list.addAll(it.data.guildList)
                        searchPopularityAdapter.setList(list as MutableList<GuildListResponse>)
                    }
                }
            }, {
                // On failure page is stepped back, so the next load-more asks again for the page
                // that failed.
                smartRefreshLayout?.checkFinishRefresh(isRefresh,false)
                page--
                showMessage(it.errorMsg)
            })
        })
        requestSearchViewModel.searchInitResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // The hot panel is only ever shown here, never hidden; an empty reply leaves its
                // visibility as it was but clears the chips.
                if (it.data.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.search_info_hot).visibility = View.VISIBLE
                }
                hotList=it.data as List<String>
                searchHotAdapter.setList(it.data as List<String>)
            }, {
                showMessage(it.errorMsg)
            })
        })
        requestMineViewModel.toFocusResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // On success the local follow state of the row at pos is toggled between "1" and
                // "0" and only that row is redrawn; the reply's own data is not read.
                val response = list[pos] as MemberListResponse
                if (response.hasFocus == "1") {
                    response.hasFocus = "0"
                } else {
                    response.hasFocus = "1"
                }
                searchFriendAdapter.setData(pos, response)
            }, {
                showMessage(it.errorMsg)
            })
        })
    }

    /**
     * 设置历史记录数据
     */
    private fun historyListData() {
        // Cached keywords are added to whatever historyList already holds. The history panel then
        // shows only if the result is non-empty.
        historyList.apply {
            when (type) {
                1 -> {
                    addAll(CacheUtil.getSearchHistoryData(SEARCH_POST))
                }
                2 -> {
                    addAll(CacheUtil.getSearchHistoryData(SEARCH_FRIEND))
                }
                3 -> {
                    addAll(CacheUtil.getSearchHistoryData(SEARCH_SECT))
                }
            }
            if (this.size <= 0) {
                requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility=View.VISIBLE
            }
            searchHistoryAdapter.setList(historyList)
        }
    }

    private fun initAdapter() {
        // Hot and history chips use a wrapping row flexbox. The result list's layout, decoration
        // and click handlers depend on type, and the refresh layout is wired last for every type.
        requireView().findViewById<SwipeRecyclerView>(R.id.search_hot).init(FlexboxLayoutManager(context,FlexDirection.ROW,FlexWrap.WRAP), searchHotAdapter)
                .addItemDecoration(SpaceItemDecoration(10,5,false))
        requireView().findViewById<SwipeRecyclerView>(R.id.search_history).init(FlexboxLayoutManager(context,FlexDirection.ROW,FlexWrap.WRAP), searchHistoryAdapter)
                .addItemDecoration(SpaceItemDecoration(10,5,false))
        // Tapping a chip sets searchValue, posts it on the shared searchValue event and searches.
        // Unlike setSearchValue, it does not add the keyword to history.
        searchHotAdapter.setNbOnItemClickListener{ _, view, position ->
            listShow()
            searchValue=hotList[position]
            eventViewModel.searchValue.postValue(searchValue)
            refresh()
        }
        searchHistoryAdapter.setNbOnItemClickListener{ _, view, position ->
            listShow()
            searchValue=historyList[position]
            eventViewModel.searchValue.postValue(searchValue)
            refresh()
        }
        when (type) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.linear_search_hot).visibility=View.VISIBLE
                // Type 1 starts sorted by popularity, matching the initial sort of "1", so that
                // button is shown selected.
                requireView().findViewById<TextView>(R.id.search_text_popularity).isSelected=true
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(GridLayoutManager(context,2), searchPostAdapter)
                        .apply { addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(8f),ConvertUtils.dp2px(8f))) }
                        .initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                searchPostAdapter.setNbOnItemClickListener { adapter, view, position->
                    val bundle = Bundle()
                    // The detail page is a web page. Its address carries the topic code along with
                    // the cached token and member code, and it opens in the web fragment through a
                    // WebBean.
                    val url = "https://www.forum-site.example/web/antiques.html#/?topicCode=" + (list[position] as TopicListResponse).topicCode + "&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
                    "跳转地址：$url".logi()
                    bundle.putParcelable(
                        "web_key",
                        WebBean(url, "详情", true)
                    )
                    nav().navigate(
                        R.id.searchFragment_to_webFragment,
                        bundle
                    )
                }
                // Tapping the avatar or name of a post opens its author's profile instead of the
                // post itself.
                searchPostAdapter.addChildClickViewIds(R.id.img_search_header, R.id.text_search_name)
                searchPostAdapter.setNbOnItemChildClickListener { adapter, view, position ->
                    nav().navigate(
                            R.id.searchFragment_to_mineUserFragment,
                            MineUserFragment.getBundle((list[position] as TopicListResponse).memberCode)
                    )
                }
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.linear_search_hot).visibility=View.GONE
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), searchFriendAdapter)
                        .apply { addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(20f),false)) }
                        .initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                // Member rows open that member's profile by memberCode.
                searchFriendAdapter.setNbOnItemClickListener { adapter, view, position ->
                    nav().navigate(
                        R.id.searchFragment_to_mineUserFragment,
                        MineUserFragment.getBundle((list[position] as MemberListResponse).memberCode)
                    )
                }
                searchFriendAdapter.addChildClickViewIds(R.id.text_friend_follow)
                searchFriendAdapter.setNbOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.text_friend_follow) {
                        pos=position
                        // A selected follow button sends focus "1" at once. Otherwise the request
                        // with "0" is sent only after the user confirms in the dialog.
                        if ((view as TextView).isSelected) {
                            focus = "1"
                            requestMineViewModel.toFocus(focus, (list[position] as MemberListResponse).memberCode)
                        } else {
                            showMessage("确定取消关注吗？","温馨提示","确定",{
                                focus = "0"
                                requestMineViewModel.toFocus(focus, (list[position] as MemberListResponse).memberCode)
                            },"取消")
                        }
                    }
                }

            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.linear_search_hot).visibility=View.GONE
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), searchPopularityAdapter)
                        .apply { addItemDecoration(SpaceItemDecoration(0,ConvertUtils.dp2px(8f))) }
                        .initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                // Guild rows open the guild page and pass both its code and its name.
                searchPopularityAdapter.setNbOnItemClickListener { adapter, view, position ->
                    nav().navigate(
                        R.id.searchFragment_to_mineSectFragment,
                        MineSectFragment.getBundle((list[position] as GuildListResponse).guildCode,(list[position] as GuildListResponse).guildName)
                    )
                }
            }
        }
        // finishRefresh(5000) and finishLoadMore(5000) end the spinner after 5000 ms at the
        // latest; a reply usually ends it sooner through checkFinishRefresh in the result
        // observer.
        smartRefreshLayout=requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(requireContext(), OnRefreshListener {
            it.finishRefresh(5000)
            refresh()
        }, OnLoadMoreListener {
            it.finishLoadMore(5000)
            loadMore()
        })
    }
    /** The adapter of this page's result type: the one its list shows. */
    private fun resultAdapter(): BaseQuickAdapter<*, *> =
        when (type) { 1 -> searchPostAdapter; 2 -> searchFriendAdapter; else -> searchPopularityAdapter }

    /**
     * A new search always restarts at page 1 with an emptied list, which the result adapter shows
     * at once. isRefresh tells checkFinishRefresh to end the refresh state rather than the
     * load-more state.
     */
    private fun refresh() {
        isRefresh = true
        list.clear()
        resultAdapter().setList(null)
        page = 1
        // page, sort and type are sent as strings; searchValue is still empty if no keyword has
        // been set yet.
        requestSearchViewModel.search(page.toString(), searchValue,sort,type.toString())
    }

    /**
     * page is advanced before the request (and moved back if it fails), and the existing rows stay
     * in list so the next page is appended.
     */
    private fun loadMore() {
        isRefresh = false
        page++
        requestSearchViewModel.search(page.toString(), searchValue,sort,type.toString())
    }

    /**
     * Bound to the layout in initView through mDatabind.clickHandle, so data binding calls these
     * methods with the clicked view.
     */
    inner class ClickHandle{
        //清空历史记录
        fun deleteHistory(view: View) {
            // The confirm dialog is shown only while the fragment is attached to an activity.
            if (activity != null) {
                showMessage("确定清空吗", positiveButtonText = "清空", positiveAction = {
                    requireView().findViewById<LinearLayout>(R.id.search_info_history).visibility=View.GONE
                    clearCache()
                }, negativeButtonText = "取消")
            }
        }
        //热度排序
        fun popularity(view: View) {
            // Changing the sort restarts at page 1 with an empty list, like refresh(), but leaves
            // isRefresh as it was, so checkFinishRefresh gets whatever value the last call set.
            list.clear()
            resultAdapter().setList(null)
            page = 1
            sort = "1"
            // The two sort buttons are exclusive: the tapped one is selected and the other is
            // cleared.
            view.isSelected=true
            requireView().findViewById<TextView>(R.id.search_text_newest).isSelected=false
            requestSearchViewModel.search(page.toString(), searchValue,sort,type.toString())
        }
        //最新排序
        fun newest(view: View) {
            list.clear()
            resultAdapter().setList(null)
            page = 1
            sort = "2"
            view.isSelected=true
            requireView().findViewById<TextView>(R.id.search_text_popularity).isSelected=false
            requestSearchViewModel.search(page.toString(), searchValue,sort,type.toString())
        }
    }
}
