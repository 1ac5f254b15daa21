/*
 * Sends the home screen's forum requests with their parameters encrypted before they leave the
 * app. Each method builds a plaintext JSON string from the cached member token, the current time
 * in milliseconds, the app version name and the platform. It encrypts that string with AesUtils
 * and wraps the result as a cipher field in a UTF-8 JSON body. The call then goes to request or
 * requestNoCheck, and the result is posted into that endpoint's own MutableLiveData, which the UI
 * observes.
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
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

class RequestHomeViewModel(application: Application): BaseViewModel(application) {

    var homeMenuResult = MutableLiveData<ResultState<ArrayList<ItemResponse>>>()
    /**
     * Holds the whole ApiResponse wrapper because homeList goes through requestNoCheck, while the
     * fields filled through request hold only the list.
     */
    var homeList = MutableLiveData<ResultState<ApiResponse<ArrayList<ItemResponse>>>>()
    var bannerList = MutableLiveData<ResultState<ArrayList<ItemResponse>>>()
    var toLikeResult = MutableLiveData<ResultState<ApiResponse<Any>>>()
    var toFocusResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun homeMenu() {
        // The timestamp is read on every call, so two calls with the same parameters still produce
        // different ciphertexts.
        val data = AesUtils.encrypt("{\"memberToken\":\"${CacheUtil.token}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}")
        request({ HttpRequestManger.instance.homeMenu(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) }, homeMenuResult, true, "正在加载中...")
    }

    fun homeList(page: Int, positionCode: String) {
        // The page number is sent as a quoted string, so page 2 appears as "page": "2" inside the
        // encrypted payload.
        val data = AesUtils.encrypt("{ \"memberToken\": \"${CacheUtil.token}\",\"page\": \"$page\",\"positionCode\": \"$positionCode\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}")
        requestNoCheck({ HttpRequestManger.instance.homeList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) }, homeList, true)
    }

    fun homeBannerList() {
        val data = AesUtils.encrypt("{\"memberToken\":\"${CacheUtil.token}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}")
        // Unlike homeMenu, this call passes no loading message.
        request({ HttpRequestManger.instance.homeBannerList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) }, bannerList, true)
    }

    fun toLike(type: String, serCode: String) {
        // Like and focus build the same payload of token, serCode and type; only the endpoint and
        // the result field differ.
        val data = AesUtils.encrypt("{\"memberToken\": \"${CacheUtil.token}\",\"serCode\": \"$serCode\",\"type\": \"$type\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}")
        requestNoCheck({ HttpRequestManger.instance.toLike(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) }, toLikeResult, true, "正在加载中...")
    }

    fun toFocus(type: String, serCode: String) {
        val data = AesUtils.encrypt("{\"memberToken\": \"${CacheUtil.token}\",\"serCode\": \"$serCode\",\"type\": \"$type\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}")
        requestNoCheck({ HttpRequestManger.instance.toFocus(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) }, toFocusResult, true, "正在加载中...")
    }

}
