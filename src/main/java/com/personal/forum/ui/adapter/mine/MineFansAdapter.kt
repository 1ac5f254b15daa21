/*
 * Lists the user's fans in item_mine rows, the layout MineDescAdapter also uses. Each bind
 * therefore hides the like count, switch and end image, leaving the name, description and head
 * picture. Every row has one type.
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
import com.personal.forum.data.model.bean.MyFansResponse

class MineFansAdapter(data: MutableList<MyFansResponse>) :
    BaseDelegateMultiAdapter<MyFansResponse, BaseViewHolder>(data) {
    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<MyFansResponse>() {
            override fun getItemType(data: List<MyFansResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(sect, R.layout.item_mine)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MyFansResponse) {
        holder.setGone(R.id.text_mine_zan, true)
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.memberName)
        // Two spaces separate the parts, so focusNums 3 and fansNums 12 give "关注 3  粉丝 12".
        holder.setText(R.id.text_mine_desc, "关注 ${item.focusNums}  粉丝 ${item.fansNums}")
        // headPic is loaded as a URL into the left head image.
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.img_mine_head), item.headPic)
    }
}
