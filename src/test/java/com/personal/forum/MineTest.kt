package com.personal.forum

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.FileUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.forum.data.model.bean.MyFansResponse
import com.personal.forum.data.model.bean.MyFocusResponse
import com.personal.forum.data.model.bean.MyGuidListResponse
import com.personal.forum.server.Member
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.mine.MineDescFragment
import com.personal.forum.ui.fragment.mine.MineFragment
import com.personal.forum.ui.fragment.mine.MineOpinionFragment
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MinePostFragment
import com.personal.forum.ui.fragment.mine.MinePostListFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Issue #8, the Mine jobs J19–J26, run as a user would from the launcher. */
class MineTest : ForumTestBase() {

    // ---- helpers

    private fun member(code: String): Member = synchronized(server.state) { server.state.members.getValue(code) }

    private fun newMember(phone: String, name: String): Member = synchronized(server.state) {
        server.state.memberByPhone(phone) ?: server.state.createMember(phone, name)
    }

    /** Taps [view] after the click debounce has passed. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue("view can be tapped", view.performClick())
        idle()
    }

    private fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    /** The showing dialog whose message is [message] (loading dialogs are skipped). */
    private fun dialog(message: String): AlertDialog = waitFor("dialog \"$message\"") {
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
    }

    private fun answer(message: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog(message).getButton(button).performClick()
        idle()
    }

    /** The row view at [position] of the list [id] in this fragment, once it is laid out. */
    private fun Fragment.row(position: Int, id: Int = R.id.recyclerView): View = waitFor("row $position") {
        requireView().findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The rows the list [id] of this fragment holds, as [T]. */
    private fun <T> Fragment.rows(id: Int = R.id.recyclerView): List<T> =
        @Suppress("UNCHECKED_CAST") ((requireView().findViewById<SwipeRecyclerView>(id).originAdapter as BaseQuickAdapter<T, *>).data)

    /**
     * Asks for the next page as a pull-up at the list's end does. The layouts carry no refresh footer (none is
     * served), so the pull-up itself cannot run here: the layout's load-more listener is called directly.
     */
    private fun Fragment.loadMore() {
        val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }


    /**
     * Launches the app signed in as [phone] (after [arrange] has seeded the server for that member) and opens
     * the Mine tab once its member data is shown.
     */
    private fun openMine(phone: String, arrange: (Member) -> Unit = {}): Pair<FragmentActivity, MineFragment> {
        val me = member(signedIn(phone))
        synchronized(server.state) { arrange(me) }
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom).findViewById<View>(R.id.menu_mine).performClick()
        val mine = waitFor("the Mine tab") { main.childFragmentManager.fragments.firstOrNull { it is MineFragment && it.isResumed } as? MineFragment }
        waitUntil("the member data") { mine.text(R.id.text_mine_phone) == phone }
        return activity to mine
    }

    private inline fun <reified T : Fragment> FragmentActivity.opened(): T =
        waitFor("${T::class.java.simpleName} opens") { currentFragment() as? T }

    // ---- J19

