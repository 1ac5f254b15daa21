package com.personal.forum.app.weight.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Footer view type for load-more lists.
 */
class DefineLoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
