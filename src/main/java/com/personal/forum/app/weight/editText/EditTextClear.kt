/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, with an optional search icon on the left. updateIcons works out both drawables again
 * after every text change and every focus change. onTouchEvent treats a release inside the
 * right-most strip, one icon wide and inside the right padding, as a tap on the clear icon.
 */
package com.personal.forum.app.weight.editText

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * EditText with a clear button at its right end, shown while it has focus and holds text; a tap
 * on the button empties it. setLeftView() adds a search icon at the left end.
 */
class EditTextClear @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val iconSize = (resources.displayMetrics.density * 18).toInt()

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so the size is fixed here
     * once.
     */
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            setBounds(0, 0, iconSize, iconSize)
        }

    private var leftIcon: Drawable? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateIcons()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateIcons()
    }

    /**
     * Shows a search icon at the left end.
     */
    fun setLeftView() {
        // Each call replaces the left drawable, so calling it again only reloads the same icon.
        leftIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search)?.apply {
            setBounds(0, 0, iconSize, iconSize)
        }
        updateIcons()
    }

    private fun updateIcons() {
        val showClear = hasFocus() && !text.isNullOrEmpty()
        setCompoundDrawables(leftIcon, null, if (showClear) clearIcon else null, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right drawable, in left, top, right, bottom order. It is null whenever
        // the clear icon is hidden, so those touches reach normal editing.
        val icon = compoundDrawables[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width()
        ) {
            // Emptying the text fires afterTextChanged, which hides the clear icon again.
            // Returning true keeps the release from also moving the cursor.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
