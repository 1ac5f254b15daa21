/*
 * Lays out a picture grid in which only the first three tiles show a picture. Positions 0 and 1
 * show their small picture. Position 2 shows its picture, plus a mask with the count of the
 * pictures left over when there are more. Later positions keep their rows but hide the picture.
 * The choice depends on the holder's layout position and the size of the whole list, not on the
 * item itself.
 */
package com.personal.forum.ui.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.R
import com.personal.forum.app.ext.load
import com.personal.forum.app.ext.setAdapterAnimion
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.data.model.bean.PicListResponse

class PicAdapter(data: MutableList<PicListResponse>) :
        BaseDelegateMultiAdapter<PicListResponse, BaseViewHolder>(data) {

    val sect = 1

    init {
        setAdapterAnimion(SettingUtil.getListMode())
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PicListResponse>() {
            override fun getItemType(data: List<PicListResponse>, position: Int): Int {
                return sect
            }
        })
        getMultiTypeDelegate()?.addItemType(sect, R.layout.item_pic)
    }

    override fun convert(holder: BaseViewHolder, item: PicListResponse) {
        when(holder.layoutPosition){
            0,1->{
                holder.setGone(R.id.img_masking,true)
                holder.setGone(R.id.text_masking,true)
                holder.setGone(R.id.img_pic,false)
                holder.getView<ImageView>(R.id.img_pic).load(item.smallPic)
            }
            2->{
                // With exactly three pictures nothing lies behind the third tile, so the mask
                // stays off. With five pictures, the third tile is masked with "+ 2", which counts
                // the pictures at positions 3 and 4.
                if(data.size==3){
                    holder.setGone(R.id.img_masking,true)
                    holder.setGone(R.id.text_masking,true)
                }else{
                    holder.setGone(R.id.img_masking,false)
                    holder.setGone(R.id.text_masking,false)
                    holder.setText(R.id.text_masking,"+ ${data.size-3}")
                }
                holder.setGone(R.id.img_pic,false)
                holder.getView<ImageView>(R.id.img_pic).load(item.smallPic)
            }else->{
                holder.setGone(R.id.img_masking,true)
                holder.setGone(R.id.text_masking,true)
                // The image is hidden here; the other branches make it visible again for a
                // recycled holder.
                holder.setGone(R.id.img_pic,true)
            }
        }

    }
}
