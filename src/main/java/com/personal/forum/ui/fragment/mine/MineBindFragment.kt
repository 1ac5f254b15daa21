/*
 * Runs a two-step flow for changing the member's bound phone number: step 1 verifies a code sent
 * to the current registered phone, and step 2 takes a new number and its own code and submits
 * them. The start step comes from the BIND_TYPE argument in lazyLoadData. Entering step 1
 * immediately requests a code. LiveData observers on the request view model move the flow forward:
 * a sent code starts a 60-second countdown, a verified code switches to step 2, and a successful
 * update caches the new phone, posts it on eventViewModel and navigates back. All running
 * countdowns share one CompositeDisposable that is cleared with the view.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.utils.NbClickUtils
import com.personal.forum.app.weight.PhoneCodeView
import com.personal.forum.databinding.FragmentMineBindBinding
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 绑定手机号
 */
class MineBindFragment : BaseFragment<MineViewModel, FragmentMineBindBinding>() {

    /**
     * Created on first use with an AndroidViewModelFactory built from the activity's application,
     * and scoped to this fragment.
     */
    private val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(RequestMineViewModel::class.java)
    }

    private var toolbarTitle = "验证手机号"
    /**
     * "1" starts at verification and "2" goes straight to binding; lazyLoadData reads it.
     */
    private var bindType = "1"
    /** The running countdowns, disposed with the view. */
    private val countdowns = CompositeDisposable()


    override fun layoutId() = R.layout.fragment_mine_bind

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // With no arguments or no BIND_TYPE entry, toString() on null yields the string "null",
        // which matches neither step in lazyLoadData.
        bindType = arguments?.getString("BIND_TYPE").toString()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(
            toolbarTitle
        ) {
            nav().navigateUp()
        }
    }

    //初始化页面
    private fun initStep(step: String = "1") {
        // Every entry into step 1 sends a fresh code request. Any value other than "1" shows step
        // 2 and requests nothing.
        if (step == "1") {
            requireView().findViewById<LinearLayout>(R.id.linear_step1).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.linear_step2).visibility = View.GONE
            toolbarTitle = "验证手机号"
            requestMineViewModel.validPhoneCode()
            // Shows "**" when there is no cached user or no registered phone.
            requireView().findViewById<TextView>(R.id.text_check_title).setText("为了确定您的身份，需要验证手机号码，验证码已发送到您的手机" + (CacheUtil.getUser()?.regPhone ?: "**"))
        } else {
            requireView().findViewById<LinearLayout>(R.id.linear_step1).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.linear_step2).visibility = View.VISIBLE
            toolbarTitle = "绑定手机号"
        }
        // The title is set on the toolbar view directly, since initClose only applied the title
        // once in initView.
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(toolbarTitle)
    }

    override fun createObserver() {
        requestMineViewModel.updateMembPhoneResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                showMessage(it.responseMsg)
                // A refused code or number leaves the page as it is.
                if (!it.isSucces()) return@parseState
                // The new number is read from mViewModel.phoneName and posted to the shared event
                // view model. It is then written into the cached user, so other screens see it
                // before this page closes.
                eventViewModel.newPhone.postValue(mViewModel.phoneName.value)
                val user = CacheUtil.getUser()
                user?.let {
                    it.regPhone = mViewModel.phoneName.value
                }
                CacheUtil.setUser(user)
                nav().navigateUp()
            }, {
                showMessage(it.errorMsg)
                // An error code of 2003 sends the user to the login screen; any other error only
                // shows its message.
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineBindFragment_to_loginFragment)
                }
            })
        })

        // A sent step-1 code starts the countdown on text_time.
        requestMineViewModel.validPhoneCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                Toast.makeText(activity, it.msg, Toast.LENGTH_LONG).show()
                countdownStep1()
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineBindFragment_to_loginFragment)
                }
            })
        })
        // Only a successful verification switches the layout to step 2; a refused code just shows
        // the server message.
        requestMineViewModel.validMembPhoneResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                showMessage(it.msg)
                if (it.isSucces()) initStep("2")
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineBindFragment_to_loginFragment)
                }
            })
        })
        // A sent step-2 code starts the countdown on smsBtn.
        requestMineViewModel.updatePhoneCodeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                Toast.makeText(activity, it.msg, Toast.LENGTH_LONG).show()
                countdownStep2()
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineBindFragment_to_loginFragment)
                }
            })

        })
    }

    /**
     * Other bindType values leave both step layouts as inflated and send no request.
     */
    override fun lazyLoadData() {
        if (bindType == "1") {
            initStep("1")
        } else if (bindType == "2") {
            initStep("2")
        }
    }

    /**
     * 计数
     */
    private fun countdownStep1() {
        // The count starts at 60 and is decremented before it is checked. The first tick after one
        // second shows "59s后重新获取", and the sixtieth tick reaches 0, restores "重新获取" and re-enables
        // the view. The error handler is empty, so a stream error leaves the view disabled.
        var disposable: Disposable? = null
        var count = 60
        disposable?.isDisposed
        // Each call starts its own 60-tick interval, kept in countdowns, so calling it again runs a
        // second countdown on the same view. The stream stops when the count reaches zero or the
        // view is destroyed.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                count--
                requireView().findViewById<TextView>(R.id.text_time).setEnabled(false)
                if (count <= 0) {
                    requireView().findViewById<TextView>(R.id.text_time).setText("重新获取")
                    requireView().findViewById<TextView>(R.id.text_time).setEnabled(true)
                    if (disposable != null) {
                        disposable!!.dispose()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.text_time).setText("" + count + "s后重新获取")
                }
            }, {

            })
        countdowns.add(disposable)
    }

    /**
     * This works the same way as countdownStep1, but on smsBtn in step 2, showing only the seconds
     * (for example "59s"). It is also kept in countdowns and ends at zero or when the view is
     * destroyed.
     */
    private fun countdownStep2() {
        var disposable: Disposable? = null
        var count = 60
        disposable?.isDisposed
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                count--
                requireView().findViewById<TextView>(R.id.smsBtn).setEnabled(false)
                if (count <= 0) {
                    requireView().findViewById<TextView>(R.id.smsBtn).setText("重新获取")
                    requireView().findViewById<TextView>(R.id.smsBtn).setEnabled(true)
                    if (disposable != null) {
                        disposable!!.dispose()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.smsBtn).setText("" + count + "s")
                }
            }, {

            })
        countdowns.add(disposable)
    }

    /**
     * clear() disposes every countdown, so no tick calls requireView() after the view is gone.
     * Unlike dispose(), it leaves the composite usable if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdowns.clear()
    }

    /**
     * Data-binding click handlers; the instance is set as the binding's click variable in
     * initView.
     */
    inner class ProxyClick {

        fun smsSend(view: View) {
            // The request goes out only when NbClickUtils.isFastClick(500) returns true; otherwise
            // the tap does nothing.
            if (mViewModel.phoneName.value.isEmpty()) {
                showMessage("请输入手机号码")
            } else if (NbClickUtils.isFastClick(500)) {
                // Sends the new number together with the code still held by the step-1
                // PhoneCodeView.
                requestMineViewModel.updatePhoneCode(mViewModel.phoneName.value, requireView().findViewById<PhoneCodeView>(R.id.phone_code).phoneCode)
            }
        }

        //绑定手机号
        fun updateMembPhone() {
            // Both fields are checked in order, so an empty phone reports that error before an
            // empty code. The final update has no click gate.
            if (mViewModel.phoneName.value.isEmpty()) {
                showMessage("请输入手机号码")
            } else if (mViewModel.smsCode.value.isEmpty()) {
                showMessage("请输入验证码")
            } else {
                requestMineViewModel.updateMembPhone(mViewModel.phoneName.value, mViewModel.smsCode.value)
            }
        }

        //发送验证码
        fun smsSendCheck(view: View) {
            //获取验证码
            LogUtils.d("smsSendCheck")
            // Resending uses the same request that step 1 fires on entry, and its success starts
            // another text_time countdown.
            if (NbClickUtils.isFastClick(500)) {
                requestMineViewModel.validPhoneCode()
            }
        }

        //验证码校验
        fun checkPhone(view: View) {
            LogUtils.d("checkPhone")
            // The PhoneCodeView is read twice, once for the emptiness check and once for the value
            // sent.
            if (NbClickUtils.isFastClick(500)) {
                if (requireView().findViewById<PhoneCodeView>(R.id.phone_code).phoneCode.length > 0) {
                    requestMineViewModel.validMembPhone(requireView().findViewById<PhoneCodeView>(R.id.phone_code).phoneCode)
                } else {
                    showMessage("验证码不能为空！")
                }
            }
        }

    }


}
