/*
 * Shows like notifications in a list with a single layout. Each MsgLikeResponse row is inflated
 * from item_like and filled with the member's name, the content text and the member's head picture
 * via loadRound. The list animation comes from SettingUtil.getListMode() when the adapter is
 * built.
 */
package com.personal.forum.ui.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.loadRound
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MsgLikeResponse

class LikeAdapter(data: MutableList<MsgLikeResponse>) :
    BaseDelegateMultiAdapter<MsgLikeResponse, BaseViewHolder>(data) {
    /**
     * This property is declared before the init block, so it already holds 0 when init registers
     * it as the only item type.
     */
    val like = 0

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<MsgLikeResponse>() {
            override fun getItemType(data: List<MsgLikeResponse>, position: Int): Int {
                return like
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(like, R.layout.item_like)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MsgLikeResponse) {
        holder.setText(R.id.userName, item.memberName)
        holder.setText(R.id.info, item.content)
        holder.getView<ImageView>(R.id.userPic).loadRound(item.memberHeadPic)
    }
}
