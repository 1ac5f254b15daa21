/*
 * Works as a shared event bus: one screen sets a value on a field and other screens observing the
 * same instance react, for example by refreshing the profile, favorites, notices, topics or
 * message counts, or by receiving a WxApi code. Every field carries a String payload, and
 * isdeleteMyTopic alone wraps each payload in a OneTimeEvent.
 */
package com.personal.forum.app.event

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.callback.livedata.UnPeekNotNullLiveData

class EventViewModel(app:Application):BaseViewModel(app){
    //搜索值
    var searchValue = UnPeekNotNullLiveData<String>()
    var search = UnPeekNotNullLiveData<String>()

    //手机号
    var newPhone = UnPeekNotNullLiveData<String>()
    var memberName = UnPeekNotNullLiveData<String>()

    //更新个人信息
    var isUpdataMineInfo = UnPeekNotNullLiveData<String>()
    //我的收藏
    var isUpdataMySect = UnPeekNotNullLiveData<String>()
    //公告
    var isUpdataMyMsg = UnPeekNotNullLiveData<String>()
    //加减置顶
    var isUpdataTopTopic = UnPeekNotNullLiveData<String>()
    //帖子删除
    var isdeleteTopic = UnPeekNotNullLiveData<String>()
    //个人版块中的删除帖子
    var isdeleteMyTopic = OneOffLiveData<String>()
    //更新帖子
    var isUpdataTopic = UnPeekNotNullLiveData<String>()
    //已读 更新消息详情数量
    var isUpdataMsg = UnPeekNotNullLiveData<String>()

    //WxApi事件
    var wxCode = UnPeekNotNullLiveData<String>()
}
