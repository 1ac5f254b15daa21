/*
 * Robolectric tests drive the forum app's home tab against an in-process fake server, reading and
 * changing its state under the server state's lock. Each test signs in (or stays signed out),
 * launches the activity and finds the HomeFragment inside MainFragment. It then waits until a
 * tab's list holds exactly the topic codes the server returns for the same page, and taps rows,
 * tabs, banners and dialogs. Helpers run the refresh layout's gestures by code, step the main
 * looper's clock for animations and the click debounce, and go back to the main screen. The home
 * tab's pages are looked up again after each return.
 */
package com.personal.forum

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.personal.core.state.ResultState
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.server.ForumState
import com.personal.forum.ui.adapter.home.HomeAdapter
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.home.FollowListFragment
import com.personal.forum.ui.fragment.home.HomeFragment
import com.personal.forum.ui.fragment.home.HomeListFragment
import com.personal.forum.ui.fragment.home.HotspotListFragment
import com.personal.forum.ui.fragment.login.LoginFragment
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.ui.fragment.web.WebFragment
import com.personal.forum.viewmodel.request.RequestHomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhpan.bannerview.BannerViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Issue #4, the Home tab: tabs and paged lists (J7), banner (J8), like / follow (J9), detail and share (J10), guild and member pages (J11). */
class HomeTest : ForumTestBase() {

    /**
     * Statics outlive a test: the tap guards keep the last tap's time while Robolectric's clock starts
     * again, and CacheUtil's SPUtils keeps the previous test's preferences (its signed-in user).
     */
    // ---- the jobs

    @Test
    fun tabsShowTheirTopicsLoadMoreAndRefresh() {
        val me = signedIn("13910000071")
        val author = seeded("13800000002")
        // The follow is stored before launch, so the follow tab's first request already has an
        // author to list.
        synchronized(server.state) { server.state.setFollow(me, author, true) }
        val activity = launch()
        val home = activity.home()
        assertEquals(listOf("关注", "推荐", "热门"), home.tabs().map { it.text.toString() })
        // Index 1 is the middle tab, so the pager must open on the recommended list rather than
        // the follow list.
        assertEquals(1, home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)

        val recommended = home.page<HomeListFragment>()
        // serverPage asks the server with the signed-in member's token, so the list only matches
        // if the app sends the same position code and token.
        val first = serverPage("P02", 1)
        waitUntil("the first page of 推荐") { recommended.codes() == first }
        val shown = recommended.row(0)
        val top = recommended.items()[0]
        assertEquals(top.memberName, shown.text(R.id.userName))
        assertEquals(top.title, shown.text(R.id.title))

        // loadMore fails the test at once if the layout refuses to start loading.
        recommended.loadMore()
        val second = serverPage("P02", 2)
        // The equality needs page 2 appended after page 1 in server order, with nothing dropped or
        // repeated.
        waitTicking("page 2 appended") { recommended.codes() == first + second }

        // a new topic and a deleted one show after a pull to refresh, with the list back at one page
        val (fresh, gone) = synchronized(server.state) {
            // Both topics go to the first guild in the map. The second one added, the fresh topic,
            // is the newest.
            val guild = server.state.guilds.keys.first()
            val gone = server.state.addTopic(guild, me, "将被删除的话题", emptyList())
            val fresh = server.state.addTopic(guild, me, "刚发布的话题", emptyList())
            // Setting deleted after the topic is created keeps it out of the server's pages while
            // the topic still exists in state.
            gone.deleted = true
            fresh to gone
        }
        recommended.pullToRefresh()
        // Comparing with the first page alone proves the refresh replaced the two loaded pages
        // rather than adding to them.
        waitTicking("the refreshed first page") { recommended.codes() == serverPage("P02", 1) }
        // The newest topic is expected at position 0 of the refreshed list.
        assertEquals(fresh.topicCode, recommended.codes()[0])
        assertFalse(recommended.codes().contains(gone.topicCode))

        home.tabs()[2].performClick()
        val hot = home.page<HotspotListFragment>()
        val hottest = serverPage("P03", 1)
        waitUntil("the hot tab") { hot.codes() == hottest }
        // hotNums arrives as a string. toInt throws if the server ever sends a non-numeric heat.
        val heat = hot.items().map { it.hotNums.toInt() }
        // A list equal to its own descending sort is non-increasing, so ties are allowed.
        assertEquals("hottest first", heat.sortedDescending(), heat)
        hot.loadMore()
        waitTicking("hot page 2") { hot.codes() == hottest + serverPage("P03", 2) }

        home.tabs()[0].performClick()
        val follow = home.page<FollowListFragment>()
        waitUntil("the topics of the member I follow") { follow.codes() == serverPage("P01", 1) }
        // isNotEmpty is checked first because all() is true on an empty list.
        assertTrue(follow.items().isNotEmpty() && follow.items().all { it.memberCode == author })
        // Marking the fresh topic deleted keeps it out of later pages answered from this server
        // state.
        synchronized(server.state) { fresh.deleted = true }
    }

