/*
 * A sign-in screen where the user enters a phone number and an SMS code. The layout is bound to
 * LoginViewModel for its input and to ProxyClick for its button handlers, and those handlers send
 * requests through RequestLoginViewModel. createObserver handles the results. A successful login
 * caches the user, publishes it to shareViewModel and navigates back. A successfully sent code
 * starts a 60-second countdown on the send button. The countdown subscription is kept in
 * disposable and disposed in onDestroyView.
 */
package com.personal.forum.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.ext.view.clickNoRepeat
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.config.Config
import com.personal.forum.databinding.FragmentRegisterBinding
import com.personal.forum.viewmodel.request.RequestLoginViewModel
import com.personal.forum.viewmodel.state.LoginViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RegisterFragment : BaseFragment<LoginViewModel, FragmentRegisterBinding>() {

    /**
     * Scoped to this fragment as its ViewModelStoreOwner, so it is created on first use and shared
     * by the observers and the click handlers.
     */
    private val requestLoginViewModel: RequestLoginViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestLoginViewModel::class.java)
    }

    /** The running code countdown; it ends with the view. */
    private var disposable: Disposable? = null

    override fun layoutId() = R.layout.fragment_register

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose("绑定手机号") { nav().navigateUp() }
    }

    /**
     * The interval would otherwise keep ticking after the view is gone, and each tick's view!!
     * would then throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun createObserver() {
        // Each error result is shown as a message, and the user stays on this screen.
        requestLoginViewModel.loginResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                CacheUtil.setUser(data)
                // The login state and user are published before navigating up, so the screen
                // underneath can observe them.
                shareViewModel.isLogin.postValue(true)
                shareViewModel.userinfo.postValue(data)
                nav().navigateUp()
            }, { error ->
                showMessage(error.errorMsg)
            })
        })
        requestLoginViewModel.smsCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                Toast.makeText(activity, data.msg, Toast.LENGTH_LONG).show()
                // The toast shows the server message for every result, but the countdown starts
                // only when the response code equals Config.NETWORK_CODE.
                if (data.code == Config.NETWORK_CODE)
                    countdown()
            })
        })
    }

    /**
     * Counts down 60 seconds after a code is sent, one tick per second on the main thread. The
     * button is disabled at once and stays disabled until the count reaches zero, then shows
     * "重新获取" again and is re-enabled.
     */
    private fun countdown() {
        // Worked example: the first tick comes one second after subscribing and sets time to 59,
        // shown as "59s". The sixtieth tick, at 60 s, brings it to 0 and restores the button.
        var time = 60
        disposable?.isDisposed
        // The button is disabled before the first tick so it cannot be pressed during the first
        // second.
        view!!.findViewById<TextView>(R.id.smsBtn).isEnabled = false
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    time--
                    view!!.findViewById<TextView>(R.id.smsBtn).isEnabled = false
                    if (time <= 0) {
                        view!!.findViewById<TextView>(R.id.smsBtn).text = "重新获取"
                        view!!.findViewById<TextView>(R.id.smsBtn).isEnabled = true
                        // The subscription is disposed from inside its own callback. By then
                        // disposable has been assigned, because the first tick arrives a second
                        // after subscribe returns.
                        disposable?.dispose()
                    } else
                        view!!.findViewById<TextView>(R.id.smsBtn).text = "${time}s"
                },
                {
                })
    }

    /**
     * The layout calls these methods through the binding's click variable, which initView sets.
     */
    inner class ProxyClick {
        /**
         * An empty phone number only shows a prompt and sends no request.
         */
        fun smsSend(view: View) {
            if (mViewModel.username.value.isEmpty()) {
                showMessage("请输入手机号码")
            } else {
                view.clickNoRepeat(500L) {
                    requestLoginViewModel.smsCode(mViewModel.username.value)
                }
            }
        }

        fun login() {
            // The phone number is checked before the code, so only the first missing field is
            // reported. loginReq also receives "0" and "" as its last two arguments.
            if (mViewModel.username.value.isEmpty()) showMessage("请输入手机号码")
            else if (mViewModel.smsCode.value.isEmpty()) showMessage("请输入验证码")
            else requestLoginViewModel.loginReq(mViewModel.username.value, mViewModel.smsCode.value, "0", "")
        }

    }
}
