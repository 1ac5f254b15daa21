/*
 * Builds encrypted search requests and hands their results to LiveData. Each call writes a JSON
 * string holding the cached member token, the call's arguments, a millisecond timestamp, the app
 * version name and the platform. It encrypts that string with AesUtils and wraps the ciphertext as
 * the cipher field of a JSON body. It then passes the network call to requestNoCheck, which
 * delivers a ResultState into the matching LiveData.
 */
package com.personal.forum.viewmodel.request

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.state.ResultState
import com.personal.forum.app.ext.requestNoCheck
import com.personal.forum.app.utils.AesUtils
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.SearchResponse
import com.personal.forum.data.repository.request.HttpRequestManger

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * @desc : 搜索keyword
 */
class RequestSearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * requestNoCheck fills this for each search call; the response carries one SearchResponse.
     */
    var searchResult = MutableLiveData<ResultState<ApiResponse<SearchResponse>>>()
    /**
     * The searchInit counterpart, whose response payload is a list of untyped items.
     */
    var searchInitResult = MutableLiveData<ResultState<ApiResponse<List<Any>>>>()

    fun search(page: String, search: String, sort: String, type: String) {
        // The query goes through escapeJson, so a query such as a"b is written as a\"b and the
        // JSON stays well-formed; t makes every plaintext differ, even for identical queries.
        val data = AesUtils.encrypt("{" +
                "\"memberToken\":\"${CacheUtil.getToken()}\"," +
                "\"page\":\"${page}\"," +
                "\"search\":\"${escapeJson(search)}\"," +
                "\"sort\":\"${sort}\"," +
                "\"type\":\"${type}\", " +
                "\"t\": \"${System.currentTimeMillis()}\", " +
                "\"v\": \"${AppUtils.getAppVersionName()}\", " +
                "\"s\": \"Android\"" +
                "}")
        // The lambda is passed rather than invoked here; requestNoCheck runs it and routes the
        // outcome into searchResult.
        requestNoCheck(
            {
                HttpRequestManger.instance
                    .search(
                        RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"),
                            "{\"cipher\": \"$data\"}"
                        )
                    )
            },
            searchResult,
            true,
            "正在加载中..."
        )
    }

    fun searchInit(type: String) {
        // This uses the same envelope as search, but type is its only argument besides the shared
        // fields.
        val data = AesUtils.encrypt("{\"memberToken\": \"${CacheUtil.getToken()}\"," +
                "\"type\":\"$type\", " +
                "\"t\": \"${System.currentTimeMillis()}\", " +
                "\"v\": \"${AppUtils.getAppVersionName()}\", " +
                "\"s\": \"Android\"" +
                "}")
        requestNoCheck({
            HttpRequestManger.instance.searchInit(
                RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    "{\"cipher\": \"$data\"}"
                )
            )
        },
            searchInitResult,
            true,
            "正在加载中...")
    }

    // Escapes user text for use inside a JSON string literal (without the surrounding quotes)
    private fun escapeJson(value: String): String =
        JSONObject.quote(value).let { it.substring(1, it.length - 1) }
}
