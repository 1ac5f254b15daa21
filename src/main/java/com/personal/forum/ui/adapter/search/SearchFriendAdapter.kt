/*
 * Binds member search results to a single row layout showing the head picture, the member name and
 * a follow button. The button's selected state and label come from the member's hasFocus value.
 * Construction sets the list animation from SettingUtil and registers the one view type with its
 * layout.
 */
package com.personal.forum.ui.adapter.search

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.DataBindingAdapter
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MemberListResponse

class SearchFriendAdapter(data: MutableList<MemberListResponse>?) :
        BaseDelegateMultiAdapter<MemberListResponse, BaseViewHolder>(data) {

    val faction = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MemberListResponse>() {
            override fun getItemType(data: List<MemberListResponse>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.addItemType(faction, R.layout.item_search_friend)
    }

    override fun convert(holder: BaseViewHolder, item: MemberListResponse) {
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.img_friend_header), item.headPic)
        holder.setText(R.id.text_friend_name, item.memberName)
        // Only the exact string "0" gives a selected button with the first label. Any other value,
        // including an empty one, clears the selection and shows the second label. Both branches
        // set both properties, so a recycled row does not keep the previous member's state.
        if (item.hasFocus == "0") {
            holder.getView<TextView>(R.id.text_friend_follow).isSelected = true
            holder.setText(R.id.text_friend_follow, "+ 关注")
        } else {
            holder.getView<TextView>(R.id.text_friend_follow).isSelected = false
            holder.setText(R.id.text_friend_follow, "取消关注")
        }
    }
}
