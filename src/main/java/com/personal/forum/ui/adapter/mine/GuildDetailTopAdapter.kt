/*
 * Lists a guild's top entries in item_sect_top rows, each showing a label and the entry's content.
 * The label is chosen per item from its topicCode, and all rows share one view type.
 */
package com.personal.forum.ui.adapter.mine

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.TopListResponse

class GuildDetailTopAdapter(data: MutableList<TopListResponse>) :
    BaseDelegateMultiAdapter<TopListResponse, BaseViewHolder>(data) {
    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<TopListResponse>() {
            override fun getItemType(data: List<TopListResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(sect, R.layout.item_sect_top)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TopListResponse) {
        // Only the exact string "-1111" gives the 公告 label. Any other topicCode, empty or not,
        // falls to the else branch and shows 置顶.
        if (item.topicCode == "-1111") {
            holder.setText(R.id.top_label, "公告")
        } else {
            holder.setText(R.id.top_label, "置顶")
        }
        holder.setText(R.id.text_mine_name, item.content)
    }
}
