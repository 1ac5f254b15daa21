/*
 * Shows one guild's detail screen: it loads the guild by the code passed in its arguments, binds
 * the result to the layout, and lets the user join or leave, open members, management and the
 * intro or notice editor, apply as leader and, as leader, change the guild avatar. initView reads
 * guildId and wires the clicks, and both lazyLoadData and the isUpdataTopTopic event call
 * request(). The guildDetailResult observer caches the response in guildDetailResponse, which the
 * click handlers read. Each of the four request results is unpacked with parseState, whose error
 * branch shows the message and sends error code 2003 to the login screen. The avatar path runs
 * from a PermissionsDispatcher check through an EasyPhotos picker to onActivityResult, which
 * stores upLoadFile for the upload-success observer to display.
 */
package com.personal.forum.ui.fragment.jianghu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.notNull
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.GlideCircleWithBorder
import com.personal.forum.app.utils.GlideEngine
import com.personal.forum.config.GlideApp
import com.personal.forum.data.model.bean.GuildDetailResponse
import com.personal.forum.databinding.FragmentGangrulesBinding
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import kotlinx.android.synthetic.main.fragment_gangrules.*
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import java.io.File

class GangRulesFragment : BaseFragment<JianghuViewModel, FragmentGangrulesBinding>() {

    /**
     * Set once in initView and sent with the detail, manage, avatar-upload and leader-application
     * requests.
     */
    private var guildId: String = ""


    /**
     * Links the picker started in showCamera to the matching branch in onActivityResult, so both
     * must use this same value.
     */
    private val REQUEST_CODE_CHOOSE = 23

    /**
     * Kept after the upload starts so the upload-success observer can show the same local file
     * without downloading it again.
     */
    internal var upLoadFile: File? = null

    /**
     * Stays null until the first detail response arrives, so taps before then find no guild code
     * or flags. The join observer later flips hasJoin locally.
     */
    var guildDetailResponse: GuildDetailResponse? = null

    /**
     * Scoped to this fragment, not the activity. Because it is lazy, it is first built when
     * createObserver or request() touches it.
     */
    internal val requestViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestJiangHuViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_gangrules

    override fun initView(savedInstanceState: Bundle?) {
        // If arguments is null the call yields null, and toString() turns that into the literal
        // text "null", which is then sent as the guild id.
        guildId = arguments?.getString("guildcode").toString()
        toolbar.initClose {
            nav().navigateUp()
        }
        setOnClick()
    }

    override fun lazyLoadData() {
        request()
    }


    /**
     * The red background marks a joined guild and the grey one a guild not joined. Both result
     * observers call this to keep the button in step with hasJoin.
     */
    internal fun setBtnStatus(isJoin: Boolean){
        if(isJoin){
            like_btn.setBackgroundResource(R.drawable.btn_red_bg)
        }else{
            like_btn.setBackgroundResource(R.drawable.btn_gary_bg)
        }
    }

