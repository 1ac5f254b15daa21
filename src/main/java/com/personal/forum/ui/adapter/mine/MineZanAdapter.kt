/*
 * Binds liked-message entries to a single row layout, loading each member's head picture from its
 * URL and showing the member name. Every position maps to the same view type, which is registered
 * in init. The value the delegate returns and the value registered with the layout must therefore
 * stay equal.
 */
package com.personal.forum.ui.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.DataBindingAdapter
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MsgLikeResponse

class MineZanAdapter(data: MutableList<MsgLikeResponse>) :
        BaseDelegateMultiAdapter<MsgLikeResponse, BaseViewHolder>(data) {

    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MsgLikeResponse>() {
            override fun getItemType(data: List<MsgLikeResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.addItemType(sect, R.layout.item_mine_zan)
    }

    /**
     * Both views are written on every bind, so a recycled row takes the new item's picture and
     * name.
     */
    override fun convert(holder: BaseViewHolder, item: MsgLikeResponse) {
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.img_mine_head), item.memberHeadPic)
        holder.setText(R.id.text_mine_name, item.memberName)
    }
}
