package com.personal.forum

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.utils.NbClickUtils
import com.personal.forum.data.model.bean.UserInfo
import com.personal.forum.server.ForumServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as Android would, from the launcher activity of the manifest, against the stand-in
 * forum server on 127.0.0.1 (one server for the whole test JVM).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ForumTestBase {

    /**
     * Started once per JVM on first use; its URL goes into the property "forum.server.url" before
     * any activity is launched.
     */
    companion object {
        val server: ForumServer by lazy {
            ForumServer().start().also { System.setProperty("forum.server.url", it.url) }
        }
    }

    init {
        // Touching the property makes sure the server runs before the first test starts.
        server
    }

    /**
     * Robolectric gives each test a new app and restarts its clock, but statics stay: forget the
     * previous test's user and last taps, so its first tap here is not taken for a repeat.
     */
    @Before
    fun forgetEarlierTests() {
        // Starts each test logged out.
        CacheUtil.setUser(null)
        for (file in listOf("com.personal.core.ext.view.ViewExtKt", "com.personal.forum.app.ext.LoginExtKt")) {
            // Top-level Kotlin files keep their statics in a class named after the file plus "Kt",
            // so the fields are reset by reflection.
            Class.forName(file).getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        }
        // NbClickUtils is reset to 0, the two file-level guards above to -1.
        NbClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Closes the activities this test started, as leaving the app would. A screen left open keeps its
     * countdowns and late answers posting to the main looper, and Robolectric runs such a message while
     * it sets up the next test, before that test's app exists.
     */
    @After
    fun closeStartedActivities() {
        // Closed newest first: the main activity, then the launcher activity.
        started.asReversed().forEach { it.close() }
        idle()
    }

    /**
     * Precondition for jobs behind login: signs [phone] in on the server (creating the member on first use)
     * and keeps the answer as the app's session, as a finished login leaves it. Returns the member code.
     */
    fun signedIn(phone: String): String {
        // sendSms returns the code, so the login can be made at once.
        val code = server.state.sendSms(phone)
        val answer = server.call("memberLogin", mapOf("regPhone" to phone, "vercode" to code, "loginType" to "0", "wxOpenid" to ""))
        // The user is the answer's "data" member; the rest of the answer is dropped.
        val user = Gson().fromJson(JsonParser.parseString(answer).asJsonObject["data"], UserInfo::class.java)
        CacheUtil.setUser(user)
        return user.memberCode
    }

    /** Launches the manifest's launcher activity, then the activity it starts. */
    fun launch(): FragmentActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The first launcher activity in the manifest.
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val welcome = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).also { started.add(it) }.setup().get()
        // Robolectric only records the intent the launcher starts, so the main activity is built
        // from that intent here.
        val next = waitFor("the launcher starts the main activity") { shadowOf(welcome).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next)
            .also { started.add(it) }.setup().get()
        idle()
        return main
    }

    /** Lets the main looper run what is queued. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives non-null (network answers arrive on other threads). */
    fun <T> waitFor(what: String, seconds: Int = 15, value: () -> T?): T {
        // Wall-clock time, not the looper clock: answers come from other threads. Each round
        // idles, checks, then sleeps 40 ms, and the test fails after [seconds].
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            value()?.let { return it }
            assertTrue("timed out waiting until $what", System.currentTimeMillis() < end)
            Thread.sleep(40)
        }
    }

    fun waitUntil(what: String, seconds: Int = 15, condition: () -> Boolean) =
        waitFor(what, seconds) { if (condition()) true else null }

    /**
     * The pull-down that reloads a list, played by calling its refresh listener as the header would.
     * The main looper does not run, so the reload's answer is not in yet.
     */
    fun pullDown(layout: SmartRefreshLayout) {
        // The listener is a private field, so reflection is needed to reach it.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(layout) as OnRefreshListener).onRefresh(layout)
    }

    /** The latest showing dialog that reads [message], also with a later loading dialog above it; null when none does. */
    fun showingDialog(message: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

    /** The fragment the navigation graph shows now. */
    fun FragmentActivity.currentFragment(): Fragment {
        val host = supportFragmentManager.fragments.first { it is NavHostFragment }
        // Falls back to the last child while there is no primary navigation fragment.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }
}
