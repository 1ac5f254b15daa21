// Stand-in forum server: account, profile, social, notice and app endpoints.
package com.personal.forum.server

/** Login and account, own profile, follows, notices, version check, feedback options, single upload. */
class AccountHandlers(private val state: ForumState) {

    private val rows = Rows(state)

    fun routes(): Map<String, (Req) -> Answer> = mapOf(
        "loginVerCode" to ::loginVerCode,
        "memberLogin" to ::memberLogin,
        "loginOut" to ::loginOut,
        "memberCancelApply" to ::memberCancelApply,
        "myMember" to ::myMember,
        "modifyMember" to ::modifyMember,
        "saveMembHobby" to ::saveMembHobby,
        "wxAuth" to ::wxAuth,
        "validPhoneCode" to ::validPhoneCode,
        "validMembPhone" to ::validMembPhone,
        "updatePhoneCode" to ::updatePhoneCode,
        "updateMembPhone" to ::updateMembPhone,
        "memberPage" to ::memberPage,
        "toFocus" to ::toFocus,
        "myFocusMember" to ::myFocusMember,
        "myFansMember" to ::myFansMember,
        "likeMeNotice" to ::likeMeNotice,
        "msgNotice" to ::msgNotice,
        "sysNotice" to ::sysNotice,
        "myNoticePage" to ::myNoticePage,
        "noticeAllToRead" to ::noticeAllToRead,
        "checkAppVersion" to ::checkAppVersion,
        "initAdvicePage" to ::initAdvicePage,
        "singleUploadPic" to ::singleUploadPic
    )

    private fun me(req: Req): Member? = state.memberByToken(req.token)

    // ---- login

    /** Keeps a new 6-digit code for the phone in smsCodes. */
    fun loginVerCode(req: Req): Answer {
        val phone = req["regPhone"]
        if (!PHONE.matches(phone)) return Answer.fail("请输入正确的手机号码")
        state.sendSms(phone)
        return Answer.ok(msg = "验证码已发送")
    }

    /**
     * Phone + code logs in (creating the member when the phone is new, and binding wxOpenid when one
     * is given); loginType "1" with only an openid logs in its member, or answers loginResult "1"
     * (bind a phone) when the openid is unknown. Cancelled members are refused.
     */
    fun memberLogin(req: Req): Answer {
        val phone = req["regPhone"]
        val openid = req["wxOpenid"]
        if (phone.isEmpty()) {
            if (req["loginType"] != "1" || openid.isEmpty()) return Answer.fail("请输入手机号码")
            val bound = state.memberByOpenid(openid)
                ?: return Answer.ok(rows.userInfo(null, "", "1"), "请绑定手机号码")
            if (bound.cancelled) return Answer.fail("该账号已注销")
            return loggedIn(bound)
        }
        if (!PHONE.matches(phone)) return Answer.fail("请输入正确的手机号码")
        val code = req["vercode"]
        if (code.isEmpty() || state.smsCodes[phone] != code) return Answer.fail("验证码错误")
        val known = state.memberByPhone(phone)
        if (known != null && known.cancelled) return Answer.fail("该账号已注销")
        if (openid.isNotEmpty()) {
            val other = state.memberByOpenid(openid)
            if (other != null && other !== known) return Answer.fail("该微信已绑定其他账号")
        }
        val member = known ?: state.createMember(phone)
        if (openid.isNotEmpty()) member.wxOpenid = openid
        state.smsCodes.remove(phone)
        return loggedIn(member)
    }

    private fun loggedIn(m: Member) = Answer.ok(rows.userInfo(m, state.tokenOf(m.memberCode), "0"), "登录成功")

    fun loginOut(req: Req): Answer {
        me(req) ?: return Answer.notLoggedIn()
        state.sessions.remove(req.token)
        return Answer.ok(msg = "已退出登录")
    }

    /** Cancels the account: no more logins, every token revoked, leaderships given up. */
    fun memberCancelApply(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        me.cancelled = true
        me.cancelledAt = state.now()
        state.revokeTokens(me.memberCode)
        state.guilds.values.filter { it.leaderCode == me.memberCode }.forEach { it.leaderCode = "" }
        return Answer.ok(msg = "账号已注销")
    }

    // ---- own profile

    fun myMember(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        return Answer.ok(rows.myMember(me), "查询成功")
    }

