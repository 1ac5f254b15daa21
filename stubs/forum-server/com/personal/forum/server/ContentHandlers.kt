// Stand-in forum server: home, search, guild, topic and like endpoints.
package com.personal.forum.server

/** Home tabs and banners, search, guilds and their management, topics, likes. */
class ContentHandlers(private val state: ForumState) {

    private val rows = Rows(state)

    fun routes(): Map<String, (Req) -> Answer> = mapOf(
        "positionList" to ::positionList,
        "homePage" to ::homePage,
        "bannerList" to ::bannerList,
        "initSearchPage" to ::initSearchPage,
        "homeSearch" to ::homeSearch,
        "toLike" to ::toLike,
        "myGuildList" to ::myGuildList,
        "myJoinGuild" to ::myJoinGuild,
        "guildDetail" to ::guildDetail,
        "guildPosition" to ::guildPosition,
        "guildTopicList" to ::guildTopicList,
        "toJoinGuild" to ::toJoinGuild,
        "guildMemberList" to ::guildMemberList,
        "saveGuildIntro" to ::saveGuildIntro,
        "saveGuildRules" to ::saveGuildRules,
        "uploadGuildHeadPic" to ::uploadGuildHeadPic,
        "applyGuildLeader" to ::applyGuildLeader,
        "complainGuildLeader" to ::complainGuildLeader,
        "initReportGuild" to ::initReportGuild,
        "membAddTopic" to ::membAddTopic,
        "myTopicList" to ::myTopicList,
        "delTopic" to ::delTopic,
        "initDeleteTopic" to ::initDeleteTopic,
        "leaderDelTopicList" to ::leaderDelTopicList,
        "cancelDelTopic" to ::cancelDelTopic,
        "setTopTopic" to ::setTopTopic,
        "setEssenceTopic" to ::setEssenceTopic
    )

    private fun me(req: Req): Member? = state.memberByToken(req.token)

    private fun newestFirst(list: List<Topic>) = list.sortedByDescending { it.createdAt }

    private fun hottestFirst(list: List<Topic>) =
        list.sortedWith(compareByDescending<Topic> { state.hotNums(it) }.thenByDescending { it.createdAt })

    // ---- home

    /** The three home tabs: follow, recommended, hot. */
    fun positionList(req: Req): Answer = Answer.ok(
        state.positions.filter { it.scope == "home" }.map {
            linkedMapOf<String, Any>(
                "positionCode" to it.positionCode,
                "positionName" to it.positionName,
                "isFrontLogin" to (it.kind == "follow")
            )
        }, "查询成功"
    )

    /** Topics of a home tab: by authors I follow (login needed), newest, or hottest. */
    fun homePage(req: Req): Answer {
        val position = state.positions.firstOrNull { it.scope == "home" && it.positionCode == req["positionCode"] }
            ?: return Answer.fail("栏目不存在")
        val me = me(req)
        val list = when (position.kind) {
            "follow" -> {
                if (me == null) return Answer.notLoggedIn()
                newestFirst(state.liveTopics().filter { state.isFollowing(me.memberCode, it.memberCode) })
            }
            "hot" -> hottestFirst(state.liveTopics())
            else -> newestFirst(state.liveTopics())
        }
        return Answer.paged(list, req.page) { rows.topic(it, me) }
    }

    /** Banners whose guild or topic still exists. */
    fun bannerList(req: Req): Answer {
        val live = state.banners.filter {
            when (it.openTarget) {
                "2" -> state.guilds.containsKey(it.busCode)
                "3" -> state.topics[it.busCode]?.deleted == false
                else -> true
            }
        }
        return Answer.ok(live.map { rows.banner(it) }, "查询成功")
    }

    // ---- search

    fun initSearchPage(req: Req): Answer = Answer.ok(state.hotKeywords[req["type"]] ?: emptyList<String>(), "查询成功")

