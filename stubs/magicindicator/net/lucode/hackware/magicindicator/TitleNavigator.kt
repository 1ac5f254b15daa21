// Stand-in for MagicIndicator's title navigator: one text tab per title in a horizontal strip.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A scrollable row of TextView tabs, rebuilt from [titles] on [notifyDataSetChanged]. The tab at
 * [onPageSelected]'s position is shown bold and dark, the others grey; a tap reports its index to
 * [onTabClick].
 */
class TitleNavigator(
    context: Context,
    private val titles: () -> List<String>,
    private val onTabClick: (Int) -> Unit
) : HorizontalScrollView(context), IPagerNavigator {

    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var selectedIndex = 0

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        strip.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        titles().forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setOnClickListener { onTabClick(index) }
            }
            strip.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        highlight()
    }

    /** Marks the tab at [position] as the selected one and scrolls it into view. */
    fun onPageSelected(position: Int) {
        selectedIndex = position
        highlight()
        strip.getChildAt(position)?.let { tab -> post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) } }
    }

    private fun highlight() {
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i) as TextView
            val selected = i == selectedIndex
            tab.isSelected = selected
            tab.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 18f else 16f)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#333333")
        val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