    @Test
    fun bannerOpensItsThreeTargets() {
        val me = signedIn("13910000081")
        val activity = launch()
        // The banners are copied under the lock. Index 0, 1 and 2 are then tapped for the web,
        // guild and topic targets in that order.
        val banners = synchronized(server.state) { server.state.banners.toList() }
        // the home tab builds its pages anew each time the main screen comes back
        fun bannerPager(): ViewPager2 {
            val recommended = activity.home().page<HomeListFragment>()
            // bannerHomeView or its bannerView can be null until the list header is built, and
            // waitFor keeps polling while it is.
            val banner = waitFor("the banner") { recommended.bannerHomeView?.bannerView } as BannerViewPager<*, *>
            // The BannerViewPager's first child is the ViewPager2 that holds the pages being
            // tapped.
            val pager = banner.getChildAt(0) as ViewPager2
            // The pager counts as ready only with all three banner pages and the banner visible.
            waitUntil("three banner pages") { pager.adapter?.itemCount == 3 && banner.visibility == View.VISIBLE }
            return pager
        }

        // "1": the web page of href
        tapBanner(bannerPager(), 0)
        val page = waitFor("the banner's web page") { activity.currentFragment() as? WebFragment }
        // Both the argument bean and the URL the WebView loaded must equal href, so the link
        // reaches the page unchanged.
        assertEquals(banners[0].href, page.webBean().url)
        assertEquals(banners[0].href, page.loadedUrl())
        backToMain(activity)

        // "2": the guild page of busCode
        tapBanner(bannerPager(), 1)
        val guild = waitFor("the guild page") { activity.currentFragment() as? MineSectFragment }
        // The guild page receives busCode under the argument key "id".
        assertEquals(banners[1].busCode, guild.requireArguments().getString("id"))
        // The guild name is loaded after the page opens, so the test waits for a non-empty name
        // before comparing it.
        waitUntil("the guild's detail") { guild.requireView().findViewById<TextView>(R.id.user_name).text.isNotEmpty() }
        assertEquals(server.state.guilds.getValue(banners[1].busCode).guildName,
            guild.requireView().findViewById<TextView>(R.id.user_name).text.toString())
        backToMain(activity)

        // "3": the topic's detail page
        tapBanner(bannerPager(), 2)
        val detail = waitFor("the topic page") { activity.currentFragment() as? WebFragment }
        val url = detail.loadedUrl()
        // The query pieces must appear in this order and adjacent. The URL is the failure message
        // so a mismatch shows what was loaded.
        assertTrue(url, url.contains("topicCode=${banners[2].busCode}&memberToken=${CacheUtil.getToken()}&memberCode=$me"))
    }

