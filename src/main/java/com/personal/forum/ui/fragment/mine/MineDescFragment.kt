/*
 * Shows one of six personal screens in a single fragment, picked by the first string of the
 * "ACCOUNT_KEY" argument array: profile editing, account management and about as fixed key–value
 * rows, or followed members, fans and joined guilds as paged lists. The mode string steers every
 * step: which rows are built, which adapter the recycler gets, whether the save menu shows, which
 * title is set and which view-model results are observed. The paged modes share one page counter
 * and one item list; refresh clears both before asking RequestMineViewModel for page 1, and
 * loadMore asks for the next page. Profile edits are written into fixed adapter rows (avatar 0,
 * nickname 1, gender 2) by the photo picker, the gender dialog and event updates, and the save
 * menu sends rows 1 and 2 together with the picked avatar file.
 */
package com.personal.forum.ui.fragment.mine

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.initFloatBtn
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.setNbOnItemClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.GlideEngine
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.data.model.bean.KeyValueDto
import com.personal.forum.data.model.bean.MyFansResponse
import com.personal.forum.data.model.bean.MyFocusResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.databinding.FragmentMineDescBinding
import com.personal.forum.ui.adapter.jianghu.FactionAdapter
import com.personal.forum.ui.adapter.mine.DialogAdapter
import com.personal.forum.ui.adapter.mine.MineDescAdapter
import com.personal.forum.ui.adapter.mine.MineFansAdapter
import com.personal.forum.ui.adapter.mine.MineFocusAdapter
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest

/**
 * Each mode string compared below is the first element of the argument array, so a string outside
 * the listed ones gives a screen with no rows, no requests and no observers.
 */
