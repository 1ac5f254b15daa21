/*
 * Builds encrypted guild requests for the forum and hands each one to requestNoCheck, together
 * with the MutableLiveData that belongs to that action. Every method writes its JSON plaintext by
 * hand. Each plaintext carries the member token from CacheUtil plus the shared "t" (current
 * millis), "v" (app version name) and "s" ("Android") fields. AesUtils encrypts the plaintext, and
 * the result is sent either as a JSON body shaped {"cipher": "<encrypted>"} or, for the two
 * upload-style calls, as a "cipher" entry in a RequestBody map. Calls share no state beyond the
 * token, which is read fresh on each call.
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
import com.personal.forum.data.model.bean.GuildDetailResponse
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.data.repository.request.HttpRequestManger

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Holds one LiveData per endpoint. Calling a method again passes the same LiveData to
 * requestNoCheck, so observers of a field stay attached across repeated requests.
 */
class RequestJiangHuViewModel(application: Application) :BaseViewModel(application) {


    //我的江湖
    var homeList = MutableLiveData<ResultState<ApiResponse<ArrayList<MyGuidListResponse>>>>()

    /**
     * page and type go inside literal quotes, so page 2 is sent as "page": "2", a JSON string
     * rather than a number. This is the only method that passes false as the third argument and
     * gives no loading message; every other method passes true plus a message.
     */
    fun homeList(page: Int, type: String) {
        // The token and millisecond timestamp are read when the call runs, so two otherwise
        // identical calls produce different plaintexts.
        val json = "{ \"memberToken\": \"${CacheUtil.getToken()}\"," +
                "\"page\": \"$page\"," +
                "\"type\": \"$type\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        // The encrypted text is later placed between quotes without escaping, so the outer body is
        // valid JSON only if encrypt returns no quote or backslash characters.
        val data = AesUtils.encrypt(json)
        // The lambda is handed over rather than run here. RequestBody.create wraps {"cipher":
        // "..."} with the "application/json;charset=UTF-8" media type.
        requestNoCheck(
            { HttpRequestManger.instance.myGuildList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            homeList,
            false
        )
    }

    //详情
    var guildDetailResult = MutableLiveData<ResultState<ApiResponse<GuildDetailResponse>>>()

    /**
     * guildCode is inserted raw between quotes, so it must contain no quote or backslash for the
     * plaintext to stay valid JSON.
     */
    fun guildDetail(guildCode: String) {
        val json = "{\"guildCode\": \"${guildCode}\"," +
                "\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.guildDetail(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            guildDetailResult,
            true,
            "正在加载中..."
        )
    }