    @Test
    fun likeAndFollowTheAuthorFromARow() {
        val me = signedIn("13910000091")
        val activity = launch()
        val home = activity.home()
        val recommended = home.page<HomeListFragment>()
        waitUntil("the first page") { recommended.codes() == serverPage("P02", 1) }
        // This picks the first row by another member that is neither liked nor followed. If there
        // is none, indexOfFirst gives -1 and the next line throws.
        val index = recommended.items().indexOfFirst { it.memberCode != me && it.hasLike == "0" && it.hasFocus == "0" }
        val item = recommended.items()[index]
        val count = item.likeNums.toInt()

        recommended.row(index).findViewById<View>(R.id.like_img).performClick()
        // The server is checked first, then the row, because the row updates only after the answer
        // arrives.
        waitUntil("the like on the server") { synchronized(server.state) { server.state.hasLike(me, item.topicCode) } }
        waitUntil("the row shows it liked") {
            recommended.row(index).findViewById<ImageView>(R.id.like_img).isSelected &&
                recommended.row(index).text(R.id.like) == "${count + 1}"
        }
        // The server's count must have risen by exactly one, for example from 4 to 5.
        assertEquals(count + 1, server.state.likeNums(item.topicCode))
        // The like must also create a like notice to the topic's author, from this member, about
        // this topic.
        assertTrue(synchronized(server.state) {
            server.state.notices.any {
                it.kind == ForumState.KIND_LIKE && it.toMemberCode == item.memberCode && it.fromMemberCode == me &&
                    it.targetCode == item.topicCode
            }
        })

        // a refresh brings the like back from the server, as this member's
        recommended.pullToRefresh()
        // The `!==` test requires a new item object, so the liked state comes from the refreshed
        // answer and not from the row updated locally.
        waitTicking("the refreshed row, liked") {
            recommended.items().getOrNull(index)?.let {
                it !== item && it.topicCode == item.topicCode && it.hasLike == "1" && it.likeNums == "${count + 1}"
            } == true
        }

        // unliking asks first
        pause()
        // Tapping an already liked icon opens a confirmation dialog instead of unliking at once.
        recommended.row(index).findViewById<View>(R.id.like_img).performClick()
        confirm("确定取消点赞吗")
        waitUntil("the like removed on the server") { synchronized(server.state) { !server.state.hasLike(me, item.topicCode) } }
        waitUntil("the row shows it unliked") {
            !recommended.row(index).findViewById<ImageView>(R.id.like_img).isSelected &&
                recommended.row(index).text(R.id.like) == "$count"
        }

        // Without this pause the next tap would fall inside the debounce window of the dialog tap.
        pause()
        // type_tv is the row's follow button. Its label is checked below.
        recommended.row(index).findViewById<View>(R.id.type_tv).performClick()
        waitUntil("the follow on the server") { synchronized(server.state) { server.state.isFollowing(me, item.memberCode) } }
        // The label switches to the followed text once the server has stored the follow.
        waitUntil("the row shows the author followed") { recommended.row(index).text(R.id.type_tv) == "已关注" }

        home.tabs()[0].performClick()
        val follow = home.page<FollowListFragment>()
        waitUntil("the author's topics in the follow tab") {
            follow.items().isNotEmpty() && follow.codes() == serverPage("P01", 1)
        }
        // Every topic in the follow tab must come from the newly followed author and carry
        // hasFocus "1".
        assertTrue(follow.items().all { it.memberCode == item.memberCode && it.hasFocus == "1" })

        // unfollowing from the recommended tab asks first
        home.tabs()[1].performClick()
        pause()
        // The same index is used because the recommended list was not refreshed since the follow.
        recommended.row(index).findViewById<View>(R.id.type_tv).performClick()
        confirm("确定取消关注吗")
        waitUntil("the follow removed on the server") {
            synchronized(server.state) { !server.state.isFollowing(me, item.memberCode) }
        }
        waitUntil("the row shows the author not followed") { recommended.row(index).text(R.id.type_tv) == "+ 关注" }
    }

