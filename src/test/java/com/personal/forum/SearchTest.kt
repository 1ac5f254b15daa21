/*
 * Drives the search screen opened from the Home tab under Robolectric. Each test picks a page by
 * tapping its title in the MagicIndicator, types into the search box and fires the keyboard's
 * search action. It then reads that page's adapters, the histories in CacheUtil and the server's
 * call log. Each page keeps its own history, under one of the three keys in historyKeys. Taps on
 * rows sleep a real second as well as advancing the looper, because the click guard measures
 * wall-clock time.
 */
package com.personal.forum

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.weight.editText.EditTextClear
import com.personal.forum.data.model.bean.MemberListResponse
import com.personal.forum.data.model.bean.WebBean
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.mine.MineSectFragment
import com.personal.forum.ui.fragment.mine.MineUserFragment
import com.personal.forum.ui.fragment.search.SearchFragment
import com.personal.forum.ui.fragment.search.SearchInfoFragment
import com.personal.forum.ui.fragment.web.WebFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J12: the search screen opened from the Home tab. */
class SearchTest : ForumTestBase() {

    /**
     * One history key per page, in the order topics, members, guilds. noHistory resets all three.
     */
    private val historyKeys = listOf(SearchInfoFragment.SEARCH_POST, SearchInfoFragment.SEARCH_FRIEND, SearchInfoFragment.SEARCH_SECT)

    /** Lets the click debounce and the list animations run out. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The 600 ms pause lets any earlier click debounce run out before the search view is clicked.
     */
    private fun openSearch(activity: FragmentActivity): SearchFragment {
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        pause()
        main.requireView().findViewById<View>(R.id.searchView).performClick()
        return waitFor("the search screen") { activity.currentFragment() as? SearchFragment }
    }

    /** Taps the indicator tab titled [title] and returns its page once shown. */
    private fun tab(search: SearchFragment, title: String): SearchInfoFragment {
        pause()
        val indicator = search.requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        // The page is looked up by the title's index in mDataList. This relies on search.fragments
        // being in the same order as mDataList.
        val index = search.mDataList.indexOfFirst { it.positionName == title }
        // Throws if no view under the indicator shows exactly this title.
        findText(indicator, title)!!.performClick()
        // Returns the page only once it is resumed, so the caller never types into a page that is
        // still being shown.
        return waitFor("page $title") { (search.fragments.getOrNull(index) as? SearchInfoFragment)?.takeIf { it.isResumed } }
    }

    /**
     * Searches depth first and stops at the first exact text match; the lazy sequence skips the
     * remaining children. Unlike MineTest's views, hints are not matched.
     */
    private fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun box(search: SearchFragment) = search.requireView().findViewById<EditTextClear>(R.id.search_hint)

