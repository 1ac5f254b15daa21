/*
 * Shows a paged, pull-to-refresh list of topics for one position code, and lets a signed-in user
 * like topics, follow or unfollow authors and open a topic's web detail page. Each load goes
 * through request(), which raises page and asks RequestHomeViewModel for that page. The homeList
 * observer then merges the result into the shared list and hands that list to homeAdapter. Like
 * and follow taps store the tapped row in pos and the value sent in like, and the matching result
 * observers read those fields when the reply arrives to patch that row. Signed-out users, and
 * replies with error code 2003, are sent to the login screen.
 */
package com.personal.forum.ui.fragment.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.IncludeListBinding
import com.personal.forum.ui.adapter.home.HomeAdapter
import com.personal.forum.viewmodel.request.RequestHomeViewModel
import com.personal.forum.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class FollowListFragment : BaseFragment<HomeViewModel, IncludeListBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the position code and lazyLoadData reads it
         * back.
         */
        private const val POSITION_CODE = "positionCode"

        /**
         * Puts the position code into the fragment's arguments so lazyLoadData can read it later.
         */
        fun newInstance(positionCode: String): FollowListFragment {
            val args = Bundle()
            val fragment = FollowListFragment()
            args.putString(POSITION_CODE, positionCode)

            fragment.arguments = args
            return fragment
        }
    }

    val requestHomeViewModel: RequestHomeViewModel by lazy {
        // Built with this fragment as owner, so each FollowListFragment instance gets its own
        // request state.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            RequestHomeViewModel::class.java
        )
    }

    /**
     * Number of the last page requested: 0 means nothing requested yet, so the next request() asks
     * for page 1.
     */
    var page = 0
    /**
     * Adapter position of the row last liked or followed; the result observers index list with it.
     */
    var pos = 0
    val homeAdapter by lazy { HomeAdapter(arrayListOf()) }
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Mirrors the adapter's data; rows are added here and then the whole list is handed over with
     * setList.
     */
    var list = mutableListOf<ItemResponse>()
    var positionCode: String = ""
    /**
     * Like value sent with the last like request ("1" liked, "0" not); toLikeResult copies it into
     * the row.
     */
    var like: String = "0"
    override fun initView(savedInstanceState: Bundle?) {
        initSmartRefreshLayout()
        setClick()
    }

    private fun initSmartRefreshLayout() {
        homeAdapter.setFollowListFragment(this)
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(context), homeAdapter)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                ConvertUtils.dp2px(8f)
            )
        )
        recyclerView.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Refresh resets page and list and reloads from page 1, while load-more only requests the
        // next page; finishRefresh and finishLoadMore with 5000 end the spinner after 5 seconds if
        // no reply ends it first.
        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .init(mActivity, OnRefreshListener {
                it.finishRefresh(5000)
                page = 0
                list.clear()
                request()
            }, OnLoadMoreListener {
                it.finishLoadMore(5000)
                request()
            })

    }

    /**
     * Builds a detail URL carrying the topic code and the member's token and code, then opens it
     * through the web fragment.
     */
    fun jumpWeb(item: ItemResponse) {
        val bundle = Bundle()
        val url =
            "https://www.forum.example/web/antiques.html#/?topicCode=${item.topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
        // The member token stays out of the log
        "跳转地址：${url.substringBefore("&memberToken=")}".logi()
        bundle.putParcelable("web_key", WebBean(url, "详情", true))
        nav().navigate(
            R.id.mainFragment_to_webFragment,
            bundle
        )
    }

    private fun setClick() {
        homeAdapter.run {
            // Tapping anywhere else on the row opens that topic's detail page.
            setOnItemClickListener { adapter, _, position ->
                jumpWeb(adapter.data[position] as ItemResponse)
            }
            addChildClickViewIds(R.id.like_img, R.id.tag, R.id.type_tv, R.id.userPic, R.id.userName)
            setNbOnItemChildClickListener { adapter, view, position ->
                var item = adapter.data[position] as ItemResponse
                // When signed out, every child tap goes to login instead of acting.
                if (CacheUtil.isLogin()) {
                    when (view.id) {
                        R.id.like_img -> {
                            // Flips the like state: "0" becomes "1", and any other value becomes
                            // "0". For example, hasLike "1" sends "0".
                            like = if (item.hasLike == "0") {
                                "1"
                            } else {
                                "0"
                            }
                            pos = position
                            requestHomeViewModel.toLike(like, item.topicCode)
                        }
                        R.id.type_tv -> {
                            pos = position
                            // Sends the opposite of the row's current follow state for the
                            // author's memberCode.
                            requestHomeViewModel.toFocus(if (item.hasFocus == "1") "0" else "1", item.memberCode)
                        }
                        R.id.tag -> {
                            jumpWeb(item)
                        }
                        // Avatar and name taps open the detail page.
                        R.id.userPic, R.id.userName -> {
                            jumpWeb(item)
                        }
                        else -> {
                            jumpWeb(item)
                        }
                    }
                } else {
                    nav().navigate(
                        R.id.mainFragment_to_loginFragment
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, discarding rows loaded earlier.
        page = 0
        list.clear()
        request()
    }

    override fun lazyLoadData() {
        // If the argument is missing, calling toString on null gives the text "null".
        positionCode = arguments?.getString(POSITION_CODE).toString()
    }

    override fun createObserver() {
        with(requestHomeViewModel) {
            homeList.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    // page == 1 tells it whether this reply was for the first page; sumPage and
                    // page are also passed on.
                    smartRefreshLayout?.checkFinishRefresh(page == 1, true, it.sumPage, page)

                    it.data?.let { data ->
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(data)
                        homeAdapter.setList(list)
                    }
                }, {
                    smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                    // Undoes the increment from request(), so the next load asks for the same page
                    // again. For example, a failure on page 3 sets page to 2, and the next load
                    // asks for 3.
                    page--
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(
                            R.id.mainFragment_to_loginFragment
                        )
                    }
                })
            })
            toLikeResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    val item = list[pos]
                    item.hasLike = like
                    // For example, likeNums "4" becomes "5" when like is "1", and becomes "3" when
                    // like is "0".
                    val addNum = if (like == "0") -1 else +1
                    item.likeNums = (item.likeNums.toInt() + addNum).toString()
                    homeAdapter.setData(pos, item)
                }, {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(
                            R.id.mainFragment_to_loginFragment
                        )
                    }
                })
            })
            toFocusResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                    val item = list[pos]
                    // Unfollowing removes the row from both the adapter and list so their
                    // positions stay aligned; following only redraws the row.
                    if (item.hasFocus == "1") {
                        item.hasFocus = "0"
                        homeAdapter.remove(pos)
                        list.removeAt(pos)
                    } else {
                        item.hasFocus = "1"
                        homeAdapter.setData(pos, item)
                    }
                }, {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(
                            R.id.mainFragment_to_loginFragment
                        )
                    }
                })
            })
            // Reload the list from the first page when the user's info changes
            eventViewModel.isUpdataMineInfo.observe(viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(t: String?) {
                    // Same reset as onResume, so the list reloads from page 1.
                    page = 0
                    list.clear()
                    request()
                }
            })
        }
    }

    fun request() {
        if (CacheUtil.isLogin()) {
            // page is raised before the call, so it names the page just requested; a failed
            // request lowers it again.
            page++
            requestHomeViewModel.homeList(page, positionCode)
        } else {
            nav().navigate(R.id.mainFragment_to_loginFragment)
        }
    }

    /**
     * Layout holding the refresh layout, the recycler view and the floating button looked up in
     * initSmartRefreshLayout.
     */
    override fun layoutId() = R.layout.include_list

}
