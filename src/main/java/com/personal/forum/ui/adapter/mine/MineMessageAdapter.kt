/*
 * Shows message notices in item_message rows with one view type. convert loads the sender's head
 * picture with loadRound, then writes memberName, content and parentConetnt into the three text
 * views in that order.
 */
package com.personal.forum.ui.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.loadRound
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MsgNoticeResponse

class MineMessageAdapter(data: MutableList<MsgNoticeResponse>) :
    BaseDelegateMultiAdapter<MsgNoticeResponse, BaseViewHolder>(data) {
    /**
     * getItemType returns this id for every position, and it also registers item_message. The two
     * uses must stay equal for rows to find their layout.
     */
    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<MsgNoticeResponse>() {
            override fun getItemType(data: List<MsgNoticeResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(sect, R.layout.item_message)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MsgNoticeResponse) {
        holder.getView<ImageView>(R.id.pic).loadRound(item.memberHeadPic)
        holder.setText(R.id.text_name, item.memberName)
        holder.setText(R.id.text_title, item.content)
        holder.setText(R.id.text_content, item.parentConetnt)
    }
}
