/*
 * Declares the forum backend's HTTP endpoints as a Retrofit interface whose suspend functions each
 * POST to a path under the base URL and return an ApiResponse wrapper typed to that endpoint's
 * payload. Most calls take a RequestBody that the caller has already serialized, so Retrofit sends
 * it unchanged and the converter only decodes the response. The four multipart calls take part
 * maps instead. Calls must be made from a coroutine, and NetworkApi.service builds the
 * implementation from this interface with its own client, Gson converter and base URL.
 */
package com.personal.forum.network

import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.CheckAppVersionResponse
import com.personal.forum.data.model.bean.GuildDetailResponse
import com.personal.forum.data.model.bean.GuildPositionResponse
import com.personal.forum.data.model.bean.GuildTopicListResponse
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.data.model.bean.MemberPageResponse
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.MsgSystemResponse
import com.personal.forum.data.model.bean.MyFansResponse
import com.personal.forum.data.model.bean.MyFocusResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.data.model.bean.MyMemberResponse
import com.personal.forum.data.model.bean.MyNoticePageResponse
import com.personal.forum.data.model.bean.MyTopicListResponse
import com.personal.forum.data.model.bean.SearchResponse
import com.personal.forum.data.model.bean.UserInfo

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * 接口
 */

interface ApiService {

    companion object {
        const val SERVER_URL = "https://www.forum-api.example/"
    }

    //登录
    @POST("fps/memberLogin.ot")
    suspend fun login(@Body json: RequestBody): ApiResponse<UserInfo>

    //验证码
    @POST("fps/loginVerCode.ot")
    suspend fun smsCode(@Body json: RequestBody): ApiResponse<Any>

    //首页公会数量统计
    @POST("fps/positionList.ot")
    suspend fun homeMenu(@Body json: RequestBody): ApiResponse<ArrayList<ItemResponse>>

    //首页数据
    @POST("fps/homePage.ot")
    suspend fun homeList(@Body json: RequestBody): ApiResponse<ArrayList<ItemResponse>>

    /**
     * Decodes the payload into one MemberPageResponse object rather than a list.
     */
    @POST("fps/memberPage.ot")
    suspend fun memberPage(@Body json: RequestBody): ApiResponse<MemberPageResponse>

    @POST("fps/homeSearch.ot")
    suspend fun search(@Body json: RequestBody): ApiResponse<SearchResponse>