    /** Types [text] in the search box and presses the keyboard's search key. */
    private fun type(search: SearchFragment, text: String) {
        box(search).setText(text)
        // Sends the editor action as the keyboard would, so the box's search listener runs without
        // a real key press.
        box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Polls until the row at this position is bound; a null view holder means it is not laid out
     * yet.
     */
    private fun row(page: SearchInfoFragment, position: Int, list: Int = R.id.recyclerView): View = waitFor("row $position shown") {
        page.requireView().findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Taps a list row or a view in it; those clicks pass NbClickUtils' wall-clock 1 s guard. */
    private fun tap(view: View) {
        // The looper pause covers debounce and animations, and the real one-second sleep covers
        // NbClickUtils. The result of performClick is not checked here.
        pause()
        Thread.sleep(1000)
        view.performClick()
    }

    private fun shown(page: SearchInfoFragment, id: Int) = page.requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun titles(page: SearchInfoFragment) = page.searchPostAdapter.data.map { it.title }

    /**
     * Each search request appears once as "homeSearch" in the server's call log. Tests compare
     * counts before and after to see whether a search ran.
     */
    private fun searches() = server.state.calls.count { it == "homeSearch" }

    /**
     * Returns only a dialog that is still showing, so one that has already been dismissed is never
     * used.
     */
    private fun dialogButton(which: Int): TextView =
        waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(which)

    private fun dialogText(): String {
        val dialog = waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Empties the search histories kept by earlier tests in this JVM. */
    private fun noHistory() = historyKeys.forEach { CacheUtil.setSearchHistoryData(it, "[]") }

    @Test
    fun searchTopicsMembersAndGuildsFromTheHomeTab() {
        // The returned member code is compared later with the server's follow links.
        val meCode = signedIn("13920000100")
        noHistory()
        val state = server.state
        val (author, guild) = synchronized(state) {
            val author = state.createMember("13920000101", "寻宝客甲")
            // The new guild G9201 reuses the first existing guild's head picture and is registered
            // under its own code.
            val guild = state.guilds.values.first().let { g ->
                com.personal.forum.server.Guild("G9201", "寻宝阁", g.guildHeadPic, "寻宝同好之地。", "", "", state.now())
                    .also { state.guilds[it.guildCode] = it }
            }
            // 12 topics: newest last, hottest first
            repeat(12) { i -> state.addTopic(guild.guildCode, author.memberCode, "寻宝记第${i}回\n游记", emptyList()).readNums = 11 - i }
            // Topic i gets 11 - i reads. Topic 0, the oldest, is hottest with 11 reads, and topic
            // 11, the newest, has 0. The popularity and newest orders are therefore exact
            // reverses.
            state.addTopic(guild.guildCode, author.memberCode, "铜镜拓片小记", emptyList())
            author to guild
        }
        val activity = launch()
        var search = openSearch(activity)

        // topics: a hot keyword runs its search and lists only the topic holding it
        var topics = tab(search, "话题")
        waitUntil("hot keywords") { shown(topics, R.id.search_info_hot) }
        // The hot keywords shown on the topic page come from the server's list under key "1".
        assertEquals(state.hotKeywords["1"], topics.searchHotAdapter.data)
        // Taps the chip whose position matches 铜镜's index in that list.
        tap(row(topics, state.hotKeywords["1"]!!.indexOf("铜镜"), R.id.search_hot))
        waitUntil("the 铜镜 results") { titles(topics).isNotEmpty() }
        assertEquals("铜镜", box(search).text.toString())
        // The expected results are the live topics with 铜镜 in the title or content. The next line
        // checks that this is a proper subset, so a search that returned everything would fail.
        val withWord = state.liveTopics().filter { "铜镜" in it.title || "铜镜" in it.content }.map { it.title }
        assertTrue("铜镜拓片小记" in withWord && withWord.size < state.liveTopics().size)
        assertEquals(withWord.sorted(), titles(topics).sorted())
        assertTrue(row(topics, 0).findViewById<TextView>(R.id.text_search_label).text.toString() in withWord)
        assertFalse(shown(topics, R.id.search_info_hot))

        // typed search: hottest first, 10 a page; load-more adds the rest; newest re-sorts from page 1.
        // A new search or sort takes the old rows off at once, with the list their taps index.
        type(search, "寻宝记")
        // Checked right after the search is fired, before any idle, so the old rows must already
        // be cleared.
        assertEquals(emptyList<String>(), titles(topics))
        waitUntil("the first page") { titles(topics).size == 10 }
        // The first page by popularity holds the ten highest read counts, topics 0 through 9.
        assertEquals((0..9).map { "寻宝记第${it}回" }, titles(topics))
        val refresh = topics.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // The pause inside the condition keeps advancing the looper until the loaded page is
        // appended.
        waitUntil("the second page") { pause(); titles(topics).size == 12 }
        assertEquals((0..11).map { "寻宝记第${it}回" }, titles(topics))
        pause()
        topics.requireView().findViewById<View>(R.id.search_text_newest).performClick()
        assertEquals(emptyList<String>(), titles(topics))
        waitUntil("newest first") { titles(topics).firstOrNull() == "寻宝记第11回" }
        // Sorting by newest restarts from page 1, so only the ten newest, topics 11 down to 2, are
        // listed.
        assertEquals((11 downTo 2).map { "寻宝记第${it}回" }, titles(topics))
        assertTrue(topics.requireView().findViewById<View>(R.id.search_text_newest).isSelected)
        assertFalse(topics.requireView().findViewById<View>(R.id.search_text_popularity).isSelected)
        assertEquals("寻宝记第11回", row(topics, 0).findViewById<TextView>(R.id.text_search_label).text.toString())

        // a topic row opens its detail page
        tap(row(topics, 0))
        val web = waitFor("the topic page") { activity.currentFragment() as? WebFragment }
        val topicCode = state.topics.values.first { it.title == "寻宝记第11回" }.topicCode
        // The trailing & ensures the URL carries exactly this topic code, not a longer code that
        // starts with it.
        assertTrue(web.requireArguments().getParcelable<WebBean>("web_key")!!.url.contains("topicCode=$topicCode&"))
        pause()
        activity.onBackPressedDispatcher.onBackPressed()
        search = waitFor("back on search") { activity.currentFragment() as? SearchFragment }

        // members: only the named one; follow from the row, then their page shows it
        val members = tab(search, "藏友")
        type(search, "寻宝客")
        waitUntil("the member") { members.searchFriendAdapter.data.isNotEmpty() }
        // Only the member whose name holds 寻宝客 matches. The signed-in member is not among the
        // results.
        assertEquals(listOf(author.memberCode), members.searchFriendAdapter.data.map { it.memberCode })
        val follow = row(members, 0).findViewById<TextView>(R.id.text_friend_follow)
        assertEquals("+ 关注", follow.text.toString())
        tap(follow)
        // After following, the row's button reads 取消关注. The row is looked up again because the
        // list may have been rebound.
        waitUntil("followed") { row(members, 0).findViewById<TextView>(R.id.text_friend_follow).text.toString() == "取消关注" }
        assertTrue(state.isFollowing(meCode, author.memberCode))
        tap(row(members, 0))
        val user = waitFor("the member page") { activity.currentFragment() as? MineUserFragment }
        waitUntil("the member page data") { user.mViewModel.mMemberPageResult.value != null }
        assertEquals("寻宝客甲", user.requireView().findViewById<TextView>(R.id.text_mine_header).text.toString())
        assertEquals("1", user.requireView().findViewById<TextView>(R.id.text_mine_arts).text.toString())
        // The member page reports hasFocus "1", agreeing with the follow that was just made from
        // the search row.
        assertEquals("1", user.mViewModel.mMemberPageResult.value!!.hasFocus)
        pause()
        activity.onBackPressedDispatcher.onBackPressed()
        search = waitFor("back on search") { activity.currentFragment() as? SearchFragment }

        // guilds: only the named one, whose row opens the guild page
        val guilds = tab(search, "门派")
        type(search, "寻宝阁")
        waitUntil("the guild") { guilds.searchPopularityAdapter.data.isNotEmpty() }
        // Only the guild created above matches 寻宝阁. Its row opens MineSectFragment with the guild
        // code as "id".
        assertEquals(listOf(guild.guildCode), guilds.searchPopularityAdapter.data.map { it.guildCode })
        assertEquals("寻宝阁", row(guilds, 0).findViewById<TextView>(R.id.guild_name).text.toString())
        tap(row(guilds, 0))
        val sect = waitFor("the guild page") { activity.currentFragment() as? MineSectFragment }
        assertEquals(guild.guildCode, sect.requireArguments().getString("id"))
    }

    @Test
    fun historyIsKeptPerTypeNewestFirstAtMostTenAndSurvivesLeaving() {
        signedIn("13920000110")
        noHistory()
        val activity = launch()
        var search = openSearch(activity)
        var topics = tab(search, "话题")
        assertFalse(shown(topics, R.id.search_info_history))
        // Eleven searches overflow the ten-entry limit. Afterwards the list runs from 宝11 down to
        // 宝2, and 宝1 has been dropped.
        for (i in 1..11) type(search, "宝$i")
        type(search, "宝3")
        // Searching 宝3 again moves it to the front without adding a second copy. The result is 宝3,
        // then 宝11 down to 宝4, then 宝2: still ten entries.
        val expected = listOf("宝3") + (11 downTo 4).map { "宝$it" } + "宝2"
        assertEquals(expected, CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_POST))
        var members = tab(search, "藏友")
        type(search, "寻人")
        // The member page writes to its own key and leaves the topic and guild histories
        // untouched.
        assertEquals(listOf("寻人"), CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_FRIEND))
        assertEquals(emptyList<String>(), CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_SECT))

        // leave the screen and come back: each page shows its own history
        pause()
        // text_close leaves the search screen. Coming back shows that the histories were
        // persisted, not just held by the pages.
        search.requireView().findViewById<View>(R.id.text_close).performClick()
        waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        search = openSearch(activity)
        topics = tab(search, "话题")
        waitUntil("the topic history") { shown(topics, R.id.search_info_history) }
        assertEquals(10, topics.requireView().findViewById<RecyclerView>(R.id.search_history).adapter!!.itemCount)
        assertEquals("宝3", row(topics, 0, R.id.search_history).findViewById<TextView>(R.id.search_label).text.toString())
        members = tab(search, "藏友")
        waitUntil("the member history") { shown(members, R.id.search_info_history) }
        assertEquals(1, members.requireView().findViewById<RecyclerView>(R.id.search_history).adapter!!.itemCount)
        val guilds = tab(search, "门派")
        assertFalse(shown(guilds, R.id.search_info_history))

        // a history chip runs its search
        topics = tab(search, "话题")
        val before = searches()
        // Row 2 of the topic history is 宝10 (row 0 is 宝3, row 1 is 宝11). Tapping it must run
        // exactly one more search.
        tap(row(topics, 2, R.id.search_history))
        waitUntil("the chip's search") { searches() == before + 1 }
        assertEquals("宝10", box(search).text.toString())
        // Running the search replaces the labels with the results section.
        assertTrue(shown(topics, R.id.search_info_popularity))

        // tapping the box brings back hot and history; clearing asks first, then empties it
        pause()
        // Tapping the box brings back the hot and history labels and hides the results.
        box(search).performClick()
        waitUntil("labels again") { shown(topics, R.id.search_info_history) && !shown(topics, R.id.search_info_popularity) }
        pause()
        topics.requireView().findViewById<View>(R.id.text_search_del).performClick()
        // The history is cleared only after the dialog's positive button is pressed.
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(shown(topics, R.id.search_info_history))
        assertEquals(emptyList<String>(), CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_POST))
        // Clearing the topic history leaves the member history as it was.
        assertEquals(listOf("寻人"), CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_FRIEND))
    }

    @Test
    fun emptySearchUnfollowAndLoggedOutFollow() {
        val meCode = signedIn("13920000120")
        noHistory()
        val state = server.state
        val other = synchronized(state) {
            // The signed-in member already follows this one, so the row's button starts as 取消关注.
            state.createMember("13920000121", "觅宝人乙").also { state.setFollow(meCode, it.memberCode, true) }
        }
        val activity = launch()
        val search = openSearch(activity)
        val topics = tab(search, "话题")

        // an empty (or blank) box searches nothing: the hint stays and no history is kept
        val before = searches()
        // Both a box of spaces and an empty box must leave the search count unchanged. The hint
        // stays in place, no results show and nothing is added to the topic history.
        type(search, "   ")
        type(search, "")
        idle()
        assertEquals(before, searches())
        assertEquals("请输入搜索内容", box(search).hint.toString())
        assertFalse(shown(topics, R.id.search_info_popularity))
        assertEquals(emptyList<String>(), CacheUtil.getSearchHistoryData(SearchInfoFragment.SEARCH_POST))

        // unfollow asks first
        val members = tab(search, "藏友")
        type(search, "觅宝人")
        waitUntil("the member") { members.searchFriendAdapter.data.isNotEmpty() }
        val follow = row(members, 0).findViewById<TextView>(R.id.text_friend_follow)
        assertEquals("取消关注", follow.text.toString())
        tap(follow)
        // Unfollowing needs this confirmation first; the follow link is removed only after the
        // positive button.
        assertEquals("确定取消关注吗？", dialogText())
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("unfollowed") { row(members, 0).findViewById<TextView>(R.id.text_friend_follow).text.toString() == "+ 关注" }
        assertFalse(state.isFollowing(meCode, other.memberCode))

        // a session the server no longer knows: the follow is refused with its message
        synchronized(state) { state.revokeTokens(meCode) }
        type(search, "觅宝人")
        // the search empties the fragment's list and its rows until the answer is in
        waitUntil("the member again") { (members.list.singleOrNull() as? MemberListResponse)?.memberCode == other.memberCode }
        tap(row(members, 0).findViewById<View>(R.id.text_friend_follow))
        // The refused follow surfaces as a 请先登录 dialog, and no follow link is created.
        waitUntil("the login message") { dialogText() == "请先登录" }
        assertFalse(state.isFollowing(meCode, other.memberCode))
    }
}
