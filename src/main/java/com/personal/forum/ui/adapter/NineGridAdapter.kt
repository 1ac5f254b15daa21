/*
 * Binds a list of photos into one cell layout, where a photo with an empty path becomes an add
 * tile instead of a thumbnail. The type delegate gives the same key for every row, and init
 * registers that key against the single layout. So each row is inflated the same way, and convert
 * alone decides what shows.
 */
package com.personal.forum.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.personal.forum.R
import com.personal.forum.app.ext.load

class NineGridAdapter(data: MutableList<Photo>) :
    BaseDelegateMultiAdapter<Photo, BaseViewHolder>(data){
    var grid = 0
        private set

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Photo>(){
            // Returns grid for every position, so it must match the key passed to addItemType
            // below.
            override fun getItemType(data: List<Photo>, position: Int): Int {
                return grid
            }

        })
        getMultiTypeDelegate()?.run {
            addItemType(grid, R.layout.item_nine_grid)
        }

    }

    override fun convert(holder: BaseViewHolder, item: Photo) {
        val addView = holder.getView<LinearLayout>(R.id.iv_add)
        val showView = holder.getView<FrameLayout>(R.id.preview_frame)

        // Both branches set both views, because a recycled holder keeps the visibility left by the
        // item it showed before.
        if (item.path==""){
            showView?.visibility = View.GONE
            addView?.visibility = View.VISIBLE
        }else{
            showView?.visibility = View.VISIBLE
            addView?.visibility=View.GONE
            holder.getView<ImageView>(R.id.iv_thum).load(item.path.toString())
        }
        //根据 type 显示或隐藏 gridView
        val gridView = holder.getView<View>(R.id.gridView)
        // Any other type value leaves gridView as the recycled holder last had it.
        when(item.type){
            "hide" -> gridView.visibility = View.GONE
            "show" -> gridView.visibility = View.VISIBLE
        }

    }
}