    override fun createObserver() {

        requestViewModel.toJoinGuildResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // Only an exact "0" counts as not joined here, so a null or any other value takes
                // the leave branch and is rewritten to "0".
                if(guildDetailResponse?.hasJoin?.equals("0") == true){
                    guildDetailResponse?.hasJoin = "1"
                    setBtnStatus(true)
                }else{
                    setBtnStatus(false)
                    guildDetailResponse?.hasJoin = "0"
                    // Posted only after leaving, so observers of this event can refresh the user's
                    // own guild info.
                    eventViewModel.isUpdataMySect.postValue("1")//更新我的帮派信息
                }
                // Rebinding the same object pushes the changed hasJoin into the layout.
                mDatabind.detailResponse = guildDetailResponse

                showMessage(it.msg)
                // This fragment also observes this event, so after every join or leave the guild
                // detail is fetched again through request().
                eventViewModel.isUpdataTopTopic.postValue("1")//置顶改变

            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
                }
            })
        }

        requestViewModel.guildDetailResult.observe(viewLifecycleOwner) {
            parseState(it, {
                mDatabind.detailResponse = it.data
                guildDetailResponse = it.data
                // The button turns red only for exactly "1". Any other value, null included, shows
                // grey, while the join observer instead tests for "0".
                if(TextUtils.equals(it.data.hasJoin, "1")){
                    setBtnStatus(true)
                }else{
                    setBtnStatus(false)
                }

            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
                }
            })
        }

        // Runs request() for any value posted, including the one this fragment posts itself after
        // a join or leave.
        eventViewModel.isUpdataTopTopic.observe(viewLifecycleOwner){//置顶成功后
            request()
        }


        requestViewModel.uploadGuildHeadPicResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                { it ->
                    showMessage(it.msg)
                    // Shows the local file in gang_header, cropped to a circle with a 2-wide white
                    // border, and falls back to the launcher icon if the load fails.
                    GlideApp.with(requireContext())
                        .load(upLoadFile)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .transform(GlideCircleWithBorder(requireContext(), 2, Color.parseColor("#ffffff")))
                        .error(R.mipmap.ic_launcher)
                        .into(gang_header)
                },
                {
                    showMessage(it.errorMsg)
                    if (it.errCode == 2003) {
                        nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
                    }
                })
        }


        requestViewModel.applyGuildLeaderResult.observe(viewLifecycleOwner) {
            parseState(it, { it ->
                showMessage(it.msg)
                // Puts a fixed label in has_leader on success and does not reload the detail.
                has_leader.text = "已有掌门"
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
                }
            })
        }
    }

    /**
     * guildDetailResult receives the result, so createObserver must have run for the response to
     * reach the screen.
     */
    fun request() {
        requestViewModel.guildDetail(guildId)
    }

    private fun setOnClick() {
        headLayout.setOnClickListener {
        }
        memberLayout.setOnClickListener {
            // The member list gets a bundle from MemberListFragment.getBundle only when guildCode
            // is non-null. Otherwise the navigate call passes a null bundle.
            notNull(guildDetailResponse, {
                nav().navigate(
                    R.id.gangRulesFragment_to_memberFragment,
                    guildDetailResponse?.guildCode?.let { MemberListFragment.getBundle(it) }
                )
            }) {
                nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
            }
        }
        gang_header.setOnClickListener {
            // Only the current leader, marked by "1", starts the permission check before the
            // picker opens. For anyone else the tap does nothing.
            if(guildDetailResponse?.currIsLeader=="1"){
                showCameraWithPermissionCheck()
            }
        }
        manageLayout.setOnClickListener {
            // The first lambda opens management with guildId. The second navigates to login.
            it.clickNoRepeatLogin({//帮派管理
                nav().navigate(
                    R.id.gangRulesFragment_to_manageFragment,
                    GangManageFragment.getBundle(guildId)
                )
            }, {
                nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
            })
        }

        gang_btn.setOnClickListener {//返回
            nav().navigateUp()
        }
        gang_info.setOnClickListener {
            it.clickNoRepeatLogin({//帮派介绍
                // The editor receives a string list made of a type flag, the guild code and the
                // current text. Flag "1" is used for the intro and "0" for the notice below.
                // Non-leaders get no response.
                if (guildDetailResponse?.currIsLeader == "1") {//帮主可以修改
                    nav().navigate(R.id.gangRulesFragment_to_SectInfoFragment, Bundle().apply {
                        putStringArrayList("SECT_TYPE", arrayListOf("1",guildDetailResponse?.guildCode,guildDetailResponse?.intro))
                    })
                }
            }, {
                nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
            })
        }
        text_notice.setOnClickListener {
            it.clickNoRepeatLogin({//帮派公告
                if (guildDetailResponse?.currIsLeader == "1") {//帮主可以修改
                    nav().navigate(R.id.gangRulesFragment_to_SectInfoFragment, Bundle().apply {
                        putStringArrayList("SECT_TYPE", arrayListOf("0",guildDetailResponse?.guildCode,guildDetailResponse?.notice))
                    })
                }
            }, {
                nav()?.navigate(R.id.gangRulesFragment_to_loginFragment)
            })
        }
        like_btn.setOnClickListener {
            // Only an exact "0" takes the join path; any other value goes to the leave
            // confirmation, and a tap before the detail has loaded does nothing.
            if (guildDetailResponse?.hasJoin == "0") {//添加加入门派
                // Join sends "1" and the confirmed leave below sends "0". Both fall through to a
                // NullPointerException if guildCode is missing.
                requestViewModel.toJoinGuild(guildDetailResponse?.guildCode ?: throw  NullPointerException(), "1")
            } else if (guildDetailResponse != null) {//确定退出门派
                showMessage("确定退出门派吗", positiveButtonText = "确定", positiveAction = {
                    requestViewModel.toJoinGuild(guildDetailResponse?.guildCode ?: throw  NullPointerException(), "0")
                }, negativeButtonText = "取消")
            }
        }

        // Set after the empty listener at the top of this method, so this one replaces it and a
        // tap sends a leader application with an empty second argument.
        headLayout.setOnClickListener {//申请掌门人
            requestViewModel.applyGuildLeader(guildId,"")
        }


    }

    /**
     * Reached through showCameraWithPermissionCheck once both permissions are held. The picker's
     * result comes back in onActivityResult under REQUEST_CODE_CHOOSE.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showCamera() {
        EasyPhotos.createAlbum(this, true, GlideEngine)//参数说明：上下文，是否显示相机按钮，图片加载引擎
            .setFileProviderAuthority("com.personal.forum.fileprovider")
            .start(REQUEST_CODE_CHOOSE)//requestCode
    }

    @OnShowRationale(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForCamera(request: PermissionRequest) {
        // Proceeding resumes the permission request, and cancelling routes to the denied handler.
        showMessage("需要调用相册来获取图片？", positiveButtonText = "下一步", positiveAction = {
            request.proceed()//继续执行请求
        }, negativeButtonText = "取消", negativeAction = {
            request.cancel()//取消执行请求
        })
    }

    @OnPermissionDenied(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onCameraDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onCameraNeverAskAgain() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            //通过选择器的返回值来处理选了哪些图片
            val resultPhotos =
                data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)//返回选中的图片集合
            // Only the first selected photo is used. A blank path skips both the upload and the
            // stored file.
            if (!TextUtils.isEmpty(resultPhotos[0].path)) {
                upLoadFile = File(resultPhotos[0].path)
                requestViewModel.uploadGuildHeadPic(guildId, upLoadFile!!)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument overload is the PermissionsDispatcher helper that dispatches the grant
        // result to the annotated camera methods.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    companion object {

        private const val GUILDCODE = "guildcode"

        /**
         * Stores the code under the same "guildcode" key that initView reads, so callers should
         * build this fragment's arguments here.
         */
        fun getBundle(guildcode: String): Bundle {
            val bundle = Bundle()
            bundle.putString(GUILDCODE, guildcode)
            return bundle
        }
    }
}
