// Stand-in for BannerViewPager 2.x: a swipeable banner with page dots and page clicks.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.holder.ViewHolder

/**
 * Pages through the list given to [create] with a ViewPager2, one holder from the
 * [setHolderCreator] creator per page, and a row of dots at the bottom marking the current page.
 * A tap on a page reports its position to the [setOnPageClickListener] listener.
 */
class BannerViewPager<T, VH : ViewHolder<T>>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Told the position of a tapped page. */
    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val pager = ViewPager2(context)
    private val indicator = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val dotSize = (6 * resources.displayMetrics.density).toInt()
    private var holderCreator: HolderCreator<VH>? = null
    private var pageClickListener: OnPageClickListener? = null
    private val items = ArrayList<T>()

    init {
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                markDot(position)
            }
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setHolderCreator(holderCreator: HolderCreator<VH>): BannerViewPager<T, VH> {
        this.holderCreator = holderCreator
        return this
    }

    /** Margins in pixels around the dot row, which sits at the bottom centre. */
    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T, VH> {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T, VH> {
        pageClickListener = listener
        return this
    }

    /** Shows [data], one page per item, starting at the first. */
    fun create(data: List<T>) {
        items.clear()
        items.addAll(data)
        pager.adapter?.notifyDataSetChanged()
        indicator.removeAllViews()
        // A single page needs no dots.
        if (items.size > 1) {
            repeat(items.size) {
                indicator.addView(View(context), LinearLayout.LayoutParams(dotSize, dotSize).apply {
                    setMargins(dotSize / 2, 0, dotSize / 2, 0)
                })
            }
        }
        pager.setCurrentItem(0, false)
        markDot(0)
    }

    private fun markDot(position: Int) {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.WHITE else Color.argb(128, 255, 255, 255))
            }
        }
    }

    private inner class PageHolder(itemView: View, val holder: VH) : RecyclerView.ViewHolder(itemView)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val holder = checkNotNull(holderCreator) { "BannerViewPager needs setHolderCreator before create" }
                .createViewHolder()
            val itemView = LayoutInflater.from(parent.context).inflate(holder.getLayoutId(), parent, false)
            // ViewPager2 pages must fill the pager.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PageHolder(itemView, holder)
        }

        override fun onBindViewHolder(pageHolder: PageHolder, position: Int) {
            pageHolder.holder.onBind(pageHolder.itemView, items[position], position, items.size)
            pageHolder.itemView.setOnClickListener {
                pageClickListener?.onPageClick(pageHolder.bindingAdapterPosition)
            }
        }
    }
}