    @Test
    fun topicOpensItsDetailPageAndShares() {
        val me = signedIn("13910000101")
        val activity = launch()
        val home = activity.home()
        val recommended = home.page<HomeListFragment>()
        waitUntil("the first page") { recommended.codes() == serverPage("P02", 1) }
        // The top row is used so no scrolling is needed before the tap.
        val item = recommended.items()[0]

        recommended.row(0).performClick()
        val detail = waitFor("the detail page") { activity.currentFragment() as? WebFragment }
        val url = detail.loadedUrl()
        // The detail URL carries the topic code, the current token and the member code, in that
        // order.
        assertTrue(url, url.contains("topicCode=${item.topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=$me"))
        val toolbar = detail.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Here the item_mine_save menu entry is the share action, and it must be visible on the
        // detail page.
        val share = toolbar.menu.findItem(R.id.item_mine_save)
        assertTrue(share.isVisible)
        // performIdentifierAction returns true only when the item's action was handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.item_mine_save, 0))
        idle()
        backToMain(activity)
        // the list comes back once, without the earlier page handed to it again
        val again = home.page<HomeListFragment>()
        // The page is fetched again because the home tab rebuilds its pages on return. Its codes
        // must equal one page, not two.
        waitUntil("the first page again") { again.codes() == serverPage("P02", 1) }
        assertEquals(listOf("关注", "推荐", "热门"), home.tabs().map { it.text.toString() })

        // the hot tab's rows open their topic the same way
        home.tabs()[2].performClick()
        val hot = home.page<HotspotListFragment>()
        waitUntil("the hot tab") { hot.codes() == serverPage("P03", 1) }
        val hottest = hot.items()[0].topicCode
        // The pause lets the debounce from the share and back taps expire before the hot row is
        // tapped.
        pause()
        hot.row(0).performClick()
        val hotDetail = waitFor("the hot topic's page") { activity.currentFragment() as? WebFragment }
        // Only the topic code and token are checked for the hot row's page.
        assertTrue(hotDetail.loadedUrl().contains("topicCode=$hottest&memberToken=${CacheUtil.getToken()}"))
    }

    @Test
    fun rowOpensTheGuildAndTheMemberPage() {
        signedIn("13910000111")
        val activity = launch()
        val home = activity.home()
        val recommended = home.page<HomeListFragment>()
        waitUntil("the first page") { recommended.codes() == serverPage("P02", 1) }
        val item = recommended.items()[0]

        // The tag view in a row opens the topic's guild.
        recommended.row(0).findViewById<View>(R.id.tag).performClick()
        val guild = waitFor("the guild page") { activity.currentFragment() as? MineSectFragment }
        assertEquals(item.guildCode, guild.requireArguments().getString("id"))
        // The name shown after loading must equal the guild name carried by the row.
        waitUntil("the guild's name") { guild.requireView().findViewById<TextView>(R.id.user_name).text.toString() == item.guildName }
        backToMain(activity)

        pause()
        // The rebuilt recommended page must be looked up and loaded again before its avatar is
        // tapped.
        home.page<HomeListFragment>().apply { waitUntil("the first page again") { codes() == serverPage("P02", 1) } }
            .row(0).findViewById<View>(R.id.userPic).performClick()
        val member = waitFor("the member page") { activity.currentFragment() as? MineUserFragment }
        // The member page receives the member code under the argument key "currMemberCode".
        assertEquals(item.memberCode, member.requireArguments().getString("currMemberCode"))
        waitUntil("the member's name") { member.requireView().findViewById<TextView>(R.id.text_mine_header).text.toString() == item.memberName }
        backToMain(activity)

        // the hot list's rows do the same
        home.tabs()[2].performClick()
        val hot = home.page<HotspotListFragment>()
        waitUntil("the hot tab") { hot.codes() == serverPage("P03", 1) }
        // Row 1 is used so the tap does not depend on the first row.
        val hotItem = hot.items()[1]
        pause()
        hot.row(1).findViewById<View>(R.id.tag).performClick()
        val hotGuild = waitFor("the guild page") { activity.currentFragment() as? MineSectFragment }
        assertEquals(hotItem.guildCode, hotGuild.requireArguments().getString("id"))
        backToMain(activity)
        // Returning to main reopens on the recommended tab, so the hot tab is selected again.
        home.tabs()[2].performClick()
        val hotAgain = home.page<HotspotListFragment>()
        waitUntil("the hot tab again") { hotAgain.codes() == serverPage("P03", 1) }
        pause()
        // The author name opens the member page just as the avatar does.
        hotAgain.row(1).findViewById<View>(R.id.userName).performClick()
        val hotMember = waitFor("the member page") { activity.currentFragment() as? MineUserFragment }
        assertEquals(hotItem.memberCode, hotMember.requireArguments().getString("currMemberCode"))
    }

    // ---- rules and error paths

