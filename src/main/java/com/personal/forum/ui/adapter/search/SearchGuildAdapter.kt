/*
 * Binds guild search results to a single row layout. Each row shows the guild picture, the name,
 * the topic and member counts written into fixed text templates, the intro, and the leader's
 * picture and name. Every position uses the single view type registered in init.
 */
package com.personal.forum.ui.adapter.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.DataBindingAdapter
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.GuildListResponse

class SearchGuildAdapter(data: MutableList<GuildListResponse>) :
        BaseDelegateMultiAdapter<GuildListResponse, BaseViewHolder>(data) {

    val faction = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<GuildListResponse>() {
            override fun getItemType(data: List<GuildListResponse>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.addItemType(faction, R.layout.item_faction)
    }

    override fun convert(holder: BaseViewHolder, item: GuildListResponse) {

        DataBindingAdapter.imageUrl(holder.getView<ImageView>(R.id.pic), item.guildHeadPic)
        holder.setText(R.id.guild_name, item.guildName)
        holder.setText(R.id.topic_nums, "话题 ${item.topicNums}")
        holder.setText(R.id.member_nums, "共有${item.memberNums}成员")
        holder.setText(R.id.intro, item.intro)

        // The leader picture is bound even when the name is blank; only the name view is hidden.
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.icon), item.leaderHeadPic)
        holder.setText(R.id.leader_name, item.leaderName)
        // Blank means empty or whitespace only. The name is hidden in that case and shown
        // otherwise. Setting visibility both ways keeps a recycled row from staying hidden after a
        // guild with a blank leader name.
        if (item.leaderName.isBlank()){
            holder.setGone(R.id.leader_name,true)
        }else{
            holder.setGone(R.id.leader_name,false)
        }
    }


}
