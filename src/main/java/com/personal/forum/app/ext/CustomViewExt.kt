package com.personal.forum.app.ext

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.personal.forum.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Shows [fragments] as the pages of this ViewPager2. The adapter reads the list itself, so pages
 * added to it later appear after adapter.notifyDataSetChanged().
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size

        // Ids follow the fragment instances, so a list refilled with new pages shows the new ones.
        override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

        // Must agree with getItemId: an id no longer in the list lets the adapter drop that page's
        // fragment and state.
        override fun containsItem(itemId: Long) = fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
    return this
}

/** Sets the layout manager and the adapter, and returns this list for chaining. */
fun <T : RecyclerView> T.init(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): T {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    return this
}

/**
 * Like init, and also gives each row the swipe menu of [swipeMenuCreator], whose clicks go to
 * [onItemMenuClickListener]. Both are set before the adapter, as SwipeRecyclerView requires.
 */
fun SwipeRecyclerView.initSwipeMenuCreator(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    swipeMenuCreator: SwipeMenuCreator,
    onItemMenuClickListener: OnItemMenuClickListener
): SwipeRecyclerView {
    this.layoutManager = layoutManager
    setSwipeMenuCreator(swipeMenuCreator)
    setOnItemMenuClickListener(onItemMenuClickListener)
    adapter = bindAdapter
    return this
}

/**
 * Shows [floatbtn] while the list is scrolled away from its top; a tap on it scrolls back up.
 */
fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is false only at the top. Runs only on scroll, so until then
            // the button keeps its layout visibility; INVISIBLE keeps its space.
            floatbtn.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        }
    })
    // Animated scroll to the first row; the scroll listener hides the button on arrival.
    floatbtn.setOnClickListener { smoothScrollToPosition(0) }
}

/**
 * Registers the pull-to-refresh and load-more listeners and returns this layout. The listeners
 * close the indicators themselves. [context] is the screen the layout belongs to.
 */
@Suppress("UNUSED_PARAMETER")
fun SmartRefreshLayout.init(
    context: Context,
    onRefreshListener: OnRefreshListener,
    onLoadMoreListener: OnLoadMoreListener
): SmartRefreshLayout {
    // Closing the indicators is left to the listeners, for instance through checkFinishRefresh.
    setOnRefreshListener(onRefreshListener)
    setOnLoadMoreListener(onLoadMoreListener)
    return this
}

/**
 * Ends the refresh (when [isRefresh]) or the load-more. After a successful page, [page] and
 * [sumPage] decide whether more pages remain; without them (page 0) the no-more-data mark is left
 * as it is.
 */
fun SmartRefreshLayout.checkFinishRefresh(
    isRefresh: Boolean,
    isSuccess: Boolean,
    sumPage: Int = 0,
    page: Int = 0
) {
    // isSuccess is passed on, so a failure closes the indicator in its failed state.
    if (isRefresh) finishRefresh(isSuccess) else finishLoadMore(isSuccess)
    // Example: page 3 of sumPage 3 sets no more data; page 2 of 3 clears it, so load-more works
    // again after a refresh. A failure leaves the mark alone.
    if (isSuccess && page > 0) setNoMoreData(page >= sumPage)
}

/** The same as [refreshLayout].checkFinishRefresh(...). */
@JvmName("checkFinishRefreshOf")
fun checkFinishRefresh(
    refreshLayout: SmartRefreshLayout,
    isRefresh: Boolean,
    isSuccess: Boolean,
    sumPage: Int = 0,
    page: Int = 0
) = refreshLayout.checkFinishRefresh(isRefresh, isSuccess, sumPage, page)

/**
 * Gives the toolbar the back arrow, whose tap calls [onBack], and the title [titleStr]. The title
 * goes into the centred toolbar_title text when the layout shows one in or beside the toolbar,
 * else into the toolbar's own title.
 */
fun Toolbar.initClose(titleStr: String = "", onBack: (toolbar: Toolbar) -> Unit = {}): Toolbar {
    // Looked up in the toolbar first, then in its parent, for layouts that put the title beside
    // it.
    val titleView = findViewById<TextView>(R.id.toolbar_title)
        ?: (parent as? View)?.findViewById<TextView>(R.id.toolbar_title)
    // A hidden toolbar_title counts as absent, so the title goes to the toolbar itself.
    if (titleView != null && titleView.visibility == View.VISIBLE) titleView.text = titleStr else title = titleStr
    setNavigationIcon(R.drawable.back)
    // With the default onBack the arrow shows but a tap does nothing.
    setNavigationOnClickListener { onBack(this) }
    return this
}

/** Hides the soft keyboard of the activity's focused view. */
fun hideSoftKeyboard(activity: Activity?) {
    // No activity or no focused view: nothing is done.
    val view = activity?.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0: the keyboard is hidden even when it was opened explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Applies the list animation chosen in the settings: 0 is none, 1 to 5 are the adapter's built-in
 * animations (alpha, scale, slide from bottom, left, right).
 */
fun BaseQuickAdapter<*, *>.setAdapterAnimion(mode: Int) {
    if (mode == 0) {
        animationEnable = false
    } else {
        animationEnable = true
        // Mode 1 maps to values()[0]; the enum order must match the settings list. A mode below 0
        // or past the enum throws ArrayIndexOutOfBoundsException.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}

/** The same as [adapter].setAdapterAnimion([mode]). */
@JvmName("setAdapterAnimionOf")
fun setAdapterAnimion(adapter: BaseQuickAdapter<*, *>, mode: Int) = adapter.setAdapterAnimion(mode)

/** Item click that ignores taps coming less than [interval] ms after the last accepted one. */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 500,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // Kept per adapter, not file-wide like clickNoRepeat.
    var lastClickTime = -1L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        // Example with 500: taps at 1000, 1300, 1600 run at 1000 and 1600; a dropped tap does not
        // move the timer.
        if (lastClickTime < 0 || now - lastClickTime >= interval) {
            lastClickTime = now
            action(adapter, view, position)
        }
    }
}

/** Child-view click that ignores taps coming less than [interval] ms after the last accepted one. */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    interval: Long = 500,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // Separate from the item-click timer, so a child click right after a row click still runs.
    var lastClickTime = -1L
    setOnItemChildClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime < 0 || now - lastClickTime >= interval) {
            lastClickTime = now
            action(adapter, view, position)
        }
    }
}
