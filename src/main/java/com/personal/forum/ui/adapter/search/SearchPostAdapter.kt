/*
 * Binds topic search results to a single row layout. Each row shows the topic's big picture, title
 * and content, the author's head picture and name, and the hotNums value. Every bind overwrites
 * all six views, so recycled rows take the new topic's values.
 */
package com.personal.forum.ui.adapter.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.DataBindingAdapter
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.TopicListResponse

class SearchPostAdapter(data: MutableList<TopicListResponse>?) :
        BaseDelegateMultiAdapter<TopicListResponse, BaseViewHolder>(data) {

    val faction = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<TopicListResponse>() {
            override fun getItemType(data: List<TopicListResponse>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.addItemType(faction, R.layout.item_search_post)
    }

    override fun convert(holder: BaseViewHolder, item: TopicListResponse) {
        // The topic picture is loaded through imageUrl, while the author picture below uses
        // bindImageFromUrl.
        DataBindingAdapter.imageUrl(holder.getView<ImageView>(R.id.img_search_icon), item.bigPic)
        holder.setText(R.id.text_search_label, item.title)
        holder.setText(R.id.text_search_desc, item.content)
        DataBindingAdapter.bindImageFromUrl(holder.getView<ImageView>(R.id.img_search_header), item.memberHeadPic)
        holder.setText(R.id.text_search_name, item.memberName)
        // hotNums goes to setText as it is, with no prefix or template, unlike the counts in the
        // guild rows.
        holder.setText(R.id.text_search_zan, item.hotNums)
    }


}