    //保存介绍
    var saveGuildIntroResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun saveGuildIntro(guildCode: String, intro: String) {
        // JSONObject.quote both escapes and adds the surrounding quotes, which is why the template
        // has none around it. For example, He said "hi" becomes "He said \"hi\"".
        val json = "{\"guildCode\": \"${guildCode}\",\"intro\": ${JSONObject.quote(intro)}," +
                "\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.saveGuildIntro(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            saveGuildIntroResult,
            true,
            "正在加载中..."
        )
    }

    //保存规范
    var saveGuildRulesResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun saveGuildRules(guildCode: String, rules: String) {
        // rules is free text and goes through JSONObject.quote, the same handling as intro in
        // saveGuildIntro.
        val json = "{\"guildCode\": \"${guildCode}\",\"rules\": ${JSONObject.quote(rules)}," +
                "\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.saveGuildRules(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            saveGuildRulesResult,
            true,
            "正在加载中..."
        )
    }


    //被帮举报
    var initReportGuildResult = MutableLiveData<ResultState<ApiResponse<List<Any>>>>()

    /**
     * Sends only the token and the shared fields. The reply is typed as List<Any>, so the caller
     * decides how to read the entries.
     */
    fun initReportGuild() {
        val json = "{\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.initReportGuild(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            initReportGuildResult,
            true,
            "正在加载中..."
        )
    }

    //帖子删除原因
    var initDeleteTopicResult = MutableLiveData<ResultState<ApiResponse<List<Any>>>>()

    /**
     * Sends the same token-only payload as initReportGuild but calls a different endpoint and
     * reports into initDeleteTopicResult.
     */
    fun initDeleteTopic() {
        val json = "{\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.initDeleteTopic(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            initDeleteTopicResult,
            true,
            "正在加载中..."
        )
    }

    //删除
    var delTopicResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun delTopic(reason: String, topicCode: String, delType: String) {
        // reason is escaped with JSONObject.quote because it is free text. delType and topicCode
        // are inserted raw and must contain no quote or backslash.
        val json = "{\"memberToken\": \"${CacheUtil.getToken()}\",\"reason\": ${JSONObject.quote(reason)}," +
                "\"delType\": \"${delType}\",\"topicCode\": \"${topicCode}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(json)
        requestNoCheck(
            { HttpRequestManger.instance.delTopic(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            delTopicResult,
            true,
            "正在加载中..."
        )
    }

    //发帖
    var membAddTopicResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * bodys belongs to the caller and is changed in place. A "cipher" entry is added, replacing
     * any entry already under that key, and that same map object is what the request sends.
     */
    fun membAddTopic(
        content: String,
        guildCode: String,
        bodys: HashMap<String, RequestBody>
    ) {
        //参数列表
        val strs = "{\"memberToken\": \"${CacheUtil.getToken()}\"," +
                "\"content\": ${JSONObject.quote(content)},\"guildCode\": \"${guildCode}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        // Unlike the JSON endpoints, this part holds the bare encrypted string, not a {"cipher":
        // ...} wrapper, even though it is labelled with the JSON media type.
        bodys["cipher"] = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), AesUtils.encrypt(strs))
        requestNoCheck(
            { HttpRequestManger.instance.membAddTopic(bodys) },
            membAddTopicResult,
            true,
            "正在加载中..."
        )
    }

    //成员列表
    var memberListResult =
        MutableLiveData<ResultState<ApiResponse<ArrayList<MemberListResponse>>>>()

    /**
     * The method shares its name with the memberListResult field. page follows the string
     * convention, so page 1 is sent as "page": "1".
     */
    fun memberListResult(guildCode: String, page: Int) {
        //参数列表
        val strs =
            "{\"guildCode\": \"${guildCode}\",\"memberToken\": \"${CacheUtil.getToken()}\",\"page\": \"${page}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.guildMemberList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            memberListResult,
            true,
            "正在加载中..."
        )
    }

    //被删除帖子列表
    var restorePostListResult =
        MutableLiveData<ResultState<ApiResponse<ArrayList<MemberListResponse>>>>()

    /**
     * Uses the same fields as memberListResult but calls leaderDelTopicList and reports into
     * restorePostListResult.
     */
    fun leaderDelTopicList(guildCode: String, page: Int) {
        //参数列表
        val strs =
            "{\"guildCode\": \"${guildCode}\",\"memberToken\": \"${CacheUtil.getToken()}\",\"page\": \"${page}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.leaderDelTopicList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            restorePostListResult,
            true,
            "正在加载中..."
        )
    }

    //恢复被删除帖子
    var restorePostResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * The post is identified by topicCode alone. No guildCode is sent, unlike the listing call
     * above it.
     */
    fun cancelDelTopic(topicCode: String) {
        //参数列表
        val strs =
            "{\"topicCode\": \"${topicCode}\",\"memberToken\": \"${CacheUtil.getToken()}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.cancelDelTopic(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            restorePostResult,
            true,
            "正在加载中..."
        )
    }

    //投诉族长
    var complainGuildLeaderResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * remarks is escaped with JSONObject.quote. guildCode is inserted raw.
     */
    fun complainGuildLeader(guildCode: String, remarks: String) {
        //参数列表
        val strs =
            "{\"guildCode\": \"${guildCode}\",\"memberToken\": \"${CacheUtil.getToken()}\",\"remarks\": ${JSONObject.quote(remarks)}, \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.complainGuildLeader(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            complainGuildLeaderResult,
            true,
            "正在加载中..."
        )
    }

    //申请加入帮派
    var toJoinGuildResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * type is inserted raw between quotes, the same way as in homeList.
     */
    fun toJoinGuild(guildCode: String, type: String) {
        //参数列表
        val strs =
            "{\"guildCode\": \"${guildCode}\",\"memberToken\": \"${CacheUtil.getToken()}\",\"type\": \"${type}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.toJoinGuild(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            toJoinGuildResult,
            true,
            "正在加载中..."
        )
    }

    //上传帮派头像
    var uploadGuildHeadPicResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * A new map is built on every call. When file is null, only the "cipher" entry is sent, so the
     * request still goes out without an image.
     */
    fun uploadGuildHeadPic(guildCode: String, file: File?) {
        //upload文件集合
        var bodys = hashMapOf<String, RequestBody>()
        // 判断如果头像不为空，则上传头像文件
        if (file != null) {
            val requestBody = MultipartBody.create(MediaType.parse("image/*"), file)
            //表单字段名里带上文件名
            bodys["files\"; filename=\"" + file.name] = requestBody
        }
        //参数列表
        val strs =
            "{\"memberToken\": \"${CacheUtil.getToken()}\",\"guildCode\": \"${guildCode}\", \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        // This is a HashMap, so the file entry and the cipher entry have no guaranteed iteration
        // order.
        bodys["cipher"] = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), AesUtils.encrypt(strs))
        requestNoCheck(
            { HttpRequestManger.instance.uploadGuildHeadPic(bodys) },
            uploadGuildHeadPicResult,
            true,
            "正在加载中..."
        )
    }

    //申请族长
    var applyGuildLeaderResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * Has the same payload fields as complainGuildLeader (guildCode, token, quoted remarks) and
     * differs only in the endpoint it calls and the LiveData it reports into.
     */
    fun applyGuildLeader(guildCode: String, remarks: String) {
        //参数列表
        val strs =
            "{\"guildCode\": \"${guildCode}\",\"memberToken\": \"${CacheUtil.getToken()}\",\"remarks\": ${JSONObject.quote(remarks)}, \"t\": \"${System.currentTimeMillis()}\", \"v\": \"${AppUtils.getAppVersionName()}\", \"s\": \"Android\"}"
        val data = AesUtils.encrypt(strs)
        requestNoCheck(
            { HttpRequestManger.instance.applyGuildLeader(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"cipher\": \"$data\"}")) },
            applyGuildLeaderResult,
            true,
            "正在加载中..."
        )
    }
}
