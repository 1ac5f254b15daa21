/*
 * Drives the Mine tab and the screens it opens under Robolectric, against an in-process server
 * whose ForumState each test seeds and later reads back. Every test starts with openMine, which
 * signs in, runs an optional arrange block on the member's state, launches the app and switches to
 * the tab. From there the tests tap views, answer dialogs and wait for list rows, then check both
 * what the screens show and what the server now holds. All reads and writes of server state go
 * through state, which holds the lock on server.state for the whole block. Taps and toolbar saves
 * first advance the main looper by 600 ms so that a click debounce does not swallow them.
 */
package com.personal.forum

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.PhoneCodeView
import com.personal.forum.data.model.bean.KeyValueDto
import com.personal.forum.data.model.bean.MsgLikeResponse
import com.personal.forum.data.model.bean.MsgNoticeResponse
import com.personal.forum.data.model.bean.MyFansResponse
import com.personal.forum.data.model.bean.MyFocusResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.data.model.bean.MyTopicListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.server.ForumState
import com.personal.forum.server.Member
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.jianghu.SectReportFragment
import com.personal.forum.ui.fragment.login.LoginFragment
import com.personal.forum.ui.fragment.mine.MineBindFragment
import com.personal.forum.ui.fragment.mine.MineDescFragment
import com.personal.forum.ui.fragment.mine.MineFragment
import com.personal.forum.ui.fragment.mine.MineNicknameFragment
import com.personal.forum.ui.fragment.mine.MineOpinionFragment
import com.personal.forum.ui.fragment.mine.MinePostFragment
import com.personal.forum.ui.fragment.mine.MinePostListFragment
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.ui.fragment.web.WebFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Issue #8, the Mine jobs J19–J26, run as a user would from the launcher. */
class MineTest : ForumTestBase() {

    // ---- helpers

    private fun <T> state(read: ForumState.() -> T): T = synchronized(server.state) { server.state.read() }

    /**
     * Looks up the member registered with this phone and creates it only if none exists, all under
     * the state lock, so a second call with the same phone returns the same member.
     */
    private fun newMember(phone: String, name: String) = state { memberByPhone(phone) ?: createMember(phone, name) }

    /** Taps [view] after the click debounce has passed (a switch toggles without a listener of its own). */
    private fun tap(view: View) {
        // Advances the main looper's clock by 600 ms so that the debounce window of any earlier
        // click has passed before this tap is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when the view has no click listener, so without the Switch
        // exception a tap on the account switch would fail this assertion.
        assertTrue("view can be tapped", view.performClick() || view is Switch)
        idle()
    }

    /**
     * Looks the view up by id under this fragment's root, so requireView throws if the fragment
     * has no view yet.
     */
    private fun Fragment.tap(id: Int) = tap(requireView().findViewById<View>(id))

