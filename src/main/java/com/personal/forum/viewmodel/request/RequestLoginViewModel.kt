/*
 * Sends the SMS-code and login requests and publishes each outcome to its LiveData field for
 * observers. Each method encrypts a JSON string with AesUtils, wraps it as a cipher field in a
 * JSON body and hands the call to a request helper.
 */
package com.personal.forum.viewmodel.request

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.ext.requestNoCheck
import com.personal.core.state.ResultState
import com.personal.forum.app.ext.request
import com.personal.forum.app.utils.AesUtils
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.UserInfo
import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

class RequestLoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the whole ApiResponse from the SMS call, not an unwrapped payload.
     */
    var smsCodeResult: MutableLiveData<ResultState<ApiResponse<Any>>> = MutableLiveData()
    /**
     * Typed to UserInfo, so observers receive the login result as the user object.
     */
    var loginResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    /**
     * @desc : 短信验证码
     * @params  [regPhone] 手机号
     */
    fun smsCode(regPhone: String) {
        // The t field is the current time in milliseconds, so the plaintext differs between calls
        // made in different milliseconds.
        val json = "{\"regPhone\": \"$regPhone\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        // Encryption runs synchronously here, before the request lambda is built.
        val cipher = AesUtils.encrypt(json)
        requestNoCheck({
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$cipher\"}")
            HttpRequestManger.instance.smsCode(requestBody)
        }, smsCodeResult, true)
    }

    /**
     * @desc : 用户登录
     * @params [regPhone]手机号 [regSms]验证码  [loginType]登录方式 [wxOpenid]微信openId
     */
    fun loginReq(regPhone: String, regSms: String, loginType: String, wxOpenid: String) {
        val json =
            "{ \"regPhone\": \"$regPhone\",\"loginType\": \"$loginType\",\"wxOpenid\": \"$wxOpenid\", \"vercode\": \"$regSms\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val cipher = AesUtils.encrypt(json)
        // Unlike smsCode, this uses request and also passes a login-in-progress message.
        request({
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$cipher\"}")
            HttpRequestManger.instance.login(requestBody)
        }, loginResult, true, "正在登录中...")
    }
}
