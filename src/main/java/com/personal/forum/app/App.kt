package com.personal.forum.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The application: sets up the utility library and the sign-in and share SDK at start, and is
 * reachable anywhere through [instance].
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything started below can read it.
        instance = this
        Utils.init(this)
        MobSDK.init(this)
        // every list's pull-to-refresh header and load-more footer (the refresh kernel brings none)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        /**
         * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
}