    /** Name and sex ("1" male, "0"/"2" female), plus a new avatar when a file comes with it. */
    fun modifyMember(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val name = req["memberName"]
        val sex = req["sex"]
        if (name.length > 20) return Answer.fail("昵称不能超过20个字")
        if (sex.isNotEmpty() && sex !in setOf("0", "1", "2")) return Answer.fail("性别不正确")
        if (name.isNotEmpty()) me.memberName = name
        if (sex.isNotEmpty()) me.sex = sex
        req.files.firstOrNull()?.let { me.headPic = state.addPicture(it.bytes, it.contentType.ifEmpty { "image/jpeg" }) }
        return Answer.ok(msg = "修改成功")
    }

    fun saveMembHobby(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        me.hobby = req["hobby"]
        return Answer.ok(msg = "保存成功")
    }

    /** type "1" binds the WeChat openid to me, "0" unbinds it. */
    fun wxAuth(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val openid = req["wxOpenid"]
        return when (req["type"]) {
            "1" -> {
                if (openid.isEmpty()) return Answer.fail("微信授权失败")
                val other = state.memberByOpenid(openid)
                if (other != null && other !== me) return Answer.fail("该微信已绑定其他账号")
                me.wxOpenid = openid
                Answer.ok(msg = "绑定成功")
            }
            "0" -> {
                me.wxOpenid = ""
                Answer.ok(msg = "已解除绑定")
            }
            else -> Answer.fail("参数错误")
        }
    }

    // ---- phone change: validPhoneCode → validMembPhone → updatePhoneCode → updateMembPhone

    fun validPhoneCode(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        state.sendSms(me.regPhone)
        return Answer.ok(msg = "验证码已发送至" + mask(me.regPhone))
    }

    fun validMembPhone(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val code = req["vercode"]
        if (code.isEmpty() || state.smsCodes[me.regPhone] != code) return Answer.fail("验证码错误")
        state.smsCodes.remove(me.regPhone)
        state.phoneVerified[me.memberCode] = code
        return Answer.ok(msg = "验证成功")
    }

    /** vercode is the old-phone code again, as proof of step 1. */
    fun updatePhoneCode(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val proof = state.phoneVerified[me.memberCode]
        if (proof == null || proof != req["vercode"]) return Answer.fail("请先验证原手机号码")
        val newPhone = req["newPhone"]
        checkNewPhone(me, newPhone)?.let { return it }
        state.sendSms(newPhone)
        return Answer.ok(msg = "验证码已发送")
    }

    fun updateMembPhone(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        if (state.phoneVerified[me.memberCode] == null) return Answer.fail("请先验证原手机号码")
        val newPhone = req["newPhone"]
        checkNewPhone(me, newPhone)?.let { return it }
        val code = req["vercode"]
        if (code.isEmpty() || state.smsCodes[newPhone] != code) return Answer.fail("验证码错误")
        me.regPhone = newPhone
        state.smsCodes.remove(newPhone)
        state.phoneVerified.remove(me.memberCode)
        return Answer.ok(msg = "手机号码修改成功")
    }

    private fun checkNewPhone(me: Member, newPhone: String): Answer? = when {
        !PHONE.matches(newPhone) -> Answer.fail("请输入正确的手机号码")
        newPhone == me.regPhone -> Answer.fail("新手机号码不能与原号码相同")
        state.memberByPhone(newPhone) != null -> Answer.fail("该手机号码已被注册")
        else -> null
    }

    // ---- members and follows

    fun memberPage(req: Req): Answer {
        val m = state.members[req["currMemberCode"]] ?: return Answer.fail("用户不存在")
        if (m.cancelled) return Answer.fail("该用户已注销")
        return Answer.ok(rows.memberPage(m, me(req)), "查询成功")
    }

    /**
     * type "1" follows, "0" unfollows; serCode is a member code, or a topic code meaning its author.
     * Swapped arguments (type a code, serCode "0"/"1") are put right first.
     */
    fun toFocus(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (type, serCode) = normalised(req)
        val target = state.members[serCode] ?: state.topics[serCode]?.let { state.members[it.memberCode] }
            ?: return Answer.fail("关注对象不存在")
        if (target === me) return Answer.fail("不能关注自己")
        return when (type) {
            "1" -> {
                if (target.cancelled) return Answer.fail("该用户已注销")
                state.setFollow(me.memberCode, target.memberCode, true)
                Answer.ok(msg = "关注成功")
            }
            "0" -> {
                state.setFollow(me.memberCode, target.memberCode, false)
                Answer.ok(msg = "已取消关注")
            }
            else -> Answer.fail("参数错误")
        }
    }