    /**
     * Throws a ClassCastException if the view with this id is not a TextView, and a
     * NullPointerException if no view has this id.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Fragment.text(id: Int): String = requireView().text(id)

    /** Answers the showing dialog whose message is [message] (loading dialogs are skipped). */
    private fun answer(message: String) {
        // waitFor keeps polling until showingDialog finds a dialog with exactly this message. The
        // positive button is then clicked, and idle runs whatever work the answer posts.
        waitFor("dialog \"$message\"") { showingDialog(message) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The row view at [position] of the list [id], once it is laid out. */
    private fun Fragment.row(position: Int, id: Int = R.id.recyclerView): View = waitFor("row $position") {
        // findViewHolderForAdapterPosition returns null until the row has been bound and laid out,
        // so waitFor keeps polling until a view exists.
        requireView().findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The rows the list [id] holds. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Fragment.rows(id: Int = R.id.recyclerView): List<T> =
        (requireView().findViewById<SwipeRecyclerView>(id).originAdapter as BaseQuickAdapter<T, *>).data

    /** Asks for the next page, as a pull-up does: the layouts carry no refresh footer to pull. */
    private fun Fragment.loadMore() {
        // Fails if the fragment's layout has no refreshLayout, since findViewById then returns
        // null for the cast below.
        val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Reflection reads SmartRefreshLayout's private mLoadMoreListener field and calls the
        // listener directly. The field name has to match the library's own field, or
        // getDeclaredField throws NoSuchFieldException.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** Asks for the first page again, as a pull-down does. */
    private fun Fragment.reload() = pullDown(requireView().findViewById(R.id.refreshLayout))

    /** Taps the toolbar's 保存 / 提交 action. */
    private fun Fragment.save() {
        // Uses the same 600 ms debounce advance as tap, so a save made right after another click
        // still goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performIdentifierAction returns true only when the toolbar menu contains item_mine_save
        // and the action was handled, so a screen without that item fails here.
        assertTrue(requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_mine_save, 0))
        idle()
    }

    /** The view under [view] showing [text] (or with it as hint), a tappable one first. */
    private fun find(view: View, text: String): View = views(view, text).sortedBy { !it.hasOnClickListeners() }.first()

    /**
     * Walks the tree depth first and matches on exact text or exact hint. The stable sortedBy in
     * find puts views that have a click listener first (false sorts before true), and first()
     * throws if nothing matches.
     */
    private fun views(view: View, text: String): List<View> = when {
        // A TextView that matches is returned on its own; its children are not searched, which is
        // fine because a TextView is not a ViewGroup.
        view is TextView && (view.text.toString() == text || view.hint?.toString() == text) -> listOf(view)
        // Recurses into each child in index order, so results come back in layout order before
        // find reorders them.
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The list page of MinePostFragment for [type] ("0" topics, "1" replies, "2" likes). */
    private fun MinePostFragment.page(type: String): MinePostListFragment = waitFor("list $type") {
        // MinePostFragment keeps one list page per type among its child fragments. Filtering on
        // both the "type" argument and isResumed returns only the page that is currently showing.
        childFragmentManager.fragments.filterIsInstance<MinePostListFragment>()
            .firstOrNull { it.requireArguments().getString("type") == type && it.isResumed }
    }

    /**
     * The reified type lets waitFor poll until the activity's current fragment is a T, then return
     * it already typed.
     */
    private inline fun <reified T : Fragment> FragmentActivity.opened(): T =
        waitFor("${T::class.java.simpleName} opens") { currentFragment() as? T }

    /**
     * Idles after each back press so that one pop finishes before the next starts. back(2)
     * therefore leaves two screens in turn.
     */
    private fun FragmentActivity.back(times: Int = 1) = repeat(times) { onBackPressed(); idle() }

    /** Launches the app signed in as [phone] ([arrange] seeds the server first) and opens the Mine tab. */
    private fun openMine(phone: String, arrange: ForumState.(Member) -> Unit = {}): Pair<FragmentActivity, MineFragment> {
        // signedIn returns the member code; members.getValue then hands the matching Member to
        // arrange, and throws if that code is missing.
        val code = signedIn(phone)
        state { this.arrange(members.getValue(code)) }
        // Seeding happens before launch, so the very first requests made by the app already see
        // the arranged state.
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        // Clicks the Mine item on the main screen's bottom navigation. The tab fragment is then
        // looked up among MainFragment's child fragments.
        main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom).findViewById<View>(R.id.menu_mine).performClick()
        val mine = waitFor("the Mine tab") { main.childFragmentManager.fragments.firstOrNull { it is MineFragment && it.isResumed } as? MineFragment }
        // The phone text matching the signed-in phone shows that the member's data has arrived,
        // not just that the tab is resumed.
        waitUntil("the member data") { mine.text(R.id.text_mine_phone) == phone }
        return activity to mine
    }

    // ---- J19

    @Test
    fun j19MineTabShowsTheMemberAndOpensEachEntry() {
        // Each test uses its own phone, so members created earlier in the same JVM do not collide
        // with this one.
        val phone = "13950000019"
        val fan = newMember("13950000119", "粉丝甲")
        val (activity, mine) = openMine(phone)
        val me = state { memberByPhone(phone)!! }
        // The header joins the fixed prefix with the member code, so a newly created member's code
        // must appear exactly.
        assertEquals("藏友号：" + me.memberCode, mine.text(R.id.text_mine_header))
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.img_mine_man).visibility)
        // Nobody follows this member yet, so the fan count starts at "0". The fan created above
        // only follows later, at the setFollow call.
        assertEquals("0", mine.text(R.id.text_mine_fan))

        // refreshed on isUpdataMineInfo, which the tab posts each time it opens
        state { setFollow(fan.memberCode, me.memberCode, true) }
        // Going to Home and back to Mine reopens the tab. That reopening is what makes it refresh
        // and pick up the new follower.
        val bottom = (activity.currentFragment() as MainFragment).requireView().findViewById<View>(R.id.main_bottom)
        bottom.findViewById<View>(R.id.menu_home).performClick()
        bottom.findViewById<View>(R.id.menu_mine).performClick()
        waitUntil("the fan count refreshed") { mine.text(R.id.text_mine_fan) == "1" }

        // every entry opens its screen with the argument that screen reads
        val entries = listOf(
            R.id.linear_mine_fan to arrayListOf("FAN_KEY"),
            R.id.linear_mine_attention to arrayListOf("FOLLOW_KEY"),
            R.id.linear_mine_arts to arrayListOf("SECT_KEY"),
            R.id.constraint_mine_account to arrayListOf("ACCOUNT_KEY", phone, "0", "", "1"),
            R.id.constraint_mine_mine to arrayListOf("USERINFO_KEY", state { absUrl(me.headPic) }, "", me.memberName, "1"),
            R.id.constraint_mine_about to arrayListOf("ABOUT_KEY"),
            R.id.linear_mine_post to "POST_KEY",
            R.id.constraint_mine_star to "APPROVAL_KEY",
            R.id.constraint_mine_collection to "REPLY_KEY",
            R.id.constraint_mine_opinion to null
        )
        // For each entry, an ArrayList argument expects MineDescFragment with that list under
        // ACCOUNT_KEY, a String expects MinePostFragment with that string, and null expects
        // MineOpinionFragment.
        for ((id, arg) in entries) {
            mine.tap(id)
            val screen = when (arg) {
                is ArrayList<*> -> activity.opened<MineDescFragment>()
                    .also { assertEquals(arg, it.requireArguments().getStringArrayList("ACCOUNT_KEY")) }
                is String -> activity.opened<MinePostFragment>()
                    .also { assertEquals(arg, it.requireArguments().getString("ACCOUNT_KEY")) }
                else -> activity.opened<MineOpinionFragment>()
            }
            // Backs out of each screen before the next entry is tapped, so every tap is made from
            // the Mine tab.
            activity.back()
            // Waiting until the old screen is no longer added keeps the next opened call from
            // returning the previous iteration's fragment.
            waitUntil("back on the main screen") { activity.currentFragment() is MainFragment && !screen.isAdded }
        }

        // version check: the server has a newer one, 更新 opens its address
        mine.tap(R.id.constraint_mine_info)
        // Confirming the update prompt should start an ACTION_VIEW intent. Its data is the server
        // URL with the apk path appended.
        answer("发现新版本，是否更新？")
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(server.url + "apk/forum-1.1.0.apk", download.dataString)

        // cache: clearing empties the cache folder and shows the new size
        File(activity.cacheDir, "mine-test.bin").writeBytes(ByteArray(4096))
        mine.tap(R.id.constraint_mine_cache)
        answer("确定要清除缓存吗？")
        assertFalse(File(activity.cacheDir, "mine-test.bin").exists())
        // The expected text is built from whatever is still in cacheDir after clearing, formatted
        // with the same utility at one decimal place. The check therefore does not depend on the
        // folder ending up at zero bytes.
        assertEquals(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(activity.cacheDir), 1), mine.text(R.id.text_mine_cache))
    }

