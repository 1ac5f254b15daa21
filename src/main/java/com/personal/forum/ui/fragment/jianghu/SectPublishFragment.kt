/*
 * Builds a screen for posting a topic made of text plus up to nine pictures chosen from the photo
 * album. The text watcher enables sending, and the grid's add tile asks for storage permission
 * before opening the album. The album result refills the shared photo list, which always ends in a
 * placeholder entry. request compresses the real pictures off the main thread, builds a multipart
 * map and calls membAddTopic. createObserver then shows the outcome, or routes to login on error
 * 2003.
 */
package com.personal.forum.ui.fragment.jianghu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.util.loge
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.setNbOnItemChildClickListener
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.GlideEngine
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.databinding.FragmentSectPublishBinding
import com.personal.forum.ui.adapter.NineGridAdapter
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import id.zelory.compressor.Compressor
import java.io.File
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_sect_publish.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class SectPublishFragment : BaseFragment<JianghuViewModel, FragmentSectPublishBinding>() {
    var nineGridAdapter: NineGridAdapter? = null
    /**
     * Backing list for the grid, whose last entry is always a placeholder with an empty path. Its
     * type is "hide" once nine real photos are present and "show" otherwise, and request skips it
     * because its path is empty.
     */
    var selectedPhotoList = ArrayList<Photo>()
    private val REQUEST_CODE_CHOOSE: Int = 23
    /**
     * True only while the text box holds at least one character; request returns at once when it
     * is false, so pictures alone cannot be sent.
     */
    var isSubmit = false
    private val requestViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[RequestJiangHuViewModel::class.java]
    }
    var guildCode: String = ""

    companion object {
        /**
         * Stores the guild code under the key that request reads back from the fragment arguments.
         */
        fun getBundle(guildcode: String): Bundle {
            val bundle = Bundle()
            bundle.putString(GUILDCODE, guildcode)
            return bundle
        }

        private const val GUILDCODE = "guildcode"
    }

    override fun layoutId(): Int = R.layout.fragment_sect_publish

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // On success, posts "1" to isUpdataTopic and shows a dialog whose confirm button leaves
        // the screen; on failure it shows the error and goes to login when errCode is 2003.
        requestViewModel.membAddTopicResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                showMessage(it.msg, "温馨提示", "确定", {
                    nav().navigateUp()
                })
                eventViewModel.isUpdataTopic.postValue("1")
            }, {
                it.toString().loge()
                showMessage(it.toString())
                if (it.errCode == 2003) {
                    nav().navigate(R.id.sectPublishFragment_to_loginFragment)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album result replaces the whole list, then a fresh placeholder is appended. For
        // example, 4 chosen photos give size 5 with "show", and 9 give size 10 with "hide", which
        // hides the add tile.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            selectedPhotoList = data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
            selectedPhotoList.add(Photo("", null, "", 0, 0, 0, 0, 0, if (selectedPhotoList.size >= 9) "hide" else "show"))
            nineGridAdapter?.setList(selectedPhotoList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        setClick()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the code and grant results to the two-argument overload, which routes them to the
        // annotated permission methods below.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    private fun initRecyclerView() {
        // The first placeholder has type "" rather than "show", so the grid starts with only this
        // tile.
        selectedPhotoList.add(Photo("", null, "", 0, 0, 0, 0, 0, ""))
        nineGridAdapter = NineGridAdapter(selectedPhotoList)
        // Three columns with 8dp spacing between the tiles.
        recyclerView.init(
            GridLayoutManager(context,3),
            nineGridAdapter!!
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
    }

    private fun initToolbar() {
        toolbar.initClose("发布话题") {
            nav().navigateUp()
        }
    }

    private fun setClick() {
        issueBtn.setOnClickListener {
            it.clickNoRepeatLogin({
                request()
            }, {
                nav().navigate(R.id.sectPublishFragment_to_loginFragment)
            })
        }
        edit_sect_info.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts characters for the "n/2000" label and swaps the button background between
                // the red and gray drawables.
                val length: Int = s.toString().length
                text_num.text = "$length/2000"
                if (length > 0) {
                    isSubmit = true
                    issueBtn.setBackgroundResource(R.drawable.btn_red_bg)
                } else {
                    isSubmit = false
                    issueBtn.setBackgroundResource(R.drawable.btn_gary_bg)
                }
            }
        })
        nineGridAdapter?.apply {
            addChildClickViewIds(R.id.iv_add,R.id.delete)
            setNbOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_add -> {
                        showCameraWithPermissionCheck()
                    }
                    // The placeholder type is recomputed after each removal. With 9 photos plus
                    // the placeholder (size 10), deleting one leaves size 9, so pos is 8 and the
                    // type becomes "show", bringing the add tile back. setData writes the
                    // placeholder back at pos.
                    R.id.delete -> {
                        selectedPhotoList.removeAt(position)
                        val pos = selectedPhotoList.size - 1
                        val placeholder: Photo = selectedPhotoList[pos]
                        placeholder.type = if (pos >= 9) "hide" else "show"
                        adapter.remove(position)
                        setData(pos,placeholder)
                    }
                }
            }
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showCamera() {
        // Opens the album with the current selection pre-checked and a limit of 9. The chosen
        // photos come back through onActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this@SectPublishFragment, true, GlideEngine)
            .setFileProviderAuthority("com.personal.forum.fileprovider")
            .setSelectedPhotos(selectedPhotoList)
            .setCount(9)
            .start(REQUEST_CODE_CHOOSE)
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForCamera(request: PermissionRequest) {
        showMessage(
            "需要调用相册来获取图片？",
            positiveButtonText = "下一步",
            positiveAction = { request.proceed() },
            negativeButtonText = "取消",
            negativeAction = { request.cancel() }
        )
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onCameraNeverAskAgain() {
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onCameraDenied() {
    }

    fun request() {
        if (!isSubmit) {
            return
        }
        // If no guild code argument was given, toString turns the null into the text "null", and
        // that text is what gets sent.
        guildCode = arguments?.getString(GUILDCODE).toString()
        val params = HashMap<String, RequestBody>()
        // Read on the main thread now: the user may leave the screen while the pictures compress.
        val context = requireContext().applicationContext
        val content = edit_sect_info.text.toString()
        GlobalScope.launch {

            // Each real picture is compressed on the IO dispatcher and then added to params. The
            // await makes membAddTopic run only after the map is complete.
            async(Dispatchers.IO) {
                selectedPhotoList.forEach {
                    if (!TextUtils.isEmpty(it.path)) {
                        ("HttpLog:" + it.path + "  " + it.name).logi()
                        val compressedImageFile = Compressor.compress(context, File(it.path))
                        //表单类型
                        val imageBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile)
                        // The key puts the filename after the field name "files" inside the quoted
                        // part name. When it is used as a multipart part name, the part then also
                        // carries that filename.
                        params["files\"; filename=\"" + it.name] = imageBody
                    }
                }

            }.await()

            with(requestViewModel) {
                // The outcome is delivered through membAddTopicResult, which createObserver
                // handles.
                membAddTopic(content, guildCode,params)
            }
        }
    }
}
