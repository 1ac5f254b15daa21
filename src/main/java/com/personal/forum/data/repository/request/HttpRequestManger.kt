/*
 * Gives the rest of the app one suspend entry point per server endpoint. Each method hands its
 * argument straight to the matching call on NetworkApi.service and returns the ApiResponse
 * unchanged, with no retry, caching or catching, so any exception from the network call propagates
 * to the calling coroutine. Most calls take a single RequestBody holding the request payload,
 * while the upload and edit calls take a map of RequestBody parts instead. The class keeps no
 * state, so nothing here depends on the order of calls.
 */
package com.personal.forum.data.repository.request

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
import com.personal.forum.network.NetworkApi

import okhttp3.RequestBody

import retrofit2.http.PartMap

/**
 * Kept stateless so that one shared instance can serve every caller; get it through instance
 * rather than constructing new ones.
 */
class HttpRequestManger {
    companion object {
        /**
         * The SYNCHRONIZED lazy builds the object on first access under a lock, so threads that
         * race on first use all receive the same instance.
         */
        val instance: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpRequestManger()
        }
    }

    //登陆
    suspend fun login(json: RequestBody): ApiResponse<UserInfo> {
        // Callers must build the body themselves. The returned ApiResponse is not inspected here,
        // so checking its success or error content is left to whoever awaits this.
        return NetworkApi.service.login(json);
    }

    // 获取验证码
    suspend fun smsCode(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.smsCode(json)
    }

    // 首页 tab 栏
    suspend fun homeMenu(json: RequestBody): ApiResponse<ArrayList<ItemResponse>> {
        return NetworkApi.service.homeMenu(json)
    }

    // 搜索
    suspend fun search(json: RequestBody): ApiResponse<SearchResponse> {
        return NetworkApi.service.search(json)
    }

    // 搜索初始化页面
    suspend fun searchInit(json: RequestBody): ApiResponse<List<Any>> {
        // The payload type is List<Any>, so elements arrive untyped and callers must cast them or
        // read them dynamically; the same holds for the other init-page calls that return
        // List<Any>.
        return NetworkApi.service.searchInit(json)
    }

    // 获取会员信息
    suspend fun mine(json: RequestBody): ApiResponse<MyMemberResponse> {
        return NetworkApi.service.mine(json)
    }

    // 点赞还是取消
    suspend fun toLike(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.toLike(json)
    }

    // 检查 app 版本
    suspend fun checkAppVersion(json: RequestBody): ApiResponse<CheckAppVersionResponse> {
        // The public name differs from the service method it calls, toVersion; search for that
        // name when tracing this endpoint.
        return NetworkApi.service.toVersion(json)
    }

    // 填写兴趣爱好
    suspend fun saveMembHobby(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.saveMembHobby(json)
    }

    // 初始化意见反馈页面
    suspend fun initAdvicePage(json: RequestBody): ApiResponse<List<Any>> {
        return NetworkApi.service.initAdvicePage(json)
    }

    // 我的粉丝
    suspend fun myFansMember(json: RequestBody): ApiResponse<List<MyFansResponse>> {
        return NetworkApi.service.myFansMember(json)
    }

    // 我关注的人
    suspend fun myFocusMember(json: RequestBody): ApiResponse<List<MyFocusResponse>> {
        return NetworkApi.service.myFocusMember(json)
    }

    // 我的帖子
    suspend fun myTopicList(json: RequestBody): ApiResponse<List<MyTopicListResponse>> {
        return NetworkApi.service.myTopicList(json)
    }

    // 我加入的公会
    suspend fun myJoinGuild(json: RequestBody): ApiResponse<List<MyGuidListResponse>> {
        return NetworkApi.service.myJoinGuild(json)
    }

    // 修改手机号
    suspend fun updateMembPhone(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.updateMembPhone(json)
    }

    // 退出登陆
    suspend fun loginOut(json: RequestBody): ApiResponse<Any> {
        // Only sends the request and clears no local session or cache here, so that must happen in
        // the caller after a successful response.
        return NetworkApi.service.loginOut(json)
    }

    // 取消申请 去注销
    suspend fun memberCancelApply(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.memberCancelApply(json)
    }

    // 公会信息
    suspend fun guildDetail(json: RequestBody): ApiResponse<GuildDetailResponse> {
        return NetworkApi.service.guildDetail(json)
    }

    // 公会  职位
    suspend fun guildPosition(json: RequestBody): ApiResponse<List<GuildPositionResponse>> {
        return NetworkApi.service.guildPosition(json)
    }

    // 公会 帖子
    suspend fun guildTopicList(json: RequestBody): ApiResponse<List<GuildTopicListResponse>> {
        return NetworkApi.service.guildTopicList(json)
    }

    // 会员主页
    suspend fun memberPage(json: RequestBody): ApiResponse<MemberPageResponse> {
        return NetworkApi.service.memberPage(json)
    }

    // 点赞通知
    suspend fun likeToMeNotice(json: RequestBody): ApiResponse<List<MsgLikeResponse>> {
        // Not the same endpoint as likeMeNotice below: this one calls likeToMeNotice and yields a
        // List, while the other yields an ArrayList of the same MsgLikeResponse type.
        return NetworkApi.service.likeToMeNotice(json)
    }

    suspend fun modifyMember(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any> {
        return NetworkApi.service.modifyMember(params)
    }

    /**
     * Same map-of-parts shape as modifyMember, so every part, whether file or text, must already
     * be a RequestBody built by the caller.
     */
    suspend fun singleUploadPic(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any> {
        return NetworkApi.service.singleUploadPic(params)
    }

    // 查询 首页  文章列表
    suspend fun homeList(json: RequestBody): ApiResponse<ArrayList<ItemResponse>> {
        // Shares the ItemResponse element type with homeMenu and homeBannerList, so a change to
        // that class affects all three calls.
        return NetworkApi.service.homeList(json)
    }

    // 关注
    suspend fun toFocus(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.toFocus(json)
    }

    // 首页 banner
    suspend fun homeBannerList(json: RequestBody): ApiResponse<ArrayList<ItemResponse>> {
        return NetworkApi.service.homeBannerList(json)
    }

    // 点赞通知
    suspend fun likeMeNotice(json: RequestBody): ApiResponse<ArrayList<MsgLikeResponse>> {
        return NetworkApi.service.likeMeNotice(json)
    }

    // 系统通知
    suspend fun sysNotice(json: RequestBody): ApiResponse<ArrayList<MsgSystemResponse>> {
        return NetworkApi.service.sysNotice(json)
    }

    // 我的通知
    suspend fun myNoticePage(json: RequestBody): ApiResponse<MyNoticePageResponse> {
        return NetworkApi.service.myNoticePage(json)
    }

    // 消息  通知栏
    suspend fun msgNotice(json: RequestBody): ApiResponse<List<MsgNoticeResponse>> {
        return NetworkApi.service.msgNotice(json)
    }

    // 通知  已读
    suspend fun noticeAllToRead(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.noticeAllToRead(json)
    }

    // 我的公会   红点
    suspend fun myGuildList(json: RequestBody): ApiResponse<ArrayList<MyGuidListResponse>> {
        // Unlike myJoinGuild, which yields a List of the same MyGuidListResponse type, this calls
        // a separate service method and returns an ArrayList.
        return NetworkApi.service.myGuildList(json)
    }

    // 保存 公会的简介
    suspend fun saveGuildIntro(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.saveGuildIntro(json)
    }

    // 公会成员列表
    suspend fun guildMemberList(json: RequestBody): ApiResponse<ArrayList<MemberListResponse>> {
        return NetworkApi.service.guildMemberList(json)
    }

    // 保存公会规则
    suspend fun saveGuildRules(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.saveGuildRules(json)
    }

    // 初始化 举报公会页面
    suspend fun initReportGuild(json: RequestBody): ApiResponse<List<Any>> {
        return NetworkApi.service.initReportGuild(json)
    }

    // 初始化管理员删除帖子页面
    suspend fun initDeleteTopic(json: RequestBody): ApiResponse<List<Any>> {
        return NetworkApi.service.initDeleteTopic(json)
    }

    // 会员删除话题
    suspend fun delTopic(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.delTopic(json)
    }

    // 会员新增 话题
    suspend fun membAddTopic(bodys: HashMap<String, RequestBody>): ApiResponse<Any> {
        // Takes a map of named RequestBody parts, like modifyMember, rather than one body, and
        // passes it through unchanged.
        return NetworkApi.service.membAddTopic(bodys)
    }

    // 领导编辑 删除话题列表
    suspend fun leaderDelTopicList(json: RequestBody): ApiResponse<ArrayList<MemberListResponse>> {
        return NetworkApi.service.leaderDelTopicList(json)
    }

    // 取消删除话题 删除话题
    suspend fun cancelDelTopic(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.cancelDelTopic(json)
    }

    // 申请加入公会
    suspend fun toJoinGuild(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.toJoinGuild(json)
    }

    // 会员申诉会长
    suspend fun complainGuildLeader(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.complainGuildLeader(json)
    }

    //设置精华贴
    suspend fun setEssenceTopic(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.setEssenceTopic(json)
    }

    //置顶贴
    suspend fun setTopTopic(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.setTopTopic(json)
    }

    //冻结的 app 验证码
    suspend fun validPhoneCode(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.validPhoneCode(json)
    }

    // 会员修改手机的步骤1
    suspend fun validMembPhone(json: RequestBody): ApiResponse<Any> {
        // One of three phone-verification calls, with validPhoneCode and updatePhoneCode. Each is
        // an independent request here, so any order between the steps is enforced by the server or
        // the caller, not by this class.
        return NetworkApi.service.validMembPhone(json)
    }

    //修改手机如的 验证码
    suspend fun updatePhoneCode(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.updatePhoneCode(json)
    }

    /**
     * The third map-of-parts upload call, with the same contract as singleUploadPic: a map of
     * caller-built parts forwarded as is.
     */
    suspend fun uploadGuildHeadPic(@PartMap params: HashMap<String, RequestBody>): ApiResponse<Any> {
        return NetworkApi.service.uploadGuildHeadPic(params)
    }

    // 申请公会会长
    suspend fun applyGuildLeader(json: RequestBody): ApiResponse<Any> {
        return NetworkApi.service.applyGuildLeader(json)
    }

    // 威信授权
    suspend fun wxAuth(json: RequestBody): ApiResponse<Any> {
        // The payload is typed Any, so the caller must cast whatever the server returns; this
        // class does not convert it into WxResponse or any other type.
        return NetworkApi.service.wxAuth(json)
    }

}