    // ---- J24

    @Test
    fun j24MemberPageFollowsAndUnfollowsOthersButNotMyself() {
        // This other member becomes the only fan below, so row 0 of the fans list is them.
        val other = newMember("13950000124", "掌柜乙")
        lateinit var me: Member
        // Inside arrange, the other member follows me, which puts them in my fans list. A topic is
        // added so that my topics list has a row whose avatar leads to my own page.
        val (activity, mine) = openMine("13950000024") {
            me = it
            setFollow(other.memberCode, it.memberCode, true)
            addTopic(guilds.keys.first(), it.memberCode, "我的第一件藏品", emptyList())
        }
        // another member, from my fans list: follow, then unfollow after confirming
        mine.tap(R.id.linear_mine_fan)
        // Tapping the avatar in the fan row opens that member's page, not the row itself.
        tap(activity.opened<MineDescFragment>().row(0).findViewById(R.id.img_mine_head))
        val page = activity.opened<MineUserFragment>()
        waitUntil("the member page") { page.text(R.id.text_mine_header) == "掌柜乙" }
        val follow = page.requireView().findViewById<TextView>(R.id.follow_btn)
        assertEquals("+ 关注", follow.text.toString())
        tap(follow)
        waitUntil("followed") { follow.text.toString() == "已关注" }
        // Compares a pair, so one assertion checks both the follow link and that the other
        // member's fan count rose to 1.
        assertEquals(true to 1, state { isFollowing(me.memberCode, other.memberCode) to fansNums(other.memberCode) })
        tap(follow)
        // Unfollowing only takes effect after this confirmation dialog is answered.
        answer("确定取消关注吗")
        waitUntil("unfollowed") { follow.text.toString() == "+ 关注" }
        assertFalse(state { isFollowing(me.memberCode, other.memberCode) })

        // myself, from my own topic: no follow button
        activity.back(2)
        activity.opened<MainFragment>()
        mine.tap(R.id.linear_mine_post)
        // Page "0" is my topics. Its first row is my own topic, and the row's userPic opens my
        // member page.
        tap(activity.opened<MinePostFragment>().page("0").row(0).findViewById(R.id.userPic))
        val own = activity.opened<MineUserFragment>()
        waitUntil("my page") { own.text(R.id.text_mine_header) == me.memberName }
        // On my own page the follow button is hidden, not just disabled.
        assertEquals(View.GONE, own.requireView().findViewById<View>(R.id.follow_btn).visibility)
    }

