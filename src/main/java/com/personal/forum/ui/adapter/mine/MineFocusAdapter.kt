/*
 * Lists the members the user follows in item_mine rows shared with MineDescAdapter. convert hides
 * the like count, switch and end image on every bind so recycled rows never show them, then fills
 * in the name, counts and head picture.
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
import com.personal.forum.data.model.bean.MyFocusResponse

class MineFocusAdapter(data: MutableList<MyFocusResponse>) :
    BaseDelegateMultiAdapter<MyFocusResponse, BaseViewHolder>(data) {
    /**
     * This is the only view type: getItemType returns it for every position, and addItemType ties
     * it to item_mine.
     */
    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<MyFocusResponse>() {
            override fun getItemType(data: List<MyFocusResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(sect, R.layout.item_mine)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MyFocusResponse) {
        holder.setGone(R.id.text_mine_zan, true)
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.memberName)
        // For focusNums 0 and fansNums 5 the text is "关注 0  粉丝 5", with two spaces between the
        // parts.
        holder.setText(R.id.text_mine_desc, "关注 ${item.focusNums}  粉丝 ${item.fansNums}")
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.img_mine_head), item.headPic)
    }
}
