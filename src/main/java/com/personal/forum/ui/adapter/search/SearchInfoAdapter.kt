/*
 * Shows a list of plain strings as rows of a single layout, writing each string into one label.
 * The constructor accepts a null list and passes it straight to the base adapter. It also sets the
 * animation mode from SettingUtil.
 */
package com.personal.forum.ui.adapter.search

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil

class SearchInfoAdapter(data: MutableList<String>?) :
        BaseDelegateMultiAdapter<String, BaseViewHolder>(data) {

    val faction = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.addItemType(faction, R.layout.item_text_radius)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.search_label, item)
    }
}
