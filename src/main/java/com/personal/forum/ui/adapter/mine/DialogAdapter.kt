/*
 * Renders a plain list of strings, each placed in the search_label view of an item_dialog_text
 * row. A null list may be passed to the base adapter, and every row has the same type.
 */
package com.personal.forum.ui.adapter.mine

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil

class DialogAdapter(data: MutableList<String>?) :
    BaseDelegateMultiAdapter<String, BaseViewHolder>(data) {
    /**
     * getItemType and addItemType both use this type id. The two must stay equal so that each row
     * resolves to item_dialog_text.
     */
    val faction = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(faction, R.layout.item_dialog_text)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.search_label, item)
    }
}
