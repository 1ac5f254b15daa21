// Stand-in forum server: the forum's in-memory data, its rules (likes, follows, notices …) and the seed data.
package com.personal.forum.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Random
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** A forum member. headPic is a picture path ("pic/<id>.jpg", see [ForumState.absUrl]) or "". */
class Member(
    val memberCode: String,
    var regPhone: String,
    var memberName: String,
    var headPic: String,
    var sex: String,
    var hobby: String,
    val createdAt: Long
) {
    /** 1 public, 2 visible to oneself only. */
    var state = "1"
    var wxOpenid = ""
    var bindApple = "0"
    var cancelled = false
    var cancelledAt = 0L
}

/** A guild (门派); notice is the announcement, leaderCode "" when it has no leader. */
class Guild(
    val guildCode: String,
    var guildName: String,
    var guildHeadPic: String,
    var intro: String,
    var notice: String,
    var leaderCode: String,
    val createdAt: Long
)

class GuildMember(val guildCode: String, val memberCode: String, val joinedAt: Long)

/** A list tab: scope "home" or "guild"; kind "follow", "latest", "hot" or "essence". */
class Position(val positionCode: String, val positionName: String, val scope: String, val kind: String)

class Pic(val bigPic: String, val smallPic: String)

class Topic(
    val topicCode: String,
    val guildCode: String,
    val memberCode: String,
    var title: String,
    var content: String,
    val picList: MutableList<Pic>,
    val createdAt: Long
) {
    var isTop = "0"
    var isEssence = "0"
    var readNums = 0
    var deleted = false
    /** "1" deleted by its author, "2" by the guild leader. */
    var delType = ""
    var delReason = ""
    var deletedBy = ""
    var deletedAt = 0L
}

/** A comment on a topic (made by the H5 detail page, or seeded). */
class Msg(val msgCode: String, val topicCode: String, val memberCode: String, val content: String, val createdAt: Long) {
    val picList = mutableListOf<Pic>()
    var deleted = false
}

/** A reply under a comment. */
class Reply(
    val replyCode: String,
    val msgCode: String,
    val memberCode: String,
    val toMemberCode: String,
    val content: String,
    val createdAt: Long
)

/** A like of a topic or a comment (targetCode is a topicCode or a msgCode). */
class Like(val memberCode: String, val targetCode: String, val createdAt: Long)

class Follow(val followerCode: String, val followeeCode: String, val createdAt: Long)

/**
 * A notice for toMemberCode. kind is [ForumState.KIND_LIKE], [ForumState.KIND_REPLY] or
 * [ForumState.KIND_SYSTEM]; serviceCode is the topic it leads to, targetCode what was liked or replied to.
 */
class Notice(
    val noticeCode: String,
    val toMemberCode: String,
    val kind: String,
    val noticeType: String,
    val fromMemberCode: String,
    val serviceCode: String,
    val targetCode: String,
    val content: String,
    val parentContent: String,
    val createdAt: Long
) {
    var hasRead = "0"
}

/** A home banner: openTarget "1" web page (href), "2" guild (busCode), "3" topic (busCode). */
class Banner(
    val bannerCode: String,
    val picture: String,
    val bannerTip: String,
    val openTarget: String,
    val href: String,
    val busCode: String
)

class Complaint(val guildCode: String, val memberCode: String, val leaderCode: String, val remarks: String, val createdAt: Long)

class LeaderApplication(val guildCode: String, val memberCode: String, val remarks: String, val status: String, val createdAt: Long)

class Picture(val id: String, val bytes: ByteArray, val contentType: String)

/** The newest app version; updateType "1" optional, "2" forced. */
class AppVersion(var versionName: String, var updateType: String, var vurl: String)

/**
 * Everything the stand-in server holds. All collections are public so tests can read (and arrange)
 * them; ForumServer handles each request while holding this object's monitor.
 */
class ForumState(seed: Boolean = true) {

    /** "http://127.0.0.1:<port>/", set by ForumServer.start; picture paths are made absolute with it. */
    var baseUrl = ""

