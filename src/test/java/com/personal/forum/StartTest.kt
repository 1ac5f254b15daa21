/*
 * Launches the app's activity and checks its start screen. The first test expects the main
 * fragment with four bottom tabs and the first page showing, waits for the home tabs to be
 * requested from the server, then saves a screenshot of the window. The second test taps each tab
 * except home while logged out and expects the login screen each time.
 */
package com.personal.forum

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** J1: the start reaches the main screen; the README's start command runs this class and keeps the PNG. */
class StartTest : ForumTestBase() {

    @Test
    fun startReachesMainScreenWithFourTabs() {
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        val menu = main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom).menu
        assertEquals(listOf("首页", "江湖", "消息", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(0, main.requireView().findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
        // The screenshot waits for this call, so it is taken only after the home tabs were
        // requested.
        waitUntil("the home tabs from the server") { server.state.calls.contains("positionList") }

        // The decor view holds the whole window, so the PNG shows everything drawn in it, not only
        // the fragment.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target if it is missing; PNG is lossless, so the quality of 100 is
        // ignored.
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun lockedTabsSendALoggedOutUserToLogin() {
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        val bottom = main.requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)
        for (tab in listOf(R.id.menu_jianghu, R.id.menu_message, R.id.menu_mine)) {
            bottom.findViewById<View>(tab).performClick()
            waitFor("login opens") { activity.currentFragment() as? LoginFragment }
            activity.onBackPressed()
            waitFor("back on the main screen") { activity.currentFragment() as? MainFragment }
            // Checked on every round, so going back from login must always leave home selected.
            assertEquals(R.id.menu_home, bottom.selectedItemId)
        }
        assertTrue(main.requireView().findViewById<ViewPager2>(R.id.main_viewpager).currentItem == 0)
    }
}
