/*
 * Renders guild list entries, filling each row's name, counts with fixed text labels, intro,
 * leader name and two images from the entry's fields. Every row shares one type key and layout,
 * and convert sets each view again on every bind.
 */
package com.personal.forum.ui.adapter.jianghu

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.loadGand
import com.personal.forum.app.ext.loadRound
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MyGuidListResponse

class FactionAdapter(data: MutableList<MyGuidListResponse>) :
    BaseDelegateMultiAdapter<MyGuidListResponse, BaseViewHolder>(data) {

    val faction = 1

    init {
        setAdapterAnimion(this, SettingUtil.listMode)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MyGuidListResponse>() {
            override fun getItemType(data: List<MyGuidListResponse>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.run {
            addItemType(faction, R.layout.item_faction)
        }

    }

    /**
     * The counts are joined into the label strings by concatenation, so a topicNums of 12 shows as
     * the fixed prefix followed by 12.
     */
    override fun convert(holder: BaseViewHolder, item: MyGuidListResponse) {
        holder.setText(R.id.guild_name,item.guildName)
        holder.setText(R.id.topic_nums,"话题"+item.topicNums)
        holder.setText(R.id.member_nums,"共"+item.memberNums+"成员")
        holder.setText(R.id.intro,item.intro)
        holder.setText(R.id.leader_name,item.leaderName)
        //帮派头像 首领头像
        holder.getView<ImageView>(R.id.pic).loadGand(item.guildHeadPic)
        holder.getView<ImageView>(R.id.icon).loadRound(item.leaderHeadPic)
        //首领名为空时隐藏
        if (item.leaderName.isBlank()){
            holder.setGone(R.id.leader_name,true)
        }else{
            holder.setGone(R.id.leader_name,false)
        }

    }

}
