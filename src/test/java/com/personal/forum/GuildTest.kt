/*
 * Exercises the guild journeys end to end. Each test arranges guilds, members and topics straight
 * in server.state, signs in and launches the app, then acts only through the UI, reading back both
 * the rows the lists draw and what the server recorded. The helpers find screens with waitFor,
 * read rows by scrolling each RecyclerView position into view and joining its TextViews, and press
 * dialog buttons by their message. onServer holds server.state's lock; the slow-answer tests run
 * UI steps inside it so screens can be seen before any answer.
 */
package com.personal.forum

import android.Manifest
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.core.state.ResultState
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.server.ForumState
import com.personal.forum.server.Guild
import com.personal.forum.server.Topic
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.jianghu.GangManageFragment
import com.personal.forum.ui.fragment.jianghu.GangRulesFragment
import com.personal.forum.ui.fragment.jianghu.JiangHuFragment
import com.personal.forum.ui.fragment.jianghu.MemberListFragment
import com.personal.forum.ui.fragment.jianghu.RestorePostListFragment
import com.personal.forum.ui.fragment.jianghu.SectInfoFragment
import com.personal.forum.ui.fragment.jianghu.SectPublishFragment
import com.personal.forum.ui.fragment.jianghu.SectReportFragment
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineSectListFragment
import com.personal.forum.ui.fragment.web.WebFragment
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

/** J13–J17: guild lists, the guild page, publishing, the rules page and leader moderation. */
class GuildTest : ForumTestBase() {

    /**
     * The login click guard keeps the time of the last accepted click in a static, while the clock
     * starts again in each test: a time left by an earlier test would hold back this test's taps.
     */
    // ---- arranging the server

    private fun member(phone: String) = synchronized(server.state) {
        // Returns the member for a phone, creating it on first use, so asking twice for the same
        // phone gives the same member.
        server.state.memberByPhone(phone) ?: server.state.createMember(phone)
    }

    /** A new guild of its own for one test, with [members] joined in this order. */
    private fun guild(name: String, leader: String = "", notice: String = "", members: List<String> = emptyList()): Guild =
        synchronized(server.state) {
            // Everything is built under one lock. The code comes from the server's counter, the
            // head picture is a generated 96×96 PNG stored as a server picture, and the intro is
            // the name followed by 的简介, which the rules page is later expected to show. An empty
            // leader leaves the guild without one.
            val s = server.state
            val g = Guild(s.nextCode("G", 101), name, s.addPicture(ForumState.solidPng(96, 96, 0x607D8B), "image/png"),
                "${name}的简介", notice, leader, s.now())
            s.guilds[g.guildCode] = g
            // Members join in list order after the guild is stored. The joined list puts the
            // newest join first, so guilds made later, each joined by the same member, come first.
            members.forEach { s.join(g.guildCode, it) }
            g
        }

    private fun topic(g: Guild, author: String, content: String, top: Boolean = false): Topic = synchronized(server.state) {
        // Topics get no pictures. top sets isTop to "1" on the topic the server made, the same
        // value the pin action is expected to leave.
        server.state.addTopic(g.guildCode, author, content, emptyList()).apply { if (top) isTop = "1" }
    }

    /**
     * Holds server.state's monitor for the block. The slow-answer tests rely on the server's
     * answers waiting while it is held.
     */
    private fun <T> onServer(block: ForumState.() -> T): T = synchronized(server.state) { server.state.block() }

    /**
     * Counts the server's logged calls by endpoint name. Tests compare counts before and after a
     * step to learn whether a request went out.
     */
    private fun calls(name: String) = onServer { calls.count { it == name } }

