/*
 * Drives the account journeys through the real UI against the in-process ForumServer. Each test
 * launches the app, reaches login or register by tapping, fills the fields, then checks that three
 * places agree: the cached user in CacheUtil, the shared AppViewModel, and the server's state,
 * read under its lock. Network answers arrive on other threads, so every wait goes through waitFor
 * or waitUntil, which keep running the paused main looper. Tests that must start logged in call
 * signedIn before launch, so the app reads the session when it starts.
 */
package com.personal.forum

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.personal.core.ext.nav
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.forum.app.event.AppViewModel
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.ui.fragment.MainFragment
import com.personal.forum.ui.fragment.login.LoginFragment
import com.personal.forum.ui.fragment.login.RegisterFragment
import com.personal.forum.ui.fragment.mine.MineFragment
import com.personal.forum.ui.fragment.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J2–J6: login by SMS code, WeChat login with the bind-phone step, the agreement pages, logout. */
class AccountTest : ForumTestBase() {

    /**
     * Each test gets a new app and a clock that starts again, but utilcode's SPUtils keeps the last
     * test's preferences and the click debounces their last click time: start, and leave, logged
     * out with no click remembered.
     */
    // ---- the jobs

    @Test
    fun loginWithPhoneAndSmsCodeUnlocksTheTabsAndSurvivesARestart() {
        // Each test uses a phone of its own, since the server lives for the whole test JVM and
        // keeps its members; a reused number would already be registered.
        val phone = "13900000001"
        val activity = launch()
        val login = openLogin(activity)

        enter(login, phone)
        tap(login.byText("获取验证码"))
        // The code is read from the server's smsCodes map, so the test types exactly the code the
        // server will accept.
        val code = codeSentTo(phone)
        val smsBtn = login.requireView().findViewById<TextView>(R.id.smsBtn)
        // The whole text must be 5, one digit and s, e.g. 59s. That holds while the countdown is
        // between 50 and 59, so it proves the countdown started and has just begun.
        waitUntil("the countdown runs") { Regex("5\\ds").matches(smsBtn.text) }
        assertFalse(smsBtn.isEnabled)

        enter(login, phone, code)
        tap(login.loginButton())
        // Login ends by leaving the login screen. The next check therefore searches every dialog
        // shown so far rather than the latest one.
        val main = waitFor("back on the main screen") { activity.currentFragment() as? MainFragment }
        assertTrue(ShadowDialog.getShownDialogs().any { (it as AlertDialog).message() == "正在登录中..." })
        val user = CacheUtil.getUser()!!
        assertEquals(phone, user.regPhone)
        // The token cached on the device must map to the same member code in the server's session
        // table. The table is read while holding server.state's monitor, as every read of the
        // server state here is.
        assertEquals(user.memberCode, synchronized(server.state) { server.state.sessions[user.memberToken] })
        // ViewModelProvider(activity) returns the instance held in the activity's store, so these
        // assertions read what the app put there.
        val shared = ViewModelProvider(activity)[AppViewModel::class.java]
        assertEquals(true, shared.isLogin.value)
        assertEquals(user.memberCode, shared.userinfo.value!!.memberCode)

        showsMinePage(activity, main, phone)

        // the session is kept: a new start opens the Mine tab at once
        val again = launch()
        showsMinePage(again, waitFor("the main screen") { again.currentFragment() as? MainFragment }, phone)
    }

    /** J3: nothing in the app links to the register screen, so the test opens it through the graph. */
    @Test
    fun registerWithPhoneAndSmsCodeOnItsOwnScreen() {
        val phone = "13900000007"
        val activity = launch()
        val login = openLogin(activity)
        // The navigation action is called directly on the login screen's controller, and the wait
        // confirms the graph reached RegisterFragment.
        login.nav().navigate(R.id.loginFragment_to_registerFragment)
        val register = waitFor("the register screen") { activity.currentFragment() as? RegisterFragment }

        enter(register, phone)
        tap(register.byText("获取验证码"))
        val code = codeSentTo(phone)
        enter(register, phone, code)
        tap(register.byText("确定"))
        // Success means the screen closes and the cached user's member code equals the one the
        // server holds for this phone.
        waitUntil("the register screen closes") { activity.currentFragment() !is RegisterFragment }
        assertEquals(phone, CacheUtil.getUser()!!.regPhone)
        assertEquals(CacheUtil.getUser()!!.memberCode, synchronized(server.state) { server.state.memberByPhone(phone)!!.memberCode })
    }