    val members = LinkedHashMap<String, Member>()
    /** memberToken → memberCode. */
    val sessions = LinkedHashMap<String, String>()
    /** phone → last code "sent" to it (no real SMS). */
    val smsCodes = LinkedHashMap<String, String>()
    /** memberCode → code with which the old phone was verified (phone change, step 1). */
    val phoneVerified = LinkedHashMap<String, String>()
    val guilds = LinkedHashMap<String, Guild>()
    val guildMembers = ArrayList<GuildMember>()
    val positions = ArrayList<Position>()
    val topics = LinkedHashMap<String, Topic>()
    val msgs = LinkedHashMap<String, Msg>()
    val replies = ArrayList<Reply>()
    val likes = ArrayList<Like>()
    val follows = ArrayList<Follow>()
    val notices = ArrayList<Notice>()
    val banners = ArrayList<Banner>()
    val complaints = ArrayList<Complaint>()
    val leaderApplications = ArrayList<LeaderApplication>()
    /** picture id → bytes, served at GET /pic/<id>.jpg. */
    val pictures = LinkedHashMap<String, Picture>()
    /** search type ("1" topics, "2" members, "3" guilds) → hot keywords. */
    val hotKeywords = LinkedHashMap<String, List<String>>()
    /** Feedback categories (initAdvicePage). */
    val adviceCategories = ArrayList<String>()
    /** Reasons to complain about a leader (initReportGuild). */
    val reportReasons = ArrayList<String>()
    /** Reasons to delete a topic (initDeleteTopic). */
    val deleteReasons = ArrayList<String>()
    val appVersion = AppVersion("1.1.0", "1", "apk/forum-1.1.0.apk")
    /** Names of the endpoints called, in order. */
    val calls = ArrayList<String>()

    private val counters = HashMap<String, Int>()
    private val random = Random()
    private var lastTime = 0L

    init {
        if (seed) seed()
    }

    /** The current time in ms, strictly increasing so that newer items always sort first. */
    fun now(): Long {
        val t = maxOf(System.currentTimeMillis(), lastTime + 1)
        lastTime = t
        return t
    }

    fun nextCode(prefix: String, first: Int = 1001): String {
        val n = (counters[prefix] ?: (first - 1)) + 1
        counters[prefix] = n
        return prefix + n
    }