    fun myFocusMember(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val list = state.follows.filter { it.followerCode == me.memberCode }.sortedByDescending { it.createdAt }
            .mapNotNull { state.members[it.followeeCode] }
        return Answer.paged(list, req.page) { rows.member(it, me) }
    }

    fun myFansMember(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val list = state.follows.filter { it.followeeCode == me.memberCode }.sortedByDescending { it.createdAt }
            .mapNotNull { state.members[it.followerCode] }
        return Answer.paged(list, req.page) { rows.member(it, me) }
    }

    // ---- notices

    private fun noticesOf(me: Member, kind: String) =
        state.notices.filter { it.toMemberCode == me.memberCode && it.kind == kind }.sortedByDescending { it.createdAt }

    /** Likes received on my topics and comments (also serves the app's likeToMeNotice). */
    fun likeMeNotice(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        return Answer.paged(noticesOf(me, ForumState.KIND_LIKE), req.page) { rows.likeNotice(it) }
    }

    /** Comments on my topics and replies to me. */
    fun msgNotice(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        return Answer.paged(noticesOf(me, ForumState.KIND_REPLY), req.page) { rows.replyNotice(it) }
    }

    fun sysNotice(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        return Answer.paged(noticesOf(me, ForumState.KIND_SYSTEM), req.page) { rows.systemNotice(it) }
    }

    /** Unread counts, as ints. */
    fun myNoticePage(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val likeNums = noticesOf(me, ForumState.KIND_LIKE).count { it.hasRead == "0" }
        val sysMsgNums = noticesOf(me, ForumState.KIND_SYSTEM).count { it.hasRead == "0" }
        return Answer.ok(linkedMapOf("likeNums" to likeNums, "sysMsgNums" to sysMsgNums), "查询成功")
    }

    /** serType "1" likes, "2" system notices, "3" replies, anything else all of them. */
    fun noticeAllToRead(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val kind = when (req["serType"]) {
            "1" -> ForumState.KIND_LIKE
            "2" -> ForumState.KIND_SYSTEM
            "3" -> ForumState.KIND_REPLY
            else -> null
        }
        state.notices.filter { it.toMemberCode == me.memberCode && (kind == null || it.kind == kind) }
            .forEach { it.hasRead = "1" }
        return Answer.ok(msg = "操作成功")
    }

    // ---- app

    /** updateType "0" when appVersion is the newest, else the newest version's updateType and URL. */
    fun checkAppVersion(req: Req): Answer {
        val latest = state.appVersion
        val outdated = compareVersions(req["appVersion"], latest.versionName) < 0
        val data = linkedMapOf(
            "updateType" to (if (outdated) latest.updateType else "0"),
            "vurl" to (if (outdated) state.absUrl(latest.vurl) else "")
        )
        return Answer.ok(data, if (outdated) "发现新版本 ${latest.versionName}" else "已是最新版本")
    }

    fun initAdvicePage(req: Req): Answer = Answer.ok(state.adviceCategories.toList(), "查询成功")

    fun singleUploadPic(req: Req): Answer {
        me(req) ?: return Answer.notLoggedIn()
        val file = req.files.firstOrNull() ?: return Answer.fail("请选择图片")
        val path = state.addPicture(file.bytes, file.contentType.ifEmpty { "image/jpeg" })
        return Answer.ok(linkedMapOf("url" to state.absUrl(path)), "上传成功")
    }

    companion object {
        val PHONE = Regex("^1\\d{10}$")

        fun mask(phone: String) = if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone

        /** The type/serCode pair of toLike/toFocus, swapped back when the app sent them the other way round. */
        fun normalised(req: Req): Pair<String, String> {
            val type = req["type"]
            val serCode = req["serCode"]
            val flags = setOf("0", "1")
            return if (type !in flags && serCode in flags) serCode to type else type to serCode
        }

        /** Compares dotted version names numerically ("1.0.9" < "1.1.0"); a blank version is oldest. */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
