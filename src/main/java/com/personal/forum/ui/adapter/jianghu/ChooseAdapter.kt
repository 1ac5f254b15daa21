/*
 * Shows a list of strings as checkable rows in one layout, labelling each row and passing its
 * holder to an optional CheckHelper.
 */
package com.personal.forum.ui.adapter.jianghu

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.CheckHelper
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil

class ChooseAdapter(data: MutableList<String>?) :
    BaseDelegateMultiAdapter<String, BaseViewHolder>(data) {
    val faction = 1

    init {
        setAdapterAnimion(this, SettingUtil.listMode)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                return faction
            }
        })
        // This must run after setMultiTypeDelegate above, since before that the getter returns
        // null and the ?.run would skip registering the layout.
        getMultiTypeDelegate()?.run {
            addItemType(faction, R.layout.item_sect_multicheck)
        }

    }

    /**
     * Assigned from outside the adapter. Rows bound while it is null get only their label and are
     * not bound again on their own.
     */
    var checkHelper: CheckHelper? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.sect_label,item)
        checkHelper?.bindViewHolder(holder)

    }
}