    // ---- J22

    @Test
    fun j22FansFollowsAndGuildListsArePagedAndOpenTheirPages() {
        // The phone format gives twelve distinct numbers; for example, it=1 gives "13950002201".
        // Names run from 粉丝01 to 粉丝12 in creation order.
        val fans = (1..12).map { newMember("139500022%02d".format(it), "粉丝%02d".format(it)) }
        val idols = (1..3).map { newMember("139500023%02d".format(it), "名家%02d".format(it)) }
        lateinit var joined: List<String>
        val (activity, mine) = openMine("13950000022") { m ->
            fans.forEach { setFollow(it.memberCode, m.memberCode, true) }
            idols.forEach { setFollow(m.memberCode, it.memberCode, true) }
            joined = guilds.keys.take(2).onEach { join(it, m.memberCode) }
        }

        // fans: newest first, ten a page, the second page on pulling up
        mine.tap(R.id.linear_mine_fan)
        val fanList = activity.opened<MineDescFragment>()
        assertEquals("粉丝", fanList.text(R.id.toolbar_title))
        // Ten rows make up the first page. The remaining two arrive only through loadMore.
        waitUntil("the first page of fans") { fanList.rows<MyFansResponse>().size == 10 }
        fanList.loadMore()
        waitUntil("the second page of fans") { fanList.rows<MyFansResponse>().size == 12 }
        // Newest first means the reverse of follow order. For example, 粉丝12 followed last, so it
        // is row 0.
        assertEquals(fans.reversed().map { it.memberName }, fanList.rows<MyFansResponse>().map { it.memberName })
        assertEquals("粉丝12", fanList.row(0).text(R.id.text_mine_name))
        // a pull-down takes the old rows away with the list at once: none is left to tap while it loads
        fanList.reload()
        // Checked right after reload, before any idle, so the rows must already be gone as the
        // request starts.
        assertTrue(fanList.rows<MyFansResponse>().isEmpty())
        waitUntil("the fans again") { fanList.rows<MyFansResponse>().size == 10 }
        activity.back()

        // follows: a row's avatar opens that member's page; back on the list it is loaded once more, not doubled
        activity.opened<MainFragment>()
        mine.tap(R.id.linear_mine_attention)
        val focusList = activity.opened<MineDescFragment>()
        waitUntil("the follows") { focusList.rows<MyFocusResponse>().size == 3 }
        assertEquals(idols.reversed().map { it.memberCode }, focusList.rows<MyFocusResponse>().map { it.memberCode })
        // Row 1 of the follows list, newest first, is the second idol, so its page must show 名家02.
        tap(focusList.row(1).findViewById(R.id.img_mine_head))
        val page = activity.opened<MineUserFragment>()
        waitUntil("the member page") { page.text(R.id.text_mine_header) == "名家02" }
        // Records how many times the follows list has been requested so far. The check below then
        // expects exactly one more request after coming back.
        val loads = state { calls.count { it == "myFocusMember" } }
        activity.back()
        waitUntil("the follows again") {
            // Requiring exactly loads + 1 calls and still three rows shows the list reloaded once
            // and replaced its rows instead of appending to them.
            focusList.isResumed && state { calls.count { it == "myFocusMember" } } == loads + 1 && focusList.rows<MyFocusResponse>().size == 3
        }
        activity.back()

        // joined guilds: a row opens the guild page
        activity.opened<MainFragment>()
        mine.tap(R.id.linear_mine_arts)
        val guildList = activity.opened<MineDescFragment>()
        waitUntil("the guilds") { guildList.rows<MyGuidListResponse>().size == 2 }
        // Compared as sets, because the order in which the joined guilds are listed is not
        // checked.
        assertEquals(joined.toSet(), guildList.rows<MyGuidListResponse>().map { it.guildCode }.toSet())
        val first = guildList.rows<MyGuidListResponse>()[0]
        tap(guildList.row(0))
        val guild = activity.opened<MineSectFragment>().requireArguments()
        // The guild screen receives the row's code under "id" and its name under "title".
        assertEquals(first.guildCode to first.guildName, guild.getString("id") to guild.getString("title"))
    }

