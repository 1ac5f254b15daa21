/*
 * Builds the rows of a "mine" screen from KeyValueDto pairs, where holderType picks both the row
 * layout and the binder that convert calls. The caller must assign holderType before the list
 * renders, and for account rows should set mineDescFragment to receive switch changes. Binders
 * choose what a row shows by its layoutPosition, so list order is part of the contract, and they
 * re-hide unused item_mine views on each bind because recycled holders keep their earlier
 * visibility.
 */
package com.personal.forum.ui.adapter.mine

import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.DataBindingAdapter
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.KeyValueDto
import com.personal.forum.ui.fragment.mine.MineDescFragment

class MineDescAdapter(data: MutableList<KeyValueDto>?) :
    BaseDelegateMultiAdapter<KeyValueDto, BaseViewHolder>(data) {
    val faction = 1
    val sectFaction = 2
    /**
     * This property has no default, so reading it in getItemType or convert before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var holderType: String
    /**
     * Switch changes are dropped when no fragment has been attached.
     */
    var mineDescFragment: MineDescFragment? = null

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object :
            BaseMultiTypeDelegate<KeyValueDto>() {
            override fun getItemType(data: List<KeyValueDto>, position: Int): Int {
                // "SECT_KEY" is the only key mapped to item_faction. Every other key, listed or
                // not, falls through to the item_mine type.
                when (holderType) {
                    "APPROVAL_KEY" -> return faction
                    "FOLLOW_KEY" -> return faction
                    "ACCOUNT_KEY" -> return faction
                    "ABOUT_KEY" -> return faction
                    "USERINFO_KEY" -> return faction
                    "SECT_KEY" -> return sectFaction
                }
                return faction
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(faction, R.layout.item_mine)
            addItemType(sectFaction, R.layout.item_faction)
        }

    }


    override fun convert(holder: BaseViewHolder, item: KeyValueDto) {
        // Dispatch follows holderType just as getItemType does. A key with no branch here binds
        // nothing, and the row keeps its layout as inflated.
        when (holderType) {
            "APPROVAL_KEY" -> approvalView(holder, item)
            "FOLLOW_KEY" -> followView(holder, item)
            "ACCOUNT_KEY" -> accountView(holder, item)
            "ABOUT_KEY" -> aboutView(holder, item)
            "USERINFO_KEY" -> userView(holder, item)
        }
    }

    private fun accountView(holder: BaseViewHolder, item: KeyValueDto) {
        holder.setGone(R.id.img_mine_head, true)
        holder.setGone(R.id.text_mine_zan, true)
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.key)
        // Position fixes each row's meaning: row 0 is a value with an arrow, row 1 a switch, and
        // row 2 an account-state text.
        when (holder.layoutPosition) {
            0 -> rightDrawable(holder = holder, item.value)
            1 -> {
                holder.setGone(R.id.switch_mine, false)
                holder.setGone(R.id.text_mine_desc, true)
                holder.getView<Switch>(R.id.switch_mine).setOnCheckedChangeListener(null)
                // Any value other than "0", such as "1" or an empty string, shows the switch
                // turned on.
                holder.getView<Switch>(R.id.switch_mine).isChecked = item.value != "0"
                // A new listener replaces the old one on rebind. The old one is taken off and
                // isChecked set before attaching it, so the bind fires no change callback.
                holder.getView<Switch>(R.id.switch_mine).setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    // Sends "1" when the switch turns on and "0" when it turns off, matching the
                    // "0" test used to set its initial state.
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        if (isChecked) {
                            mineDescFragment?.weChatLogin("1")
                        } else {
                            mineDescFragment?.weChatLogin("0")
                        }
                    }
                })
            }
            // A value of "1" shows 永久注销 无法恢复, and any other value, e.g. "0", shows 已注销.
            2 -> rightDrawable(holder = holder, if (item.value == "1") "永久注销 无法恢复" else "已注销")
        }
    }

    private fun userView(holder: BaseViewHolder, item: KeyValueDto) {
        holder.setGone(R.id.img_mine_head, true)
        holder.setGone(R.id.text_mine_zan, true)
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.key)
        when (holder.layoutPosition) {
            0 -> {
                // Row 0 shows the value as an image loaded from a URL, in place of the description
                // text.
                holder.setGone(R.id.img_mine_header_end, false)
                holder.setGone(R.id.text_mine_desc, true)
                DataBindingAdapter.bindImageFromUrl(
                    holder.getView<ImageView>(R.id.img_mine_header_end),
                    item.value
                )
            }
            1 -> holder.setText(R.id.text_mine_desc, item.value)
            2 -> {
                // A blank value, e.g. "  ", clears the text. "1" gives 男, and any other non-blank
                // value, e.g. "2", gives 女.
                if (!item.value.isBlank()) {
                    holder.setText(R.id.text_mine_desc, if (item.value == "1") "男" else "女")
                } else {
                    holder.setText(R.id.text_mine_desc, "")
                }
            }
        }
    }

    private fun aboutView(holder: BaseViewHolder, item: KeyValueDto) {
        holder.setGone(R.id.img_mine_head, true)
        holder.setGone(R.id.text_mine_zan, true)
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.key)
        rightDrawable(holder = holder, item.value)
    }


    private fun rightDrawable(holder: BaseViewHolder, title: String) {
        holder.setText(R.id.text_mine_desc, title)
        val drawable = ContextCompat.getDrawable(context, R.drawable.back)
        // setCompoundDrawables draws using the drawable's existing bounds, so bounds must be set
        // first; here they are 15×30 pixels. A null drawable leaves the end slot empty.
        drawable?.setBounds(0, 0, 15, 30)
        holder.getView<TextView>(R.id.text_mine_desc)
            .setCompoundDrawables(null, null, drawable, null)
    }

    private fun followView(holder: BaseViewHolder, item: KeyValueDto) {

    }

    private fun approvalView(holder: BaseViewHolder, item: KeyValueDto) {
        holder.setGone(R.id.switch_mine, true)
        holder.setGone(R.id.img_mine_header_end, true)
        holder.setText(R.id.text_mine_name, item.key)
        // Empty text leaves only the arrow, and the value is used as the head image URL instead.
        // img_mine_head and text_mine_zan stay as inflated here.
        rightDrawable(holder, "")
        DataBindingAdapter.bindImageFromUrl(
            holder.getView<ImageView>(R.id.img_mine_head),
            item.value
        )
    }
}