    /**
     * type "1" topics, "2" members, "3" guilds whose text contains the search; sort "1" hottest, "2"
     * newest. All three lists are sent, only the asked one filled; totalPage counts its pages.
     */
    fun homeSearch(req: Req): Answer {
        val me = me(req)
        val text = req["search"]
        val newest = req["sort"] == "2"
        fun has(value: String) = value.contains(text, ignoreCase = true)
        val result = linkedMapOf<String, Any>(
            "guildList" to emptyList<Any>(),
            "memberList" to emptyList<Any>(),
            "topicList" to emptyList<Any>()
        )
        val page: Answer = when (req["type"]) {
            "2" -> {
                val found = state.members.values.filter { !it.cancelled && has(it.memberName) }
                val sorted = if (newest) found.sortedByDescending { it.createdAt }
                else found.sortedWith(compareByDescending<Member> { state.fansNums(it.memberCode) }.thenByDescending { it.createdAt })
                Answer.paged(sorted, req.page) { rows.member(it, me) }.also { result["memberList"] = it.data ?: emptyList<Any>() }
            }
            "3" -> {
                val found = state.guilds.values.filter { has(it.guildName) || has(it.intro) }
                val sorted = if (newest) found.sortedByDescending { it.createdAt }
                else found.sortedWith(compareByDescending<Guild> { state.guildMemberNums(it.guildCode) }.thenByDescending { it.createdAt })
                Answer.paged(sorted, req.page) { rows.guild(it, me) }.also { result["guildList"] = it.data ?: emptyList<Any>() }
            }
            else -> {
                val found = state.liveTopics().filter { has(it.title) || has(it.content) }
                val sorted = if (newest) newestFirst(found) else hottestFirst(found)
                Answer.paged(sorted, req.page) { rows.topic(it, me) }.also { result["topicList"] = it.data ?: emptyList<Any>() }
            }
        }
        return Answer(0, "查询成功", result, page.totalPage)
    }

    // ---- likes

    /** type "1" likes, "0" unlikes a topic (or comment); a new like notifies the author. */
    fun toLike(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (type, serCode) = AccountHandlers.normalised(req)
        if (type != "1" && type != "0") return Answer.fail("参数错误")
        val topic = state.topics[serCode]
        if (topic != null && topic.deleted) return Answer.fail("话题已删除")
        if (!state.setLike(me.memberCode, serCode, type == "1")) return Answer.fail("内容不存在")
        return Answer.ok(msg = if (type == "1") "点赞成功" else "已取消点赞")
    }

    // ---- guilds

    private fun joinedGuilds(me: Member): List<Guild> =
        state.guildMembers.filter { it.memberCode == me.memberCode }.sortedByDescending { it.joinedAt }
            .mapNotNull { state.guilds[it.guildCode] }

    /** type "1" the guilds I joined (login needed), "2" the others, most members first. */
    fun myGuildList(req: Req): Answer {
        val me = me(req)
        val list = if (req["type"] == "1") {
            if (me == null) return Answer.notLoggedIn()
            joinedGuilds(me)
        } else {
            state.guilds.values.filter { !state.isMember(it.guildCode, me?.memberCode) }
                .sortedWith(compareByDescending<Guild> { state.guildMemberNums(it.guildCode) }.thenBy { it.createdAt })
        }
        return Answer.paged(list, req.page) { rows.guild(it, me) }
    }

    fun myJoinGuild(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        return Answer.paged(joinedGuilds(me), req.page) { rows.guild(it, me) }
    }

    fun guildDetail(req: Req): Answer {
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        return Answer.ok(rows.guildDetail(guild, me(req)), "查询成功")
    }

    /** The topic tabs of every guild. */
    fun guildPosition(req: Req): Answer = Answer.ok(
        state.positions.filter { it.scope == "guild" }
            .map { linkedMapOf("positionCode" to it.positionCode, "positionName" to it.positionName) },
        "查询成功"
    )

    /** Live topics of a guild tab: newest with pinned ones first, essence only, or hottest. */
    fun guildTopicList(req: Req): Answer {
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        val kind = state.positions.firstOrNull { it.scope == "guild" && it.positionCode == req["positionCode"] }?.kind
        val topics = state.liveTopics().filter { it.guildCode == guild.guildCode }
        val list = when (kind) {
            "essence" -> newestFirst(topics.filter { it.isEssence == "1" })
            "hot" -> hottestFirst(topics)
            else -> topics.sortedWith(compareByDescending<Topic> { it.isTop }.thenByDescending { it.createdAt })
        }
        return Answer.paged(list, req.page) { rows.topic(it, me(req)) }
    }

    /** type "1" joins, "0" leaves; the leader cannot leave. */
    fun toJoinGuild(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        return when (req["type"]) {
            "1" -> {
                state.join(guild.guildCode, me.memberCode)
                Answer.ok(msg = "加入成功")
            }
            "0" -> {
                if (guild.leaderCode == me.memberCode) return Answer.fail("掌门不能退出门派")
                state.leave(guild.guildCode, me.memberCode)
                Answer.ok(msg = "已退出门派")
            }
            else -> Answer.fail("参数错误")
        }
    }