    @Test
    fun weChatLoginOfAnUnknownAccountAsksToBindAPhone() {
        val phone = "13900000003"
        // The device id is set before launch. The last assertion expects the WeChat openid the
        // server records to be this id with a wx- prefix.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "acct-bind")
        val activity = launch()
        val login = openLogin(activity)

        tap(login.byText("微信登录"))
        val title = login.requireView().findViewById<TextView>(R.id.text_login_type)
        // WeChat login of an unknown account stays on LoginFragment. There the title switches to
        // the bind-phone step, the login-type row hides and the toolbar shows, and nothing is
        // cached as logged in.
        waitUntil("the bind-phone step") { title.text == "绑定手机号码" }
        assertEquals(View.GONE, login.requireView().findViewById<View>(R.id.ll_login_type).visibility)
        assertEquals(View.VISIBLE, login.requireView().findViewById<View>(R.id.ll_toolbar).visibility)
        assertFalse(CacheUtil.isLogin())

        enter(login, phone)
        tap(login.byText("获取验证码"))
        val code = codeSentTo(phone)
        enter(login, phone, code)
        tap(login.loginButton())
        waitFor("back on the main screen") { activity.currentFragment() as? MainFragment }
        assertEquals(phone, CacheUtil.getUser()!!.regPhone)
        assertEquals("wx-acct-bind", synchronized(server.state) { server.state.memberByPhone(phone)!!.wxOpenid })
    }

    @Test
    fun agreementAndPrivacyOpenInTheWebPage() {
        val activity = launch()
        val login = openLogin(activity)
        // Each link is checked the same way. The back press between them must return to the same
        // login screen, so the second link can still be found.
        for ((link, title, url) in listOf(
            Triple("《使用协议》", "使用协议", "https://www.forum-site.example/fps/appindex/agreement"),
            Triple("《隐私协议》", "隐私协议", "https://www.forum-site.example/fps/appindex/privacy")
        )) {
            tap(login.byText(link))
            val web = waitFor("the web page opens") { activity.currentFragment() as? WebFragment }
            // The WebView is found by walking the page's view tree once the page has built it.
            // lastLoadedUrl is Robolectric's record of the last loadUrl call.
            val webView = waitFor("the page loads") { web.requireView().all().filterIsInstance<WebView>().firstOrNull() }
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertEquals(title, web.requireView().findViewById<TextView>(R.id.toolbar_title).text.toString())
            activity.onBackPressed()
            waitFor("back on login") { activity.currentFragment() as? LoginFragment }
        }
    }

    @Test
    fun logoutFromMineEndsTheSessionOnBothSides() {
        val phone = "13900000004"
        // signedIn caches a session before launch, so the app starts logged in and the Mine tab
        // opens directly.
        signedIn(phone)
        // The token is kept now because logout clears the cached one, and the server check below
        // needs it.
        val token = CacheUtil.token
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        showsMinePage(activity, main, phone)

        val mine = main.childFragmentManager.fragments.first { it is MineFragment }
        tap(mine.byText("退出登录"))
        assertEquals("确定要退出登录吗？", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the app forgets the session") { !CacheUtil.isLogin() }
        assertFalse(synchronized(server.state) { server.state.sessions.containsKey(token) })
        assertEquals("已退出登录", dialogMessage())
        // After logout the main screen returns to its first tab, both in the bottom bar and in the
        // pager.
        assertEquals(R.id.menu_home, main.bottom().selectedItemId)
        assertEquals(0, main.requireView().findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
        assertEquals(false, ViewModelProvider(activity)[AppViewModel::class.java].isLogin.value)

        // Reaching login again through the Mine tab shows the app now treats the user as logged
        // out.
        openLogin(activity)
    }

    // ---- rules and error paths

    @Test
    fun weChatLoginOfABoundAccountLogsInAtOnce() {
        val phone = "13900000005"
        // The member is bound on the server to the openid this device will present, under the wx-
        // rule checked in the bind test. The WeChat login therefore finds it and skips the
        // bind-phone step.
        synchronized(server.state) { server.state.createMember(phone).wxOpenid = "wx-acct-known" }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "acct-known")
        val activity = launch()
        tap(openLogin(activity).byText("微信登录"))
        waitFor("back on the main screen") { activity.currentFragment() as? MainFragment }
        assertEquals(phone, CacheUtil.getUser()!!.regPhone)
    }

    @Test
    fun emptyPhoneAndWrongCodeAreRefused() {
        val phone = "13900000002"
        val activity = launch()
        val login = openLogin(activity)

        // With the phone field empty, the code request is refused before reaching the server: a
        // message shows, and no code is stored for the number.
        tap(login.byText("获取验证码"))
        assertEquals("请输入手机号码", dialogMessage())
        assertNull(synchronized(server.state) { server.state.smsCodes[phone] })

        enter(login, phone)
        tap(login.byText("获取验证码"))
        val code = codeSentTo(phone)
        // The typed code differs from the real one in either case: 000000, unless the server sent
        // exactly that, and then 111111.
        enter(login, phone, if (code == "000000") "111111" else "000000")
        tap(login.loginButton())
        // The latest dialog must be showing and carry the server's refusal. Afterwards the user
        // stays on login, nothing is cached, and no member exists for the number.
        waitUntil("the server's message") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogMessage() == "验证码错误" }
        assertTrue(activity.currentFragment() is LoginFragment)
        assertFalse(CacheUtil.isLogin())
        assertNull(synchronized(server.state) { server.state.memberByPhone(phone) })
    }

