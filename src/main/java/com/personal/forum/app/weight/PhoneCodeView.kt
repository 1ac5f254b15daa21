package com.personal.forum.app.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Verification-code entry shown as a row of boxes, one digit per box. It is an EditText
 * underneath, so typing (or setText) fills the boxes from the left.
 */
class PhoneCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val boxCount = 6
    private val boxGap = resources.displayMetrics.density * 8
    private val boxRect = RectF()

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.parseColor("#CCCCCC")
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    /** The code typed so far. */
    val phoneCode: String
        get() = text?.toString() ?: ""

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at one digit per box, so it never outgrows the boxes.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        // The real text is invisible, so a cursor would float in no box.
        isCursorVisible = false
        background = null
        // The digits are drawn in the boxes, not by the EditText itself.
        setTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        // Super draws the transparent text; the boxes are drawn over it.
        super.onDraw(canvas)
        // E.g. width 360 px, no padding, density 3: gaps 5×24 = 120, boxes (360 − 120) / 6 = 40 px
        // each.
        val boxWidth = (width - paddingLeft - paddingRight - boxGap * (boxCount - 1)) / boxCount
        // The canvas is shifted by the scroll offset; the boxes stay fixed on the view.
        val top = scrollY + paddingTop.toFloat()
        val bottom = scrollY + (height - paddingBottom).toFloat()
        // The digits follow the EditText's own textSize.
        digitPaint.textSize = textSize
        val code = phoneCode
        // Ascent is negative and descent positive; subtracting half their sum centres the glyphs
        // on the box middle.
        val baseline = (top + bottom) / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2
        for (i in 0 until boxCount) {
            // Same reason as top: the canvas is offset by scrollX.
            val left = scrollX + paddingLeft + i * (boxWidth + boxGap)
            boxRect.set(left, top, left + boxWidth, bottom)
            canvas.drawRect(boxRect, boxPaint)
            if (i < code.length) {
                canvas.drawText(code[i].toString(), boxRect.centerX(), baseline, digitPaint)
            }
        }
    }
}
