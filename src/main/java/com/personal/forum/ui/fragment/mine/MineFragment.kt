package com.personal.forum.ui.fragment.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.MyMemberResponse
import com.personal.forum.databinding.FragmentMineBinding
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel

/**
 * 我的 tab: the user's header and counts, and the entries to the user's lists and settings.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * The view model is scoped to this fragment and built with the application-aware factory.
     */
    private val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestMineViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandle = ClickHandle()
        mDatabind.mineResult = mViewModel
        mDatabind.versionName = AppUtils.getAppVersionName()
        // The size is measured once when the view is set up; afterwards only the clear-cache
        // action updates it.
        mDatabind.cacheData = cacheSize()
    }

    override fun createObserver() {
        observeAnswer(requestMineViewModel.myMemberResult) { resultState ->
            parseState(resultState, {
                // A reply that arrives but is not a success shows its message and leaves the
                // member data already shown.
                if (it.isSucces()) mViewModel.setMyMemberResult(it.data) else showMessage(it.responseMsg)
            }, {
                // Coming back to this tab may load the member twice (the event's last value, then a
                // new post): once the first answer has left the main screen, the second is dropped.
                if (nav().currentDestination?.id != R.id.mainFragment) return@parseState
                showMessage(it.errorMsg)
                if (it.errCode == 2003) nav().navigate(R.id.mainFragment_to_loginFragment)
            })
        }
        observeAnswer(requestMineViewModel.checkAppVersionResult) { resultState ->
            parseState(resultState, {
                val version = it.data
                when {
                    // The server's failure message is shown before any version field is read.
                    !it.isSucces() -> showMessage(it.responseMsg)
                    // updateType "0" (or no download address): this is the newest version
                    version.updateType == "0" || version.vurl.isBlank() -> showMessage("已是最新版本")
                    // "2" is a forced update, which offers no way to decline
                    else -> showMessage(
                        "发现新版本，是否更新？",
                        positiveButtonText = "更新",
                        positiveAction = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.vurl))) },
                        negativeButtonText = if (version.updateType == "2") "" else "取消"
                    )
                }
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) nav().navigate(R.id.mainFragment_to_loginFragment)
            })
        }
        observeAnswer(requestMineViewModel.loginOutResult) { resultState ->
            parseState(resultState, {
                if (it.isSucces()) {
                    // The cached user and the shared login state are cleared together, so screens
                    // observing shareViewModel see the logout.
                    CacheUtil.setUser(null)
                    shareViewModel.isLogin.value = false
                    shareViewModel.userinfo.value = null
                    // Back to the home tab; the others need a login.
                    requireParentFragment().requireView()
                        .findViewById<BottomNavigationViewEx>(R.id.main_bottom).selectedItemId = R.id.menu_home
                }
                // The reply message is shown whether or not the logout succeeded; a failed logout
                // keeps the user and the current tab.
                showMessage(it.responseMsg)
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) nav().navigate(R.id.mainFragment_to_loginFragment)
            })
        }
    }

    /**
     * Runs on the first resume of each view. The member data loads from the event, which the main
     * page posts each time this tab opens (and its last value reaches every new observer).
     */
    override fun lazyLoadData() {
        eventViewModel.isUpdataMineInfo.observe(viewLifecycleOwner) { requestMineViewModel.mine() }
    }

    /** Size of the app's cache folder, e.g. "1.2MB". */
    private fun cacheSize(): String =
        ConvertUtils.byte2FitMemorySize(FileUtils.getLength(requireContext().cacheDir), 1)

    /** The loaded member data; empty values until mine() has answered. */
    private fun member(): MyMemberResponse = mViewModel.myMemberResult.value ?: MyMemberResponse()

    /** Opens the MineDescFragment mode given by the first element of [args]. */
    private fun toMineDesc(args: ArrayList<String>) {
        nav().navigate(R.id.mainFragment_to_mineDescFragment, Bundle().apply {
            // "ACCOUNT_KEY" here is the argument name, not the mode; the mode is args[0].
            putStringArrayList("ACCOUNT_KEY", args)
        })
    }

    /** Opens MinePostFragment on the list [key] ("POST_KEY", "APPROVAL_KEY" or "REPLY_KEY"). */
    private fun toMinePost(key: String) {
        nav().navigate(R.id.mainFragment_to_minePostFragment, Bundle().apply {
            // This uses the same argument name as toMineDesc, but the value is a single string
            // that names the list.
            putString("ACCOUNT_KEY", key)
        })
    }

    inner class ClickHandle {
        /**
         * Modes without rows pass only the mode; account and mine build their rows below.
         */
        fun fan(view: View) = toMineDesc(arrayListOf("FAN_KEY"))

        fun attention(view: View) = toMineDesc(arrayListOf("FOLLOW_KEY"))

        fun arts(view: View) = toMineDesc(arrayListOf("SECT_KEY"))

        /** Rows: [1] phone, [2] WeChat bound "1"/"0", [3] unused, [4] "1" = account can still be cancelled. */
        fun account(view: View) {
            val member = member()
            // Rows are read by index, so the empty slot keeps the later row in its place.
            toMineDesc(arrayListOf("ACCOUNT_KEY", member.regPhone, member.bindWechat, "", "1"))
        }

        /** Rows: [1] avatar, [2] unused, [3] nickname, [4] sex. */
        fun mine(view: View) {
            val member = member()
            // Rows are read by index, so the empty slot keeps the nickname and sex in their
            // places.
            toMineDesc(arrayListOf("USERINFO_KEY", member.headPic, "", member.memberName, member.sex))
        }

        fun about(view: View) = toMineDesc(arrayListOf("ABOUT_KEY"))

        fun post(view: View) = toMinePost("POST_KEY")

        fun star(view: View) = toMinePost("APPROVAL_KEY")

        fun collection(view: View) = toMinePost("REPLY_KEY")

        fun opinion(view: View) {
            nav().navigate(R.id.mainFragment_to_mineOpininonFragment)
        }

        fun creat(view: View) {
            // 创建门派: the app has no screen or request for creating a guild.
        }

        fun cache(view: View) {
            // Only the folder's contents are deleted, and the size is measured again afterwards so
            // the label matches.
            showMessage("确定要清除缓存吗？", positiveAction = {
                FileUtils.deleteAllInDir(requireContext().cacheDir)
                mDatabind.cacheData = cacheSize()
            }, negativeButtonText = "取消")
        }

        fun checkUpgrade(view: View) {
            // The answer arrives in checkAppVersionResult, which decides whether to offer the
            // update.
            requestMineViewModel.checkAppVersion(Build.MODEL, AppUtils.getAppVersionName())
        }

        fun loginOut(view: View) {
            // Nothing local is cleared here; the user is logged out on this device only when the
            // server answers with success.
            showMessage("确定要退出登录吗？", positiveAction = {
                requestMineViewModel.loginOut()
            }, negativeButtonText = "取消")
        }
    }
}