class MineDescFragment : BaseFragment<MineViewModel, FragmentMineDescBinding>() {
    /**
     * Passed to the album picker and checked again in onActivityResult, so both sides must keep
     * the same value.
     */
    private val REQUEST_CODE_CHOOSE = 23
    /**
     * Null when the argument array is missing or empty; every when-branch then falls to its else
     * or does nothing.
     */
    internal var mineStatus: String? = null
    private val accountList = mutableListOf<KeyValueDto>()
    /**
     * Filled only in profile mode, in the order avatar, nickname, gender; the save menu and the
     * setData calls depend on this order.
     */
    internal var userInfoList = mutableListOf<KeyValueDto>()
    private val aboutList = mutableListOf<KeyValueDto>()
    internal val mineDescAdapter by lazy { MineDescAdapterFactory() }
    internal val mineFocusAdapter by lazy { MineFocusAdapterFactory() }
    internal val mineFansAdapter by lazy { MineFansAdapterFactory() }
    internal val dialog: Dialog by lazy { Dialog(requireActivity(), R.style.DialogTheme) }
    private val chooseAdapter by lazy { ChooseAdapterFactory() }
    internal val mineGuildAdapter by lazy { MineGuildAdapterFactory() }
    /**
     * Items of whichever paged mode is active. The item-click handlers cast list[position] to that
     * mode's response type, so it must hold only that type.
     */
    internal var list: MutableList<Any> = mutableListOf()
    /**
     * Holds the whole argument array. The account and profile modes read fixed positions from it,
     * up to index 4.
     */
    private var mineStatusList: ArrayList<String>? = arrayListOf()
    /**
     * Set to true by refresh and to false by loadMore, so it tells which kind of paged request was
     * sent last.
     */
    internal var isRefresh: Boolean = true
    /**
     * One-based page number sent as text; refresh resets it to 1 and loadMore increments it before
     * requesting. A failed answer takes it back by one.
     */
    internal var page = 1
    /**
     * Kept so that refresh and loadMore can close the indicator at once in modes that have nothing
     * to load.
     */
    internal var smartRefreshLayout: SmartRefreshLayout? = null
    private var mineDescTitle: String? = null
    /**
     * Stays null until a photo is picked; modifyMember then receives null in place of a new
     * avatar.
     */
    var headImg: File? = null
    /**
     * Scoped to this fragment, so each opening of the screen gets its own request results.
     */
    internal val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(RequestMineViewModel::class.java)
    }


    override fun layoutId(): Int = R.layout.fragment_mine_desc

    override fun initView(savedInstanceState: Bundle?) {
        // The array is read under the key "ACCOUNT_KEY" in every mode, and the mode itself is its
        // first element.
        mineStatusList = arguments?.getStringArrayList("ACCOUNT_KEY")
        LogUtils.d("mineStatusList", mineStatusList)
        mineStatus = mineStatusList?.firstOrNull()
        // Rows must exist before initAdapter hands the adapter to the recycler, and mineStatus
        // must already be set, because both steps branch on it.
        initAdapterData()
        initAdapter()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            // The close action navigates up first, then posts "1" so the previous screen can
            // reload the member info.
            toolbar.initClose(mineDescTitle ?: "") {
                nav().navigateUp()
                eventViewModel.isUpdataMineInfo().postValue("1")
            }

        // Only the items of group Menu.NONE are toggled, and only profile mode makes them visible,
        // which makes the save item reachable in that mode alone.
        toolbar.inflateMenu(R.menu.menu_mine)
        when (mineStatus) {
            "USERINFO_KEY" -> {
                toolbar.menu.setGroupVisible(Menu.NONE, true)
            }
            "ACCOUNT_KEY" -> {
                toolbar.menu.setGroupVisible(Menu.NONE, false)
            }
            else -> {
                toolbar.menu.setGroupVisible(Menu.NONE, false)
            }
        }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_mine_save -> {
                    // The nickname and gender values come from adapter rows 1 and 2, so they
                    // include any change made by the gender dialog or the memberName event.
                    when (mineStatus) {
                        "USERINFO_KEY" -> requestMineViewModel.modifyMember(
                            mineDescAdapter.data[1].value,
                            mineDescAdapter.data[2].value,
                            headImg
                        )

                        else -> {}
                    }
                }
            }
            // Returning true marks every menu click as handled, including clicks on items not
            // matched above.
            true
        }
        initItemClick()
        // Runs on every new view; the Dialog is created lazily once, so later calls give the same
        // dialog new content and listeners.
        showBottomDialog()
    }

    private fun initItemClick() {
        mineDescAdapter.setNbOnItemClickListener(action = MineDescItemClickListener(this))

        mineFocusAdapter.run {
            // Only taps on the head image are routed to the child-click handler below.
            addChildClickViewIds(R.id.img_mine_head)
            setNbOnItemChildClickListener { baseQuickAdapter, view, position ->
                when (view.id) {
                    R.id.img_mine_head -> {
                        nav().navigate(R.id.mineDescFragment_to_mineUserFragment,
                            Bundle().apply {
                                // The position taken from the adapter indexes into list, which
                                // works only while list and the adapter rows stay in the same
                                // order.
                                putString("currMemberCode", (list[position] as MyFocusResponse).memberCode)
                            })
                    }
                }
            }
            setNbOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            }
        }

        mineFansAdapter.run {
            addChildClickViewIds(R.id.img_mine_head)
            setNbOnItemChildClickListener { baseQuickAdapter, view, position ->
                when (view.id) {
                    R.id.img_mine_head -> {
                        nav().navigate(R.id.mineDescFragment_to_mineUserFragment,
                            Bundle().apply {
                                putString("currMemberCode", (list[position] as MyFansResponse).memberCode)
                            })
                    }
                }
            }
            setNbOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            }
        }

        mineGuildAdapter.run {
            // A tap on any part of a guild row opens that guild, using its code and name from
            // list.
            setNbOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, i: Int ->
                nav().navigate(R.id.mineDescFragment_to_mineSectFragment,
                    MineSectFragment.getBundle((list[i] as MyGuidListResponse).guildCode,
                        (list[i] as MyGuidListResponse).guildName))
            }
        }

    }


    private fun initAdapterData() {
        when (mineStatus) {
            "ACCOUNT_KEY" -> {
                // A missing element throws IndexOutOfBoundsException and a null one throws at !!,
                // so the array needs at least five elements here; index 3 is skipped in this mode.
                accountList.add(KeyValueDto("绑定手机号", mineStatusList?.get(1)!!))
                accountList.add(KeyValueDto("微信绑定", mineStatusList?.get(2)!!))
                accountList.add(KeyValueDto("账号注销", mineStatusList?.get(4)!!))
            }
            "USERINFO_KEY" -> {
                // Row positions 0, 1 and 2 fixed here are the ones the save menu, the gender
                // dialog and the picker write to. Index 2 of the array is skipped.
                userInfoList.add(KeyValueDto("头像", mineStatusList?.get(1)!!))
                userInfoList.add(KeyValueDto("昵称", mineStatusList?.get(3)!!))
                userInfoList.add(KeyValueDto("性别", mineStatusList?.get(4)!!))
            }
            "ABOUT_KEY" -> {
                // These rows carry only a key, since the about screen shows no value.
                aboutList.add(KeyValueDto("用户协议"))
                aboutList.add(KeyValueDto("关于我们"))
                aboutList.add(KeyValueDto("隐私协议"))
            }
            "FOLLOW_KEY" -> {
            }
            "SECT_KEY" -> {
            }
        }

    }

    private fun initAdapter() {
        // Each paged mode gets its own adapter, while the three row-based modes share
        // mineDescAdapter, which the holderType set in lazyLoadData tells apart.
        when (mineStatus) {
            "FOLLOW_KEY" -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
                    LinearLayoutManager(context), mineFocusAdapter).run {
                    addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                    initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                }
            }
            "FAN_KEY" -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
                    LinearLayoutManager(context), mineFansAdapter).run {
                    addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                    initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                }
            }
            "SECT_KEY" -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
                    LinearLayoutManager(context), mineGuildAdapter).run {
                    addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                    initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
                }
            }
            else -> {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
                    LinearLayoutManager(context), mineDescAdapter).addItemDecoration(
                    SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                // Only account mode gives the adapter a reference back to this fragment.
                if (mineStatus == "ACCOUNT_KEY") mineDescAdapter.mineDescFragment = this@MineDescFragment
            }
        }

        smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).init(
            requireContext(),
            OnRefreshListener {
                // The indicator is set to close after at most 5000 ms even when no answer comes;
                // refresh may close it at once in non-paged modes.
                it.finishRefresh(5000)
                refresh()
            },
            OnLoadMoreListener {
                // The same 5000 ms limit applies when loading more; non-paged modes close it at
                // once in loadMore.
                it.finishLoadMore(5000)
                loadMore()
            }
        )
    }

    /**
     * Runs for each new view, also when coming back from a screen opened here: the rows edited so far
     * stay, and the lists load again from their first page.
     */
    override fun lazyLoadData() {

        // Row modes fill the adapter only when it is empty, while paged modes always request page
        // 1 again.
        when (mineStatus) {
            "USERINFO_KEY" -> {
                mineDescTitle = "编辑资料"
                mineDescAdapter.holderType = "USERINFO_KEY"
                if (mineDescAdapter.data.isEmpty()) mineDescAdapter.setList(userInfoList)
            }
            "ACCOUNT_KEY" -> {
                mineDescAdapter.holderType = "ACCOUNT_KEY"
                mineDescTitle = "账号管理"
                if (mineDescAdapter.data.isEmpty()) mineDescAdapter.setList(accountList)
            }
            "ABOUT_KEY" -> {
                mineDescAdapter.holderType = "ABOUT_KEY"
                mineDescTitle = "关于我们"
                if (mineDescAdapter.data.isEmpty()) mineDescAdapter.setList(aboutList)
            }
            "FOLLOW_KEY" -> {
                mineDescTitle = "关注"
                refresh()
            }
            "FAN_KEY" -> {
                mineDescTitle = "粉丝"
                refresh()
            }
            "SECT_KEY" -> {
                mineDescTitle = "门派"
                refresh()
            }
        }

        // The title is written straight to the toolbar title view, because initClose may run
        // before mineDescTitle is set.
        requireView().findViewById<TextView>(R.id.toolbar_title).text = mineDescTitle ?: ""
    }

    private fun refresh() {
        isRefresh = true
        // Cleared before the request, and the mode's adapter gets the emptied list, so the positions
        // in list match the adapter's rows while the answer is pending.
        list.clear()
        page = 1
        when (mineStatus) {
            "FOLLOW_KEY" -> {
                // The cast is unchecked under type erasure, so it never throws here; the type is
                // only enforced later, when items are read.
                mineFocusAdapter.setList(list as MutableList<MyFocusResponse>)
                requestMineViewModel.myFocusMember(page.toString())
            }
            "FAN_KEY" -> {
                mineFansAdapter.setList(list as MutableList<MyFansResponse>)
                requestMineViewModel.myFansMember(page.toString())
            }
            "SECT_KEY" -> {
                mineGuildAdapter.setList(list as MutableList<MyGuidListResponse>)
                requestMineViewModel.myJoinGuild(page.toString())
            }
            else -> {
                // Row-based modes have nothing to reload, so the pull-to-refresh ends at once as a
                // success.
                smartRefreshLayout?.finishRefresh(true)
            }
        }
    }

    private fun loadMore() {
        isRefresh = false
        // The counter moves forward before the request, so after page 1 the next call asks for
        // "2".
        page++
        when (mineStatus) {
            "FOLLOW_KEY" -> {
                requestMineViewModel.myFocusMember(page.toString())
            }
            "FAN_KEY" -> {
                requestMineViewModel.myFansMember(page.toString())
            }
            "SECT_KEY" -> {
                requestMineViewModel.myJoinGuild(page.toString())
            }
            else -> {
                // Row-based modes have no more pages, so load-more ends at once as a success.
                smartRefreshLayout?.finishLoadMore(true)
            }
        }
    }

    override fun createObserver() {
        // Each mode observes only its own results, all tied to viewLifecycleOwner, so observers
        // from an old view stop with it. About mode observes nothing.
        when (mineStatus) {
            "FOLLOW_KEY" -> {
                requestMineViewModel.myFocusMemberResult.observe(viewLifecycleOwner, FocusListObserver(this))
            }
            "FAN_KEY" -> {
                requestMineViewModel.myFansMemberResult.observe(viewLifecycleOwner, FansListObserver(this))
            }
            "USERINFO_KEY" -> {
                // A new nickname replaces row 1 with the same key, so a later save sends it.
                eventViewModel.memberName.observe(viewLifecycleOwner, Observer {
                    mineDescAdapter.setData(1, KeyValueDto("昵称", it))
                })
                // On a save, the profile screen is told to reload and this screen closes.
                requestMineViewModel.modifyMemberResult.observe(viewLifecycleOwner, NavigateUpObserver(this))

            }
            "ACCOUNT_KEY" -> {
                requestMineViewModel.memberCancelApplyResult.observe(viewLifecycleOwner, LoginStateObserver(this))
                // A new phone number replaces row 0 of the account rows.
                eventViewModel.newPhone.observe(viewLifecycleOwner, Observer {
                    mineDescAdapter.setData(0, KeyValueDto("绑定手机号", it))
                })
                requestMineViewModel.wxAuthResult.observe(viewLifecycleOwner, EventUpdateObserver(this))
            }
            "SECT_KEY" -> {
                requestMineViewModel.myJoinGuildResult.observe(viewLifecycleOwner, GuildListObserver(this))
            }
        }

    }

    /**
     * The permissions library runs this method only once the camera permission is granted, then
     * opens the album with camera support and request code 23.
     */
    @NeedsPermission(value = [Manifest.permission.CAMERA])
    fun showCamera() {
        EasyPhotos.createAlbum(this, true, GlideEngine)
            .setFileProviderAuthority("com.personal.forum.fileprovider")
            .start(REQUEST_CODE_CHOOSE)
    }

    @OnShowRationale(value =  [Manifest.permission.CAMERA])
    fun showRationaleForCamera(request: PermissionRequest) {
        // Proceeding resumes the pending permission request and cancelling drops it, so the choice
        // in this dialog decides whether the system prompt appears.
        showMessage("需要调用相册来获取图片？", positiveButtonText = "下一步", positiveAction = { request.proceed() },
            negativeButtonText = "取消", negativeAction = { request.cancel() })
        //展示具体获取权限原因的弹框

    }

    @OnPermissionDenied(value = [Manifest.permission.CAMERA])
    fun onCameraDenied() {
    }

    @OnNeverAskAgain(value = [Manifest.permission.CAMERA])
    fun onCameraNeverAskAgain() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are passed over, so headImg keeps its last
        // value.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // On a successful pick, data and the photo list must be non-null, otherwise !! throws.
            val resultPath: ArrayList<Photo> =
                data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)!!
            // the picked avatar becomes the file sent with the profile update
            GlobalScope.launch {
                // Only the first picked photo is used; an empty result leaves headImg and row 0
                // unchanged.
                val path = resultPath.firstOrNull()?.path ?: return@launch
                headImg = File(path)
                // Row 0 is updated on the main thread, since adapter changes must happen there.
                withContext(Dispatchers.Main) {
                    mineDescAdapter.setData(0, KeyValueDto("头像", path))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument overload from the permissions library passes the grant results to the
        // annotated camera methods.
        onRequestPermissionsResult(requestCode,
            grantResults)
    }

    private fun showBottomDialog() {
        //1、使用Dialog、设置style
        //2、设置布局
        val view = View.inflate(activity, R.layout.dialog, null)
        // Inflated with a null parent, so its layout params come from the window size set below.
        dialog.setContentView(view)

        val window = dialog.window
        //设置弹出位置
        window?.setGravity(Gravity.BOTTOM)
        //设置弹出动画
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        //设置对话框大小
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        // Cancel only closes the dialog and leaves the gender row as it is.
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }

        chooseAdapter.run {
            val listGender = dialog.findViewById<RecyclerView>(R.id.dialog_list)
            listGender.init(LinearLayoutManager(requireContext()), this)
                .addItemDecoration(
                    SpaceItemDecoration(ConvertUtils.dp2px(8f),
                        ConvertUtils.dp2px(8f)))
            //设置数据
            val genders = arrayListOf<String>()
            // Choices are listed in this order, which sets the mapping from click position to
            // stored value below.
            genders.addAll(arrayListOf("男", "女"))
            setList(genders)
            setNbOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                LogUtils.d("点击---$i")
                // Position 0 stores "1" and any other position stores "0" in row 2, the value that
                // the save menu sends.
                mineDescAdapter.setData(2, KeyValueDto("性别", if (i == 0) "1" else "0"))
                dialog.dismiss()
            }
        }
    }

    /**
     * Only type "1" goes through the WeChat platform. Any other value sends wxAuth with "0" and an
     * empty id, without contacting the platform.
     */
    fun weChatLogin(type: String) {
        if (type == "1") {
            val platform: Platform = ShareSDK.getPlatform(Wechat.NAME);
            // Clearing the stored account first makes the platform authorize again instead of
            // reusing an earlier login.
            platform.removeAccount(true)
            platform.SSOSetting(false)
            platform.platformActionListener = platformActionListener()
            // Asking for user info with a null account starts authorization; the result comes back
            // through the listener set just above.
            platform.showUser(null)
        } else {
            requestMineViewModel.wxAuth("0", "")
        }

    }

    /**
     * Only a completed authorization reaches the server; errors and cancels are ignored, so the
     * binding row does not change.
     */
    inner class platformActionListener : PlatformActionListener {
        override fun onComplete(platfrom: Platform?, action: Int, map: HashMap<String, Any>?) {
            // If the map is null or has no "openid" entry, toString yields the text "null", and
            // that text is what gets sent.
            val openId = map?.get("openid").toString()
            requestMineViewModel.wxAuth("1", openId)
        }

        override fun onError(platfrom: Platform?, action: Int, throwable: Throwable?) {
        }

        override fun onCancel(platfrom: Platform?, action: Int) {
        }
    }


}