    // ---- J23

    @Test
    fun j23MyTopicsRepliesAndLikesWithLikeAndSwipeDelete() {
        val other = newMember("13950000123", "评论者丙")
        lateinit var me: Member
        lateinit var older: String
        lateinit var newer: String
        // Inside arrange, the older topic is created before the newer one. The other member
        // comments on the older topic and likes the newer one, so each tab has exactly one item.
        val (activity, mine) = openMine("13950000023") { m ->
            me = m
            older = addTopic(guilds.keys.first(), m.memberCode, "汝窑天青釉笔洗", emptyList()).topicCode
            newer = addTopic(guilds.keys.first(), m.memberCode, "战国铜镜一面", emptyList()).topicCode
            addComment(older, other.memberCode, "釉色漂亮")
            setLike(other.memberCode, newer, true)
        }

        // my topics, newest first; like the older one
        mine.tap(R.id.linear_mine_post)
        val posts = activity.opened<MinePostFragment>()
        assertEquals("帖子", posts.text(R.id.toolbar_title))
        val list = posts.page("0")
        // Newest first: the newer topic must be row 0 and the older one row 1.
        waitUntil("my topics") { list.rows<MyTopicListResponse>().map { it.topicCode } == listOf(newer, older) }
        tap(list.row(1).findViewById(R.id.like_img))
        // The like count on row 1 goes from nothing to "1" once the like is accepted.
        waitUntil("the like shown") { list.row(1).text(R.id.like) == "1" }
        assertTrue(state { hasLike(me.memberCode, older) })

        // delete the newer one by swiping its row open, with a reason
        list.requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).smoothOpenRightMenu(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The tap goes to the parent of the label that reads 删除, not to the label itself.
        tap(find(list.row(0), "删除").parent as View)
        answer("确定要删除吗？")
        val report = activity.opened<SectReportFragment>()
        // Four reasons are offered. Picking row 1 below must store deleteReasons[1] as the topic's
        // delete reason.
        waitUntil("the reasons") { report.rows<String>(R.id.recycler_view).size == 4 }
        tap(report.row(1, R.id.recycler_view))
        report.tap(R.id.report_btn)
        // After the report screen closes, the topic list is fetched again from the current
        // MinePostFragment rather than reusing the earlier reference.
        val remaining = activity.opened<MinePostFragment>().page("0")
        waitUntil("the deleted topic gone") { remaining.rows<MyTopicListResponse>().map { it.topicCode } == listOf(older) }
        // The deleted topic stays on the server, marked deleted and carrying the chosen reason. It
        // is not removed from topics.
        assertEquals(true to state { deleteReasons[1] }, state { topics.getValue(newer).let { it.deleted to it.delReason } })
        activity.back()

        // replies to me: the comment on my older topic
        activity.opened<MainFragment>()
        mine.tap(R.id.constraint_mine_collection)
        val replies = activity.opened<MinePostFragment>().page("1")
        // Page "1" lists replies to my topics. The only one is the comment on the older topic.
        waitUntil("the reply") { replies.rows<MsgNoticeResponse>().map { it.topicCode } == listOf(older) }
        assertEquals("评论者丙", replies.row(0).text(R.id.text_name))
        activity.back()

        // likes received
        activity.opened<MainFragment>()
        mine.tap(R.id.constraint_mine_star)
        val likes = activity.opened<MinePostFragment>().page("2")
        waitUntil("the like") { likes.rows<MsgLikeResponse>().size == 1 }
        // Page "2" lists likes received. serviceCode carries the liked topic's code, which here is
        // the newer topic.
        assertEquals(other.memberCode to newer, likes.rows<MsgLikeResponse>()[0].let { it.memberCode to it.serviceCode })
        activity.back()

        // my last topic removed elsewhere: a pull-down shows none
        activity.opened<MainFragment>()
        mine.tap(R.id.linear_mine_post)
        val last = activity.opened<MinePostFragment>().page("0")
        waitUntil("my last topic") { last.rows<MyTopicListResponse>().map { it.topicCode } == listOf(older) }
        // The server marks the last topic deleted behind the app's back. Only the following
        // pull-down can reveal it.
        state { topics.getValue(older).deleted = true }
        last.reload()
        waitUntil("no topic shown") { last.rows<MyTopicListResponse>().isEmpty() }
    }