    /**
     * In a multipart call each map key becomes a part name and its RequestBody the part content,
     * so the caller builds every part, file or text, before calling; the result payload is left
     * untyped as Any.
     */
    @POST("fps/singleUploadPic.ot")
    @Multipart
    suspend fun singleUploadPic(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any>

    //发布话题
    @POST("fps/membAddTopic.ot")
    @Multipart
    suspend fun membAddTopic(@PartMap body: HashMap<String, RequestBody>): ApiResponse<Any>

    /**
     * Gson fills whichever collection type the signature declares, here an ArrayList of
     * MsgSystemResponse with one element per entry in the reply.
     */
    @POST("fps/sysNotice.ot")
    suspend fun sysNotice(@Body json: RequestBody): ApiResponse<ArrayList<MsgSystemResponse>>

    @POST("fps/likeMeNotice.ot")
    suspend fun likeMeNotice(@Body json: RequestBody): ApiResponse<ArrayList<MsgLikeResponse>>

    /**
     * Posts to the same likeMeNotice.ot path as likeMeNotice above; only the declared result type
     * differs, a read-only List instead of an ArrayList.
     */
    @POST("fps/likeMeNotice.ot")
    suspend fun likeToMeNotice(@Body json: RequestBody): ApiResponse<List<MsgLikeResponse>>

    @POST("fps/guildPosition.ot")
    suspend fun guildPosition(@Body json: RequestBody): ApiResponse<List<GuildPositionResponse>>

    @POST("fps/guildDetail.ot")
    suspend fun guildDetail(@Body json: RequestBody): ApiResponse<GuildDetailResponse>

    @POST("fps/myTopicList.ot")
    suspend fun myTopicList(@Body json: RequestBody): ApiResponse<List<MyTopicListResponse>>

    @POST("fps/myJoinGuild.ot")
    suspend fun myJoinGuild(@Body json: RequestBody): ApiResponse<List<MyGuidListResponse>>

    /**
     * Named mine but posts to myMember.ot and yields a single MyMemberResponse object.
     */
    @POST("fps/myMember.ot")
    suspend fun mine(@Body json: RequestBody): ApiResponse<MyMemberResponse>

    @POST("fps/msgNotice.ot")
    suspend fun msgNotice(@Body json: RequestBody): ApiResponse<List<MsgNoticeResponse>>

    //所有站内信件为已读
    @POST("fps/noticeAllToRead.ot")
    suspend fun noticeAllToRead(@Body json: RequestBody): ApiResponse<Any>

    //加入公会
    @POST("fps/toJoinGuild.ot")
    suspend fun toJoinGuild(@Body json: RequestBody): ApiResponse<Any>

    //公会申请取消
    @POST("fps/memberCancelApply.ot")
    suspend fun memberCancelApply(@Body json: RequestBody): ApiResponse<Any>

    //我的关注列表分页接口
    @POST("fps/myFocusMember.ot")
    suspend fun myFocusMember(@Body json: RequestBody): ApiResponse<List<MyFocusResponse>>

    /**
     * The payload is untyped Any, so callers read nothing from the reply beyond the ApiResponse
     * wrapper itself.
     */
    @POST("fps/toFocus.ot")
    suspend fun toFocus(@Body json: RequestBody): ApiResponse<Any>

    //我的粉丝列表分页接口
    @POST("fps/myFansMember.ot")
    suspend fun myFansMember(@Body json: RequestBody): ApiResponse<List<MyFansResponse>>

    //点赞API
    @POST("fps/toLike.ot")
    suspend fun toLike(@Body json: RequestBody): ApiResponse<Any>

    //修改基本资料
    @POST("fps/modifyMember.ot")
    @Multipart
    suspend fun modifyMember(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any>

    //修改兴趣爱好
    @POST("fps/saveMembHobby.ot")
    suspend fun saveMembHobby(@Body json: RequestBody): ApiResponse<Any>

    //获取修改手机号码
    @POST("fps/updatePhoneCode.ot")
    suspend fun updatePhoneCode(@Body json: RequestBody): ApiResponse<Any>

    //更新手机号码
    @POST("fps/updateMembPhone.ot")
    suspend fun updateMembPhone(@Body json: RequestBody): ApiResponse<Any>

    //验证手机号码
    @POST("fps/validMembPhone.ot")
    suspend fun validMembPhone(@Body json: RequestBody): ApiResponse<Any>

    //验证验证码
    @POST("fps/validPhoneCode.ot")
    suspend fun validPhoneCode(@Body json: RequestBody): ApiResponse<Any>

    /**
     * Returns one MyNoticePageResponse object rather than the list of MsgNoticeResponse that
     * msgNotice returns.
     */
    @POST("fps/myNoticePage.ot")
    suspend fun myNoticePage(@Body json: RequestBody): ApiResponse<MyNoticePageResponse>

    /**
     * Shares its element type MyGuidListResponse with myJoinGuild, but posts to a different path
     * and declares an ArrayList.
     */
    @POST("fps/myGuildList.ot")
    suspend fun myGuildList(@Body json: RequestBody): ApiResponse<ArrayList<MyGuidListResponse>>

    //意见反馈-数据初始化
    @POST("fps/initAdvicePage.ot")
    suspend fun initAdvicePage(@Body json: RequestBody): ApiResponse<List<Any>>

    //请求首页轮播数据
    @POST("fps/bannerList.ot")
    suspend fun homeBannerList(@Body json: RequestBody): ApiResponse<ArrayList<ItemResponse>>

    //请求公会话题管理数据
    @POST("fps/guildTopicList.ot")
    suspend fun guildTopicList(@Body json: RequestBody): ApiResponse<List<GuildTopicListResponse>>

    //我的-初始化退出
    @POST("fps/loginOut.ot")
    suspend fun loginOut(@Body json: RequestBody): ApiResponse<Any>

    //微信code认证登录
    @POST("fps/wxAuth.ot")
    suspend fun wxAuth(@Body json: RequestBody): ApiResponse<Any>

    //检查APP版本
    @POST("fps/checkAppVersion.ot")
    suspend fun toVersion(@Body json: RequestBody): ApiResponse<CheckAppVersionResponse>

    @POST("fps/applyGuildLeader.ot")
    suspend fun applyGuildLeader(@Body json: RequestBody): ApiResponse<Any>

    @POST("fps/complainGuildLeader.ot")
    suspend fun complainGuildLeader(@Body json: RequestBody): ApiResponse<Any>

    /**
     * Decodes its list into MemberListResponse entries, the same element type guildMemberList
     * returns.
     */
    @POST("fps/leaderDelTopicList.ot")
    suspend fun leaderDelTopicList(@Body json: RequestBody): ApiResponse<ArrayList<MemberListResponse>>

    /**
     * Like initAdvicePage, initReportGuild and searchInit, this declares List<Any>, so Gson yields
     * generic maps, lists, strings or doubles for each element and callers must cast them
     * themselves.
     */
    @POST("fps/initDeleteTopic.ot")
    suspend fun initDeleteTopic(@Body json: RequestBody): ApiResponse<List<Any>>

    //公会成员列表
    @POST("fps/guildMemberList.ot")
    suspend fun guildMemberList(@Body json: RequestBody): ApiResponse<ArrayList<MemberListResponse>>

    @POST("fps/initReportGuild.ot")
    suspend fun initReportGuild(@Body json: RequestBody): ApiResponse<List<Any>>

    //公会基本信息编辑
    @POST("fps/uploadGuildHeadPic.ot")
    @Multipart
    suspend fun uploadGuildHeadPic(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any>

    /**
     * Unlike uploadGuildHeadPic, takes a caller-built JSON body rather than multipart parts;
     * saveGuildRules below works the same way.
     */
    @POST("fps/saveGuildIntro.ot")
    suspend fun saveGuildIntro(@Body json: RequestBody): ApiResponse<Any>

    @POST("fps/saveGuildRules.ot")
    suspend fun saveGuildRules(@Body json: RequestBody): ApiResponse<Any>

    @POST("fps/initSearchPage.ot")
    suspend fun searchInit(@Body json: RequestBody): ApiResponse<List<Any>>

    /**
     * delTopic and cancelDelTopic post to separate endpoints rather than one endpoint with a flag,
     * and both leave the payload untyped.
     */
    @POST("fps/delTopic.ot")
    suspend fun delTopic(@Body json: RequestBody): ApiResponse<Any>

    @POST("fps/cancelDelTopic.ot")
    suspend fun cancelDelTopic(@Body json: RequestBody): ApiResponse<Any>

    /**
     * setTopTopic and setEssenceTopic follow the same pattern, a caller-built JSON body in and an
     * untyped payload out.
     */
    @POST("fps/setTopTopic.ot")
    suspend fun setTopTopic(@Body json: RequestBody): ApiResponse<Any>

    @POST("fps/setEssenceTopic.ot")
    suspend fun setEssenceTopic(@Body json: RequestBody): ApiResponse<Any>

}
