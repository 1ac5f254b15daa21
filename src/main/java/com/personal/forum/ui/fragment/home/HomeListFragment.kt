/*
 * Shows one paged feed of forum topics under a banner header, driven by the LiveData of
 * RequestHomeViewModel. initView adds the banner as a recycler header, sets up the refresh layout
 * and click handlers. lazyLoadData reads positionCode, calls request() and registers the observers
 * that append each page, fill the banner, and patch the like or follow state of one item. The
 * fields page, list, pos and like are shared between handlers and observers: a click stores pos
 * (and like) before sending a request, and the matching result observer reads them back to know
 * which item to update.
 */
package com.personal.forum.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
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
import com.personal.forum.app.utils.NbClickUtils
import com.personal.forum.app.weight.banner.BannerViewHolder
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.BannerHomeListBinding
import com.personal.forum.databinding.FragmentHomeListBinding
import com.personal.forum.ui.adapter.home.HomeAdapter
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.viewmodel.request.RequestHomeViewModel
import com.personal.forum.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 首页
 */
class HomeListFragment : BaseFragment<HomeViewModel, FragmentHomeListBinding>() {

    /**
     * Scoped to this fragment and built through AndroidViewModelFactory with the application.
     * Being lazy, it is first created when request() runs from lazyLoadData.
     */
    private val requestHomeViewModel: RequestHomeViewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        )[RequestHomeViewModel::class.java]
    }
    /**
     * Replaced as a whole by the banner observer. The banner page-click listener indexes into it
     * by page position.
     */
    var bannerList = arrayListOf<ItemResponse>()
    var bannerHomeView: BannerHomeListBinding? = null
    var page = 0
    /**
     * Index into list of the last child-clicked item. The like and follow result observers read it
     * to find the item to update.
     */
    var pos = 0
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Accumulates every loaded page. The same instance is passed to homeAdapter.setList after each
     * append or clear.
     */
    private var list: MutableList<ItemResponse> = arrayListOf()
    private val homeAdapter: HomeAdapter by lazy { HomeAdapter(arrayListOf()) }

    companion object {
        private const val POSITION_CODE = "positionCode"

        /**
         * Stores positionCode in the arguments bundle, so lazyLoadData can read it back.
         */
        fun newInstance(positionCode: String): HomeListFragment {

            val args = Bundle()
            args.putString(POSITION_CODE, positionCode)
            val fragment = HomeListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_home_list

    var positionCode: String = ""
    /**
     * The header is added before the recycler is initialised, and the click handlers are attached
     * to the already configured adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        addBannerView()
        initSmartRefreshLayout()
        setClick()
    }

    private fun initSmartRefreshLayout() {
        // Hands the adapter a reference to this fragment.
        homeAdapter.setHomeListFragment(this)
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(this.context), homeAdapter
        )
            .apply {
                addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        ConvertUtils.dp2px(8f)
                    )
                )
                // The float button lives inside the include_list layout, so it is looked up
                // through that view.
                initFloatBtn(requireView().findViewById<View>(R.id.include_list).findViewById(R.id.floatbtn))
            }
        (requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .itemAnimator as DefaultItemAnimator)
            .apply {
                // Turning off change animations avoids the cross-fade that would otherwise run
                // when setData replaces a single item after a like or follow.
                supportsChangeAnimations = false
            }

        // A refresh resets page to 0 and clears both the items and the banner before request(), so
        // the next call asks for page 1. A load-more only calls request(), which asks for the
        // following page. Each listener also tells the layout to finish after 5000 ms, while the
        // result observer ends it through checkFinishRefresh.
        smartRefreshLayout =
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(
                mActivity,
                onRefreshListener = {
                    it.finishRefresh(5000)
                    page = 0
                    list.clear()
                    homeAdapter.setList(list)
                    bannerList.clear()
                    bannerHomeView?.bannerView?.create(bannerList.toList())
                    request()
                },
                onLoadMoreListener = {
                    it.finishLoadMore(5000)
                    request()
                }
            )
    }

    /**
     * Builds the topic detail address from the item's topicCode plus the cached token and member
     * code, then opens the web fragment titled "详情".
     */
    fun jumpWeb(item: ItemResponse) {
        val bundle = Bundle()
        val url =
            "https://www.forum-web.example/web/antiques.html#/?topicCode=${item.topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
        // the member token is kept out of the log
        "跳转地址：${url.substringBefore("&memberToken=")}".logi()
        bundle.putParcelable("web_key", WebBean(url, "详情", true))
        nav().navigate(R.id.mainFragment_to_webFragment, bundle)
    }

    private fun setClick() {
        // The click position is one past the index in list, which matches the banner header added
        // in addBannerView. For example, the first topic arrives as position 1 and reads list[0].
        homeAdapter.setNbOnItemClickListener { _, v, position ->
            v.clickNoRepeatLogin {
                val bundle = Bundle()
                val url =
                    "https://www.forum-web.example/web/antiques.html#/?topicCode=${list[position - 1].topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
                // the member token is kept out of the log
                "跳转地址：${url.substringBefore("&memberToken=")}".logi()
                bundle.putParcelable("web_key", WebBean(url, "详情", true))
                nav().navigate(R.id.mainFragment_to_webFragment, bundle)
            }
        }
        // Only these view ids reach the child-click listener below.
        homeAdapter.addChildClickViewIds(
            R.id.like_img,
            R.id.tag,
            R.id.type_tv,
            R.id.userPic,R.id.userName
        )
        homeAdapter.setNbOnItemChildClickListener { _, v, position ->
            pos = position - 1
            v.clickNoRepeatLogin {
                when (it.id) {
                    R.id.like_img -> {
                        // The icon's selected state stands for "already liked". Removing a like
                        // needs confirmation and then sends "0"; a new like sends "1" at once. In
                        // both cases the value is kept in like for the result observer.
                        if ((v as ImageView).isSelected) {

                            showMessage(
                                message = "确定取消点赞吗",
                                positiveButtonText = "确定",
                                positiveAction = {
                                    like = "0"
                                    requestHomeViewModel.toLike(like, list[pos].topicCode)
                                },
                                negativeButtonText = "取消"
                            )

                        } else {
                            like = "1"
                            requestHomeViewModel.toLike(like, list[pos].topicCode)
                        }
                    }
                    // Opens the section page for the item's guild code and name.
                    R.id.tag -> {
                        nav().navigate(
                            R.id.memberFragment_to_mineSectFragment,
                            MineSectFragment.getBundle(list[pos].guildCode, list[pos].guildName)
                        )
                    }
                    R.id.type_tv -> {
                        "关注话题：${list[pos].topicCode}".logi()
                        // hasFocus "1" means the topic is followed, so unfollowing asks for
                        // confirmation first. A null topicCode sends no request.
                        if (list[pos].hasFocus.equals("1")) {
                            showMessage(
                                message = "确定取消关注吗",
                                positiveButtonText = "确定",
                                positiveAction = {
                                    list[pos].topicCode?.let { topicCode ->
                                        requestHomeViewModel.toFocus("0", topicCode)
                                    }
                                },
                                negativeButtonText = "取消"
                            )
                        } else {
                            list[pos].topicCode?.let { topicCode ->
                                requestHomeViewModel.toFocus("1", topicCode)
                            }
                        }
                    }
                    // Avatar and name both open the member's page.
                    R.id.userName,R.id.userPic -> {
                        nav().navigate(
                            R.id.mainFragment_to_mineUserFragment,
                            MineUserFragment.getBundle(list[pos].memberCode)
                        )
                    }
                }
            }
        }
    }

    fun request() {
        // page counts pages already requested; it is raised before the call, so the first request
        // asks for page 1 and each load-more asks for the next one. A failed call lowers it again.
        page++
        requestHomeViewModel.homeList(page, positionCode)
        requestHomeViewModel.homeBannerList()
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        // toString() on a missing argument gives the text "null", not an empty string.
        positionCode = arguments?.getString(POSITION_CODE).toString()
        request()
        // On success, checkFinishRefresh receives whether this was the first page, together with
        // sumPage and page, and the items are then appended. On failure, page is decremented to
        // undo the increment in request(). Error code 2003 also opens the login screen.
        requestHomeViewModel.homeList.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // 结束刷新
                smartRefreshLayout?.checkFinishRefresh(
                    page == 1, true, it.sumPage, page
                )
                // A null data list leaves the items and adapter untouched.
                it.data?.let {
                    list.addAll(it)
                    homeAdapter.setList(list)
                }
            }, {
                // 结束刷新
                smartRefreshLayout?.checkFinishRefresh(page == 1, false)
                page--
                showMessage(it.errorMsg)
                if(it.errCode==2003){
                    nav()?.navigate(R.id.mainFragment_to_loginFragment)
                }
            })
        })

        requestHomeViewModel.bannerList.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // The banner view is hidden when the list is empty and shown otherwise, then
                // rebuilt from a copy of the list.
                bannerList = it
                bannerHomeView?.let { mBinding ->
                    mBinding.bannerView?.apply {
                        if (bannerList.size < 1) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }
                        this.create(bannerList.toList())
                    }
                }
            })
        })
        // Updates the item at pos using the stored like value. For example, likeNums "12" with
        // like "0" becomes "11", and with "1" becomes "13". hasLike is set to the same value.
        requestHomeViewModel.toLikeResult.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                var item = list[pos]
                item.hasLike = like
                var num = if (like == "0") -1 else 1
                item.likeNums = (item.likeNums.toInt() + num).toString()
                homeAdapter.setData(pos, item)
            }, {
                // A failed like leaves the item unchanged. Only code 2003 redirects to login.
                showMessage(it.errorMsg)
                if(it.errCode==2003){
                    nav()?.navigate(R.id.mainFragment_to_loginFragment)
                }
            })
        })
        requestHomeViewModel.toFocusResult.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // Flips hasFocus from its current value, "1" to "0" and anything else to "1",
                // rather than using the value that was sent.
                var item = list[pos]
                if (item.hasFocus.equals("1")) {
                    item.hasFocus = "0"
                } else {
                  item.hasFocus="1"
                }
                homeAdapter.setData(pos, item)
            }, {
                showMessage(it.errorMsg)
                if(it.errCode==2003){
                    nav()?.navigate(R.id.mainFragment_to_loginFragment)
                }
            })
        })
    }

    /**
     * The last like value sent, "1" or "0", read by the toLikeResult observer.
     */
    var like = "0"
    private fun addBannerView() {
        // Inflated without a parent and then added as a header, which shifts item positions by one
        // in the click listeners.
        bannerHomeView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.banner_home_list, null, false)
        mDatabind.includeList.includeRecyclerview.recyclerView.addHeaderView(bannerHomeView?.root)
        bannerHomeView?.bannerView?.apply {
            // Holders come from BannerViewHolder, and the indicator sits 24 dp above the bottom
            // edge.
            this.setHolderCreator { BannerViewHolder() }?.setIndicatorMargin(0, 0, 0, ConvertUtils.dp2px(24f))
                ?.setOnPageClickListener { position ->
                    if (NbClickUtils.isFastClick()) {
                        LogUtils.d("positionBanner$position")
                        // openTarget picks the destination. "1" opens href in the web fragment
                        // titled with bannerTip. "2" opens the section page for busCode. "3" opens
                        // topic detail with busCode as the topicCode. Any other value does
                        // nothing.
                        when (bannerList[position].openTarget) {
                            "1" -> {
                                val bundle = Bundle()
                                val url = bannerList[position].href
                                "跳转地址：$url".logi()
                                bundle.putParcelable("web_key", WebBean(url, bannerList[position].bannerTip))
                                nav().navigate(R.id.mainFragment_to_webFragment, bundle)
                            }
                            "2" -> {
                                nav().navigate(
                                    R.id.mainFragment_to_mineSectFragment,
                                    MineSectFragment.getBundle(bannerList[position].busCode,bannerList[position].bannerTip)
                                )
                            }
                            "3" -> {
                                val bundle = Bundle()
                                // Same address shape as jumpWeb, but the topic code comes from the
                                // banner's busCode.
                                val url =
                                    "https://www.forum-web.example/web/antiques.html#/?topicCode=${bannerList[position].busCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
                                // the member token is kept out of the log
                                "跳转地址：${url.substringBefore("&memberToken=")}".logi()
                                bundle.putParcelable("web_key", WebBean(url, "详情", true))
                                nav().navigate(R.id.mainFragment_to_webFragment, bundle)
                            }
                        }
                    }
                }
        }
    }
}