    // ---- J20

    @Test
    fun j20EditProfileChangesAvatarNameAndSexEverywhere() {
        // An 8 by 8 PNG whose bytes are later compared with what the server stored as the avatar.
        val png = ForumState.solidPng(8, 8, 0xC62828)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The file is dated ten minutes ahead of now, so no other file in the pictures folder is
        // newer than it.
        File(folder, "avatar-j20.png").apply { writeBytes(png); setLastModified(System.currentTimeMillis() + 600_000) }
        // Camera and storage permissions are granted up front, so picking the avatar raises no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        lateinit var me: Member
        val (activity, mine) = openMine("13950000020") {
            me = it
            addTopic(guilds.keys.first(), it.memberCode, "一方端砚", emptyList())
        }
        mine.tap(R.id.constraint_mine_mine)
        val edit = activity.opened<MineDescFragment>()
        assertEquals("编辑资料", edit.text(R.id.toolbar_title))
        // The edit rows hold, in order, the avatar's absolute URL, the name, and the sex value
        // "1".
        assertEquals(listOf(state { absUrl(me.headPic) }, me.memberName, "1"), edit.rows<KeyValueDto>().map { it.value })

        // avatar from the album, sex from the bottom dialog
        tap(edit.row(0))
        waitUntil("the picked avatar") { edit.rows<KeyValueDto>()[0].value.endsWith("avatar-j20.png") }
        tap(edit.row(2))
        val sexes = (ShadowDialog.getLatestDialog() as Dialog).findViewById<RecyclerView>(R.id.dialog_list)
        // Position 1 of the sex dialog is 女. The later check on drop(1) shows this choice is
        // stored as "0".
        tap(waitFor("the sexes") { sexes.findViewHolderForAdapterPosition(1)?.itemView })
        assertEquals("女", edit.row(2).text(R.id.text_mine_desc))

        // nickname: an empty one is refused, a new one comes back to its row; the other rows stay
        tap(edit.row(1))
        val nick = activity.opened<MineNicknameFragment>()
        val field = nick.requireView().findViewById<EditText>(R.id.edit_mine_hobby)
        assertEquals(me.memberName, field.text.toString())
        // An empty name has to be refused with the 请输入昵称 dialog while the nickname screen stays on
        // top.
        field.setText("")
        nick.save()
        answer("请输入昵称")
        assertTrue(activity.currentFragment() === nick)
        field.setText("青瓷居士")
        nick.save()
        waitUntil("the new name in its row") {
            // drop(1) skips the avatar row. The name row must hold the new name and the sex row
            // must still hold "0", so returning from the nickname screen keeps the sex chosen
            // earlier.
            activity.currentFragment() === edit && edit.isResumed && edit.rows<KeyValueDto>().map { it.value }.drop(1) == listOf("青瓷居士", "0")
        }
        // The avatar picked before the nickname edit is still in row 0 after returning.
        assertTrue(edit.rows<KeyValueDto>()[0].value.endsWith("avatar-j20.png"))

        // save: the server holds all three, and wherever the member shows they show
        edit.save()
        answer("修改成功")
        activity.opened<MainFragment>()
        val headPic = state {
            assertEquals("青瓷居士" to "0", me.memberName to me.sex)
            // The stored picture key is the part of headPic between "pic/" and the first dot after
            // it; for example, "pic/abc.png" gives "abc". Its bytes must equal the PNG written
            // above.
            assertTrue(png.contentEquals(pictures.getValue(me.headPic.substringAfter("pic/").substringBefore('.')).bytes))
            absUrl(me.headPic)
        }
        // The female icon appearing on the Mine tab shows the tab reloaded with the saved sex.
        waitUntil("the Mine tab reloaded") { mine.requireView().findViewById<View>(R.id.img_mine_woman).visibility == View.VISIBLE }
        mine.tap(R.id.linear_mine_post)
        val topics = activity.opened<MinePostFragment>().page("0")
        waitUntil("my topic") { topics.rows<MyTopicListResponse>().size == 1 }
        // Topic rows carry the member's name and avatar, so the new values must also show in my
        // topic list.
        assertEquals("青瓷居士", topics.row(0).text(R.id.userName))
        assertEquals(headPic, topics.rows<MyTopicListResponse>()[0].memberHeadPic)
    }

