/*
 * Lists members in the shared item_like layout, showing only name and picture. convert is declared
 * before the type key and init, but it runs only when rows bind, after init has registered key 0
 * with that layout.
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

class MemberListAdapter(data:MutableList<MemberListResponse>):BaseDelegateMultiAdapter<MemberListResponse, BaseViewHolder>(data){
    override fun convert(holder: BaseViewHolder, item: MemberListResponse) {
        holder.setText(R.id.userName, item.memberName)
        // setVisible(false) makes info and arrow invisible rather than gone, so they still take up
        // their space in the row.
        holder.setVisible(R.id.info, false)
        holder.setVisible(R.id.arrow, false)
        holder.getView<ImageView>(R.id.userPic).loadRound(item.headPic)
    }


    /**
     * Never reassigned in this class, so every row reports type 0.
     */
    var member = 0
        private set
    init {
        setAdapterAnimion(this, SettingUtil.listMode)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MemberListResponse>() {
            override fun getItemType(data: List<MemberListResponse>, position: Int): Int {
                return member
            }
        })
        getMultiTypeDelegate()?.run {
            addItemType(member, R.layout.item_like)
        }
    }
}