    // ---- acting as the user

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when no click listener ran, so a tap on a view that ignores
        // clicks fails here instead of timing out later.
        assertTrue("tapped view is not clickable: $view", view.performClick())
        idle()
    }

    /**
     * Collects the TextViews under a view in layout order, EditTexts and buttons included, since
     * they extend TextView.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits until the graph shows a fragment of type F and returns it. F is reified so the as?
     * check can use it.
     */
    private inline fun <reified F : Fragment> FragmentActivity.screen(): F = waitFor("${F::class.simpleName} shows") { currentFragment() as? F }

    /** Taps the positive button of the showing dialog whose message is [message]. */
    private fun answer(message: String) =
        tap(waitFor("a dialog saying $message") { showingDialog(message) }.getButton(DialogInterface.BUTTON_POSITIVE))

    /** The row view at [position] of [list], once the list holds it. */
    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView only makes holders for laid-out rows. Scrolling first makes the row at
        // position exist once the looper runs, which waitFor does.
        list.scrollToPosition(position)
        return waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /**
     * Reads each row as its texts joined by |, e.g. a notice row reads 公告|J14公告：请文明发帖. Reading
     * scrolls through every row, so the list moves.
     */
    private fun rowTexts(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
        row(list, i).texts().joinToString("|") { it.text }
    }

    /** The JiangHu tab of the main screen (the user is signed in). */
    private fun openJiangHu(activity: FragmentActivity): JiangHuFragment {
        val main = activity.screen<MainFragment>()
        tap(main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom).findViewById(R.id.menu_jianghu))
        // The tab's fragment is taken only once resumed, since the main pager may hold it created
        // but not on screen.
        return waitFor("the JiangHu tab") { main.childFragmentManager.fragments.firstOrNull { it is JiangHuFragment && it.isResumed } as? JiangHuFragment }
    }

    /**
     * Index 0 is the joined guilds and 1 the guilds of interest, as the tests below use them.
     */
    private fun guildList(jh: JiangHuFragment, index: Int): RecyclerView = jh.fragments[index].requireView().findViewById(R.id.recyclerView)

    /** The position of [g]'s row in the guild list [list], once it shows. */
    private fun guildRow(list: RecyclerView, g: Guild): Int = waitFor("${g.guildName} in the joined list") {
        // indexOfFirst gives -1 while the name is missing; takeIf turns that into null, so waitFor
        // keeps polling.
        rowTexts(list).indexOfFirst { it.contains(g.guildName) }.takeIf { it >= 0 }
    }

    /** Opens [g] from the list of joined guilds, as a user would. */
    private fun openGuild(activity: FragmentActivity, g: Guild): MineSectFragment {
        // The guild's row is found by name, so its position need not be known.
        val list = guildList(openJiangHu(activity), 0)
        tap(row(list, guildRow(list, g)))
        val page = activity.screen<MineSectFragment>()
        // The page counts as loaded only when its tab fragments exist and the toolbar shows the
        // guild's name.
        waitUntil("the guild page is loaded") { page.fragments.isNotEmpty() && page.view?.text(R.id.toolbar_title) == g.guildName }
        return page
    }

    /** Tab [tab]'s list once a page is in: a reload clears the fragment's list and its rows until the answer. */
    private fun topicList(page: MineSectFragment, tab: Int): RecyclerView = waitFor("tab $tab") {
        (page.fragments.getOrNull(tab) as? MineSectListFragment)
            ?.takeIf { it.list.isNotEmpty() && it.list.size == it.mineSectAdapter.data.size }?.view?.findViewById(R.id.recyclerView)
    }

    /**
     * Waits for a row whose texts contain text, then returns that row's view after scrolling it
     * in.
     */
    private fun topicRow(list: RecyclerView, text: String): View {
        val position = waitFor("a topic row with $text") { rowTexts(list).indexOfFirst { it.contains(text) }.takeIf { it >= 0 } }
        return row(list, position)
    }

    /**
     * The pinned strip above the tabs. When the guild has a notice, it takes the first row.
     */
    private fun pinnedTexts(page: MineSectFragment): List<String> = rowTexts(page.requireView().findViewById(R.id.guid_top))

    /** Taps a tab; the pager settles on it, and the tab loads again. */
    private fun tapTab(page: MineSectFragment, title: String) {
        // The tab is chosen by its title. A second of looper time lets the pager settle on it,
        // after which the tab loads its list again.
        tap(page.requireView().findViewById<View>(R.id.magic_indicator).texts().first { it.text == title })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Taps the leader's menu item [item] on the row holding [text] of [list]. */
    private fun moderate(list: RecyclerView, text: String, item: String) {
        // img_set is the leader's menu on a topic row. It opens a dialog whose dialog_list holds
        // the actions, and the action is picked by its exact text.
        tap(topicRow(list, text).findViewById(R.id.img_set))
        val dialogList = waitFor("the leader's menu") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.dialog_list)
        }
        tap(waitFor("menu item $item") { rowTexts(dialogList).indexOf(item).takeIf { it >= 0 } }.let { row(dialogList, it) })
    }

    private fun toolbarSave(activity: FragmentActivity) {
        // Runs the toolbar's save item as if tapped, on whatever screen is current. On the editor
        // it saves; on the member list the tests expect it to open the complaint reasons.
        activity.currentFragment().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_mine_save, 0)
        idle()
    }

    /** Picks the reason at [position] on the report / delete screen and sends it. */
    private fun report(activity: FragmentActivity, position: Int): String {
        // The reason's text is read from the row's first TextView before the tap. It is returned
        // so the test can match what the server stored.
        val screen = activity.screen<SectReportFragment>()
        val reasons = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the adapter holds the position, since a row past the end cannot be asked
        // for.
        waitUntil("the reasons") { (reasons.adapter?.itemCount ?: 0) > position }
        val reason = row(reasons, position).texts().first().text.toString()
        tap(row(reasons, position))
        tap(screen.requireView().findViewById(R.id.report_btn))
        return reason
    }

    /**
     * The pull-up that loads the next page. The layout has no footer (the kernel alone draws none),
     * so the gesture's end is played by calling the list's load-more listener as the footer would.
     */
    private fun pullUp(layout: SmartRefreshLayout) {
        // Reflection reaches SmartRefreshLayout's private listener that the list screen set. The
        // call goes straight to the screen's load-more code, and idle then runs what it posted.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
        idle()
    }

    private fun writePictures(vararg colours: Int): List<File> {
        // Files go to the public Pictures folder, emptied first so the album holds only this
        // test's pictures.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        dir.listFiles()?.forEach { it.delete() }
        return colours.mapIndexed { i, c ->
            File(dir, "guild_$i.png").apply {
                writeBytes(ForumState.solidPng(80, 60, c))
                // Each later file is one second older (guild_0 now, guild_1 a second earlier),
                // which gives the album a fixed order.
                setLastModified(System.currentTimeMillis() - 1000L * i)
            }
        }
    }

    /**
     * Grants the camera and both storage rights up front. The storage-right test leaves this out
     * to see the request.
     */
    private fun grantAlbum() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // ---- J13

    @Test
    fun j13JoinedAndInterestingGuildListsPageAndOpenTheGuild() {
        // The signed-in member's code; each guild below with it among its members counts as
        // joined.
        val me = signedIn("13930001301")
        // Eleven joined guilds, J13已加入01 to 11, one more than a page of ten, so the second page
        // must hold exactly one.
        val joined = (1..11).map { guild("J13已加入%02d".format(it), members = listOf(me)) }
        // Twelve other members, with phones ending 11 to 22, make up this guild. The signed-in
        // member is not among them, so it belongs in the second tab with a count of 12.
        val popular = guild("J13人气门派", members = (11..22).map { member("139300013$it").memberCode })

        val activity = launch()
        val jh = openJiangHu(activity)
        val mine = guildList(jh, 0)
        // Ten rows mean the first page has come in.
        waitUntil("the first page of joined guilds") { mine.adapter?.itemCount == 10 }
        // newest joined first, ten to a page
        assertEquals(joined.reversed().take(10).map { it.guildName }, rowTexts(mine).map { it.split("|").first { t -> t.startsWith("J13") } })
        // After the load-more call, 11 rows mean page two was appended rather than replacing page
        // one.
        pullUp(jh.fragments[0].requireView().findViewById(R.id.refreshLayout))
        waitUntil("the second page") { mine.adapter?.itemCount == 11 }
        // The guild created first, so joined earliest, ends the list.
        assertTrue(rowTexts(mine).last().contains(joined.first().guildName))

        // the second tab: guilds I have not joined, most members first
        tap(jh.requireView().findViewById<View>(R.id.magic_indicator).texts().first { it.text == "感兴趣的帮派" })
        val interesting = guildList(jh, 1)
        waitUntil("the guilds of interest") { (interesting.adapter?.itemCount ?: 0) > 0 }
        val first = rowTexts(interesting).first()
        // The row text is the assertion message, so a failure shows what the first row read.
        assertTrue(first, first.contains(popular.guildName) && first.contains("共12成员"))
        // No joined guild may appear among those of interest.
        assertTrue(rowTexts(interesting).none { it.contains("J13已加入") })

        // a row opens the guild page
        tap(row(interesting, 0))
        val page = activity.screen<MineSectFragment>()
        waitUntil("the guild page") { page.view?.text(R.id.toolbar_title) == popular.guildName }
        // The page's header repeats the guild's name in its user_name field.
        assertEquals(popular.guildName, page.requireView().findViewById<View>(R.id.header_constraintLayout).text(R.id.user_name))
    }

    // ---- J14

    @Test
    fun j14GuildPageShowsDetailAndTopicsLikeFollowLeaveAndJoin() {
        val me = signedIn("13930001401")
        val leader = member("13930001402")
        val author = member("13930001403")
        // Three members with the leader first; the notice and leader give the header and pinned
        // strip content.
        val g = guild("J14门派", leader.memberCode, "J14公告：请文明发帖", listOf(leader.memberCode, author.memberCode, me))
        topic(g, leader.memberCode, "J14置顶话题\n门规在此", top = true)
        val plain = topic(g, author.memberCode, "J14普通话题\n一件铜镜")

        val activity = launch()
        val page = openGuild(activity, g)
        val header = page.requireView().findViewById<View>(R.id.header_constraintLayout)
        // The header's sect_name shows the leader's member name.
        assertEquals(leader.memberName, header.text(R.id.sect_name))
        // the notice is the first row among the pinned topics
        waitUntil("the pinned rows") { pinnedTexts(page).size == 2 }
        // The notice row reads 公告 and its text; the pinned topic follows with its whole content,
        // line break included.
        assertEquals(listOf("公告|J14公告：请文明发帖", "置顶|J14置顶话题\n门规在此"), pinnedTexts(page))
        tap(row(page.requireView().findViewById(R.id.guid_top), 0))
        // Tapping the notice row shows it in a dialog, closed here through its positive button.
        answer("J14公告：请文明发帖")

        // tabs from guildPosition; the first lists the pinned topic first
        assertEquals(listOf("最新", "精华", "热门"), page.requireView().findViewById<View>(R.id.magic_indicator).texts().map { it.text.toString() })
        // The tab titles come from the server's guild positions, and the first tab's list is taken
        // once its page is in.
        val latest = topicList(page, 0)
        waitUntil("the topics") { rowTexts(latest).size == 2 }
        // The latest tab lists the pinned topic first, marked 【置顶】, ahead of the newer plain
        // topic.
        assertTrue(rowTexts(latest)[0].contains("【置顶】J14置顶话题"))

        // like the topic and follow its author
        tap(topicRow(latest, "J14普通话题").findViewById(R.id.like_img))
        // The row is looked up again after the like, since it may be rebound when the answer
        // comes.
        waitUntil("the like is counted") { topicRow(latest, "J14普通话题").text(R.id.like) == "1" }
        assertTrue(onServer { hasLike(me, plain.topicCode) })
        // type_tv is the row's follow button. After the answer it reads 已关注, and the server
        // records the follow.
        tap(topicRow(latest, "J14普通话题").findViewById(R.id.type_tv))
        waitUntil("the author is followed") { topicRow(latest, "J14普通话题").text(R.id.type_tv) == "已关注" }
        assertTrue(onServer { isFollowing(me, author.memberCode) })

        // the header's words, with the server's counts
        val counts = { onServer { listOf("话题 ${guildTopicNums(g.guildCode)}", "共${guildMemberNums(g.guildCode)}成员") } }
        // The expected words come from the server's counts: two topics and three members give 话题 2
        // and 共3成员.
        assertEquals(listOf("话题 2", "共3成员"), counts())
        val words = { listOf(R.id.topic, R.id.sect_count, R.id.sect_add).map { header.text(it) } }
        // The header's three texts, in order: topic count, member count and the join button, which
        // reads 已加入 while the user is a member.
        assertEquals(counts() + "已加入", words())

        // leave after confirming, then join again; each answer reloads the guild
        tap(header.findViewById(R.id.sect_add))
        // Leaving asks for confirmation, while joining does not, so the second tap sends at once.
        answer("确定退出门派吗")
        waitUntil("left on the server") { onServer { !isMember(g.guildCode, me) } }
        // The header is checked after the server change, since the guild is reloaded from the
        // answer.
        waitUntil("the header shows the leave") { words() == counts() + "加入" }
        tap(header.findViewById(R.id.sect_add))
        waitUntil("joined on the server") { onServer { isMember(g.guildCode, me) } }
        waitUntil("the header shows the join") { words() == counts() + "已加入" }
    }

    @Test
    fun j14GuildPagePulledBeforeItsTabsAreInReloadsTheGuild() {
        // A guild with only this member, so the joined list holds one row.
        val me = signedIn("13930001411")
        val g = guild("J14门派乙", members = listOf(me))
        val activity = launch()
        val list = guildList(openJiangHu(activity), 0)
        waitUntil("my guild") { list.adapter?.itemCount == 1 }
        // the server holds its answers while the page opens and is pulled down and up
        val (page, asked) = onServer {
            // Inside the lock the server answers nothing, so the page opens with no detail and no
            // tabs, and both pulls act on that empty page.
            tap(row(list, 0))
            val page = activity.screen<MineSectFragment>()
            val layout = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            pullDown(layout)
            pullUp(layout)
            // Neither pull may close the page or add tabs before the answers come.
            assertTrue(page.fragments.isEmpty() && activity.currentFragment() === page)
            // asked is read under the lock, so it counts only calls logged before the hold.
            page to calls.count { it == "guildDetail" }
        }
        val header = page.requireView().findViewById<View>(R.id.header_constraintLayout)
        waitUntil("the tabs, and the guild asked again") {
            // Once released, the page must hold its three tabs, have asked guildDetail twice more
            // and show the guild's name in its header.
            page.fragments.size == 3 && calls("guildDetail") == asked + 2 && header.text(R.id.user_name) == g.guildName
        }
    }

    @Test
    fun j14GuildTabRowsKeepToTheirTopicsThroughReloadAndEssenceClearing() {
        val me = signedIn("13930001421")
        val author = member("13930001422")
        // The signed-in member leads this guild, so the leader's menu shows on the rows.
        val g = guild("J14列表门派", me, "J14列表公告", listOf(me, author.memberCode))
        // Three topics, J14列表01 to 03; the first two are marked essence directly on the server.
        val topics = (1..3).map { topic(g, author.memberCode, "J14列表%02d".format(it)) }
        onServer { topics.take(2).forEach { it.isEssence = "1" } }
        val activity = launch()
        val page = openGuild(activity, g)
        topicList(page, 0)
        // The first tab's fragment, kept so its list and adapter can be read right after a pull.
        val tab = page.fragments[0] as MineSectListFragment

        // a pull-down takes the old rows away with the list at once: none is left to tap while it loads
        pullDown(page.requireView().findViewById(R.id.refreshLayout))
        // pullDown does not run the looper, so this sees the state just after the listener: list
        // and adapter both emptied, with the answer not yet in.
        assertEquals(0 to 0, tab.list.size to tab.mineSectAdapter.data.size)
        // Waits for the reload to fill the first tab before going on.
        topicList(page, 0)

        // essence cleared in the essence tab: the row left opens its own topic
        tapTab(page, "精华")
        // The essence tab holds 01 and 02; clearing 02 must leave only 01's row.
        val essence = topicList(page, 1)
        moderate(essence, "J14列表02", "取消精华贴")
        answer("已取消精华")
        waitUntil("one essence row") { essence.adapter?.itemCount == 1 }
        tap(row(essence, 0))
        val web = activity.screen<WebFragment>().requireArguments().getParcelable<WebBean>(WebFragment.WEB_KEY)!!
        // The topic page's url must carry 01's code followed by &, so a longer code that merely
        // starts with it would not match.
        assertTrue(web.url, web.url.contains("topicCode=${topics[0].topicCode}&"))
    }

    @Test
    fun j14GuildWithNoTabsOpensEmpty() {
        val me = signedIn("13930001431")
        val g = guild("J14无栏门派", members = listOf(me))
        // Removes every guild-scoped tab position from the shared server, so the page gets no
        // tabs. The finally block restores them for later tests.
        val tabs = onServer { positions.filter { it.scope == "guild" }.also { positions.removeAll(it) } }
        try {
            val activity = launch()
            val list = guildList(openJiangHu(activity), 0)
            tap(row(list, guildRow(list, g)))
            val page = activity.screen<MineSectFragment>()
            // ViewModelProvider on the page returns the RequestMineViewModel already in the page's
            // store, so its result is the page's own request.
            val answers = ViewModelProvider(page, ViewModelProvider.AndroidViewModelFactory(activity.application))[RequestMineViewModel::class.java]
            // Both answers must be in, the tabs as a success and the detail as the title, before
            // the empty page is judged.
            waitUntil("the empty tabs shown") { answers.guildPositionResult.value is ResultState.Success && page.view?.text(R.id.toolbar_title) == g.guildName }
            assertTrue(page.fragments.isEmpty() && activity.currentFragment() === page)
        } finally {
            onServer { positions.addAll(tabs) }
        }
    }

    // ---- J15

    @Test
    fun j15PublishATopicWithPicturesShowsInTheGuildOnHomeAndInMyPosts() {
        val me = signedIn("13930001501")
        val g = guild("J15门派", members = listOf(me))
        // Three pictures in the album, ordered by their time stamps.
        val files = writePictures(0xE57373, 0x64B5F6, 0x81C784)
        grantAlbum()

        val activity = launch()
        val page = openGuild(activity, g)
        // issueBtn on the guild page opens the publish screen, where the same id names the send
        // button.
        tap(page.requireView().findViewById(R.id.issueBtn))
        val publish = activity.screen<SectPublishFragment>()
        val view = publish.requireView()
        // an empty text is not sent
        val sent = calls("membAddTopic")
        // Sends with empty text. A second of looper time gives any request the chance to go out,
        // and the count of membAddTopic calls must not change.
        tap(view.findViewById(R.id.issueBtn))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(sent, calls("membAddTopic"))
        assertTrue(activity.currentFragment() is SectPublishFragment)

        val text = "J15新话题\n三张铜钱的照片"
        view.findViewById<EditText>(R.id.edit_sect_info).setText(text)
        // The counter reads text length over 2000; for example, a 5-character text gives 5/2000.
        assertEquals("${text.length}/2000", view.text(R.id.text_num))
        val grid = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 of the grid is the add cell. Picking from the album fills the grid with the three
        // files plus that cell.
        tap(row(grid, 0).findViewById(R.id.iv_add))
        waitUntil("the album's pictures in the grid") { grid.adapter?.itemCount == files.size + 1 }
        tap(view.findViewById(R.id.issueBtn))
        answer("发布成功")

        // The topic is found as the new guild's live topic on the server; the guild is new to this
        // test, so this is the one just sent.
        val topic = waitFor("the topic on the server") { onServer { liveTopics().firstOrNull { it.guildCode == g.guildCode } } }
        assertEquals(text, topic.content)
        assertEquals(files.size, topic.picList.size)
        // the server serves each stored (compressed) picture
        topic.picList.forEach {
            // absUrl turns the stored path into a full URL on the test server. Decoding the
            // fetched bytes to a bitmap with width shows they hold a picture.
            val bytes = URL(onServer { absUrl(it.bigPic) }).readBytes()
            assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width > 0)
        }
        // back on the guild page, the first tab shows it first
        assertTrue(activity.screen<MineSectFragment>() === page)
        waitUntil("the new topic in the first tab") { rowTexts(topicList(page, 0)).firstOrNull()?.contains("J15新话题") == true }
        // on Home (newest) and in My posts
        val asked = mapOf("positionCode" to "P02", "memberToken" to onServer { tokenOf(me) }, "page" to "1")
        // homePage and myTopicList are called straight on the server with this member's token;
        // each answer must mention the new topic's code.
        for (list in listOf("homePage", "myTopicList")) assertTrue(list, server.call(list, asked).contains(topic.topicCode))
    }

    // ---- J16

    @Test
    fun j16RulesPageApplyForLeaderChangeHeadPictureIntroNoticeAndMembers() {
        val me = signedIn("13930001601")
        val other = member("13930001602")
        // No leader is given, so the rules page offers to apply; the other member joins first.
        val g = guild("J16门派", notice = "旧公告", members = listOf(other.memberCode, me))
        writePictures(0xBA68C8)
        grantAlbum()

        val activity = launch()
        val page = openGuild(activity, g)
        tap(page.requireView().findViewById(R.id.header_constraintLayout))
        var rules = activity.screen<GangRulesFragment>()
        // The leaderless text marks the rules page as loaded.
        waitUntil("the rules page") { rules.view?.text(R.id.has_leader) == "暂无掌门，点击申请" }
        assertEquals("J16门派的简介", rules.requireView().text(R.id.gang_intro))

        // apply to lead the leaderless guild
        tap(rules.requireView().findViewById(R.id.headLayout))
        // The server grants leadership of a leaderless guild at once, and the page's leader line
        // updates without reopening.
        answer("申请成功，你已成为掌门")
        assertEquals("已有掌门", rules.requireView().text(R.id.has_leader))
        assertEquals(me, onServer { guilds.getValue(g.guildCode).leaderCode })

        // as the leader (the page opened again): a new head picture from the album
        activity.onBackPressed()
        // Reopened, the rules page loads as the leader's once the detail's currIsLeader is "1".
        tap(activity.screen<MineSectFragment>().requireView().findViewById(R.id.header_constraintLayout))
        rules = activity.screen()
        waitUntil("the leader's rules page") { rules.guildDetailResponse?.currIsLeader == "1" }
        assertEquals(onServer { members.getValue(me).memberName }, rules.requireView().text(R.id.has_leader))
        val oldHead = onServer { guilds.getValue(g.guildCode).guildHeadPic }
        // gang_header opens the album. The picked picture replaces the head, so the server's head
        // URL changes.
        tap(rules.requireView().findViewById(R.id.gang_header))
        answer("头像已更换")
        val newHead = onServer { guilds.getValue(g.guildCode).guildHeadPic }
        assertTrue(newHead != oldHead)
        // The picture key is the part of the URL between pic/ and the next dot. The stored picture
        // must have bytes.
        assertTrue(onServer { pictures.getValue(newHead.substringAfter("pic/").substringBefore('.')).bytes.isNotEmpty() })

        // edit the intro, then the notice
        for ((field, value) in listOf(R.id.gang_info to "J16新简介：专攻汉代铜镜", R.id.text_notice to "J16新公告：每周六聚会")) {
            // Each field opens the SectInfoFragment editor, saved through the toolbar. After the
            // message, the rules page is found again and must show the new text.
            tap(rules.requireView().findViewById(field))
            activity.screen<SectInfoFragment>().requireView().findViewById<EditText>(R.id.edit_sect_info).setText(value)
            toolbarSave(activity)
            answer(if (field == R.id.gang_info) "简介已修改" else "公告已修改")
            rules = activity.screen()
            // Either field may match, since the loop body is shared; the server checks after the
            // loop tie each value to its own field.
            waitUntil("the rules page shows $value") {
                rules.view?.let { it.text(R.id.gang_intro) == value || it.text(R.id.text_notice) == value } == true
            }
        }
        onServer {
            assertEquals("J16新简介：专攻汉代铜镜", guilds.getValue(g.guildCode).intro)
            assertEquals("J16新公告：每周六聚会", guilds.getValue(g.guildCode).notice)
        }

        // the member list: the leader first
        tap(rules.requireView().findViewById(R.id.memberLayout))
        // The member list is expected to hold both members.
        val memberList = activity.screen<MemberListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the members") { memberList.adapter?.itemCount == 2 }
        val names = onServer { listOf(members.getValue(me).memberName, other.memberName) }
        // Each row is mapped to the name it contains, so the order is compared: the new leader
        // comes first, though the other member joined earlier.
        assertEquals(names, rowTexts(memberList).map { r -> names.first { r.contains(it) } })
    }

    // ---- J17

    @Test
    fun j17LeaderPinsMarksEssenceDeletesWithReasonAndRestores() {
        val me = signedIn("13930001701")
        val author = member("13930001702")
        // The signed-in member leads, and the other is the author of both topics.
        val g = guild("J17门派", me, "J17公告", listOf(me, author.memberCode))
        val first = topic(g, author.memberCode, "J17第一帖\n汉代五铢")
        val second = topic(g, author.memberCode, "J17第二帖\n唐代开元通宝")

        val activity = launch()
        val page = openGuild(activity, g)
        val latest = topicList(page, 0)
        // The menu icon shows once the detail has told the list that this member leads.
        waitUntil("the leader's menu icons") { topicRow(latest, "J17第一帖").findViewById<View>(R.id.img_set).visibility == View.VISIBLE }

        // pin, and the pinned list reloads; then unpin
        moderate(latest, "J17第一帖", "设为置顶")
        // The server is read right after the success message. Pinning changes isTop on the Topic
        // object the test holds.
        answer("置顶成功")
        assertEquals("1", onServer { first.isTop })
        waitUntil("the pinned list shows it") { pinnedTexts(page).any { it.contains("J17第一帖") } }
        // The row in the latest tab also carries the 【置顶】 mark.
        assertTrue(rowTexts(latest).first { it.contains("J17第一帖") }.contains("【置顶】"))
        moderate(latest, "J17第一帖", "取消置顶")
        answer("已取消置顶")
        assertEquals("0", onServer { first.isTop })
        waitUntil("the pinned list drops it") { pinnedTexts(page).none { it.contains("J17第一帖") } }

        // essence; cleared in the essence tab, where the row goes
        moderate(latest, "J17第一帖", "设为精华帖")
        // Marking essence sets isEssence to "1", and the row gains 【精华】.
        answer("设为精华成功")
        assertEquals("1", onServer { first.isEssence })
        waitUntil("the essence mark") { rowTexts(latest).first { it.contains("J17第一帖") }.contains("【精华】") }
        tapTab(page, "精华")
        // The essence tab must list exactly this topic.
        val essence = topicList(page, 1)
        assertEquals(1, rowTexts(essence).size)
        moderate(essence, "J17第一帖", "取消精华贴")
        answer("已取消精华")
        assertEquals("0", onServer { first.isEssence })
        // After clearing, the row leaves the essence tab.
        waitUntil("the row leaves the essence tab") { essence.adapter?.itemCount == 0 }

        // delete the second topic with a reason
        tapTab(page, "最新")
        // Delete leads to the reason screen, where the reason at position 1 is picked and sent.
        moderate(topicList(page, 0), "J17第二帖", "删除帖子")
        val reason = report(activity, 1)
        answer("删除成功")
        onServer {
            assertTrue(second.deleted)
            // The server keeps the deletion type as "2" along with the picked reason.
            assertEquals("2", second.delType)
            assertEquals(reason, second.delReason)
        }
        // After deleting, the app is back on the guild page. Its first tab must keep the first
        // topic and lose the second.
        val back = activity.screen<MineSectFragment>()
        waitUntil("the list without it") {
            back.fragments.isNotEmpty() && rowTexts(topicList(back, 0)).let { r -> r.any { it.contains("J17第一帖") } && r.none { it.contains("J17第二帖") } }
        }

        // restore it from the manage menu
        tap(back.requireView().findViewById(R.id.header_constraintLayout))
        // The restore list is reached through the rules page and its manage screen.
        tap(activity.screen<GangRulesFragment>().requireView().findViewById(R.id.manageLayout))
        tap(activity.screen<GangManageFragment>().requireView().findViewById(R.id.delete_layout))
        val deleted = activity.screen<RestorePostListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the deleted topic with its reason") { rowTexts(deleted).singleOrNull()?.contains(reason) == true }
        // The 恢复 text itself takes no click; its parent carries the listener.
        tap(row(deleted, 0).texts().first { it.text == "恢复" }.parent as View)
        // Restoring asks for confirmation and then shows success. The server unmarks the topic,
        // and the row leaves.
        answer("确定要恢复数据吗？")
        answer("恢复成功")
        assertFalse(onServer { second.deleted })
        waitUntil("the row goes") { deleted.adapter?.itemCount == 0 }
    }

    // ---- rules and refusals

    @Test
    fun nonLeaderIsRefusedLeadershipComplainsAndCannotManage() {
        val me = signedIn("13930001801")
        val leader = member("13930001802")
        val g = guild("J18门派", leader.memberCode, "J18公告", listOf(leader.memberCode, me))
        topic(g, leader.memberCode, "J18掌门的话题")

        val activity = launch()
        // A plain member sees no menu icon on the leader's topic row.
        val page = openGuild(activity, g)
        // no leader menu on the rows for a member
        assertEquals(View.GONE, topicRow(topicList(page, 0), "J18掌门的话题").findViewById<View>(R.id.img_set).visibility)
        // The rules page names the leader once its detail is in.
        tap(page.requireView().findViewById(R.id.header_constraintLayout))
        val rules = activity.screen<GangRulesFragment>()
        waitUntil("the rules page") { rules.view?.text(R.id.has_leader) == leader.memberName }

        // the guild has a leader: the server refuses and the refusal is shown
        tap(rules.requireView().findViewById(R.id.headLayout))
        // The refusal comes from the server, which keeps the leader but still records the
        // application.
        answer("该门派已有掌门")
        assertEquals(leader.memberCode, onServer { guilds.getValue(g.guildCode).leaderCode })
        assertTrue(onServer { leaderApplications.any { it.guildCode == g.guildCode && it.memberCode == me } })

        // intro and notice open no editor for a member
        tap(rules.requireView().findViewById(R.id.gang_info))
        // Neither tap opens an editor for a member; the rules page stays current.
        tap(rules.requireView().findViewById(R.id.text_notice))
        assertTrue(activity.currentFragment() is GangRulesFragment)

        // complain about the leader from the member list
        tap(rules.requireView().findViewById(R.id.memberLayout))
        activity.screen<MemberListFragment>()
        // On the member list, the toolbar save item opens the reason screen for a complaint about
        // the leader.
        toolbarSave(activity)
        val reason = report(activity, 1)
        answer("投诉已提交")
        onServer {
            // single fails when the guild has no complaint, or more than one.
            val complaint = complaints.single { it.guildCode == g.guildCode }
            assertEquals(me, complaint.memberCode)
            assertEquals(reason, complaint.remarks)
        }

        // the list of deleted topics is the leader's only
        activity.onBackPressed()
        activity.onBackPressed()
        // Counted before opening, so the wait below sees the new request.
        val asked = calls("leaderDelTopicList")
        tap(activity.screen<GangRulesFragment>().requireView().findViewById(R.id.manageLayout))
        tap(activity.screen<GangManageFragment>().requireView().findViewById(R.id.delete_layout))
        val deleted = activity.screen<RestorePostListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The request is refused for a member. idle then lets the refusal be handled, and the list
        // must show no row.
        waitUntil("the refusal answered") { calls("leaderDelTopicList") > asked }
        idle()
        assertEquals(0, deleted.adapter?.itemCount)
    }

    // ---- slow answers, refreshes to empty, the storage right

    @Test
    fun beforeTheServerAnswersNoNullCountsNoLeaveDialogAndNoStaleGuildRows() {
        val me = signedIn("13930001901")
        val g = guild("慢答门派", members = listOf(me))

        // while the test holds the server's state, the server answers nothing, as a slow one would
        val activity = launch()
        val list = guildList(openJiangHu(activity), 0)
        val position = guildRow(list, g)
        // Inside the lock the guild page opens with no detail yet, so its header counts must show
        // nothing rather than null.
        onServer {
            // the guild page's header: its counts read no "null"
            tap(row(list, position))
            val header = activity.screen<MineSectFragment>().requireView().findViewById<View>(R.id.header_constraintLayout)
            // The expected texts are the labels with nothing filled in: 话题 with its trailing
            // space, and 共成员.
            assertEquals(listOf("话题 ", "共成员"), listOf(R.id.topic, R.id.sect_count).map { header.text(it) })
        }
        val page = activity.screen<MineSectFragment>()
        waitUntil("the guild page is loaded") { page.view?.text(R.id.toolbar_title) == g.guildName }
        onServer {
            // the rules page: the join button asks nothing yet (confirming a leave threw)
            tap(page.requireView().findViewById(R.id.header_constraintLayout))
            // Before the detail arrives, a tap on the rules page's join button must not show the
            // leave confirmation.
            tap(activity.screen<GangRulesFragment>().requireView().findViewById(R.id.like_btn))
            assertEquals(null, showingDialog("确定退出门派吗"))
        }
        // Two back presses return to the main screen, where the joined list is opened and loaded
        // while the server answers.
        activity.onBackPressed()
        activity.onBackPressed()
        val joined = guildList(openJiangHu(activity), 0)
        waitUntil("the joined list") { joined.adapter?.itemCount == 1 }
        onServer {
            // the joined list, shown again from another tab, reloads: no old row is left to tap
            tap(activity.screen<MainFragment>().requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom).findViewById(R.id.menu_home))
            // Leaving JiangHu for Home and coming back, with answers held, makes the joined list
            // reload. It must be empty meanwhile, with no row kept from before.
            assertEquals(0, guildList(openJiangHu(activity), 0).adapter?.itemCount)
        }
    }

    /** Pulls [screen]'s list down to refresh, and waits until the server has been asked for [endpoint]. */
    private fun pullDown(screen: Fragment, endpoint: String) {
        // Counts calls before the pull, so the wait ends only on a new request.
        val asked = calls(endpoint)
        pullDown(screen.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        waitUntil("$endpoint asked again") { calls(endpoint) > asked }
    }

    @Test
    fun leaderDeletesWithThePreselectedReasonAndRefreshedListsEmpty() {
        val me = signedIn("13930002001")
        val other = member("13930002002")
        // The signed-in member leads, so the delete action is offered.
        val g = guild("删帖门派", me, members = listOf(me, other.memberCode))
        topic(g, other.memberCode, "删帖第一帖")
        val second = topic(g, other.memberCode, "删帖第二帖")

        // delete with the reason checked from the start, without tapping one
        val activity = launch()
        val page = openGuild(activity, g)
        waitUntil("the leader's menu icons") { topicRow(topicList(page, 0), "删帖第二帖").findViewById<View>(R.id.img_set).visibility == View.VISIBLE }
        moderate(topicList(page, 0), "删帖第二帖", "删除帖子")
        val reasons = activity.screen<SectReportFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Reads the first reason's text without tapping it; the screen starts with that reason
        // chosen.
        val first = waitFor("the reasons") { reasons.adapter?.takeIf { it.itemCount > 0 }?.let { row(reasons, 0).texts().first().text.toString() } }
        tap(activity.currentFragment().requireView().findViewById(R.id.report_btn))
        answer("删除成功")
        // The server must record that first reason as the deletion's reason.
        assertEquals(first, onServer { second.delReason })

        // restored elsewhere, the restore list refreshes to none
        tap(activity.screen<MineSectFragment>().requireView().findViewById(R.id.header_constraintLayout))
        tap(activity.screen<GangRulesFragment>().requireView().findViewById(R.id.manageLayout))
        tap(activity.screen<GangManageFragment>().requireView().findViewById(R.id.delete_layout))
        val restore = activity.screen<RestorePostListFragment>()
        waitUntil("the deleted topic") { restore.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }
        // The deleted flag is cleared straight on the server, as a restore from elsewhere would.
        onServer { second.deleted = false }
        pullDown(restore, "leaderDelTopicList")
        // The refresh must empty the list rather than keep the old row.
        waitUntil("no row left") { restore.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 0 }

        // everyone left, the member list refreshes to none
        activity.onBackPressed()
        activity.onBackPressed()
        tap(activity.screen<GangRulesFragment>().requireView().findViewById(R.id.memberLayout))
        val members = activity.screen<MemberListFragment>()
        waitUntil("the members") { members.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 }
        // Both members leave on the server, so the refreshed member list must hold no row.
        onServer { leave(g.guildCode, me); leave(g.guildCode, other.memberCode) }
        pullDown(members, "guildMemberList")
        waitUntil("no member left") { members.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 0 }
    }

    @Test
    fun addingPicturesWithoutTheStorageRightAsksForItFirst() {
        val me = signedIn("13930002101")
        val g = guild("发图门派", members = listOf(me))
        // A picture is in the album, but grantAlbum is not called.
        writePictures(0xFFB74D)

        val activity = launch()
        tap(openGuild(activity, g).requireView().findViewById(R.id.issueBtn))
        val grid = activity.screen<SectPublishFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        tap(row(grid, 0).findViewById(R.id.iv_add))
        // Only the add cell remains, and the last permission request includes
        // READ_EXTERNAL_STORAGE.
        assertEquals(1, grid.adapter?.itemCount)
        assertTrue(shadowOf(activity).lastRequestedPermission?.requestedPermissions.orEmpty().contains(Manifest.permission.READ_EXTERNAL_STORAGE))
    }
}