    // ---- J21

    @Test
    fun j21AccountChangesPhoneBindsWechatAndCancels() {
        val phone = "13950000021"
        val newPhone = "13950000221"
        // Sets the device's ANDROID_ID. The openid that the switch binds is asserted below as this
        // id with a wx- prefix.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "mine-j21")
        lateinit var me: Member
        val (activity, mine) = openMine(phone) { me = it }
        mine.tap(R.id.constraint_mine_account)
        val account = activity.opened<MineDescFragment>()
        assertEquals("账号管理", account.text(R.id.toolbar_title))
        // The account rows hold the phone, the switch state "0", and "1".
        assertEquals(listOf(phone, "0", "1"), account.rows<KeyValueDto>().map { it.value })

        // phone, step 1: a code goes to the old phone at once; a wrong one is refused
        tap(account.row(0))
        val bind = activity.opened<MineBindFragment>()
        // Opening the bind screen sends a code to the old phone with no tap needed, so the code is
        // read from the server's smsCodes.
        val oldCode = waitFor("the code to the old phone") { state { smsCodes[phone] } }
        assertTrue(bind.text(R.id.text_check_title).endsWith(phone))
        val codeView = bind.requireView().findViewById<PhoneCodeView>(R.id.phone_code)
        // The wrong code is chosen so it never equals the real one: "111111" when the real code is
        // "000000", otherwise "000000". The loop tries the wrong code first, then the real one.
        for ((code, reply) in listOf((if (oldCode == "000000") "111111" else "000000") to "验证码错误", oldCode to "验证成功")) {
            assertEquals(View.VISIBLE, bind.requireView().findViewById<View>(R.id.linear_step1).visibility)
            codeView.setText(code)
            // A real sleep is needed because NbClickUtils checks the wall clock, which idleFor on
            // the looper does not advance.
            Thread.sleep(600) // NbClickUtils: wall clock
            bind.tap(R.id.but_check)
            answer(reply)
        }
        // Only after the right code does step 2 take the place of step 1.
        assertEquals(View.VISIBLE, bind.requireView().findViewById<View>(R.id.linear_step2).visibility)
        assertEquals("绑定手机号", bind.text(R.id.toolbar_title))

        // step 2: a code to the new phone; a wrong one is refused, the right one changes the number
        bind.requireView().findViewById<EditText>(R.id.edit_bind_phone).setText(newPhone)
        Thread.sleep(600)
        bind.tap(R.id.smsBtn)
        val newCode = waitFor("the code to the new phone") { state { smsCodes[newPhone] } }
        val codeField = bind.requireView().findViewById<EditText>(R.id.edit_bind_code)
        // The same trick as step 1 ensures the code entered first differs from the one actually
        // sent.
        codeField.setText(if (newCode == "000000") "111111" else "000000")
        bind.tap(R.id.text_bind_phone)
        answer("验证码错误")
        assertTrue(activity.currentFragment() === bind)
        // After the wrong code, the server still holds the old number.
        assertEquals(phone, state { me.regPhone })
        codeField.setText(newCode)
        bind.tap(R.id.text_bind_phone)
        answer("手机号码修改成功")
        waitUntil("the new number on the account screen") {
            activity.currentFragment() === account && account.rows<KeyValueDto>().firstOrNull()?.value == newPhone
        }
        // The new number must be both on the server and in the user cached by CacheUtil.
        assertEquals(newPhone to newPhone, state { me.regPhone } to CacheUtil.getUser()!!.regPhone)

        // WeChat: the switch binds this device's account, and unbinds it
        val wechat = account.row(1).findViewById<Switch>(R.id.switch_mine)
        // The switch in row 1 binds on the first tap and unbinds on the second. After unbinding,
        // the openid is left as an empty string.
        tap(wechat)
        answer("绑定成功")
        assertEquals("wx-mine-j21", state { me.wxOpenid })
        tap(wechat)
        answer("已解除绑定")
        assertEquals("", state { me.wxOpenid })

        // cancellation: after confirming, the session ends and the (new) number is refused at login
        tap(account.row(2))
        answer("注销账号将无法恢复是否确定？")
        answer("账号已注销")
        assertTrue(state { me.cancelled })
        val toolbar = account.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The first ImageButton child of the toolbar is the one tapped here. With the session
        // ended, it leads to the 请先登录 prompt.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        answer("请先登录")
        val loginScreen = activity.opened<LoginFragment>()
        (find(loginScreen.requireView(), activity.getString(R.string.hint_phone)) as EditText).setText(newPhone)
        // The 1100 ms sleep outlasts the wall-clock click guard before the code button is tapped.
        Thread.sleep(1100)
        loginScreen.tap(R.id.smsBtn)
        val loginCode = waitFor("the login code") { state { smsCodes[newPhone] } }
        (find(loginScreen.requireView(), activity.getString(R.string.hint_sms_code)) as EditText).setText(loginCode)
        tap(find(loginScreen.requireView(), activity.getString(R.string.login)))
        // Even with a valid code for the new number, login is refused for the cancelled account
        // and the login screen stays on top.
        answer("该账号已注销")
        assertTrue(activity.currentFragment() === loginScreen)
    }

