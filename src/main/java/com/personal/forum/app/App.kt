package com.personal.forum.app

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.mob.MobSDK
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * The application: sets up the utility library and the sign-in and share SDK at start, and is
 * reachable anywhere through [instance].
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MobSDK.init(this)
        // Lists pull to refresh and load more only with a header and a footer; the layouts declare none.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(listIndicator(context, "下拉刷新")) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ListFooter(context) }
    }

    companion object {
        lateinit var instance: App
    }
}

/** The list footer: one line of text that also tells when no more pages remain (setNoMoreData). */
private class ListFooter(context: Context) : SimpleComponent(listIndicator(context, "加载更多")), RefreshFooter {
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        (mWrappedView as TextView).text = if (noMoreData) "没有更多了" else "加载更多"
        return true
    }
}

private fun listIndicator(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    height = (resources.displayMetrics.density * 48).toInt()
}
