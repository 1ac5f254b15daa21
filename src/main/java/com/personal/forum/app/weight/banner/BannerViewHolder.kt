package com.personal.forum.app.weight.banner

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.personal.forum.R
import com.personal.forum.data.model.bean.ItemResponse
import com.zhpan.bannerview.holder.ViewHolder

/**
 * One home banner page: the banner's logo picture, with the default picture while it loads.
 */
class BannerViewHolder : ViewHolder<ItemResponse> {

    override fun getLayoutId(): Int = R.layout.item_banner

    override fun onBind(itemView: View, data: ItemResponse, position: Int, size: Int) {
        // A layout without banner_img binds nothing. Glide.with(image) ties the load to the view's
        // lifecycle.
        itemView.findViewById<ImageView>(R.id.banner_img)?.let { image ->
            Glide.with(image)
                .load(data.logo)
                .placeholder(R.drawable.default_gang)
                .into(image)
        }
    }
}
