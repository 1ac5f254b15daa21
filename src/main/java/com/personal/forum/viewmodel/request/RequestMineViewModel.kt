/*
 * Builds encrypted request payloads for the signed-in member's account, social and guild screens,
 * with one public method per server call. Each method joins a JSON object string from its own
 * arguments and four shared fields: memberToken from CacheUtil.token, the current time in
 * milliseconds as t, the app version name as v and the fixed platform value s. It then runs that
 * string through AesUtils.encrypt. The cipher goes into a lambda that calls the matching Request
 * method, and requestNoCheck is also handed the method's own MutableLiveData field, which screens
 * observe for the outcome. Only modifyMember sends a map of request bodies instead of a single
 * cipher string.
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
import com.personal.forum.data.model.bean.CheckAppVersionResponse
import com.personal.forum.data.model.bean.GuildDetailResponse
import com.personal.forum.data.model.bean.GuildPositionResponse
import com.personal.forum.data.model.bean.GuildTopicListResponse
import com.personal.forum.data.model.bean.MemberPageResponse
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.MyFansResponse
import com.personal.forum.data.model.bean.MyFocusResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.data.model.bean.MyMemberResponse
import com.personal.forum.data.model.bean.MyTopicListResponse

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The Application is only forwarded to BaseViewModel, and none of the methods below read it.
 */
class RequestMineViewModel(application: Application) : BaseViewModel(application) {


    /**
     * There are 26 result holders, each filled by exactly one method below. The type argument
     * matches the response bean that method's request is declared with, and ApiResponse<Any>
     * appears where no specific bean is named.
     */
    var myMemberResult=MutableLiveData<ResultState<ApiResponse<MyMemberResponse>>>()
    var saveMembHobbyResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    /**
     * The list elements are typed Any, so observers must cast whatever the server returns.
     */
    var initAdvicePageResult=MutableLiveData<ResultState<ApiResponse<List<Any>>>>()
    var myFansMemberResult=MutableLiveData<ResultState<ApiResponse<List<MyFansResponse>>>>()
    var myFocusMemberResult=MutableLiveData<ResultState<ApiResponse<List<MyFocusResponse>>>>()
    var myTopicListResult=MutableLiveData<ResultState<ApiResponse<List<MyTopicListResponse>>>>()
    var myJoinGuildResult=MutableLiveData<ResultState<ApiResponse<List<MyGuidListResponse>>>>()
    var updateMembPhoneResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var loginOutResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var memberCancelApplyResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var guildDetailResult=MutableLiveData<ResultState<ApiResponse<GuildDetailResponse>>>()
    var guildPositionResult=MutableLiveData<ResultState<ApiResponse<List<GuildPositionResponse>>>>()
    var guildTopicListResult=MutableLiveData<ResultState<ApiResponse<List<GuildTopicListResponse>>>>()
    var memberPageResult=MutableLiveData<ResultState<ApiResponse<MemberPageResponse>>>()
    var msgNoticeResult=MutableLiveData<ResultState<ApiResponse<List<MsgNoticeResponse>>>>()
    var checkAppVersionResult=MutableLiveData<ResultState<ApiResponse<CheckAppVersionResponse>>>()
    var toLikeResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var toFocusResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var likeToMeNoticeResult=MutableLiveData<ResultState<ApiResponse<List<MsgLikeResponse>>>>()
    var setEssenceTopicResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var setTopTopicResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var modifyMemberResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var validPhoneCodeResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var validMembPhoneResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var updatePhoneCodeResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    var wxAuthResult=MutableLiveData<ResultState<ApiResponse<Any>>>()
    /**
     * This payload carries only the shared fields. initAdvicePage, loginOut, memberCancelApply,
     * guildPosition and validPhoneCode build the same plaintext shape and differ only in the
     * request they call and the field they fill.
     */
    fun mine(){
        // t is read fresh on every call and wrapped in quotes, so it reaches the server as a JSON
        // string rather than a number. Calls made in different milliseconds therefore encrypt
        // different plaintexts.
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        // The lambda defers the network call until requestNoCheck runs it, and the result lands in
        // myMemberResult rather than being returned.
        requestNoCheck({mineRequest(cipher)},myMemberResult,true,"正在加载中...")
    }

