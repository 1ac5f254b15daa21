/*
 * Drives the Message tab, its likes list and its system-notice list under Robolectric against the
 * in-process forum server, and checks the rows and badges they show. Each test seeds server state
 * directly under a lock on it, launches the activity, then taps through the UI. It knows a request
 * went out by counting the server's recorded call names before an action and waiting for that
 * count to grow. Main-looper time is moved on by hand, both for the refresh layout's animations
 * and for the tap debounce.
 */
package com.personal.forum

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.server.ForumState
import com.personal.forum.server.Guild
import com.personal.forum.server.Member
import com.personal.forum.server.Topic
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.login.LoginFragment
import com.personal.forum.ui.fragment.message.LikeFragment
import com.personal.forum.ui.fragment.message.MessageFragment
import com.personal.forum.ui.fragment.message.SystemMessageFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.ui.fragment.web.WebFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J18: the Message tab (unread counts, reply notices), the likes list and the system notices. */
class MessageTest : ForumTestBase() {

    /**
     * Read again on each access. Every read and write of it in this class runs inside
     * synchronized(state), so test-side seeding and counting run one at a time with other code
     * that locks the same object.
     */
    private val state get() = server.state

    /** Another member, made on the server, with a live token of its own. */
    private fun otherMember(phone: String): Pair<Member, String> = synchronized(state) {
        // Reuses the member if the phone is already known, so two calls with one phone give the
        // same member rather than a duplicate.
        val m = state.memberByPhone(phone) ?: state.createMember(phone)
        m to state.tokenOf(m.memberCode)
    }

    /**
     * Takes the first guild whose leaderCode is non-empty, and throws NoSuchElementException if no
     * guild has one. The deletion test needs such a guild so it has a leader token to act with.
     */
    private fun ledGuild(): Guild = synchronized(state) { state.guilds.values.first { it.leaderCode.isNotEmpty() } }

    /**
     * The default guild is looked up again on each call. The topic is posted with an empty image
     * list.
     */
    private fun topicOf(memberCode: String, content: String, guild: Guild = ledGuild()): Topic =
        synchronized(state) { state.addTopic(guild.guildCode, memberCode, content, emptyList()) }

    /**
     * Counts this member's notices of one kind whose hasRead is still "0". Tests wait for it to
     * reach 0 after opening a list.
     */
    private fun unread(memberCode: String, kind: String) = synchronized(state) {
        state.notices.count { it.toMemberCode == memberCode && it.kind == kind && it.hasRead == "0" }
    }

    /**
     * Number of times the server has been asked for one call name. Tests read it before an action
     * and then wait for it to grow.
     */
    private fun calls(name: String) = synchronized(state) { state.calls.count { it == name } }

    /** Waits while the main looper's clock moves on: the refresh layout's pull animations run on it. */
    private fun waitTicking(what: String, condition: () -> Boolean) = waitUntil(what) {
        // Moves the paused main looper's clock on 100 ms per poll, so delayed main-thread tasks
        // such as animation frames run before the condition is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Lets the tap debounce pass. */
    private fun tapLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Waits until the activity's current fragment is a MainFragment and returns it.
     */
    private fun main(activity: FragmentActivity) = waitFor("the main screen") { activity.currentFragment() as? MainFragment }

    /**
     * The tab fragment is a child of MainFragment rather than a navigation destination. first()
     * throws if the tab has never been created.
     */
    private fun messageFragment(activity: FragmentActivity): MessageFragment =
        main(activity).childFragmentManager.fragments.filterIsInstance<MessageFragment>().first()

    /** Taps the Message tab and waits until the counts are shown (a new member always has its welcome notice). */
    private fun openMessageTab(activity: FragmentActivity, systemBadge: String? = "1"): MessageFragment {
        // Taken before the tap, so the wait below accepts only the count call made by this
        // opening.
        val before = calls("myNoticePage")
        main(activity).requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)
            .findViewById<View>(R.id.menu_message).performClick()
        waitUntil("the counts load") { calls("myNoticePage") > before }
        // The default "1" is the welcome notice alone. A test that seeds more notices passes its
        // own count, and null waits for a hidden badge.
        return messageFragment(activity).also { f -> waitUntil("the counts show") { badge(f, R.id.msg_system_num) == systemBadge } }
    }