    @Test
    fun aSessionTheServerNoLongerKnowsSendsTheUserToLogin() {
        val phone = "13900000006"
        signedIn(phone)
        val stale = CacheUtil.token
        // Dropping the token only on the server makes the cached session stale. The app still
        // starts logged in, and its first requests are answered as unknown.
        synchronized(server.state) { server.state.sessions.remove(stale) }
        val activity = launch()
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        tap(main.bottom().findViewById(R.id.menu_mine))
        // the Mine page, the JiangHu lists and the follow list all get 2003 and open login
        val login = waitFor("login opens") { activity.currentFragment() as? LoginFragment }
        // Several screens get the rejection, some later than others. The pause and idle let the
        // late ones arrive; login must still be the same fragment instance, so none of them opened
        // it again.
        Thread.sleep(500)
        idle()
        assertTrue(activity.currentFragment() === login)
        assertNotNull(showingDialog("请先登录"))

        enter(login, phone)
        tap(login.byText("获取验证码"))
        enter(login, phone, codeSentTo(phone))
        tap(login.loginButton())
        // The new login must bring a token other than the stale one before the Mine page is
        // checked.
        waitUntil("a new session") { CacheUtil.token != stale }
        showsMinePage(activity, waitFor("the main screen") { activity.currentFragment() as? MainFragment }, phone)
    }

    // ---- helpers

    private fun openLogin(activity: FragmentActivity): LoginFragment {
        // Expects to be logged out, so tapping Mine opens login instead of the Mine tab. The click
        // skips tap, so no debounce wait is taken.
        val main = waitFor("the main screen") { activity.currentFragment() as? MainFragment }
        main.bottom().findViewById<View>(R.id.menu_mine).performClick()
        return waitFor("login opens") { activity.currentFragment() as? LoginFragment }
    }

    private fun MainFragment.bottom() = requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)

    /** Taps Mine and checks the Mine page shows the member's phone. */
    private fun showsMinePage(activity: FragmentActivity, main: MainFragment, phone: String) {
        tap(main.bottom().findViewById(R.id.menu_mine))
        // Logged in, the tap must keep the main screen and move its pager to index 3. The phone
        // text is then waited for, as the member data comes by network.
        assertTrue(activity.currentFragment() is MainFragment)
        assertEquals(3, main.requireView().findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
        // first throws if no MineFragment is among the main screen's child fragments.
        val mine = main.childFragmentManager.fragments.first { it is MineFragment }
        waitUntil("the Mine page shows the member") {
            mine.requireView().findViewById<TextView>(R.id.text_mine_phone).text.toString() == phone
        }
    }

    /** Types into the phone field and, when given, the code field. */
    private fun enter(screen: androidx.fragment.app.Fragment, phone: String, code: String? = null) {
        // EditTexts come in pre-order of the view tree. The first is taken as the phone field and
        // the second as the code field, so a screen laid out in another order breaks this helper.
        val edits = screen.requireView().all().filterIsInstance<EditText>()
        edits[0].setText(phone)
        if (code != null) edits[1].setText(code)
        // Lets listeners fed by the fields run before the next tap.
        idle()
    }

    /** Taps [view], past the click debounce. */
    private fun tap(view: View) {
        // Under the paused looper, the clock moves only when the looper is advanced. Advancing 600
        // ms here lets the debounce see time pass since the previous click, whose stored time
        // ForumTestBase resets before each test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /**
     * Pre-order, depth first: a layout holding a label and a button yields layout, label, button.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /**
     * Matches the whole text exactly and takes the first in tree order. Throws
     * NoSuchElementException when no view carries it.
     */
    private fun androidx.fragment.app.Fragment.byText(text: String): TextView =
        requireView().all().filterIsInstance<TextView>().first { it.text.toString() == text }

    /**
     * More than one TextView can read 登录; only the one with a click listener is taken as the
     * button.
     */
    private fun LoginFragment.loginButton(): TextView =
        requireView().all().filterIsInstance<TextView>().first { it.text.toString() == "登录" && it.hasOnClickListeners() }

    /** The code the server "sent" to [phone]. */
    private fun codeSentTo(phone: String): String =
        waitFor("the server keeps a code") { synchronized(server.state) { server.state.smsCodes[phone] } }

    /**
     * Reads the dialog's standard message view; !! throws when the dialog has none.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The message of the latest dialog. */
    private fun dialogMessage(): String = (ShadowDialog.getLatestDialog() as AlertDialog).message()
}
