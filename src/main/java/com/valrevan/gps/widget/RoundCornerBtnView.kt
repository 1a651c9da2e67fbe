package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.R.styleable
import com.valrevan.gps.util.DrawableFactory

/**
 * Button whose rounded, stroked background comes from RadiusCardView attributes. Its side padding
 * is recomputed once after the first layout.
 */
class RoundCornerBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private var paddingApplied = false

    init {
        // Indices 2 to 5 are positions in the RadiusCardView styleable array. Reordering that
        // declare-styleable breaks these reads.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.RadiusCardView)
        val cornerRadius = typedArray.getDimension(3, 0f)
        val strokeWidth = typedArray.getDimension(5, 0f)
        val colorResId = typedArray.getColor(2, ColorUtils.getColor(R.color.white))
        val strokeColor = typedArray.getColor(4, ColorUtils.getColor(R.color.white))
        // Recycle only after every attribute has been read.
        typedArray.recycle()

        background = DrawableFactory.createRoundedRectWithStroke(colorResId, cornerRadius, strokeWidth, strokeColor)
        // Shows the text in the case it was given.
        isAllCaps = false
    }

    private fun adjustPadding() {
        // Get the width of the Button without its padding
        val buttonWidth = width - paddingStart - paddingEnd

        // Get the maximum right boundary of all lines of text
        var maxTextRight = 0f
        layout?.let { textLayout ->
            for (i in 0 until textLayout.lineCount) {
                maxTextRight = maxOf(maxTextRight, textLayout.getLineRight(i))
            }
        }

        // Get the space occupied by the left icon
        val iconWidth = compoundDrawables[0]?.intrinsicWidth ?: 0
        // The drawable gap counts only when there is text and a left icon.
        val spaceBetweenIconAndText = if (maxTextRight > 0 && compoundDrawables[0] != null) compoundDrawablePadding else 0

        // Calculate the space left beside the icon and text
        val totalContentWidth = maxTextRight + iconWidth + spaceBetweenIconAndText
        val availableRemainingSpace = (buttonWidth - totalContentWidth)
        // toInt truncates toward zero. A negative remainder yields negative padding.
        val paddingValue = (availableRemainingSpace / 2).toInt()
        // Set the padding value
        if (paddingValue != 0) {
            // Top and bottom padding are reset to 0.
            setPadding(paddingValue, 0, paddingValue, 0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only adjust padding once, after the first layout with a width
        if (!paddingApplied && width > 0) {
            adjustPadding()
            paddingApplied = true
        }
    }
}
