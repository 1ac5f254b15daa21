/*
 * Lists system messages with one row layout, item_system_msg. The delegate maps every position to
 * the same type, and convert writes each MsgSystemResponse's content and createTime into the row
 * as received, with no reformatting of the time.
 */
package com.personal.forum.ui.adapter.message

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MsgSystemResponse

class SystemMsgAdapter(data: MutableList<MsgSystemResponse>) :
    BaseDelegateMultiAdapter<MsgSystemResponse, BaseViewHolder>(data) {
    val like = 0

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<MsgSystemResponse>() {
            // Ignores both data and position, so adding items never brings in a second view type.
            override fun getItemType(data: List<MsgSystemResponse>, position: Int): Int {
                return like
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(like, R.layout.item_system_msg)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MsgSystemResponse) {
        holder.setText(R.id.content, item.content)
        holder.setText(R.id.dateTime, item.createTime)
    }
}