    @Test
    fun j19MineTabShowsTheMemberAndOpensEachEntry() {
        val phone = "13950000019"
        val fan = newMember("13950000119", "粉丝甲")
        val (activity, mine) = openMine(phone)
        val me = synchronized(server.state) { server.state.memberByPhone(phone)!! }
        assertEquals("藏友号：" + me.memberCode, mine.text(R.id.text_mine_header))
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.img_mine_man).visibility)
        assertEquals("0", mine.text(R.id.text_mine_fan))

        // refreshed on isUpdataMineInfo: the tab posts it each time it opens
        synchronized(server.state) { server.state.setFollow(fan.memberCode, me.memberCode, true) }
        val main = activity.currentFragment() as MainFragment
        val bottom = main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)
        bottom.findViewById<View>(R.id.menu_home).performClick()
        bottom.findViewById<View>(R.id.menu_mine).performClick()
        waitUntil("the fan count refreshed") { mine.text(R.id.text_mine_fan) == "1" }

        // every entry opens its screen with the argument that screen reads
        val entries = listOf(
            R.id.linear_mine_fan to arrayListOf("FAN_KEY"),
            R.id.linear_mine_attention to arrayListOf("FOLLOW_KEY"),
            R.id.linear_mine_arts to arrayListOf("SECT_KEY"),
            R.id.constraint_mine_account to arrayListOf("ACCOUNT_KEY", phone, "0", "", "1"),
            R.id.constraint_mine_mine to arrayListOf("USERINFO_KEY", synchronized(server.state) { server.state.absUrl(me.headPic) }, "", me.memberName, "1"),
            R.id.constraint_mine_about to arrayListOf("ABOUT_KEY"),
            R.id.linear_mine_post to "POST_KEY",
            R.id.constraint_mine_star to "APPROVAL_KEY",
            R.id.constraint_mine_collection to "REPLY_KEY",
            R.id.constraint_mine_opinion to null
        )
        for ((id, arg) in entries) {
            tap(mine.requireView().findViewById(id))
            val screen = when (arg) {
                is ArrayList<*> -> activity.opened<MineDescFragment>().also {
                    assertEquals(arg, it.requireArguments().getStringArrayList("ACCOUNT_KEY"))
                }
                is String -> activity.opened<MinePostFragment>().also {
                    assertEquals(arg, it.requireArguments().getString("ACCOUNT_KEY"))
                }
                else -> activity.opened<MineOpinionFragment>()
            }
            idle()
            activity.onBackPressed()
            waitUntil("back on the main screen") { activity.currentFragment() is MainFragment && !screen.isAdded }
        }

        // version check: the server has a newer one, 更新 opens its address
        tap(mine.requireView().findViewById(R.id.constraint_mine_info))
        answer("发现新版本，是否更新？")
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(server.url + "apk/forum-1.1.0.apk", download.dataString)

        // cache: its size is shown, and clearing empties the cache folder
        File(activity.cacheDir, "mine-test.bin").writeBytes(ByteArray(4096))
        tap(mine.requireView().findViewById(R.id.constraint_mine_cache))
        answer("确定要清除缓存吗？")
        assertFalse(File(activity.cacheDir, "mine-test.bin").exists())
        assertEquals(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(activity.cacheDir), 1), mine.text(R.id.text_mine_cache))
    }

    // ---- J24

    @Test
    fun j24MemberPageFollowsAndUnfollowsOthersButNotMyself() {
        val other = newMember("13950000124", "掌柜乙")
        lateinit var me: Member
        val (activity, mine) = openMine("13950000024") {
            me = it
            server.state.setFollow(other.memberCode, it.memberCode, true)
            server.state.addTopic(server.state.guilds.keys.first(), it.memberCode, "我的第一件藏品", emptyList())
        }
        // another member, from my fans list: follow, then unfollow after confirming
        tap(mine.requireView().findViewById(R.id.linear_mine_fan))
        val fans = activity.opened<MineDescFragment>()
        tap(fans.row(0).findViewById(R.id.img_mine_head))
        val page = activity.opened<MineUserFragment>()
        waitUntil("the member page") { page.text(R.id.text_mine_header) == "掌柜乙" }
        val follow = page.requireView().findViewById<TextView>(R.id.follow_btn)
        assertEquals("+ 关注", follow.text.toString())
        tap(follow)
        waitUntil("followed") { follow.text.toString() == "已关注" }
        synchronized(server.state) {
            assertTrue(server.state.isFollowing(me.memberCode, other.memberCode))
            assertEquals(1, server.state.fansNums(other.memberCode))
        }
        tap(follow)
        answer("确定取消关注吗")
        waitUntil("unfollowed") { follow.text.toString() == "+ 关注" }
        assertFalse(synchronized(server.state) { server.state.isFollowing(me.memberCode, other.memberCode) })

        // myself, from my own topic: no follow button
        activity.onBackPressed()
        activity.onBackPressed()
        activity.opened<MainFragment>()
        tap(mine.requireView().findViewById(R.id.linear_mine_post))
        val posts = activity.opened<MinePostFragment>()
        val topics = waitFor("my topics") {
            posts.childFragmentManager.fragments.filterIsInstance<MinePostListFragment>()
                .firstOrNull { it.requireArguments().getString("type") == "0" && it.isResumed }
        }
        tap(topics.row(0).findViewById(R.id.userPic))
        val own = activity.opened<MineUserFragment>()
        waitUntil("my page") { own.text(R.id.text_mine_header) == me.memberName }
        assertEquals(View.GONE, own.requireView().findViewById<View>(R.id.follow_btn).visibility)
    }

    // ---- J22

    @Test
    fun j22FansFollowsAndGuildListsArePagedAndOpenTheirPages() {
        val fans = (1..12).map { newMember("139500022%02d".format(it), "粉丝%02d".format(it)) }
        val idols = (1..3).map { newMember("139500023%02d".format(it), "名家%02d".format(it)) }
        lateinit var me: Member
        lateinit var guilds: List<String>
        val (activity, mine) = openMine("13950000022") { m ->
            me = m
            fans.forEach { server.state.setFollow(it.memberCode, m.memberCode, true) }
            idols.forEach { server.state.setFollow(m.memberCode, it.memberCode, true) }
            guilds = server.state.guilds.keys.take(2)
            guilds.forEach { server.state.join(it, m.memberCode) }
        }

        // fans: newest first, ten a page, the second page on pulling up
        tap(mine.requireView().findViewById(R.id.linear_mine_fan))
        val fanList = activity.opened<MineDescFragment>()
        assertEquals("粉丝", fanList.text(R.id.toolbar_title))
        waitUntil("the first page of fans") { fanList.rows<MyFansResponse>().size == 10 }
        fanList.loadMore()
        waitUntil("the second page of fans") { fanList.rows<MyFansResponse>().size == 12 }
        assertEquals(fans.reversed().map { it.memberName }, fanList.rows<MyFansResponse>().map { it.memberName })
        assertEquals("粉丝12", fanList.row(0).findViewById<TextView>(R.id.text_mine_name).text.toString())
        activity.onBackPressed()
        activity.opened<MainFragment>()

        // follows: a row's avatar opens that member's page
        tap(mine.requireView().findViewById(R.id.linear_mine_attention))
        val focusList = activity.opened<MineDescFragment>()
        waitUntil("the follows") { focusList.rows<MyFocusResponse>().size == 3 }
        assertEquals(idols.reversed().map { it.memberCode }, focusList.rows<MyFocusResponse>().map { it.memberCode })
        tap(focusList.row(1).findViewById(R.id.img_mine_head))
        val page = activity.opened<MineUserFragment>()
        assertEquals(idols[1].memberCode, page.requireArguments().getString("currMemberCode"))
        waitUntil("the member page") { page.text(R.id.text_mine_header) == "名家02" }
        activity.onBackPressed()
        activity.onBackPressed()
        activity.opened<MainFragment>()

        // joined guilds: a row opens the guild page
        tap(mine.requireView().findViewById(R.id.linear_mine_arts))
        val guildList = activity.opened<MineDescFragment>()
        waitUntil("the guilds") { guildList.rows<MyGuidListResponse>().size == 2 }
        assertEquals(guilds.toSet(), guildList.rows<MyGuidListResponse>().map { it.guildCode }.toSet())
        val first = guildList.rows<MyGuidListResponse>()[0]
        tap(guildList.row(0))
        val guild = activity.opened<MineSectFragment>()
        assertEquals(first.guildCode, guild.requireArguments().getString("id"))
        assertEquals(first.guildName, guild.requireArguments().getString("title"))
    }
}
