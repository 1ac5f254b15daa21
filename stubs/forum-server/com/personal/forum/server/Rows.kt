// Stand-in forum server: turns ForumState items into the JSON rows the app's beans read (every field, strings, "" for empty).
package com.personal.forum.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Row builders shared by the handlers; viewer is the calling member or null when anonymous. */
class Rows(private val state: ForumState) {

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun time(ms: Long): String = timeFormat.format(Date(ms))

    private fun name(memberCode: String) = state.members[memberCode]?.memberName ?: ""
    private fun head(memberCode: String) = state.absUrl(state.members[memberCode]?.headPic ?: "")

    fun pics(list: List<Pic>): List<Map<String, String>> =
        list.map { linkedMapOf("bigPic" to state.absUrl(it.bigPic), "smallPic" to state.absUrl(it.smallPic)) }

    /** "1" when the viewer follows the member, else "0". */
    fun focus(viewer: Member?, memberCode: String) = if (state.isFollowing(viewer?.memberCode, memberCode)) "1" else "0"

    /**
     * A topic with the fields of ItemResponse (home), GuildTopicListResponse / MyTopicListResponse and
     * the search TopicListResponse. Content over 300 characters is cut, with parseType "0".
     */
    fun topic(t: Topic, viewer: Member?): Map<String, Any> {
        val guild = state.guilds[t.guildCode]
        val full = t.content.length <= 300
        val msgTotal = state.msgTotal(t.topicCode).toString()
        val comments = state.commentsOf(t.topicCode).sortedByDescending { it.createdAt }.take(3)
        return linkedMapOf(
            "topicCode" to t.topicCode,
            "title" to t.title,
            "content" to (if (full) t.content else t.content.take(300)),
            "parseType" to (if (full) "1" else "0"),
            "picList" to pics(t.picList),
            "bigPic" to state.absUrl(t.picList.firstOrNull()?.bigPic ?: ""),
            "memberCode" to t.memberCode,
            "memberName" to name(t.memberCode),
            "memberHeadPic" to head(t.memberCode),
            "guildCode" to t.guildCode,
            "guildName" to (guild?.guildName ?: ""),
            "guildHeadPic" to state.absUrl(guild?.guildHeadPic ?: ""),
            "topicTime" to time(t.createdAt),
            "isTop" to t.isTop,
            "isEssence" to t.isEssence,
            "readNums" to t.readNums.toString(),
            "clickNums" to t.readNums.toString(),
            "msgTotal" to msgTotal,
            "msgNums" to msgTotal,
            "hotNums" to state.hotNums(t).toString(),
            "likeNums" to state.likeNums(t.topicCode).toString(),
            "hasLike" to (if (state.hasLike(viewer?.memberCode, t.topicCode)) "1" else "0"),
            "hasFocus" to focus(viewer, t.memberCode),
            "msgList" to comments.map { msg(it, viewer) }
        )
    }

    /** MsgListResponse. */
    fun msg(m: Msg, viewer: Member?): Map<String, Any> {
        val replies = state.repliesOf(m.msgCode)
        return linkedMapOf(
            "msgCode" to m.msgCode,
            "content" to m.content,
            "memberCode" to m.memberCode,
            "memberName" to name(m.memberCode),
            "memberHeadPic" to head(m.memberCode),
            "msgTime" to time(m.createdAt),
            "msgTotal" to replies.size.toString(),
            "likeNums" to state.likeNums(m.msgCode).toString(),
            "hasLike" to (if (state.hasLike(viewer?.memberCode, m.msgCode)) "1" else "0"),
            "picList" to pics(m.picList),
            "replyList" to replies.map { reply(it, viewer) }
        )
    }

    /** ReplyListResponse. */
    fun reply(r: Reply, viewer: Member?): Map<String, Any> = linkedMapOf(
        "replyCode" to r.replyCode,
        "content" to r.content,
        "memberCode" to r.memberCode,
        "memberName" to name(r.memberCode),
        "memberHeadPic" to head(r.memberCode),
        "toMemberCode" to r.toMemberCode,
        "toMemberName" to name(r.toMemberCode),
        "replyTime" to time(r.createdAt),
        "canDelete" to (if (viewer?.memberCode == r.memberCode) "1" else "0")
    )

    /** MemberListResponse, MyFocusResponse and MyFansResponse. */
    fun member(m: Member, viewer: Member?): Map<String, Any> = linkedMapOf(
        "memberCode" to m.memberCode,
        "memberName" to m.memberName,
        "headPic" to state.absUrl(m.headPic),
        "memberHeadPic" to state.absUrl(m.headPic),
        "hasFocus" to focus(viewer, m.memberCode),
        "fansNums" to state.fansNums(m.memberCode).toString(),
        "focusNums" to state.focusNums(m.memberCode).toString(),
        "topicCode" to "",
        "reason" to ""
    )