    fun saveMembHobby(hobby:String){
        // hobby is spliced in verbatim between quotes, so an argument of 2,5 yields "hobby": "2,5"
        // in the plaintext.
        var cipher= AesUtils.encrypt("{\"hobby\": \""+hobby+"\",\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({saveMembHobbyRequest(cipher)},saveMembHobbyResult,true,"正在加载中...")
    }

    fun initAdvicePage(){
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({initAdvicePageRequest(cipher)},initAdvicePageResult,true,"正在加载中...")
    }

    /**
     * 我的粉丝
     */
    fun myFansMember(page:String){
        // page is taken as a String and sent quoted, so page "3" becomes "page": "3".
        // myFocusMember, myTopicList, myJoinGuild, msgNotice and likeToMeNotice send page the same
        // way.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token +"\",\"page\": \""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({myFansMemberRequest(cipher)},myFansMemberResult,true,"正在加载中...")
    }

    /**
     * 我的关注
     */
    fun myFocusMember(page:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token +"\",\"page\": \""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({myFocusMemberRequest(cipher)},myFocusMemberResult,true,"正在加载中...")
    }

    /**
     * 我的话题
     */
    fun myTopicList(page:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token +"\",\"page\": \""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({myTopicListRequest(cipher)},myTopicListResult,true,"正在加载中...")
    }

    /**
     * 我的公会
     */
    fun myJoinGuild(page:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token +"\",\"page\": \""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({myJoinGuildRequest(cipher)},myJoinGuildResult,true,"正在加载中...")
    }

    /**
     * 更换手机号码修改
     */
    fun updateMembPhone(newPhone:String,vercode:String){
        // updatePhoneCode builds exactly the same keys (newPhone, vercode and the shared fields).
        // Choosing between the two methods only decides which request method runs and which field
        // receives the result.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token +"\",\"newPhone\":\""+newPhone+"\",\"vercode\": \""+vercode+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({updateMembPhoneRequest(cipher)},updateMembPhoneResult,true,"正在加载中...")
    }

    /**
     * 用户注销
     */
    fun loginOut(){
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        // loginOut and memberCancelApply encrypt identical plaintexts, so the two actions are told
        // apart solely by loginOutRequest versus memberCancelApplyRequest.
        requestNoCheck({loginOutRequest(cipher)},loginOutResult,true,"正在加载中...")
    }

    /**
     * 账号注销
     */
    fun memberCancelApply(){
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({memberCancelApplyRequest(cipher)},memberCancelApplyResult,true,"正在加载中...")
    }
    fun guildDetail(guildCode:String){
        // guildCode is placed before memberToken here, unlike most payloads. Key order inside a
        // JSON object does not change its parsed content.
        var cipher= AesUtils.encrypt("{\"guildCode\": \""+guildCode+"\",\"memberToken\": \""+ CacheUtil.token +"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({guildDetailRequest(cipher)},guildDetailResult,true,"正在加载中...")
    }


    fun guildPosition(){
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        // This is the only call in the class that passes false as the third requestNoCheck
        // argument, while keeping the same loading text.
        requestNoCheck({guildPositionRequest(cipher)},guildPositionResult,false,"正在加载中...")
    }
    fun guildTopicList(guildCode:String,page:String,positionCode:String){
        // All four inputs are inserted as quoted strings, including page and positionCode, so
        // numeric values arrive as text.
        var cipher= AesUtils.encrypt("{\"guildCode\": \""+guildCode+"\",\"memberToken\": \""+ CacheUtil.token+"\",\"page\": \""+page+"\",\"positionCode\": \""+positionCode+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({guildTopicListRequest(cipher)},guildTopicListResult,true,"正在加载中...")
    }


    /**
     * 会员信息
     */
    fun memberPage(currMemberCode:String){
        // The payload carries currMemberCode in addition to the caller's memberToken.
        var cipher= AesUtils.encrypt("{\"currMemberCode\": \""+currMemberCode +"\",\"memberToken\": \""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({memberPageRequest(cipher)},memberPageResult,true,"正在加载中...")
    }

    /**
     * 消息通知列表
     */
    fun msgNotice(page:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"page\": \""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({msgNoticeRequest(cipher)},msgNoticeResult,true,"正在加载中...")
    }

    /**
     * 检查Android版本是否更新
     */
    fun checkAppVersion(phoneModel:String,appVersion:String){
        // The caller-supplied appVersion is sent under its own key while v still carries
        // AppUtils.getAppVersionName(). The plaintext therefore holds two version values, which
        // differ whenever the caller passes something other than the installed version name.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"appVersion\": \""+appVersion+"\",\"phoneModel\": \""+phoneModel+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({checkAppVersionRequest(cipher)},checkAppVersionResult,true,"正在加载中...")
    }

    /**
     * 点赞
     */
    fun toLike(type:String,serCode:String){
        // type and serCode are passed through unchanged. toFocus builds the same key set and
        // differs only in its request method and result field.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"serCode\": \""+serCode+"\",\"type\": \""+type+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({toLikeRequest(cipher)},toLikeResult,true,"正在加载中...")
    }


    /**
     * 关注
     */
    fun toFocus(type:String,serCode:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"serCode\": \""+serCode+"\",\"type\": \""+type+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({toFocusRequest(cipher)},toFocusResult,true,"正在加载中...")
    }

    /**
     * 赞我的消息列表
     */
    fun likeToMeNotice(page:String){
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\",\"page\":\""+page+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({likeToMeNoticeRequest(cipher)},likeToMeNoticeResult,true,"正在加载中...")
    }

    /**
     * 设置精华话题
     */
    fun setEssenceTopic(type:String,topicCode:String){
        // setTopTopic builds the same topicCode and type payload, so the two methods are
        // distinguished only by the request they call.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"topicCode\": \""+topicCode+"\",\"type\": \""+type+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({setEssenceTopicRequest(cipher)},setEssenceTopicResult,true,"正在加载中...")
    }


    /**
     * 设置置顶话题
     */
    fun setTopTopic(type:String,topicCode:String){
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"topicCode\": \""+topicCode+"\",\"type\": \""+type+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({setTopTopicRequest(cipher)},setTopTopicResult,true,"正在加载中...")
    }

    /**
     * 会员基本信息修改
     */

    fun modifyMember(memberName:String,sex:String,file: File?){
        // The map holds every part of the upload: an optional image part and the encrypted JSON
        // under the cipher key. With file null, only the cipher part is sent.
        var requestBodyMap=HashMap<String, RequestBody>()
        if (file!=null){
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            // the key carries the file name into the multipart part header
            requestBodyMap[("files\"; filename=\"" + file.name)] = requestBody
        }
        // Unlike every other field in this class, memberName goes through JSONObject.quote. That
        // call adds the surrounding quotes itself and escapes quotes and backslashes, so a name of
        // a"b is written as "a\"b" and the JSON stays well formed.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"memberName\": "+JSONObject.quote(memberName)+",\"sex\": \""+sex+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        // 构建RequestBody
       var requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), cipher)
        // Adding cipher after the optional file part means the map always holds the encrypted
        // fields, whether or not an image is attached.
        requestBodyMap["cipher"] = requestBody
        // The whole map is handed to modifyMemberRequest, so both parts travel in one call and
        // share one result in modifyMemberResult.
        requestNoCheck({modifyMemberRequest(requestBodyMap)},modifyMemberResult,true,"正在加载中...")
    }


    fun validPhoneCode(){
        // No phone number or code is included; the request identifies the member through
        // memberToken alone.
        var cipher= AesUtils.encrypt("{\"memberToken\":\""+ CacheUtil.token+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({validPhoneCodeRequest(cipher)},validPhoneCodeResult,true,"正在加载中...")
    }

    fun validMembPhone(vercode:String){
        // Only vercode is added to the shared fields, with no phone number alongside it.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"vercode\": \""+vercode+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({validMembPhoneRequest(cipher)},validMembPhoneResult,true,"正在加载中...")
    }

    fun updatePhoneCode(newPhone:String,vercode:String){
        // The plaintext here matches updateMembPhone key for key, even though newPhone has a space
        // after its colon; that whitespace does not alter the parsed JSON.
        var cipher= AesUtils.encrypt("{\"memberToken\": \""+ CacheUtil.token+"\",\"newPhone\": \""+newPhone+"\",\"vercode\": \""+vercode+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({updatePhoneCodeRequest(cipher)},updatePhoneCodeResult,true,"正在加载中...")
    }

    fun wxAuth(type:String,wxOpenid:String){
        // type and wxOpenid are spliced in verbatim between quotes, in the same way as the other
        // string arguments apart from memberName.
        var cipher= AesUtils.encrypt("{\"type\": \""+type+"\",\"memberToken\": \""+ CacheUtil.token+"\",\"wxOpenid\": \""+wxOpenid+"\", \"t\": \""+System.currentTimeMillis()+"\", \"v\": \""+AppUtils.getAppVersionName()+"\", \"s\": \""+"Android"+"\"}")
        requestNoCheck({wxAuthRequest(cipher)},wxAuthResult,true,"正在加载中...")
    }
}