    @Test
    fun loggedOutLikeAndFollowTabLeadToLogin() {
        // No signedIn call is made here, so the app runs without a session.
        val activity = launch()
        val home = activity.home()
        val recommended = home.page<HomeListFragment>()
        // An empty token is passed explicitly so the expected page is the one answered to a
        // signed-out request.
        waitUntil("the list, shown without login") { recommended.codes() == serverPage("P02", 1, "") }
        // The like count is taken before the taps to prove that neither tap reaches the server.
        val likes = synchronized(server.state) { server.state.likes.size }

        recommended.row(0).findViewById<View>(R.id.like_img).performClick()
        waitFor("login") { activity.currentFragment() as? LoginFragment }
        backToMain(activity)
        // The follow tab needs a member, so selecting it also goes to login.
        home.tabs()[0].performClick()
        waitFor("login") { activity.currentFragment() as? LoginFragment }
        backToMain(activity)
        assertEquals(likes, synchronized(server.state) { server.state.likes.size })
    }

    @Test
    fun expiredSessionAnswer2003LeadsToLogin() {
        val me = signedIn("13910000121")
        val activity = launch()
        val recommended = activity.home().page<HomeListFragment>()
        waitUntil("the first page") { recommended.codes() == serverPage("P02", 1) }
        // After revoking, the member's token is no longer accepted, so the like request is refused
        // and the app must send the user to login.
        synchronized(server.state) { server.state.revokeTokens(me) }
        recommended.row(0).findViewById<View>(R.id.like_img).performClick()
        waitFor("login") { activity.currentFragment() as? LoginFragment }
        // The latest dialog is the one the app showed on the refusal, and its message is checked.
        val message = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("请先登录", message.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertTrue(synchronized(server.state) { server.state.likes.none { it.memberCode == me } })
        // back from login the refused like is not handled again (no second trip to login)
        backToMain(activity)
        // The pause gives any repeated handling of the refused answer time to run. The screen must
        // still be main afterwards.
        pause()
        assertTrue(activity.currentFragment() is MainFragment)
    }

    @Test
    fun emptyAndLastPagesEndLoading() {
        signedIn("13910000131")
        val activity = launch()
        val home = activity.home()
        home.tabs()[0].performClick()
        val follow = home.page<FollowListFragment>()
        // The footer's "nothing more" text shows that the empty first page also ended loading.
        waitUntil("the empty first page answered") { follow.refresh().footerSays(R.string.srl_footer_nothing) }
        assertEquals(0, follow.items().size)
        // This counts homePage calls so far. An extra load-more attempt would raise the count.
        val calls = server.state.calls.count { it == "homePage" }
        follow.atRest()
        // autoLoadMore returns false once the layout has been told there are no more pages.
        assertFalse(follow.refresh().autoLoadMore())
        idle()
        assertEquals(calls, server.state.calls.count { it == "homePage" })

        home.tabs()[2].performClick()
        val hot = home.page<HotspotListFragment>()
        // totalPage is read from the first answer. If it is 1, the loop below does not run.
        val pages = JsonParser.parseString(homePage("P03", 1, CacheUtil.getToken())).asJsonObject["totalPage"].asInt
        waitUntil("the hot tab") { hot.codes() == serverPage("P03", 1) }
        for (page in 2..pages) {
            hot.loadMore()
            // Each step expects the list size to equal the sum of the page sizes so far. For
            // example, pages of 10, 10 and 4 give 24 after page 3.
            waitTicking("hot page $page") { hot.codes().size == (1..page).sumOf { serverPage("P03", it).size } }
        }
        hot.atRest()
        assertTrue(hot.refresh().footerSays(R.string.srl_footer_nothing))
        assertFalse("no more pages after the last", hot.refresh().autoLoadMore())
    }

    /** A menu with no tabs leaves the home tab empty; the pager refused a page limit of 0. */
    @Test
    fun anEmptyMenuLeavesTheHomeTabEmpty() {
        // The home-scoped positions are removed and kept so they can be restored afterwards.
        val tabs = synchronized(server.state) {
            server.state.positions.filter { it.scope == "home" }.also { server.state.positions.removeAll(it) }
        }
        try {
            val activity = launch()
            val home = activity.home()
            // With the home fragment as owner, the provider returns the ViewModel the fragment
            // already uses, so its menu result can be watched.
            val menu = ViewModelProvider(home, ViewModelProvider.AndroidViewModelFactory(activity.application))[RequestHomeViewModel::class.java]
            waitUntil("the empty menu handled") { menu.homeMenuResult.value is ResultState.Success }
            // A Success with no tabs must leave the pager with zero pages and the app still on the
            // main screen.
            assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
            assertTrue(activity.currentFragment() is MainFragment)
        } finally {
            // Restoring in finally puts the tabs back even when an assertion fails, so later tests
            // find them.
            synchronized(server.state) { server.state.positions.addAll(0, tabs) }
        }
    }

    /** A refused refresh leaves no old rows or banner pages over the emptied lists that taps index. */
    @Test
    fun aRefusedRefreshLeavesNoOldRowsOrBannerPages() {
        signedIn("13910000141")
        val activity = launch()
        val home = activity.home()
        val recommended = home.page<HomeListFragment>()
        waitUntil("the first page") { recommended.codes() == serverPage("P02", 1) }
        // The banner is waited for before the refusal so the test can prove its pages are cleared.
        val banner = waitFor("the banner") { recommended.bannerHomeView?.bannerView } as BannerViewPager<*, *>
        val pager = banner.getChildAt(0) as ViewPager2
        waitUntil("three banner pages") { pager.adapter?.itemCount == 3 }
        // Both the list call and the banner call are refused on the same pull.
        refusedRefresh(recommended, "homePage", "bannerList")
        assertEquals(emptyList<String>(), recommended.codes())
        // The banner adapter must be emptied too, so no page indexes a banner that is gone.
        assertEquals(0, pager.adapter!!.itemCount)

        home.tabs()[2].performClick()
        val hot = home.page<HotspotListFragment>()
        waitUntil("the hot tab") { hot.codes() == serverPage("P03", 1) }
        refusedRefresh(hot, "homePage")
        assertEquals(emptyList<String>(), hot.codes())
    }

    // ---- helpers

    /** Waits while the main looper's clock moves on: the refresh layout's pull animations run on it. */
    private fun waitTicking(what: String, condition: () -> Boolean) = waitUntil(what) {
        // Each poll advances the looper clock 50 ms so the refresh animations can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * The `!!` fails the test if no seeded member has this phone.
     */
    private fun seeded(phone: String) = synchronized(server.state) { server.state.memberByPhone(phone)!!.memberCode }

    /** Lets the click debounce (SystemClock, 500 ms) pass. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * This calls the server directly, not through the app, with the page number sent as a string.
     */
    private fun homePage(positionCode: String, page: Int, token: String): String =
        server.call("homePage", mapOf("positionCode" to positionCode, "page" to "$page", "memberToken" to token))

    /** The topic codes of one page of a home tab, as the server answers the signed-in member (or [token]). */
    private fun serverPage(positionCode: String, page: Int, token: String = CacheUtil.getToken()): List<String> =
        JsonParser.parseString(homePage(positionCode, page, token)).asJsonObject["data"].asJsonArray
            .map { it.asJsonObject["topicCode"].asString }

    private fun FragmentActivity.home(): HomeFragment {
        // The home tab lives in MainFragment's child fragment manager, so the main screen is found
        // first.
        val main = waitFor("the main screen") { currentFragment() as? MainFragment }
        return waitFor("the home tab") { main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
    }

    /**
     * It returns null, and waitFor keeps polling, until the indicator has exactly three title
     * views.
     */
    private fun HomeFragment.tabs(): List<TextView> = waitFor("the home tabs") {
        // The navigator's first child is the LinearLayout that holds one TextView per tab.
        val strip = (requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator as View)
            .let { (it as android.view.ViewGroup).getChildAt(0) as LinearLayout }
        (0 until strip.childCount).map { strip.getChildAt(it) as TextView }.takeIf { it.size == 3 }
    }

    private inline fun <reified F : Fragment> HomeFragment.page(): F = waitFor("the ${F::class.java.simpleName}") {
        // Only an instance with a view that is resumed counts, so pages that are not current are
        // not returned.
        fragments.filterIsInstance<F>().firstOrNull { it.view != null && it.isResumed }
    }

    private fun Fragment.recycler(): SwipeRecyclerView = requireView().findViewById(R.id.recyclerView)
    private fun Fragment.refresh(): SmartRefreshLayout = requireView().findViewById(R.id.refreshLayout)
    /**
     * originAdapter is the HomeAdapter beneath the swipe list's wrapper, and its data is the list
     * of loaded items.
     */
    private fun Fragment.items() = (recycler().originAdapter as HomeAdapter).data
    private fun Fragment.codes() = items().map { it.topicCode }

    /** The row view of list item [index], scrolled into view. */
    private fun Fragment.row(index: Int): View {
        val list = recycler()
        // Header rows come before the data in the adapter. For example, item 0 with one banner
        // header sits at position 1.
        val position = index + list.headerCount
        list.scrollToPosition(position)
        return waitFor("row $index on screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // It polls until the scroll has been laid out and a holder is bound at that position.
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    /** Waits until the list's refresh layout has ended its last pull animation. */
    private fun Fragment.atRest() = waitTicking("the list at rest") { refresh().state == RefreshState.None }

    /** Pulls the list down, as a user's pull-to-refresh gesture does. */
    private fun Fragment.pullToRefresh() {
        // autoRefresh starts only from the idle state, so any earlier animation must finish first.
        atRest()
        assertTrue(refresh().autoRefresh())
    }

    /** Pulls [list] down while the server refuses the next call of each of [endpoints], and waits for the answers. */
    private fun refusedRefresh(list: Fragment, vararg endpoints: String) {
        // The server removes an endpoint from refuseNext when it refuses that call, which is what
        // the wait below watches for.
        server.refuseNext.addAll(endpoints)
        list.pullToRefresh()
        waitUntil("the refused calls") { endpoints.none { it in server.refuseNext } }
        // Waiting for rest lets the failed refresh settle before the lists are inspected.
        list.atRest()
    }

    /** Pulls up at the list's end, as a user's load-more gesture does. */
    private fun Fragment.loadMore() {
        atRest()
        // As with refresh, load-more is started only once the layout is idle.
        assertTrue(refresh().autoLoadMore())
    }

    /** True when the load-more footer shows the text [id]. */
    private fun SmartRefreshLayout.footerSays(id: Int): Boolean {
        val text = context.getString(id)
        // It searches the footer's view tree for a shown TextView with exactly that text.
        fun find(v: View): Boolean = when (v) {
            is TextView -> v.text.toString() == text && v.isShown
            is android.view.ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        // A layout with no footer view gives false.
        return refreshFooter?.view?.let { find(it) } ?: false
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun confirm(message: String) {
        val dialog = waitFor("the dialog «$message»") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
                // Only a showing dialog with this exact message counts, so an older dialog is not
                // confirmed.
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
            }
        }
        // The positive button confirms. idle then runs the request the confirmation sends.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun tapBanner(pager: ViewPager2, position: Int) {
        // This sleeps in real time, which stepping the looper's clock does not advance.
        Thread.sleep(1100)
        // The jump is not smooth, so the page is bound without a scroll animation.
        pager.setCurrentItem(position, false)
        val page = waitFor("banner page $position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
        }
        // The click goes to the bound page view at that adapter position.
        page.performClick()
    }

    /** Back to the main screen, whose home tab asks for its tabs again and opens on 推荐. */
    private fun backToMain(activity: FragmentActivity) {
        // Back pops the current page off the main screen.
        activity.onBackPressed()
        waitFor("back on the main screen") { activity.currentFragment() as? MainFragment }
        waitUntil("the home tabs again") {
            // The pager's page limit set back to 3 marks the home tab's tabs as rebuilt after
            // their new request.
            activity.home().view?.findViewById<ViewPager2>(R.id.view_pager)?.offscreenPageLimit == 3
        }
    }

    /**
     * The `!!` fails the test if the page was opened without its bean.
     */
    private fun WebFragment.webBean(): WebBean = requireArguments().getParcelable(WebFragment.WEB_KEY)!!

    /** The URL the detail page's WebView loaded. */
    private fun WebFragment.loadedUrl(): String = waitFor("the page loaded") {
        // It searches the view tree depth-first and returns the first WebView it finds.
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // It yields null, so waitFor keeps polling, until a WebView exists and its shadow records
        // a loaded URL.
        find(requireView())?.let { shadowOf(it).lastLoadedUrl }
    }
}
