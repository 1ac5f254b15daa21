/*
 * Shows one guild's page: a header bound to MineViewModel, a list of pinned topics, and a
 * ViewPager2 of MineSectListFragment tabs, one for each position the server returns. initView
 * requests the guild detail and wires up the pager, the indicator, the refresh layout and the
 * clicks; lazyLoadData requests the positions, and their observer rebuilds the tab titles and
 * pages. Pull-to-refresh and load-more are passed to whichever page is showing. Join and leave go
 * through RequestJiangHuViewModel, whose result flips the join flag kept both in isJoin and in the
 * cached guild detail.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.bindViewPager2
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.model.bean.TopListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentMineSectBinding
import com.personal.forum.ui.adapter.mine.GuildDetailTopAdapter
import com.personal.forum.ui.fragment.jianghu.GangRulesFragment
import com.personal.forum.ui.fragment.jianghu.SectPublishFragment
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_mine_sect.*

/**
 * 类描述：   我的宗派
 */
class MineSectFragment : BaseFragment<MineViewModel, FragmentMineSectBinding>() {

  // Created with this fragment as the store owner, so it lives as long as this screen. It is used
  // only for the join and leave requests.
  private val requestViewModel: RequestJiangHuViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    ).get(RequestJiangHuViewModel::class.java)
  }

  // Pages for the pager, in the same index order as mDataList. Every entry is later cast to
  // MineSectListFragment, so that is the only type that may be added here.
  var fragments = arrayListOf<Fragment>()

  var mDataList = arrayListOf<ItemResponse>()

  // Holds the rows for the top adapter. Index 0 is always the notice row added by the detail
  // observer, so adapter positions match indices in this list.
  private var topList = mutableListOf<TopListResponse>()

  private val guildDetailTopAdapter: GuildDetailTopAdapter by lazy {
    GuildDetailTopAdapter(arrayListOf())
  }

  private val requestMineViewModel: RequestMineViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    ).get(RequestMineViewModel::class.java)
  }

  // 门派编码
  var guildCode: String? = null

  // 是否加入
  private var isJoin: String? = null

  // 是否是门主 1：是
  private var isLeader: String? = null

  companion object {
    private const val TITLE = "title"
    private const val GUID_ID = "id"

    /**
     * Builds the arguments that initView reads under the id key and initToolbar reads under the
     * title key.
     */
    fun getBundle(guildId: String, title: String): Bundle {
      val bundle = Bundle()
      bundle.putString(GUID_ID, guildId)
      bundle.putString(TITLE, title)
      return bundle
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    mDatabind.click = ClickHandle()
    mDatabind.viewmodel = mViewModel
    mDatabind.includeSectHeader.click = ClickHandle()
    mDatabind.includeSectHeader.viewmodel = mViewModel
    // The guild detail is requested here right away. The positions, and so the pages, only arrive
    // later from lazyLoadData.
    guildCode = arguments?.getString(GUID_ID, "").toString()
    guildCode?.let {
      requestMineViewModel.guildDetail(it)
    }
    initToolbar()
    setClick()
    initAdapter()
    // The pager is set up while the list is still empty. Pages appear only after the positions
    // observer fills it and calls notifyDataSetChanged.
    view_pager.init(this, fragments)
    //切换tab重置当前页面
    magic_indicator.bindViewPager2(view_pager, mDataList)
    // The page is looked up by currentItem, so this relies on fragments already holding an entry
    // for every page the pager can select.
    view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (view_pager.currentItem >= 0) {
          (fragments[view_pager.currentItem] as MineSectListFragment).refresh()
        }
      }
    })
  }

  private fun initToolbar() {
        // This argument title stays on screen until a detail result replaces toolbar_title with
        // the guild name.
        val name = arguments?.getString(TITLE, "").toString()
        toolbar.initClose(name) {
            nav().navigateUp()
        }
  }

  private fun initAdapter() {
    //初始化Rv
    guid_top.init(LinearLayoutManager(context), guildDetailTopAdapter).addItemDecoration(
      SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
    )
    // The layout is kept so the positions observer can hand it to each page. finishRefresh(5000)
    // and finishLoadMore(5000) close the spinner at most five seconds after it starts.
    smartRefreshLayout =
      refreshLayout.init(requireContext(), {
        it.finishRefresh(5000)
        refresh()
      }, {
        it.finishLoadMore(5000)
        loadMore()
      })

    // A tap on a row opens a web page for that topic or, on the notice row, a dialog.
    guildDetailTopAdapter.setNbOnItemClickListener { _, _, position ->
            val code= topList[position].topicCode

            if (code.isNullOrBlank() || code == "") {
        return@setNbOnItemClickListener
      }
            if (topList[position].topicCode != "-1111") {
                val bundle = Bundle()
                // The address carries the topic code, the cached token and the member code as
                // query parameters. The log line below prints only the part before the token.
                val webUrl = "https://www.forum-app.example/web/antiques.html#/?topicCode=${topList[position].topicCode}" +
                        "&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
                ("跳转地址：" + webUrl.substringBefore("&memberToken=")).logi()
                bundle.putParcelable("web_key", WebBean(webUrl, "详情", true))
                nav().navigate(R.id.mineSectFragment_to_webFragment, bundle)
            } else {
                // Notice row: shows the notice from the cached detail, or 暂无公告 if the detail is
                // not loaded yet or its notice is null.
                showMessage(mViewModel.mGuildDetailResult.value?.notice  ?: "暂无公告", "公告", "确定")
            }
    }

  }

  // 刷新
  private fun refresh() {
    // Refresh also requests the detail again, so the header and top list reload together with the
    // page.
    guildCode?.let {
      requestMineViewModel.guildDetail(it)
    }
    // The cast assumes every page is a MineSectListFragment; before the pages exist there is none
    // to refresh.
    if (view_pager.currentItem < fragments.size) {
      (fragments[view_pager.currentItem] as MineSectListFragment).refresh()
    }
  }

  // 加载更多
  private fun loadMore() {
    // With no pages, currentItem 0 is not below size 0, so nothing is called.
    if (view_pager.currentItem < fragments.size) {
      (fragments[view_pager.currentItem] as MineSectListFragment).loadMore()
    }
  }

  override fun lazyLoadData() {
    //网络请求数据
    requestMineViewModel.guildPosition()
  }

  // Index removed from the top adapter when a set-top result succeeds, just before the detail is
  // requested again to rebuild the list.
  private var removePosition = 0
  private var smartRefreshLayout: SmartRefreshLayout?=null
  override fun createObserver() {
    //网络请求返回观察
    requestMineViewModel.guildDetailResult.observe(viewLifecycleOwner, Observer { resultState ->
      //远程试图 加载
      parseState(resultState, {
        toolbar_title.text = it.data.guildName
        isJoin = it.data.hasJoin
        isLeader = it.data.currIsLeader
        // Posting here triggers the isLeader observer, which pushes the flag to pages that already
        // exist. Pages built later get it directly in the positions loop.
        mViewModel.isLeader.postValue(it.data.currIsLeader)
        mViewModel.setGuildDetailResult(it.data)
        // The list is cleared and rebuilt, so repeated detail results do not add duplicate rows.
        topList.clear()
        // The notice row gets "-1111" as its topic code, which the click listener uses to tell it
        // apart from real topics.
        topList.add(TopListResponse(it.data.notice, "-1111", "-1111"))
        topList.addAll(it.data.topList)
        guildDetailTopAdapter.setList(topList)
      }, {
        showMessage(it.errorMsg)
        // On error code 2003 the user is sent to the login screen. The other observers below do
        // the same.
        if (it.errCode == 2003) {
          nav()?.navigate(R.id.mineSectFragment_to_loginFragment)
        }
      })
    })

    requestMineViewModel.guildPositionResult.observe(viewLifecycleOwner, Observer { resultState ->
      //远程试图 加载
      parseState(resultState, { data ->
        var index = 0
        // Both lists are cleared before refilling, so index i in each one refers to data.data[i].
        mDataList.clear()
        mDataList.apply {
          fragments.clear()
          data.data.forEach {
            this.add(
              ItemResponse(
                positionName = it.positionName,
                positionCode = it.positionCode
              )
            )
          }
        }

        // Example with positions A and B: index 0 gives the page for A guildId(code, layout, A),
        // and index 1 does the same for B.
        fragments.run {
          data.data.forEach {
            // A page the pager still shows from this screen's former view is kept, so the list
            // holds the pages on screen.
            this.add(childFragmentManager.fragments.firstOrNull { f -> f.arguments?.getString("positionCode") == it.positionCode }
              ?: MineSectListFragment.newInstance(it.positionCode))
            (MineSectListFragment.newInstance(it.positionCode)).mineSectFragment = this@MineSectFragment
            (this[index] as MineSectListFragment).guildId(
              guildCode,
              smartRefreshLayout,
              data.data[index].positionCode
            )
            // The leader flag is applied here only if the detail result came first. Otherwise the
            // isLeader observer applies it when the detail arrives.
            if (isLeader != null) {
              (this[index] as MineSectListFragment).setLoader(isLeader!!)
            }
            index++
          }
        }
        // The indicator and pager are notified only after both lists are complete.
        magic_indicator.navigator.notifyDataSetChanged()
        view_pager.adapter?.notifyDataSetChanged()
        // Keeping every page alive means fragments[currentItem] always refers to a created page
        // when refresh or load more is called; the pager takes no limit below 1, which a guild
        // with no tabs would give.
        view_pager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        // Posting again re-runs the leader observer so the new pages get the flag.
        mViewModel.isLeader.postValue(isLeader)
      }, {
        showMessage(it.errorMsg)
        if (it.errCode == 2003) {
          nav()?.navigate(R.id.mineSectFragment_to_loginFragment)
        }
      })
    })

    // On a successful set-top, the message is shown, the row is removed, and the detail is
    // requested again.
    requestMineViewModel.setTopTopicResult.observe(viewLifecycleOwner, Observer { resultState ->
      //远程试图 加载
      parseState(resultState, {
        showMessage(it.msg)
        guildDetailTopAdapter.remove(removePosition)
        guildCode?.let { code ->
          requestMineViewModel.guildDetail(
            code
          )
        }
      }, {
        showMessage(it.errorMsg)
        if (it.errCode == 2003) {
          nav()?.navigate(R.id.mineSectFragment_to_loginFragment)
        }
      })
    })

    eventViewModel.isdeleteTopic.observe(viewLifecycleOwner, Observer {
      guildCode?.let { code ->
        requestMineViewModel.guildDetail(
          code
        )
      }
    })
    // The join and leave observer also posts this event, so any membership change reloads the
    // detail here.
    eventViewModel.isUpdataTopTopic().observe(viewLifecycleOwner, Observer {
      guildCode?.let { code ->
        requestMineViewModel.guildDetail(
          code
        )
      }
    })
//填写完门派刷新
    eventViewModel.isUpdataTopic().observe(viewLifecycleOwner, Observer {
      // A publish event refreshes only the first tab. The size check covers the case where no
      // pages exist yet.
      if (fragments.size > 0) {
        (fragments[0] as MineSectListFragment).refresh()
      }
    })
    //是否是门主
    mViewModel.isLeader.observe(viewLifecycleOwner, Observer {
      // The posted value is ignored and the isLeader field is used instead. Example: 3 pages with
      // currentItem 2 passes, since 3 >= 3.
      if (fragments.size >= view_pager.currentItem + 1) {
        if (isLeader != null) {
          view_pager.adapter?.notifyDataSetChanged()
          for (item in fragments) {
            if (isLeader != null) {
              (item as MineSectListFragment).setLoader(isLeader!!)
            }
          }
        }
      }
    })


    //离开门派
    requestViewModel.toJoinGuildResult
      .observe(viewLifecycleOwner, Observer { resultState ->
        parseState(resultState, {
          // For a leader, only the message is shown and no join state changes.
          if ("1" == isLeader) { //门主 不能加入离开门派
            showMessage(it.responseMsg)
          } else {
            // isJoin is still the old value here, so this branch runs only when leaving.
            if ("1" == isJoin) {
              showMessage(it.responseMsg)
              eventViewModel.isUpdataMySect().postValue("1")
            }
            // Flips hasJoin on the cached detail in place: "0" becomes "1" and anything else
            // becomes "0". isJoin follows, and the same object is posted so the bindings update.
            val detail = mViewModel.mGuildDetailResult.value?.let {
              it.hasJoin = if (isJoin == "0") "1" else "0"
              isJoin = it.hasJoin
              it
            }
            mViewModel.mGuildDetailResult.postValue(detail)
          }
          eventViewModel.isUpdataTopTopic().postValue("1")
        }, {
          showMessage(it.errorMsg)
          if (it.errCode == 2003) {
            nav()?.navigate(R.id.mineSectFragment_to_loginFragment)
          }
        })
      })
  }

  private fun setClick() {
    // Passes this fragment's guildCode through GangRulesFragment.getBundle. jumpToSect instead
    // uses the key "guildcode" and the code from the loaded detail.
    mDatabind.includeSectHeader.headerConstraintLayout.setOnClickListener {
      nav().navigate(
        R.id.mineSectFragment_to_gangRulesFragment, GangRulesFragment.getBundle(guildCode.toString())
      )
    }

    mDatabind.issueBtn.setOnClickListener {
      // The first lambda opens the publish screen for this guild, and the second sends the user to
      // login.
      it.clickNoRepeatLogin({
        nav().navigate(
          R.id.mineSectFragment_to_sectPublishFragment,
          SectPublishFragment.getBundle(guildCode.toString())
        )

      }, {
        nav().navigate(R.id.mineSectFragment_to_loginFragment)
      })

    }
  }

  override fun layoutId(): Int = R.layout.fragment_mine_sect

  //布局中绑定的点击事件
  inner class ClickHandle {
    //跳转
    fun jumpToSect(view: View) {
      val bundle = Bundle()
      // The member list below reads the same code under a different key, "guildId".
      bundle.putString("guildcode", mViewModel.mGuildDetailResult.value?.guildCode)
      nav().navigate(R.id.mineSectFragment_to_gangRulesFragment, bundle)
    }

    // 成员列表
    fun jumpToMember(view: View) {
      val bundle = Bundle()
      bundle.putString("guildId", mViewModel.mGuildDetailResult.value?.guildCode)
      nav().navigate(R.id.mineSectFragment_to_memberFragment, bundle)
    }

    /**
     * 加入门派
     */
    fun join(view: View) {
      // Runs only after the detail has loaded. Inside apply, guildCode resolves to the detail's
      // own property, because the apply receiver is the innermost one.
      mViewModel.mGuildDetailResult.value?.apply {
        guildCode?.let { code ->
          if (isJoin == "0") {
            // Joining sends "1" at once. Any other isJoin value, including null, asks for
            // confirmation and then sends "0".
            requestViewModel.toJoinGuild(code, "1")
          } else {
            showMessage(
              "确定退出门派吗",
              positiveButtonText = "确定",
              positiveAction = {
                requestViewModel.toJoinGuild(code, "0")
              },
              negativeButtonText = "取消"
            )
          }
        }
      }
    }
  }
}