    // ---- J25, J26

    @Test
    fun j25FeedbackShowsTheServersCategoriesAndSubmitsTheChoice() {
        val (activity, mine) = openMine("13950000025")
        mine.tap(R.id.constraint_mine_opinion)
        val opinion = activity.opened<MineOpinionFragment>()
        assertEquals("意见反馈", opinion.text(R.id.toolbar_title))
        // The categories are copied under the lock so that the comparison below works on a fixed
        // list.
        val categories = state { adviceCategories.toList() }
        waitUntil("the server's categories") { opinion.rows<String>(R.id.mine_opinion_recycler) == categories }
        // several may be chosen; a second tap takes one back
        for (position in listOf(0, 2, 3, 3)) tap(opinion.row(position, R.id.mine_opinion_recycler))
        assertEquals(listOf(true, false, true, false), (0..3).map { opinion.row(it, R.id.mine_opinion_recycler).isSelected })
        opinion.save()
        // The toast lists only the chosen positions. For the taps above that is {0=true, 2=true};
        // row 3, taken back, does not appear.
        assertEquals("{0=true, 2=true}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j26AboutPagesOpenInTheWebScreen() {
        val (activity, mine) = openMine("13950000026")
        mine.tap(R.id.constraint_mine_about)
        val about = activity.opened<MineDescFragment>()
        assertEquals("关于我们", about.text(R.id.toolbar_title))
        // Each row title is paired with the last segment of the URL it must open.
        val pages = listOf("用户协议" to "agreement", "关于我们" to "about", "隐私协议" to "privacy")
        for ((row, page) in pages.withIndex()) {
            // Waiting until the about screen is resumed again matters after each return from the
            // web screen, because the rows are read from it.
            waitUntil("the about rows") { about.isResumed && about.rows<KeyValueDto>().map { it.key } == pages.map { it.first } }
            assertEquals(page.first, about.row(row).text(R.id.text_mine_name))
            tap(about.row(row))
            val web = activity.opened<WebFragment>().requireArguments().getParcelable<WebBean>("web_key")!!
            assertEquals(page.first, web.title)
            // The URL must end with /fps/appindex/ followed by the page's segment. For example,
            // 隐私协议 must end with /fps/appindex/privacy.
            assertTrue(web.url, web.url.endsWith("/fps/appindex/" + page.second))
            activity.back()
            waitUntil("back on the about list") { activity.currentFragment() === about }
        }
    }
}