    /**
     * Returns null when the badge view is not VISIBLE, so a hidden badge can be told apart from
     * one showing text.
     */
    private fun badge(fragment: MessageFragment, id: Int): String? =
        fragment.requireView().findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /** Waits for the answer of a list call: its loading dialog shows, then goes. */
    private fun settled(name: String, before: Int) {
        waitUntil("$name is asked") { calls(name) > before }
        // Passes once the latest dialog is not showing. If no dialog was ever shown,
        // getLatestDialog() is null and the wait passes at once.
        waitUntil("$name is answered") { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    /** The texts of each row the list of [fragment] shows. */
    private fun rows(fragment: Fragment): List<List<String>> {
        // Measures and lays the list out at a fixed 1080 x 4000 px so it attaches its rows as
        // children. Only rows that fit in that height are counted.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Walks depth-first, so a row's texts come in view order; for example, a like row yields
     * [member name, like text].
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(fragment: Fragment, position: Int): View {
        // Called only so the list is laid out and the child at position exists.
        rows(fragment)
        return fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)
    }

    /**
     * The topic page's URL comes from the WebBean stored under "web_key". The !! throws if it is
     * absent.
     */
    private fun webUrl(activity: FragmentActivity): String =
        waitFor("the topic page") { activity.currentFragment() as? WebFragment }
            .requireArguments().getParcelable<WebBean>("web_key")!!.url

    private fun back(activity: FragmentActivity) {
        // Lets the debounce pass before going back, just as before a tap.
        tapLater()
        activity.onBackPressed()
    }

    /**
     * Text of the latest dialog when it is an AlertDialog, otherwise null.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun likeOnMyTopicCountsShowsInTheLikesListAndReadingClearsIt() {
        val me = signedIn("13940000001")
        val topic = topicOf(me, "我的一件宋代瓷盏\n釉色温润。")
        val (other, otherToken) = otherMember("13940000901")
        val activity = launch()
        var message = openMessageTab(activity)
        assertEquals(null, badge(message, R.id.msg_like_num))

        // Sent straight to the server as the other member, so the app only sees it on its next
        // count request.
        server.call("toLike", mapOf("memberToken" to otherToken, "serCode" to topic.topicCode, "type" to "1"))
        // Switching to Home and back makes the Message tab ask for its counts again.
        main(activity).requireView().findViewById<View>(R.id.menu_home).performClick()
        message = openMessageTab(activity)
        waitUntil("one like shows") { badge(message, R.id.msg_like_num) == "1" }

        message.requireView().findViewById<View>(R.id.msg_like).performClick()
        val likes = waitFor("the likes list") { activity.currentFragment() as? LikeFragment }
        waitUntil("the like row") { rows(likes).isNotEmpty() }
        assertEquals(listOf(listOf(other.memberName, "赞了你的话题「${topic.title}」")), rows(likes))
        // Opening the list marks the likes read on the server.
        waitUntil("the likes are read") { unread(me, ForumState.KIND_LIKE) == 0 }

        tapLater()
        row(likes, 0).performClick()
        // The trailing & makes sure the code is a whole parameter value, not the prefix of a
        // longer one.
        assertTrue(webUrl(activity).contains("topicCode=${topic.topicCode}&"))
        // Coming back to the likes list must reload it exactly once, which the count taken here
        // checks.
        val asked = calls("likeMeNotice")
        back(activity)
        val again = waitFor("back on the likes list") { activity.currentFragment() as? LikeFragment }
        settled("likeMeNotice", asked)
        assertEquals("the list is loaded once more", asked + 1, calls("likeMeNotice"))
        assertEquals(1, rows(again).size)
        back(activity)
        // Back on the tab, the like badge is hidden while the system badge still shows the unread
        // welcome notice.
        waitUntil("the like count is gone") {
            val f = messageFragment(activity)
            badge(f, R.id.msg_like_num) == null && badge(f, R.id.msg_system_num) == "1"
        }
    }

    @Test
    fun leaderDeletingMyTopicBringsASystemNotice() {
        val me = signedIn("13940000002")
        val guild = ledGuild()
        val topic = topicOf(me, "一枚战国布币\n请大家掌眼。", guild)
        // The leader's token, so the deletion below is made as the guild leader.
        val leaderToken = synchronized(state) { state.tokenOf(guild.leaderCode) }
        val activity = launch()
        val message = openMessageTab(activity)

        server.call("delTopic", mapOf("memberToken" to leaderToken, "topicCode" to topic.topicCode, "delType" to "2", "reason" to "图片不清晰"))
        // autoRefresh returns true when a refresh starts. Its pull animation is why the ticking
        // wait follows.
        assertTrue(message.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh())
        // "2" is the welcome notice plus the deletion notice.
        waitTicking("the new system notice counts") { badge(message, R.id.msg_system_num) == "2" }

        message.requireView().findViewById<View>(R.id.msg_system).performClick()
        val system = waitFor("the system notices") { activity.currentFragment() as? SystemMessageFragment }
        waitUntil("two notices") { rows(system).size == 2 }
        // Newest first: the deletion notice, then the welcome notice.
        val (deleted, welcome) = rows(system)
        assertEquals("你在「${guild.guildName}」发布的话题「${topic.title}」已被掌门删除，原因：图片不清晰", deleted[0])
        // The second text is the time, in the form yyyy-MM-dd HH:mm.
        assertTrue(deleted[1], deleted[1].matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
        assertEquals("欢迎加入藏友论坛，快去门派里看看吧", welcome[0])
        waitUntil("the notices are read") { unread(me, ForumState.KIND_SYSTEM) == 0 }

        val counted = calls("myNoticePage")
        back(activity)
        // Going back reloads the counts. With every notice read, the system badge is hidden.
        settled("myNoticePage", counted)
        assertEquals(null, badge(messageFragment(activity), R.id.msg_system_num))
    }

    @Test
    fun repliesToMeShowAndOpenTheirTopicAndTheSender() {
        val me = signedIn("13940000003")
        val topic = topicOf(me, "清代粉彩小碗\n底款清晰。")
        val (other, _) = otherMember("13940000903")
        // One comment by the other member, my reply to it, and the other member's reply to me.
        // Only the two items addressed to me become rows; my own reply is not listed.
        synchronized(state) {
            val comment = state.addComment(topic.topicCode, other.memberCode, "粉彩发色很正。")
            state.addReply(comment.msgCode, me, other.memberCode, "谢谢！")
            state.addReply(comment.msgCode, other.memberCode, me, "能再发一张底部图吗？")
        }
        val activity = launch()
        var message = openMessageTab(activity)
        waitUntil("the replies") { rows(message).size == 2 }
        // Newest first. The reply row shows its text and the comment it answers, and the comment
        // row shows its text and the topic title.
        assertEquals(listOf(
            listOf(other.memberName, "能再发一张底部图吗？", "粉彩发色很正。"),
            listOf(other.memberName, "粉彩发色很正。", topic.title)
        ), rows(message))

        tapLater()
        row(message, 1).performClick()
        val url = webUrl(activity)
        // The URL must carry both the topic code and fromType=1.
        assertTrue(url, url.contains("topicCode=${topic.topicCode}&") && url.contains("&fromType=1&"))
        back(activity)

        // Looked up again after going back, rather than reusing the earlier reference.
        message = messageFragment(activity)
        waitUntil("the replies again") { rows(message).size == 2 }
        tapLater()
        val pages = calls("memberPage")
        // Tapping the first row's pic view opens the sender's member page.
        row(message, 0).findViewById<View>(R.id.pic).performClick()
        val page = waitFor("the member page") { activity.currentFragment() as? MineUserFragment }
        assertEquals(other.memberCode, page.requireArguments().getString("currMemberCode"))
        waitUntil("the member page loads") { calls("memberPage") > pages }
    }

    @Test
    fun emptyListsShowNoRowsAndNoBadges() {
        signedIn("13940000004")
        val activity = launch()
        // Taken before opening, because opening the tab asks for the reply list.
        val replies = calls("msgNotice")
        val message = openMessageTab(activity)
        settled("msgNotice", replies)
        assertEquals(null, badge(message, R.id.msg_like_num))
        assertEquals(emptyList<List<String>>(), rows(message))

        val likesAsked = calls("likeMeNotice")
        message.requireView().findViewById<View>(R.id.msg_like).performClick()
        val likes = waitFor("the likes list") { activity.currentFragment() as? LikeFragment }
        settled("likeMeNotice", likesAsked)
        assertEquals(emptyList<List<String>>(), rows(likes))
    }

    @Test
    fun systemNoticesPageWithLoadMoreAndRefresh() {
        val me = signedIn("13940000005")
        // Eleven seeded notices plus the welcome one make 12 in all, hence the badge "12". A page
        // holds 10.
        synchronized(state) { (1..11).forEach { state.addSystemNotice(me, "系统通知 $it", "1", "") } }
        val activity = launch()
        val message = openMessageTab(activity, "12")
        message.requireView().findViewById<View>(R.id.msg_system).performClick()
        val system = waitFor("the system notices") { activity.currentFragment() as? SystemMessageFragment }
        waitUntil("the first page") { rows(system).size == 10 }
        // Newest first, so the last seeded notice heads page 1.
        assertEquals("系统通知 11", rows(system)[0][0])

        val refresh = system.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val asked = calls("sysNotice")
        assertTrue(refresh.autoLoadMore())
        // The second page adds the remaining 2 for 12 rows. The welcome notice is the oldest, so
        // it is last at index 11.
        waitTicking("the second page") { rows(system).size == 12 }
        assertEquals(asked + 1, calls("sysNotice"))
        assertEquals("欢迎加入藏友论坛，快去门派里看看吧", rows(system)[11][0])

        // Waits until the layout is idle before starting a refresh.
        waitTicking("the load-more is over") { refresh.state == RefreshState.None }
        assertTrue(refresh.autoRefresh())
        // A refresh asks for page 1 again and replaces the rows, so the list drops back to 10.
        waitTicking("the list starts again at page 1") { calls("sysNotice") == asked + 2 && rows(system).size == 10 }
        assertEquals("系统通知 11", rows(system)[0][0])
    }

    @Test
    fun lostSessionOnTheMessageTabGoesToLoginOnce() {
        val me = signedIn("13940000006")
        // Tokens are revoked before launch, so every Message tab request is answered as signed
        // out.
        synchronized(state) { state.revokeTokens(me) }
        val activity = launch()
        val (counts, replies) = calls("myNoticePage") to calls("msgNotice")
        main(activity).requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)
            .findViewById<View>(R.id.menu_message).performClick()
        waitFor("login opens") { activity.currentFragment() as? LoginFragment }
        // Both requests fail, yet the check below expects login to be opened only once.
        waitUntil("both answers are in") { calls("myNoticePage") > counts && calls("msgNotice") > replies }
        waitUntil("the server's message shows") { showingDialog("请先登录") != null }
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // The entry under login is the main screen, so only one login sits on top of it.
        assertEquals(R.id.mainFragment, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun lostSessionInAListGoesToLoginAndTheListLoadsAfterANewLogin() {
        val phone = "13940000007"
        val me = signedIn(phone)
        val topic = topicOf(me, "一方寿山石印章")
        val (other, _) = otherMember("13940000907")
        // One like, so the likes list has one row. The system list has the welcome notice alone.
        synchronized(state) { state.setLike(other.memberCode, topic.topicCode, true) }
        val activity = launch()
        openMessageTab(activity)
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Runs once per list: revoke tokens, open the list, land on login with the list under it,
        // sign in again, then go back.
        for ((entry, destination) in listOf(R.id.msg_system to R.id.systemFragment, R.id.msg_like to R.id.likeFragment)) {
            synchronized(state) { state.revokeTokens(me) }
            tapLater()
            messageFragment(activity).requireView().findViewById<View>(entry).performClick()
            waitFor("login opens") { activity.currentFragment() as? LoginFragment }
            assertEquals("请先登录", dialogMessage())
            assertEquals(destination, host.navController.previousBackStackEntry?.destination?.id)

            // Signs in again with the same phone before going back to the list.
            signedIn(phone)
            val asked = calls("sysNotice") + calls("likeMeNotice")
            back(activity)
            waitUntil("back on the list") { host.navController.currentDestination?.id == destination }
            waitUntil("the list is asked again") { calls("sysNotice") + calls("likeMeNotice") > asked }
            // Either list shows exactly one row: the welcome notice or the single like.
            waitUntil("and answered") { rows(activity.currentFragment()).size == 1 }
            assertEquals(destination, host.navController.currentDestination?.id)
            // Returns to the tab before the next round.
            back(activity)
            main(activity)
        }
    }
}
