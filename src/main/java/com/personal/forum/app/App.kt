package com.personal.forum.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.mob.MobSDK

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
    }

    companion object {
        lateinit var instance: App
    }
}
