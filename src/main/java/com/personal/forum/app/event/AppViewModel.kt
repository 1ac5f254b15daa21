/*
 * Holds app-wide state (first launch, login status, cached user, theme color and list animation
 * mode) as LiveData fields that are seeded once from CacheUtil and SettingUtil when the view model
 * is built; screens observe these fields and set new values on them.
 */
package com.personal.forum.app.event

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.callback.livedata.UnPeekLiveData
import com.personal.core.callback.livedata.UnPeekNotNullLiveData
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.UserInfo

class AppViewModel(app:Application):BaseViewModel(app){

    var isFirst = UnPeekNotNullLiveData<Boolean>()//是否第一次启动

    var isLogin = UnPeekNotNullLiveData<Boolean>()//是否登陆

    /**
     * This is the only field typed as plain UnPeekLiveData rather than the NotNull variant; it is
     * set from CacheUtil.getUser() below.
     */
    var userinfo =  UnPeekLiveData<UserInfo>()

    var appColor = UnPeekNotNullLiveData<Int>()//应用主题颜色

    var appAnimation = UnPeekNotNullLiveData<Int>()//列表动画

    init {
        isFirst.value = CacheUtil.isFirst()
        isLogin.value = CacheUtil.isLogin()
        userinfo.value = CacheUtil.getUser()

        // SettingUtil.getColor needs a Context, and getApplication() gives one that lasts as long
        // as this view model.
        appColor.value = SettingUtil.getColor(getApplication())
        appAnimation.value = SettingUtil.getListMode()

    }


}
