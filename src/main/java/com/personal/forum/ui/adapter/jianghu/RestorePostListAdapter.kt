/*
 * Shows entries in the same item_like layout as the member list, but fills info with each entry's
 * reason and hides only the arrow. The delegate returns key 0 for every row, matching the single
 * registered layout.
 */
package com.personal.forum.ui.adapter.jianghu

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.loadRound
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.MemberListResponse

class RestorePostListAdapter(data: MutableList<MemberListResponse>) :
    BaseDelegateMultiAdapter<MemberListResponse, BaseViewHolder>(data) {
    /**
     * Stays 0, so it is both the key the delegate reports and the key registered below.
     */
    var post = 0
        private set

    init {
        setAdapterAnimion(this, SettingUtil.listMode)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MemberListResponse>() {
            override fun getItemType(data: List<MemberListResponse>, position: Int): Int {
                return post
            }
        })
        getMultiTypeDelegate()?.run {
            addItemType(post, R.layout.item_like)
        }

    }

    override fun convert(holder: BaseViewHolder, item: MemberListResponse) {
        holder.setText(R.id.userName, item.memberName)
        holder.setText(R.id.info, item.reason)
        // Unlike the member list, info stays visible here, and setVisible(false) keeps the arrow's
        // space in place.
        holder.setVisible(R.id.arrow,false)
        holder.getView<ImageView>(R.id.userPic).loadRound(item.headPic)
    }
}
