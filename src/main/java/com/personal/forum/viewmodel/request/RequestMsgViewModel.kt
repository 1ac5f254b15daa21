/*
 * Fetches message-center data for the logged-in member: liked-me notices, system notices, reply
 * notices and the notice count, and sends a mark-all-read action. Each method builds a JSON
 * payload from the cached member token, its own argument, the current time in milliseconds, the
 * app version name and the fixed "Android" tag. It encrypts that payload with AesUtils and sends
 * it as the "cipher" field of a JSON body. The body goes to the matching HttpRequestManger call
 * through request or requestNoCheck, together with the LiveData field that screens observe, true
 * and the loading text.
 */
package com.personal.forum.viewmodel.request

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.state.ResultState
import com.personal.forum.app.ext.request
import com.personal.forum.app.ext.requestNoCheck
import com.personal.forum.app.utils.AesUtils
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.MsgSystemResponse
import com.personal.forum.data.model.bean.MyNoticePageResponse
import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

class RequestMsgViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取用户点赞消息的数据
     * 获取点赞消息
     */
    var msgLikeResult: MutableLiveData<ResultState<ApiResponse<ArrayList<MsgLikeResponse>>>> =
        MutableLiveData()

    /**
     * The page number is written as a quoted JSON string, so page 2 goes out as "page":"2". The
     * token and time are read when msgLike is called, not when the request block later runs.
     */
    fun msgLike(page: Int) {
        val result = "{\"memberToken\":\"${CacheUtil.getToken()}\",\"page\":\"${page}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val encrypt = AesUtils.encrypt(result)

        requestNoCheck({
            // The body carries a single field, cipher, holding the AesUtils output computed before
            // this block.
            val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$encrypt\"}")
            HttpRequestManger.instance.likeMeNotice(body)
        }, msgLikeResult, true, "正在加载中...")
    }


    /**
     * 系统消息的数据
     * 获取系统消息
     */
    var msgSysResult: MutableLiveData<ResultState<ApiResponse<ArrayList<MsgSystemResponse>>>> =
        MutableLiveData()

    /**
     * Same payload shape as msgLike; only the endpoint and the list element type differ.
     */
    fun msgSys(page: Int) {
        val result =
            "{\"memberToken\":\"${CacheUtil.getToken()}\",\"page\":\"${page}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val encrypt = AesUtils.encrypt(result)
        requestNoCheck({
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                "{\"cipher\": \"$encrypt\"}"
            )
            HttpRequestManger.instance.sysNotice(body)
        }, msgSysResult, true, "正在加载中...")
    }

    /**
     * 获取消息数量
     */
    var msgNoticeNumResult: MutableLiveData<ResultState<MyNoticePageResponse>> =
        MutableLiveData()

    /**
     * No page field is sent here. This is the only method that goes through request instead of
     * requestNoCheck, and its LiveData holds MyNoticePageResponse directly rather than inside an
     * ApiResponse wrapper.
     */
    fun msgNoticeNum() {
        val result =
            "{\"memberToken\":\"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val encrypt = AesUtils.encrypt(result)
        request({
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                "{\"cipher\": \"$encrypt\"}"
            )
            HttpRequestManger.instance.myNoticePage(body)
        }, msgNoticeNumResult, true, "正在加载中...")
    }

    /**
     * 消息中心，获取回复消息
     */
    var msgNoticeResult: MutableLiveData<ResultState<ApiResponse<List<MsgNoticeResponse>>>> =
        MutableLiveData()

    /**
     * The result is typed as List here, whereas msgLike and msgSys use ArrayList.
     */
    fun msgNotice(page: Int) {
        val result =
            "{\"memberToken\": \"${CacheUtil.getToken()}\",\"page\": \"${page}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val encrypt = AesUtils.encrypt(result)
        requestNoCheck({
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                "{\"cipher\": \"$encrypt\"}"
            )
            HttpRequestManger.instance.msgNotice(body)
        }, msgNoticeResult, true, "正在加载中...")

    }

    /**
     * 批量阅读
     */
    var noticeAllToReadResult: MutableLiveData<ResultState<ApiResponse<Any>>> =
        MutableLiveData()

    /**
     * serType takes the place of page and is also quoted, so serType 1 becomes "serType":"1".
     */
    fun noticeAllToRead(serType: Int) {
        val result =
            "{\"memberToken\":\"${CacheUtil.getToken()}\",\"serType\":\"${serType}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val encrypt = AesUtils.encrypt(result)

        requestNoCheck({
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                "{\"cipher\": \"$encrypt\"}"
            )
            HttpRequestManger.instance.noticeAllToRead(body)
        }, noticeAllToReadResult, true, "正在加载中...")
    }
}
