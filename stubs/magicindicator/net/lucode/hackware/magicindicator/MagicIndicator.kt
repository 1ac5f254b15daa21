// Stand-in for MagicIndicator's MagicIndicator: a frame that shows one pager navigator.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Hosts the tab strip of a pager. Setting [navigator] replaces the shown one; a navigator that is a
 * View fills the frame.
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Reading an unset navigator throws here, unlike the library, which returns null.
     */
    private var pagerNavigator: IPagerNavigator? = null

    /** The shown navigator; reading it before one is set is an error. */
    var navigator: IPagerNavigator
        get() = checkNotNull(pagerNavigator) { "MagicIndicator has no navigator yet" }
        set(value) {
            removeAllViews()
            pagerNavigator = value
            if (value is View) {
                addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
}
