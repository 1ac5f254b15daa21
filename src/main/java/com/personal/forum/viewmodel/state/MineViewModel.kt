/*
 * Holds the personal page's state: the member, guild-detail and member-page responses plus
 * editable text fields. Each set method assigns its response through LiveData.value, so it must
 * run on the main thread. That delivers the new object straight to active observers.
 */
package com.personal.forum.viewmodel.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.callback.livedata.StringLiveData
import com.personal.forum.data.model.bean.GuildDetailResponse
import com.personal.forum.data.model.bean.MemberPageResponse
import com.personal.forum.data.model.bean.MyMemberResponse

/**
 * @desc : 个人页相关ViewModel
 */
class MineViewModel(application: Application) : BaseViewModel(application) {

    var phoneName: StringLiveData = StringLiveData()
    var smsCode: StringLiveData = StringLiveData()

    //自己个人页接口
    var myMemberResult = MutableLiveData<MyMemberResponse>()
    var hobby = StringLiveData()//爱好
    var memberName = StringLiveData()//修改名称
    fun setMyMemberResult(myMemberResponse: MyMemberResponse) {
        myMemberResult.value = myMemberResponse
    }

    /**
     * Only setGuildDetailResult writes this; positionCode next to it is separate, and the setter
     * never touches it.
     */
    var mGuildDetailResult = MutableLiveData<GuildDetailResponse>()
    var positionCode = StringLiveData()
    fun setGuildDetailResult(guildDetailResult: GuildDetailResponse) {
        mGuildDetailResult.value = guildDetailResult
    }

    var mMemberPageResult = MutableLiveData<MemberPageResponse>()
    /**
     * isLeader is text, not a Boolean, and setMemberPageResult does not derive it from the
     * response.
     */
    var isLeader: StringLiveData = StringLiveData()

    fun setMemberPageResult(memberPageResult: MemberPageResponse) {
        mMemberPageResult.value = memberPageResult
    }
}
