/*
 * Runs a two-step phone login screen: step "1" logs in with phone number and SMS code, and step
 * "2" binds a phone number to a WeChat account. A request view model sends the SMS-code and login
 * requests, and createObserver reacts to their LiveData results. Those results switch the step,
 * start the resend countdown or finish the login. The step field decides which login type and
 * openId login() sends, and initStep must be called whenever it changes so the layout matches.
 * WeChat authorization stores an openId and sends a login with it; a "1" result then moves the
 * screen to step "2".
 */
package com.personal.forum.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.LogUtils
import com.personal.core.ext.parseState
import com.personal.core.ext.nav
import com.personal.core.ext.util.logi
import com.personal.core.ext.view.clickNoRepeat
import com.personal.forum.R
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.config.Config
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.databinding.FragmentLoginBinding
import com.personal.forum.viewmodel.request.RequestLoginViewModel
import com.personal.forum.viewmodel.state.LoginViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 登录页面
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    /**
     * Scoped to this fragment, not the activity, and built lazily on first use in createObserver
     * or a click handler, so the fragment must already be attached when that happens.
     */
    val requestLoginViewModel: RequestLoginViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[RequestLoginViewModel::class.java]
    }
    /**
     * "1" means plain SMS login and any other value means phone binding; login() and the back
     * handler branch on it.
     */
    private var step = "1"
    /**
     * Stays "-1" until WeChat authorization completes, so step-"2" requests only carry a real id
     * after weChatLogin has succeeded.
     */
    private var openId = "-1"
    /** The running code countdown; it ends with the view. */
    private var disposable: Disposable? = null

    override fun layoutId() = R.layout.fragment_login

    override fun lazyLoadData() {}

    /**
     * The countdown's callbacks call requireView(), which throws once the view is gone, so the
     * subscription must end here rather than in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("LoginFragment--onDestroy")
    }

    override fun initView(savedInstanceState: Bundle?) {
        //绑定布局参数
        mDatabind.viewmodel = mViewModel
        //绑定点击事件
        mDatabind.click = ProxyClick()
        // The lambda handed to initClose resets to step "1" instead of leaving the screen.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("绑定手机号码"){
            initStep("1")
        }
        initStep("1")
        // Tied to this fragment's lifecycle, so it is removed automatically when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    LogUtils.d("onBackPressedDispatcher")
                    // In binding mode, back returns to plain login; from plain login it pops the
                    // navigation stack.
                    if (step == "2") {
                        initStep("1")
                    } else {
                        nav().navigateUp()
                    }
                }
            })
    }

    /**
     * Only records the step and toggles views, so callers must set the step through here to keep
     * the layout and login() in agreement. For example, initStep("2") shows ll_toolbar, hides the
     * launcher icon and ll_login_type, and sets the title to "绑定手机号码".
     */
    fun initStep(step: String = "1") {
        this.step = step
        if (step == "1") {
            requireView().findViewById<LinearLayout>(R.id.ll_toolbar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.app_launcher).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_login_type).text = "登录"
            requireView().findViewById<LinearLayout>(R.id.ll_login_type).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_toolbar).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.app_launcher).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.text_login_type).text = "绑定手机号码"
            requireView().findViewById<LinearLayout>(R.id.ll_login_type).visibility = View.GONE
        }

    }

    /**
     * Observers use viewLifecycleOwner, so they are re-registered with each new view and stop when
     * it is destroyed.
     */
    override fun createObserver() {
        requestLoginViewModel.loginResult.observe(viewLifecycleOwner, Observer {
            // loginResult "0" caches the user, publishes the login through the shared view models
            // and leaves the screen. "1" means the account still needs a phone number, so the
            // screen switches to binding mode. Any other value does nothing.
            parseState(it, { userInfo ->
                if (userInfo.loginResult == "0") {
                    CacheUtil.setUser(userInfo)
                    shareViewModel.isLogin.postValue(true)
                    shareViewModel.userinfo.postValue(userInfo)
                    eventViewModel.isUpdataMineInfo.postValue("1")
                    nav().navigateUp()
                } else if (userInfo.loginResult == "1") {
                    initStep("2")
                }
            }, onError = {
                showMessage(it.errorMsg)
            })
        })
        // The server message is always toasted, but the countdown starts only when the code equals
        // Config.NETWORK_CODE.
        requestLoginViewModel.smsCodeResult.observe(viewLifecycleOwner, Observer {
            parseState(it, { requestSmsCode ->
                Toast.makeText(activity, requestSmsCode.msg, Toast.LENGTH_LONG).show()
                if (requestSmsCode.code == Config.NETWORK_CODE) {
                    //验证码发送成功
                    countdown()
                }
            })
        })
    }

    /**
     * The button is disabled at once; each one-second tick decrements from 60, so the first tick
     * shows "59s". On the sixtieth tick time reaches 0, the button is re-enabled with "重新获取", and
     * the subscription disposes itself.
     */
    fun countdown() {
        var time = 60
        disposable?.isDisposed
        requireView().findViewById<TextView>(R.id.smsBtn).isEnabled = false
        // Ticks are moved to the main thread because the handler touches views.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    time--
                    requireView().findViewById<TextView>(R.id.smsBtn).isEnabled = false
                    if (time <= 0) {
                        requireView().findViewById<TextView>(R.id.smsBtn).text = "重新获取"
                        requireView().findViewById<TextView>(R.id.smsBtn).isEnabled = true
                        disposable?.dispose()
                    } else {
                        requireView().findViewById<TextView>(R.id.smsBtn).text = time.toString() + "s"
                    }
                }
            ) {}
    }

    /**
     * Bound to the layout as "click", so these methods are called from data binding.
     */
    inner class ProxyClick {
        // 发送短信验证码
        fun smsSend(view: View) {
            // The SMS request is sent only when a phone number has been entered.
            if (mViewModel.username.value!!.isEmpty()) {
                showMessage("请输入手机号码")
            } else {
                view.clickNoRepeat(500) {
                    requestLoginViewModel.smsCode(mViewModel.username.value)
                }
            }
        }

        /**
         * Checks are in order: the phone number first, then the code; the request is sent only
         * when both are present.
         */
        fun login() {
            when {
                mViewModel.username.value!!.isEmpty() -> showMessage("请输入手机号码")
                mViewModel.smsCode.value!!.isEmpty() -> showMessage("请输入验证码")
                else -> {
                    // Step "1" sends login type "0" with an empty openId. Step "2" sends type "1"
                    // with the stored openId, linking the phone to the WeChat account.
                    if (step == "1") {
                        requestLoginViewModel.loginReq(
                            mViewModel.username.value,
                            mViewModel.smsCode.value,
                            "0","")
                    } else {
                        requestLoginViewModel.loginReq(
                            mViewModel.username.value,
                            mViewModel.smsCode.value,
                            "1",openId)
                    }
                }

            }
        }

        /**
         * Results do not return here; they arrive asynchronously in platformActionListener.
         */
        fun weChatLogin() {
            val platform: Platform = ShareSDK.getPlatform(Wechat.NAME)
            // Clears any stored authorization first, so each tap asks the user to authorize again.
            platform.removeAccount(true)
            platform.SSOSetting(false)
            platform.setPlatformActionListener(platformActionListener())
            platform.showUser(null);
        }

        /**
         * Both agreement handlers open the same web fragment, passing a WebBean under "web_key"
         * with the page address and title.
         */
        fun useAgreement() {
            val bundle = Bundle()
            val itemClickUrl = "https://www.forum-site.example/fps/appindex/agreement"
            "跳转地址：$itemClickUrl".logi()
            bundle.putParcelable(
                "web_key",
                WebBean(itemClickUrl, "使用协议")
            )
            nav().navigate(
                R.id.login_to_webFragment,
                bundle
            )
        }

        fun privacyAgreement() {
            val bundle = Bundle()
            val itemClickUrl = "https://www.forum-site.example/fps/appindex/privacy"
            "跳转地址：$itemClickUrl".logi()
            bundle.putParcelable(
                "web_key",
                WebBean(itemClickUrl, "隐私协议")
            )
            nav().navigate(
                R.id.login_to_webFragment,
                bundle
            )
        }

        /**
         * Only onComplete acts.
         */
        inner class platformActionListener : PlatformActionListener {
            override fun onComplete(
                platfrom: Platform?,
                action: Int,
                map: HashMap<String, Any>?
            ) {
                // The openid from the returned user map is kept for a later step-"2" request. It
                // is then sent at once with an empty phone and code; a "1" reply switches the
                // screen to binding mode through the loginResult observer.
                openId=map?.get("openid").toString()
            requestLoginViewModel.loginReq(
                "",
                "",
                "1",openId)
            }

            override fun onError(
                platfrom: Platform?,
                action: Int,
                throwable: Throwable?
            ) {

            }

            override fun onCancel(platfrom: Platform?, action: Int) {

            }

        }

    }
}