    /** MyGuidListResponse and GuildListResponse. */
    fun guild(g: Guild, viewer: Member?): MutableMap<String, Any> = linkedMapOf(
        "guildCode" to g.guildCode,
        "guildName" to g.guildName,
        "guildHeadPic" to state.absUrl(g.guildHeadPic),
        "intro" to g.intro,
        "hasJoin" to (if (state.isMember(g.guildCode, viewer?.memberCode)) "1" else "0"),
        "leaderCode" to g.leaderCode,
        "leaderName" to (if (g.leaderCode.isEmpty()) "" else name(g.leaderCode)),
        "leaderHeadPic" to (if (g.leaderCode.isEmpty()) "" else head(g.leaderCode)),
        "memberNums" to state.guildMemberNums(g.guildCode).toString(),
        "topicNums" to state.guildTopicNums(g.guildCode).toString()
    )

    /** GuildDetailResponse: the guild row plus currIsLeader, notice and the pinned topics. */
    fun guildDetail(g: Guild, viewer: Member?): Map<String, Any> {
        val row = guild(g, viewer)
        row["currIsLeader"] = if (state.isLeader(g.guildCode, viewer?.memberCode)) "1" else "0"
        row["notice"] = g.notice
        row["topList"] = state.liveTopics()
            .filter { it.guildCode == g.guildCode && it.isTop == "1" }
            .sortedByDescending { it.createdAt }
            .map { linkedMapOf("topicCode" to it.topicCode, "title" to it.title, "content" to it.content.take(300)) }
        return row
    }

    /** MyMemberResponse. */
    fun myMember(m: Member): Map<String, Any> = linkedMapOf(
        "memberCode" to m.memberCode,
        "memberName" to m.memberName,
        "headPic" to state.absUrl(m.headPic),
        "sex" to m.sex,
        "hobby" to m.hobby,
        "regPhone" to m.regPhone,
        "state" to m.state,
        "bindWechat" to (if (m.wxOpenid.isEmpty()) "0" else "1"),
        "bindApple" to m.bindApple,
        "fansNums" to state.fansNums(m.memberCode).toString(),
        "focusNums" to state.focusNums(m.memberCode).toString(),
        "guildNums" to state.guildNums(m.memberCode).toString(),
        "topicNums" to state.topicNums(m.memberCode).toString()
    )

    /** MemberPageResponse; hasFocus "2" when the viewer is the member. */
    fun memberPage(m: Member, viewer: Member?): Map<String, Any> = linkedMapOf(
        "memberCode" to m.memberCode,
        "memberName" to m.memberName,
        "headPic" to state.absUrl(m.headPic),
        "fansNums" to state.fansNums(m.memberCode).toString(),
        "focusNums" to state.focusNums(m.memberCode).toString(),
        "hasFocus" to (if (viewer?.memberCode == m.memberCode) "2" else focus(viewer, m.memberCode)),
        "state" to m.state
    )

    /** UserInfo after a login; loginResult "0" with a token, or "1" (bind a phone) without one. */
    fun userInfo(m: Member?, token: String, loginResult: String): Map<String, Any> = linkedMapOf(
        "loginResult" to loginResult,
        "memberToken" to token,
        "memberCode" to (m?.memberCode ?: ""),
        "memberName" to (m?.memberName ?: ""),
        "headPic" to state.absUrl(m?.headPic ?: ""),
        "regPhone" to (m?.regPhone ?: ""),
        "sex" to (m?.sex ?: "")
    )

    /** MsgLikeResponse: who liked what of mine. */
    fun likeNotice(n: Notice): Map<String, Any> = linkedMapOf(
        "content" to n.content,
        "hasRead" to n.hasRead,
        "memberCode" to n.fromMemberCode,
        "memberHeadPic" to head(n.fromMemberCode),
        "memberName" to name(n.fromMemberCode),
        "noticeType" to n.noticeType,
        "serviceCode" to n.serviceCode,
        "createTime" to time(n.createdAt)
    )

    /** MsgNoticeResponse: a comment or reply addressed to me (parentConetnt is the app's spelling). */
    fun replyNotice(n: Notice): Map<String, Any> = linkedMapOf(
        "content" to n.content,
        "memberCode" to n.fromMemberCode,
        "memberHeadPic" to head(n.fromMemberCode),
        "memberName" to name(n.fromMemberCode),
        "topicCode" to n.serviceCode,
        "parentConetnt" to n.parentContent,
        "hasRead" to n.hasRead,
        "createTime" to time(n.createdAt)
    )

    /** MsgSystemResponse. */
    fun systemNotice(n: Notice): Map<String, Any> = linkedMapOf(
        "content" to n.content,
        "createTime" to time(n.createdAt),
        "hasRead" to n.hasRead,
        "noticeType" to n.noticeType,
        "serviceCode" to n.serviceCode
    )

    /** ItemResponse of a banner; the picture goes in both url and logo. */
    fun banner(b: Banner): Map<String, Any> = linkedMapOf(
        "url" to state.absUrl(b.picture),
        "logo" to state.absUrl(b.picture),
        "bannerTip" to b.bannerTip,
        "openTarget" to b.openTarget,
        "href" to b.href,
        "busCode" to b.busCode
    )
}
