package com.personal.forum.ui.adapter.mine

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.loadRound
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.GuildTopicListResponse
import com.personal.forum.ui.fragment.mine.MineSectListFragment

/**
 * Topic rows of a guild page (item_mine_sect). Pinned and essence topics get a badge before their
 * text, and the settings icon is shown only to the guild leader (loader "1"). The picture grid is
 * a nested list, so a tap on it is passed to MineSectListFragment.jumpWeb.
 */
class MineSectAdapter(data: MutableList<GuildTopicListResponse>) :
    BaseDelegateMultiAdapter<GuildTopicListResponse, BaseViewHolder>(data) {

    /**
     * Every row has this one type; it is mapped to item_mine_sect below.
     */
    val sect = 1

    /** "1" when the current user leads this guild. */
    var loader: String = ""

    private var sectListFragment: MineSectListFragment? = null

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<GuildTopicListResponse>() {
            override fun getItemType(data: List<GuildTopicListResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.addItemType(sect, R.layout.item_mine_sect)
    }

    fun setMineSectListFragment(fragment: MineSectListFragment) {
        sectListFragment = fragment
    }

    override fun convert(holder: BaseViewHolder, item: GuildTopicListResponse) {
        holder.getView<ImageView>(R.id.userPic).loadRound(item.memberHeadPic)
        holder.setText(R.id.userName, item.memberName)
        // hasFocus "1" means the author is followed.
        holder.setText(R.id.type_tv, if (item.hasFocus == "1") "已关注" else "+ 关注")
        holder.getView<View>(R.id.type_tv).isSelected = item.hasFocus == "1"
        // Both badges can appear, pinned first; for example, a pinned essence topic starts
        // "【置顶】【精华】".
        val badges = (if (item.isTop == "1") "【置顶】" else "") + (if (item.isEssence == "1") "【精华】" else "")
        // The badges go before the first non-blank line, and blank title or content parts are left
        // out.
        holder.setText(R.id.info, badges + listOf(item.title, item.content).filter { it.isNotBlank() }.joinToString("\n"))
        holder.setText(R.id.tag, item.guildName)
        holder.setGone(R.id.tag, item.guildName.isBlank())
        holder.setText(R.id.sect_date, item.topicTime)
        holder.setText(R.id.look, item.readNums)
        holder.setText(R.id.comment, item.msgTotal)
        // The selected heart stands for "already liked"; MineSectListFragment reads it on tap.
        holder.getView<ImageView>(R.id.like_img).isSelected = item.hasLike == "1"
        holder.setText(R.id.like, item.likeNums)
        // loader is read when a row is bound, so rows already on screen keep their icon state
        // until they are bound again.
        holder.setGone(R.id.img_set, loader != "1")

        val grid = holder.getView<RecyclerView>(R.id.grid)
        // Rows are recycled, so both branches set the visibility; an empty picture list must hide
        // a grid left visible by an earlier row.
        if (item.picList.isEmpty()) {
            grid.visibility = View.GONE
        } else {
            grid.visibility = View.VISIBLE
            grid.isNestedScrollingEnabled = false
            grid.layoutManager = GridLayoutManager(context, 3)
            grid.adapter = PicAdapter(item.picList.toMutableList()).apply {
                // When no fragment has been set, picture taps are dropped.
                setOnItemClickListener { _, _, _ -> sectListFragment?.jumpWeb(item) }
            }
        }
    }
}
