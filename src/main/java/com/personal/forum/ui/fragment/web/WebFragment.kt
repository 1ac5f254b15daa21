/*
 * Shows a web page in an AgentWeb view inside this fragment, sends the page's file-upload requests
 * to the system image picker, and can add a share button to the toolbar. initView reads the
 * WebBean argument into the view model and sets up the toolbar and back handling. lazyLoadData
 * then builds the AgentWeb and loads the url stored in the view model, so it depends on initView
 * running first. The chrome client saves the upload callback the page supplies and
 * openImageActivity starts the picker. onActivityResult passes the chosen Uri back and clears that
 * callback. Back presses walk the web history before leaving, and the fragment's pause, resume and
 * view-destroy events are passed on to the web view.
 */
package com.personal.forum.ui.fragment.web

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import cn.sharesdk.onekeyshare.OnekeyShare
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.mob.MobSDK
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentWebBinding
import com.personal.forum.viewmodel.state.RefreshViewMode
import com.personal.forum.viewmodel.state.WebViewModel

class WebFragment : BaseFragment<WebViewModel, FragmentWebBinding>() {

    /**
     * Stays null until lazyLoadData runs, and back() and the lifecycle forwarding do nothing while
     * it is null.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * Set only while the picker is open; onActivityResult answers it once and then sets it back to
     * null.
     */
    private var mValueCallback: ValueCallback<Uri>? = null
    /**
     * Array-based upload callback; when both callbacks are set, onActivityResult answers this one
     * first.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Lets onActivityResult pick out the picker's result from other activity results.
     */
    private val REQUEST_CODE_CHOOSE = 10000

    val mWebChromeClient = object : WebChromeClient() {

        override fun openFileChooser(callback: ValueCallback<Uri>) {
            mValueCallback = callback
            openImageActivity()
        }

        // The callback is cast unchecked to a single-Uri callback so it can share mValueCallback
        // with the other overloads.
        override fun openFileChooser(valueCallback: ValueCallback<*>, acceptType: String?) {
            mValueCallback = valueCallback as ValueCallback<Uri>
            openImageActivity()
        }

        override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
            mValueCallback = valueCallback
            openImageActivity()
        }

        // Returning true tells the WebView that this fragment keeps the callback and will call it
        // later.
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?): Boolean {
            mFilePathCallback = filePathCallback
            openImageActivity()
            return true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        arguments?.run {
            // When no WebBean is present, the view model's url and title are left unchanged and
            // the toolbar is not set up.
            val webData = this.getParcelable<WebBean>(WEB_KEY)
            if (webData != null) {
                //设置状态
                mViewModel.showTitle = webData.title
                mViewModel.url = webData.url
                requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
                    this.initClose(webData.title) {
                        back()
                    }

                    if(webData.isShareIcon){
                        this.inflateMenu(R.menu.menu_mine)
                        // The existing save item is reused as the share button by giving it the
                        // share icon and an empty title.
                        this.menu.findItem(R.id.item_mine_save)?.run {
                            setIcon(R.drawable.share_icon)
                            title = ""
                        }
                        // Group 0 is the default group for menu items declared without a group.
                        this.menu.setGroupVisible(0, true)
                        this.setOnMenuItemClickListener { item ->
                            if(item.itemId == R.id.item_mine_save){
                                openShare("热门话题", "快来参与讨论吧", webData.url)
                            }
                            // Returning true marks every menu click as handled, including clicks
                            // on items that are not the share item.
                            true
                        }
                    }
                }
            }
        }
        //监听返回键返回拦截
        requireActivity().onBackPressedDispatcher.addCallback(this, object:OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    //顶部返回键事件
    fun back(){
       // While mAgentWeb is null this method does nothing, so a back press before the web view is
       // built neither goes back nor leaves the screen.
       mAgentWeb?.let {
           if (it.webCreator.webView.canGoBack()) {
               it.webCreator.webView.goBack() // goBack()表示返回WebView的上一页面
           } else {
               // Posts true to RefreshViewMode just before leaving, and only once the web history
               // is used up.
               RefreshViewMode.postValue(true)
               nav().navigateUp()
           }
       }

    }


    override fun lazyLoadData() {
        // The web view is created inside the webcontent layout and loads mViewModel.url, which
        // initView set from the arguments.
        mAgentWeb = AgentWeb.with(requireActivity())//传入Activity
            .setAgentWebParent(requireView().findViewById<LinearLayout>(R.id.webcontent), LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))//传入AgentWeb的父控件。
            .useDefaultIndicator()// 使用默认进度条
            .setWebChromeClient(mWebChromeClient)
            .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                    val settings = super.toSetting(webView)
                    //设置缓存相关的
                    settings.getWebSettings().setDomStorageEnabled(true)
                    //设置允许访问文件数据
                    settings.getWebSettings().setAllowFileAccess(true)
                    return settings
                }

                override fun bindAgentWebSupport(agentWeb: AgentWeb) {

                }
            })//设置 IAgentWebSettings
            .setWebViewClient(getWebViewClient())
            .createAgentWeb()
            .ready()
            .go(mViewModel.url)

    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * Cancelling drops the load of any page whose certificate check fails.
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // 证书错误时不继续加载
                handler.cancel()
            }
        }
    }
    private fun openImageActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Limits the picker to images.
        intent.setType("image/*")
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // A result that arrives with no pending callback is ignored.
            if (null == mValueCallback && null == mFilePathCallback) return
            var result: Uri? = data?.data
            // A Uri is passed on only when the picker returned RESULT_OK; otherwise the callback
            // receives null.
            if (result != null && resultCode != Activity.RESULT_OK) {
                result = null
            }
            // When mFilePathCallback is set, the result goes to the array path and mValueCallback
            // is left unchanged.
            if (null != mFilePathCallback) {
                onActivityResultAboveL(requestCode, resultCode, data)
                return
            }
            if (null != mValueCallback) {
                mValueCallback?.onReceiveValue(result)
                mValueCallback = null
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_CHOOSE || mFilePathCallback == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                // If several images are picked, clipData holds one Uri per item; for example,
                // three picks give a three-element array.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }
                // A non-null dataString replaces any clipData result, so a pick that returns both
                // gives a single-element array.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // 取消选择时回传null
        mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
    }

    override fun layoutId() = R.layout.fragment_web

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }
    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
    override fun onDestroyView() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroyView()
    }

    fun openShare(title: String, info: String, url:String) {
        val oks = OnekeyShare()
        // 标题
        oks.setTitle(title)
        // 标题的网络链接
        oks.setTitleUrl(url)
        // 分享文本
        oks.setText(info)
        // The bundled share image is decoded again each time openShare runs.
        val theBitmap = BitmapFactory.decodeResource(resources, R.drawable.share_pic, null)
        oks.setImageData(theBitmap)
        oks.url = url
        oks.show(MobSDK.getContext());

    }

    companion object{
        /**
         * Key under which callers store the WebBean in the fragment's arguments.
         */
        const val WEB_KEY = "web_key"
    }
}
