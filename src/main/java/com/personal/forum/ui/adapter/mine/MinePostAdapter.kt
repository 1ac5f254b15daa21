/*
 * Binds each MyTopicListResponse to the one item_mine_post row type. The delegate returns the same
 * constant type for every position, and init maps it to the layout. Unlike the home rows, title
 * and content share the info view, and no tap listener is set on the picture grid. Every view is
 * reset in convert because rows are reused.
 */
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
import com.personal.forum.data.model.bean.MyTopicListResponse

/**
 * The user's own topics (item_mine_post). There is nobody to follow here, so the follow label is
 * hidden.
 */
class MinePostAdapter(data: MutableList<MyTopicListResponse>) :
    BaseDelegateMultiAdapter<MyTopicListResponse, BaseViewHolder>(data) {

    val post = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MyTopicListResponse>() {
            override fun getItemType(data: List<MyTopicListResponse>, position: Int): Int {
                return post
            }
        })
        getMultiTypeDelegate()?.addItemType(post, R.layout.item_mine_post)
    }

    override fun convert(holder: BaseViewHolder, item: MyTopicListResponse) {
        holder.getView<ImageView>(R.id.userPic).loadRound(item.memberHeadPic)
        holder.setText(R.id.userName, item.memberName)
        // The row layout has a follow label, so it is hidden again on every bind.
        holder.setGone(R.id.type_tv, true)
        // Blank parts are dropped before the join. For example, title "Hi" with empty content
        // gives "Hi", both present give "Hi\nText", and both blank give an empty text.
        holder.setText(R.id.info, listOf(item.title, item.content).filter { it.isNotBlank() }.joinToString("\n"))
        holder.setText(R.id.tag, item.guildName)
        holder.setGone(R.id.tag, item.guildName.isBlank())
        holder.setText(R.id.date, item.topicTime)
        // Views and comments come from readNums and msgTotal here, not from the clickNums and
        // msgNums the home rows use.
        holder.setText(R.id.look, item.readNums)
        holder.setText(R.id.comment, item.msgTotal)
        // The selected heart stands for "already liked"; MinePostListFragment reads it on tap.
        holder.getView<ImageView>(R.id.like_img).isSelected = item.hasLike == "1"
        holder.setText(R.id.like, item.likeNums)

        val grid = holder.getView<RecyclerView>(R.id.grid)
        // Visibility is set in both branches so a reused row does not keep an earlier item's grid.
        if (item.picList.isEmpty()) {
            grid.visibility = View.GONE
        } else {
            grid.visibility = View.VISIBLE
            grid.isNestedScrollingEnabled = false
            grid.layoutManager = GridLayoutManager(context, 3)
            // A new three-column PicAdapter per bind, holding its own copy of the picture list.
            grid.adapter = PicAdapter(item.picList.toMutableList())
        }
    }
}