    /** Members of a guild, the leader first, then by joining time. */
    fun guildMemberList(req: Req): Answer {
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        val list = state.guildMembers.filter { it.guildCode == guild.guildCode }
            .sortedWith(compareByDescending<GuildMember> { it.memberCode == guild.leaderCode }.thenBy { it.joinedAt })
            .mapNotNull { state.members[it.memberCode] }
        val me = me(req)
        return Answer.paged(list, req.page) { rows.member(it, me) }
    }

    /** The guild named in the request when the caller leads it, else the refusal to answer. */
    private fun ledGuild(req: Req, me: Member): Pair<Guild?, Answer?> {
        val guild = state.guilds[req["guildCode"]] ?: return null to Answer.fail("门派不存在")
        if (guild.leaderCode != me.memberCode) return null to Answer.notLeader()
        return guild to null
    }

    fun saveGuildIntro(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (guild, refusal) = ledGuild(req, me)
        if (guild == null) return refusal ?: Answer.notLeader()
        val intro = req["intro"]
        if (intro.isEmpty()) return Answer.fail("简介不能为空")
        guild.intro = intro
        return Answer.ok(msg = "简介已修改")
    }

    /** Sets the guild's announcement (GuildDetailResponse.notice). */
    fun saveGuildRules(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (guild, refusal) = ledGuild(req, me)
        if (guild == null) return refusal ?: Answer.notLeader()
        guild.notice = req["rules"]
        return Answer.ok(msg = "公告已修改")
    }

