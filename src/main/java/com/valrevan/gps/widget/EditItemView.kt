package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One editable row of an info form: the label given as the layout's android:text, the value to
 * edit, and an optional unit after it.
 */
class EditItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val valueView = EditText(context)
    private val unitView = TextView(context)

    /**
     * The value as typed, without surrounding spaces.
     */
    val rightText: String
        get() = valueView.text.toString().trim()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            titleView.text = getText(0)
            recycle()
        }
        valueView.background = null
        valueView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unitView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRightText(text: CharSequence?) {
        valueView.setText(text)
    }

    fun setInputType(type: Int) {
        valueView.inputType = type
    }

    fun setUnit(unit: String) {
        unitView.text = unit
    }
}