    /** An absolute URL for a stored picture path; "" and absolute URLs are returned as they are. */
    fun absUrl(path: String): String =
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) path else baseUrl + path

    /** Stores picture bytes and returns their path "pic/<id>.jpg". */
    fun addPicture(bytes: ByteArray, contentType: String = "image/jpeg"): String {
        val id = nextCode("img", 1)
        pictures[id] = Picture(id, bytes, contentType)
        return "pic/$id.jpg"
    }

    // ---- members and sessions

    /** The member a live token belongs to; null for unknown or revoked tokens and cancelled members. */
    fun memberByToken(token: String): Member? {
        val code = sessions[token] ?: return null
        return members[code]?.takeIf { !it.cancelled }
    }

    fun memberByPhone(phone: String): Member? = members.values.firstOrNull { it.regPhone == phone }

    fun memberByOpenid(openid: String): Member? =
        if (openid.isEmpty()) null else members.values.firstOrNull { it.wxOpenid == openid }

    /** Opens a new session for the member (as a login does) and returns its memberToken. */
    fun tokenOf(memberCode: String): String {
        require(members.containsKey(memberCode)) { "no member $memberCode" }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = memberCode
        return token
    }

    fun revokeTokens(memberCode: String) {
        sessions.values.removeAll { it == memberCode }
    }

    /** "Sends" a new 6-digit code to the phone: it is only kept in [smsCodes]. */
    fun sendSms(phone: String): String {
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes[phone] = code
        return code
    }

    /** Registers a new member for the phone, as a first login does. */
    fun createMember(phone: String, name: String = "藏友" + phone.takeLast(4), sex: String = "1", hobby: String = "",
                     headColour: Int = 0x9E9E9E, at: Long = now()): Member {
        val m = Member(nextCode("M"), phone, name, addPicture(solidPng(96, 96, headColour), "image/png"), sex, hobby, at)
        members[m.memberCode] = m
        addSystemNotice(m.memberCode, "欢迎加入藏友论坛，快去门派里看看吧", "1", "", at)
        return m
    }

    // ---- counts

    fun fansNums(memberCode: String) = follows.count { it.followeeCode == memberCode }
    fun focusNums(memberCode: String) = follows.count { it.followerCode == memberCode }
    fun guildNums(memberCode: String) = guildMembers.count { it.memberCode == memberCode }
    fun topicNums(memberCode: String) = topics.values.count { it.memberCode == memberCode && !it.deleted }
    fun guildMemberNums(guildCode: String) = guildMembers.count { it.guildCode == guildCode }
    fun guildTopicNums(guildCode: String) = topics.values.count { it.guildCode == guildCode && !it.deleted }
    fun likeNums(targetCode: String) = likes.count { it.targetCode == targetCode }
    fun hasLike(memberCode: String?, targetCode: String) =
        memberCode != null && likes.any { it.memberCode == memberCode && it.targetCode == targetCode }
    fun isFollowing(followerCode: String?, followeeCode: String) =
        followerCode != null && follows.any { it.followerCode == followerCode && it.followeeCode == followeeCode }
    fun isMember(guildCode: String, memberCode: String?) =
        memberCode != null && guildMembers.any { it.guildCode == guildCode && it.memberCode == memberCode }
    fun isLeader(guildCode: String, memberCode: String?): Boolean {
        val leader = guilds[guildCode]?.leaderCode ?: return false
        return leader.isNotEmpty() && leader == memberCode
    }

    fun liveTopics(): List<Topic> = topics.values.filter { !it.deleted }
    fun commentsOf(topicCode: String): List<Msg> = msgs.values.filter { it.topicCode == topicCode && !it.deleted }
    fun repliesOf(msgCode: String): List<Reply> = replies.filter { it.msgCode == msgCode }
    /** Comments plus their replies. */
    fun msgTotal(topicCode: String): Int = commentsOf(topicCode).sumOf { 1 + repliesOf(it.msgCode).size }
    fun hotNums(t: Topic): Int = likeNums(t.topicCode) * 3 + msgTotal(t.topicCode) * 2 + t.readNums

    // ---- actions

    fun join(guildCode: String, memberCode: String, at: Long = now()) {
        if (!isMember(guildCode, memberCode)) guildMembers.add(GuildMember(guildCode, memberCode, at))
    }

    fun leave(guildCode: String, memberCode: String) {
        guildMembers.removeAll { it.guildCode == guildCode && it.memberCode == memberCode }
    }

    /** Sets (idempotently) whether follower follows followee. */
    fun setFollow(followerCode: String, followeeCode: String, on: Boolean, at: Long = now()) {
        val following = isFollowing(followerCode, followeeCode)
        if (on && !following) follows.add(Follow(followerCode, followeeCode, at))
        if (!on) follows.removeAll { it.followerCode == followerCode && it.followeeCode == followeeCode }
    }

    /**
     * Sets (idempotently) whether the member likes a topic or comment; a new like sends the author a
     * like notice. Returns false when targetCode names neither.
     */
    fun setLike(memberCode: String, targetCode: String, on: Boolean, at: Long = now()): Boolean {
        val topic = topics[targetCode]
        val msg = msgs[targetCode]
        val authorCode = topic?.memberCode ?: msg?.memberCode ?: return false
        val existing = likes.firstOrNull { it.memberCode == memberCode && it.targetCode == targetCode }
        if (!on) {
            if (existing != null) likes.remove(existing)
            return true
        }
        if (existing != null) return true
        likes.add(Like(memberCode, targetCode, at))
        val known = notices.any {
            it.kind == KIND_LIKE && it.fromMemberCode == memberCode && it.targetCode == targetCode
        }
        if (authorCode != memberCode && !known) {
            if (topic != null) {
                addNotice(authorCode, KIND_LIKE, "2", memberCode, topic.topicCode, targetCode,
                    "赞了你的话题「${topic.title}」", "", at)
            } else if (msg != null) {
                addNotice(authorCode, KIND_LIKE, "1", memberCode, msg.topicCode, targetCode,
                    "赞了你的评论「${msg.content.take(20)}」", "", at)
            }
        }
        return true
    }

    fun addTopic(guildCode: String, memberCode: String, content: String, pics: List<Pic>, at: Long = now()): Topic {
        val title = titleOf(content).ifEmpty { "分享图片" }
        val t = Topic(nextCode("T"), guildCode, memberCode, title, content, pics.toMutableList(), at)
        topics[t.topicCode] = t
        return t
    }

    /** A comment on a topic; the topic's author gets a reply notice. */
    fun addComment(topicCode: String, memberCode: String, content: String, at: Long = now()): Msg {
        val topic = topics.getValue(topicCode)
        val m = Msg(nextCode("C"), topicCode, memberCode, content, at)
        msgs[m.msgCode] = m
        if (topic.memberCode != memberCode) {
            addNotice(topic.memberCode, KIND_REPLY, "1", memberCode, topicCode, topicCode, content, topic.title, at)
        }
        return m
    }

    /** A reply under a comment to toMemberCode, who gets a reply notice. */
    fun addReply(msgCode: String, memberCode: String, toMemberCode: String, content: String, at: Long = now()): Reply {
        val msg = msgs.getValue(msgCode)
        val r = Reply(nextCode("R"), msgCode, memberCode, toMemberCode, content, at)
        replies.add(r)
        if (toMemberCode != memberCode) {
            addNotice(toMemberCode, KIND_REPLY, "2", memberCode, msg.topicCode, msgCode, content, msg.content, at)
        }
        return r
    }

    fun addNotice(toMemberCode: String, kind: String, noticeType: String, fromMemberCode: String, serviceCode: String,
                  targetCode: String, content: String, parentContent: String, at: Long = now()): Notice {
        val n = Notice(nextCode("N"), toMemberCode, kind, noticeType, fromMemberCode, serviceCode, targetCode,
            content, parentContent, at)
        notices.add(n)
        return n
    }

    /** noticeType "1" general, "2" topic deleted, "3" topic restored, "4" made leader. */
    fun addSystemNotice(toMemberCode: String, content: String, noticeType: String, serviceCode: String,
                        at: Long = now()): Notice =
        addNotice(toMemberCode, KIND_SYSTEM, noticeType, "", serviceCode, serviceCode, content, "", at)

    /** The first non-blank line of a topic, at most 20 characters. */
    fun titleOf(content: String): String {
        val line = content.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() } ?: ""
        return line.take(20)
    }

    // ---- seed

    private fun seed() {
        val base = System.currentTimeMillis()
        fun ago(hours: Int) = base - hours * 3_600_000L
        fun picture(w: Int, h: Int, rgb: Int) = addPicture(solidPng(w, h, rgb), "image/png")

        val m1 = createMember("13800000001", "江湖小白", "1", "青铜器、古钱币", 0x3F51B5, ago(24 * 90))
        val m2 = createMember("13800000002", "青铜居士", "1", "青铜器", 0x795548, ago(24 * 80))
        val m3 = createMember("13800000003", "瓷韵", "0", "瓷器、书画", 0x009688, ago(24 * 70))
        val m4 = createMember("13800000004", "古玩老张", "1", "瓷器", 0xFF9800, ago(24 * 60))
        m3.wxOpenid = "wx_openid_seed_1003"

        val g1 = addGuild("青铜门", "研究商周秦汉青铜器与古钱币的门派。", "发帖请附清晰图片，标明尺寸与来源；禁止广告。",
            0x8D6E63, m1.memberCode, ago(24 * 85))
        val g2 = addGuild("瓷器阁", "历代名窑瓷器的鉴赏与交流。", "欢迎各位藏友分享瓷器藏品。", 0x4FC3F7, "", ago(24 * 75))
        val g3 = addGuild("书画派", "书法、绘画与篆刻的同好之地。", "", 0xAED581, "", ago(24 * 65))
        for (m in listOf(m1, m2, m3)) join(g1.guildCode, m.memberCode, ago(24 * 50))
        for (m in listOf(m1, m2, m4)) join(g2.guildCode, m.memberCode, ago(24 * 45))
        for (m in listOf(m3, m4)) join(g3.guildCode, m.memberCode, ago(24 * 40))

        positions.add(Position("P01", "关注", "home", "follow"))
        positions.add(Position("P02", "推荐", "home", "latest"))
        positions.add(Position("P03", "热门", "home", "hot"))
        positions.add(Position("GP01", "最新", "guild", "latest"))
        positions.add(Position("GP02", "精华", "guild", "essence"))
        positions.add(Position("GP03", "热门", "guild", "hot"))

        val longText = "藏品整理笔记：近十年收藏青铜器的一些体会\n" +
            "收藏青铜器，首先要多看真品，博物馆里的标准器是最好的老师。其次要了解历代仿品的特点，" +
            "宋代仿古、明清仿古与近现代仿品各有规律。再次要懂得锈色，真锈与伪锈在层次、硬度、附着方式上差别明显。" +
            "此外，铭文的字体、布局和铸造痕迹也是断代的重要依据。最后，收藏要量力而行，不要贪便宜，" +
            "也不要迷信所谓的捡漏故事。以上是我十年来的一点心得，与各位藏友共勉，欢迎补充指正。" +
            "附上几件近年入藏的小件，请大家多多指教，也欢迎来门派里交流切磋，一起把青铜器的知识学扎实。"
        // guild, author, content, pictures, top, essence
        val seeds = listOf(
            TopicSeed(g1, m1, "新收一件西周青铜爵\n器型规整，锈色自然，请各位掌眼。", 2),
            TopicSeed(g1, m2, "青铜器锈色的真伪辨别\n真锈层次分明、坚硬附着；伪锈多浮于表面，一刮即落。", 1, top = true, essence = true),
            TopicSeed(g1, m3, "汉代铜镜一面，铭文清晰\n“见日之光，天下大明”，直径约十厘米。", 3),
            TopicSeed(g2, m4, "明代青花缠枝莲纹碗\n青花发色浓艳，有铁锈斑。", 3, top = true),
            TopicSeed(g1, m1, "请教：这件铜炉的款识是什么年代？\n底款六字，字口较浅。", 1),
            TopicSeed(g3, m3, "山水画的皴法介绍\n披麻皴、斧劈皴、米点皴各有特色。", 2, essence = true),
            TopicSeed(g2, m1, "宋代影青瓷盏一只，釉色清亮。", 2),
            TopicSeed(g1, m2, "门派规矩：发帖请附清晰图片，标明尺寸与来源。", 0, top = true),
            TopicSeed(g2, m2, "官窑与民窑的区别\n从胎质、釉面、纹饰、款识四方面对比。", 1, essence = true),
            TopicSeed(g3, m4, "一幅清代扇面，落款待考。", 1),
            TopicSeed(g1, m3, "古钱币入门：从五铢钱说起\n五铢钱自汉武帝始铸，沿用七百余年。", 2, essence = true),
            TopicSeed(g2, m4, "清代粉彩花鸟盘，请大家品鉴。", 2),
            TopicSeed(g1, m1, longText, 1),
            TopicSeed(g3, m3, "书法作品如何装裱保存", 0),
            TopicSeed(g2, m1, "瓷器冲线与裂纹怎么区分？", 0),
            TopicSeed(g1, m2, "周末古玩市场淘到一枚战国布币，大家看看开门吗？", 2),
            TopicSeed(g3, m4, "近期拍卖会书画成交观察", 2),
            TopicSeed(g2, m2, "景德镇之行随拍", 3),
            TopicSeed(g3, m3, "临摹《兰亭序》心得", 1),
            TopicSeed(g1, m3, "青铜器保养心得：避免潮湿，切勿用化学剂清洗。", 0),
            TopicSeed(g2, m4, "龙泉窑梅子青釉的特点", 1),
            TopicSeed(g3, m4, "花鸟小品一幅，纸本设色。", 3),
            TopicSeed(g2, m1, "收藏瓷器的第一课：先看胎，再看釉。", 1),
            TopicSeed(g3, m3, "印章边款的鉴赏要点", 1),
            TopicSeed(g3, m4, "民国字画的市场行情", 0)
        )
        val palette = intArrayOf(0xB0BEC5, 0xA1887F, 0x90CAF9, 0xCE93D8, 0xFFCC80, 0x80CBC4, 0xEF9A9A, 0xC5E1A5)
        val t = seeds.mapIndexed { i, s ->
            val pics = (0 until s.pictures).map {
                val path = picture(240, 160, palette[(i + it) % palette.size])
                Pic(path, path)
            }
            addTopic(s.guild.guildCode, s.author.memberCode, s.content, pics, ago(i * 7 + 1)).apply {
                isTop = if (s.top) "1" else "0"
                isEssence = if (s.essence) "1" else "0"
                readNums = 20 + (i * 53) % 300
            }
        }

        setFollow(m1.memberCode, m2.memberCode, true, ago(24 * 30))
        setFollow(m1.memberCode, m3.memberCode, true, ago(24 * 29))
        setFollow(m2.memberCode, m1.memberCode, true, ago(24 * 28))
        setFollow(m3.memberCode, m1.memberCode, true, ago(24 * 27))
        setFollow(m4.memberCode, m2.memberCode, true, ago(24 * 26))

        // likes by (member, topic index); likes on m1's topics become like notices for m1
        val seededLikes = listOf(
            m2 to 0, m3 to 0, m2 to 4, m4 to 6, m3 to 12, m1 to 1, m1 to 3, m3 to 3,
            m4 to 1, m2 to 5, m4 to 5, m1 to 8, m3 to 8, m2 to 10
        )
        seededLikes.forEachIndexed { i, (m, index) -> setLike(m.memberCode, t[index].topicCode, true, ago(i + 1)) }

        val c1 = addComment(t[0].topicCode, m2.memberCode, "锈色很开门，器型也对。", ago(20))
        addReply(c1.msgCode, m1.memberCode, m2.memberCode, "谢谢掌眼！", ago(19))
        addReply(c1.msgCode, m3.memberCode, m1.memberCode, "能否发一张底部细节图？", ago(18))
        addComment(t[6].topicCode, m4.memberCode, "影青釉色漂亮，收得好。", ago(17))
        addComment(t[1].topicCode, m1.memberCode, "学习了，受益匪浅。", ago(16))
        addComment(t[3].topicCode, m2.memberCode, "青花发色不错。", ago(15))
        addComment(t[5].topicCode, m4.memberCode, "讲得很清楚。", ago(14))

        addSystemNotice(m1.memberCode, "你已成为「${g1.guildName}」的掌门", "4", g1.guildCode, ago(24 * 84))

        banners.add(Banner("B1", picture(360, 160, 0x5C6BC0), "藏品鉴定季", "1",
            "https://www.forum-site.example/fps/appindex/about", ""))
        banners.add(Banner("B2", picture(360, 160, 0x8D6E63), g1.guildName, "2", "", g1.guildCode))
        banners.add(Banner("B3", picture(360, 160, 0x26A69A), t[1].title, "3", "", t[1].topicCode))

        hotKeywords["1"] = listOf("青铜", "青花", "山水", "铜镜")
        hotKeywords["2"] = members.values.map { it.memberName }
        hotKeywords["3"] = guilds.values.map { it.guildName }
        adviceCategories.addAll(listOf("功能建议", "闪退、卡顿或页面错位", "性能问题", "其他"))
        reportReasons.addAll(listOf("不作为，长期不管理门派", "滥用职权，随意删帖", "发布违规内容", "其他"))
        deleteReasons.addAll(listOf("广告或垃圾信息", "内容违规", "重复发帖", "与门派主题无关"))
    }

    private class TopicSeed(
        val guild: Guild,
        val author: Member,
        val content: String,
        val pictures: Int,
        val top: Boolean = false,
        val essence: Boolean = false
    )

    private fun addGuild(name: String, intro: String, notice: String, colour: Int, leaderCode: String, at: Long): Guild {
        val g = Guild(nextCode("G", 101), name, addPicture(solidPng(96, 96, colour), "image/png"), intro, notice,
            leaderCode, at)
        guilds[g.guildCode] = g
        return g
    }

    companion object {
        const val KIND_LIKE = "like"
        const val KIND_REPLY = "reply"
        const val KIND_SYSTEM = "system"

        /** A PNG of one colour, for seeded avatars, guild heads, banners and topic pictures. */
        fun solidPng(width: Int, height: Int, rgb: Int): ByteArray {
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte()
                row[2 + x * 3] = (rgb shr 8).toByte()
                row[3 + x * 3] = rgb.toByte()
            }
            val raw = ByteArrayOutputStream()
            DeflaterOutputStream(raw).use { z -> repeat(height) { z.write(row) } }
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, body: ByteArray) {
                val typeBytes = type.toByteArray(Charsets.US_ASCII)
                data.writeInt(body.size)
                data.write(typeBytes)
                data.write(body)
                val crc = CRC32()
                crc.update(typeBytes)
                crc.update(body)
                data.writeInt(crc.value.toInt())
            }
            val header = ByteArrayOutputStream()
            DataOutputStream(header).apply {
                writeInt(width)
                writeInt(height)
                write(byteArrayOf(8, 2, 0, 0, 0))
            }
            chunk("IHDR", header.toByteArray())
            chunk("IDAT", raw.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
