/*
 * Binds each ItemResponse to the single item_home row type. The multi-type delegate returns one
 * constant type for every position, and init maps that type to the layout. The owning list
 * fragment registers itself through one of the two setters, which lets picture taps reach it.
 * convert rebuilds every view of a reused row, including a new three-column PicAdapter for the
 * pictures.
 */
package com.personal.forum.ui.adapter.home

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
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.ui.adapter.mine.PicAdapter
import com.personal.forum.ui.fragment.home.FollowListFragment
import com.personal.forum.ui.fragment.home.HomeListFragment

/**
 * Topic rows of the home lists (item_home): author, follow state, text, pictures, guild tag, time,
 * views, comments and likes. The picture grid is a nested list, so a tap on it is passed to the
 * owning fragment's jumpWeb.
 */
class HomeAdapter(data: MutableList<ItemResponse>) :
    BaseDelegateMultiAdapter<ItemResponse, BaseViewHolder>(data) {

    /**
     * The only view type: getItemType returns it for every position, so a second row layout would
     * need its own value and a real check on the data.
     */
    val home = 1

    /**
     * Set by the owning fragment. Both stay null until a setter is called, and a picture tap then
     * reaches no fragment.
     */
    private var followListFragment: FollowListFragment? = null
    private var homeListFragment: HomeListFragment? = null

    init {
        // The load animation follows the list mode stored at the time this adapter is built.
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemResponse>() {
            override fun getItemType(data: List<ItemResponse>, position: Int): Int {
                return home
            }
        })
        getMultiTypeDelegate()?.addItemType(home, R.layout.item_home)
    }

    fun setFollowListFragment(fragment: FollowListFragment) {
        followListFragment = fragment
    }

    fun setHomeListFragment(fragment: HomeListFragment) {
        homeListFragment = fragment
    }

    /**
     * Holders are reused, so each call sets every view, its visibility included, instead of only
     * the ones whose values are present.
     */
    override fun convert(holder: BaseViewHolder, item: ItemResponse) {
        holder.getView<ImageView>(R.id.userPic).loadRound(item.memberHeadPic)
        holder.setText(R.id.userName, item.memberName)
        // hasFocus "1" means the author is followed.
        holder.setText(R.id.type_tv, if (item.hasFocus == "1") "已关注" else "+ 关注")
        // The selected state follows the same flag as the text, so a followed author's label is
        // both selected and shows the followed wording.
        holder.getView<View>(R.id.type_tv).isSelected = item.hasFocus == "1"
        holder.setText(R.id.title, item.title)
        // A title that is empty or only spaces hides its line instead of leaving a gap. The guild
        // tag below follows the same rule.
        holder.setGone(R.id.title, item.title.isBlank())
        holder.setText(R.id.info, item.content)
        holder.setText(R.id.tag, item.guildName)
        holder.setGone(R.id.tag, item.guildName.isBlank())
        holder.setText(R.id.date, item.topicTime)
        holder.setText(R.id.look, item.clickNums)
        holder.setText(R.id.comment, item.msgNums)
        // The selected heart stands for "already liked"; the fragments read it on tap.
        holder.getView<ImageView>(R.id.like_img).isSelected = item.hasLike == "1"
        holder.setText(R.id.like, item.likeNums)

        val grid = holder.getView<RecyclerView>(R.id.grid)
        // Both branches set visibility, because a reused row may still show the grid of an earlier
        // item.
        if (item.picList.isEmpty()) {
            grid.visibility = View.GONE
        } else {
            grid.visibility = View.VISIBLE
            // With nested scrolling off, the outer list keeps the scroll gesture over the grid.
            grid.isNestedScrollingEnabled = false
            // A new manager and adapter are made on each bind. With three columns, for example, 5
            // pictures lay out as a row of 3 and a row of 2.
            grid.layoutManager = GridLayoutManager(context, 3)
            grid.adapter = PicAdapter(item.picList.toMutableList()).apply {
                // Picture taps land in the nested adapter, so they are forwarded here. When no
                // home fragment has been set, the follow fragment gets the call.
                setOnItemClickListener { _, _, _ ->
                    homeListFragment?.jumpWeb(item) ?: followListFragment?.jumpWeb(item)
                }
            }
        }
    }
}