    fun uploadGuildHeadPic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (guild, refusal) = ledGuild(req, me)
        if (guild == null) return refusal ?: Answer.notLeader()
        val file = req.files.firstOrNull() ?: return Answer.fail("请选择图片")
        guild.guildHeadPic = state.addPicture(file.bytes, file.contentType.ifEmpty { "image/jpeg" })
        return Answer.ok(msg = "头像已更换")
    }

    /** A member of a guild without a leader becomes its leader. */
    fun applyGuildLeader(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        val remarks = req["remarks"]
        val refusal = when {
            guild.leaderCode == me.memberCode -> "你已是本门派掌门"
            guild.leaderCode.isNotEmpty() -> "该门派已有掌门"
            !state.isMember(guild.guildCode, me.memberCode) -> "请先加入门派"
            else -> null
        }
        if (refusal != null) {
            state.leaderApplications.add(LeaderApplication(guild.guildCode, me.memberCode, remarks, "refused", state.now()))
            return Answer.fail(refusal)
        }
        guild.leaderCode = me.memberCode
        state.leaderApplications.add(LeaderApplication(guild.guildCode, me.memberCode, remarks, "approved", state.now()))
        state.addSystemNotice(me.memberCode, "你已成为「${guild.guildName}」的掌门", "4", guild.guildCode)
        return Answer.ok(msg = "申请成功，你已成为掌门")
    }

    fun complainGuildLeader(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        val remarks = req["remarks"]
        return when {
            guild.leaderCode.isEmpty() -> Answer.fail("该门派暂无掌门")
            guild.leaderCode == me.memberCode -> Answer.fail("不能投诉自己")
            remarks.isEmpty() -> Answer.fail("请选择投诉原因")
            else -> {
                state.complaints.add(Complaint(guild.guildCode, me.memberCode, guild.leaderCode, remarks, state.now()))
                Answer.ok(msg = "投诉已提交")
            }
        }
    }

    fun initReportGuild(req: Req): Answer = Answer.ok(state.reportReasons.toList(), "查询成功")

    // ---- topics

    /** A new topic in a guild I joined; the pictures are the uploaded files. */
    fun membAddTopic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val guild = state.guilds[req["guildCode"]] ?: return Answer.fail("门派不存在")
        if (!state.isMember(guild.guildCode, me.memberCode)) return Answer.fail("请先加入门派")
        val content = req["content"]
        if (content.isEmpty() && req.files.isEmpty()) return Answer.fail("请输入内容")
        if (content.length > 2000) return Answer.fail("内容不能超过2000字")
        if (req.files.size > 9) return Answer.fail("最多上传9张图片")
        val pics = req.files.map {
            val path = state.addPicture(it.bytes, it.contentType.ifEmpty { "image/jpeg" })
            Pic(path, path)
        }
        state.addTopic(guild.guildCode, me.memberCode, content, pics)
        return Answer.ok(msg = "发布成功")
    }

    fun myTopicList(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val list = newestFirst(state.liveTopics().filter { it.memberCode == me.memberCode })
        return Answer.paged(list, req.page) { rows.topic(it, me) }
    }

    /** delType "1": the author deletes; "2": the guild leader deletes, and the author is told why. */
    fun delTopic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val topic = state.topics[req["topicCode"]]
        if (topic == null || topic.deleted) return Answer.fail("话题不存在或已删除")
        val delType = req["delType"]
        when (delType) {
            "1" -> if (topic.memberCode != me.memberCode) return Answer.fail("只能删除自己的话题")
            "2" -> if (!state.isLeader(topic.guildCode, me.memberCode)) return Answer.notLeader()
            else -> return Answer.fail("参数错误")
        }
        topic.deleted = true
        topic.delType = delType
        topic.delReason = req["reason"]
        topic.deletedBy = me.memberCode
        topic.deletedAt = state.now()
        if (delType == "2" && topic.memberCode != me.memberCode) {
            val guildName = state.guilds[topic.guildCode]?.guildName ?: ""
            state.addSystemNotice(topic.memberCode,
                "你在「$guildName」发布的话题「${topic.title}」已被掌门删除，原因：${topic.delReason}", "2", topic.topicCode)
        }
        return Answer.ok(msg = "删除成功")
    }

    fun initDeleteTopic(req: Req): Answer = Answer.ok(state.deleteReasons.toList(), "查询成功")

    /** Topics the leader deleted in the guild, most recently deleted first (rows of MemberListResponse). */
    fun leaderDelTopicList(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (guild, refusal) = ledGuild(req, me)
        // the app reads data as a list whatever the code: a refusal carries an empty one
        if (guild == null) return (refusal ?: Answer.notLeader()).let { Answer(it.code, it.msg, emptyList<Any>()) }
        val list = state.topics.values.filter { it.guildCode == guild.guildCode && it.deleted && it.delType == "2" }
            .sortedByDescending { it.deletedAt }
        return Answer.paged(list, req.page) { t ->
            val author = state.members[t.memberCode]
            linkedMapOf(
                "topicCode" to t.topicCode,
                "title" to t.title,
                "reason" to t.delReason,
                "memberCode" to t.memberCode,
                "memberName" to (author?.memberName ?: ""),
                "headPic" to state.absUrl(author?.headPic ?: ""),
                "memberHeadPic" to state.absUrl(author?.headPic ?: ""),
                "hasFocus" to rows.focus(me, t.memberCode)
            )
        }
    }

    /** The leader restores a topic they deleted; the author is told. */
    fun cancelDelTopic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val topic = state.topics[req["topicCode"]] ?: return Answer.fail("话题不存在")
        if (!state.isLeader(topic.guildCode, me.memberCode)) return Answer.notLeader()
        if (!topic.deleted) return Answer.ok(msg = "话题已恢复")
        if (topic.delType != "2") return Answer.fail("作者删除的话题不能恢复")
        topic.deleted = false
        topic.delType = ""
        topic.delReason = ""
        topic.deletedBy = ""
        topic.deletedAt = 0L
        if (topic.memberCode != me.memberCode) {
            val guildName = state.guilds[topic.guildCode]?.guildName ?: ""
            state.addSystemNotice(topic.memberCode, "你在「$guildName」发布的话题「${topic.title}」已被掌门恢复", "3",
                topic.topicCode)
        }
        return Answer.ok(msg = "恢复成功")
    }

    /** The live topic named in the request when the caller leads its guild, else the refusal. */
    private fun ledTopic(req: Req, me: Member): Pair<Topic?, Answer?> {
        val topic = state.topics[req["topicCode"]]
        if (topic == null || topic.deleted) return null to Answer.fail("话题不存在或已删除")
        if (!state.isLeader(topic.guildCode, me.memberCode)) return null to Answer.notLeader()
        if (req["type"] != "1" && req["type"] != "0") return null to Answer.fail("参数错误")
        return topic to null
    }

    /** type "1" pins, "0" unpins. */
    fun setTopTopic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (topic, refusal) = ledTopic(req, me)
        if (topic == null) return refusal ?: Answer.notLeader()
        topic.isTop = req["type"]
        return Answer.ok(msg = if (topic.isTop == "1") "置顶成功" else "已取消置顶")
    }

    /** type "1" marks as essence, "0" clears it. */
    fun setEssenceTopic(req: Req): Answer {
        val me = me(req) ?: return Answer.notLoggedIn()
        val (topic, refusal) = ledTopic(req, me)
        if (topic == null) return refusal ?: Answer.notLeader()
        topic.isEssence = req["type"]
        return Answer.ok(msg = if (topic.isEssence == "1") "设为精华成功" else "已取消精华")
    }
}
