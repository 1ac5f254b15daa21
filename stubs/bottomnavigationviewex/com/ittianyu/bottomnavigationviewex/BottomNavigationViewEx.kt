// Stand-in for BottomNavigationViewEx: material's BottomNavigationView with the Ex switches the app calls.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation whose label animation, shifting modes and label size can be switched from code.
 */
class BottomNavigationViewEx(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {

    private val defaultActiveAppearance = itemTextAppearanceActive
    private val defaultInactiveAppearance = itemTextAppearanceInactive

    /** Label size in sp set by [setTextSize], re-applied whenever the text appearances change. */
    private var textSizeSp = 0f

    /**
     * Without animation the selected and unselected labels share one text appearance, so selecting
     * an item neither scales its label nor lifts its icon.
     */
    fun enableAnimation(enable: Boolean) {
        if (enable) {
            itemTextAppearanceActive = defaultActiveAppearance
            itemTextAppearanceInactive = defaultInactiveAppearance
        } else {
            itemTextAppearanceActive = android.R.style.TextAppearance_Material_Caption
            itemTextAppearanceInactive = android.R.style.TextAppearance_Material_Caption
        }
        if (textSizeSp > 0f) setTextSize(textSizeSp)
    }

    /** Shifting mode shows only the selected item's label; without it every label shows. */
    fun enableShiftingMode(enable: Boolean) {
        labelVisibilityMode = if (enable) LABEL_VISIBILITY_SELECTED else LABEL_VISIBILITY_LABELED
    }

    /** Item shifting moves the items sideways when the selection changes. */
    fun enableItemShiftingMode(enable: Boolean) {
        isItemHorizontalTranslationEnabled = enable
    }

    /** Sets every item label, selected or not, to [sp] scaled pixels. */
    fun setTextSize(sp: Float) {
        textSizeSp = sp
        setLabelSize(menuView as View, sp)
    }

    private fun setLabelSize(view: View, sp: Float) {
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) setLabelSize(view.getChildAt(i), sp)
        }
    }
}
