/*
 * Shows a list of plain strings as rows of a single layout, writing each string into one label. An
 * optional CheckHelper can attach its check handling to every row as it is bound. The list
 * animation is read from SettingUtil once, when the adapter is built.
 */
package com.personal.forum.ui.adapter.mine

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.CheckHelper
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil

class MineOpinionAdapter(data: MutableList<String>?) : BaseDelegateMultiAdapter<String, BaseViewHolder>(data) {

    val faction = 1

    /**
     * This stays null until it is set from outside. While it is null, rows show only their text.
     */
    var checkHelper: CheckHelper? = null

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                return faction
            }
        })
        getMultiTypeDelegate()?.addItemType(faction, R.layout.item_mine_multicheck)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.opinion_label, item)
        checkHelper?.bindViewHolder(holder)
    }
}
