package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The voice-control sensitivity choice: low, middle or high, numbered 1 to 3. A tap tells the
 * listener; updateSelection only marks a level.
 */
class VoiceSensitiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnSelectListener {
        fun onSelect(sensitivity: Int, content: String)
    }

    private var listener: OnSelectListener? = null
    private val levels = listOf("低", "中", "高").mapIndexed { index, label ->
        TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setOnClickListener { listener?.onSelect(index + 1, label) }
        }
    }

    init {
        orientation = HORIZONTAL
        levels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    /**
     * Marks the level given as its number; any other text clears the mark.
     */
    fun updateSelection(sensitivity: String?) {
        val selected = sensitivity?.toIntOrNull()
        levels.forEachIndexed { index, view -> view.isSelected = index + 1 == selected }
    }
}
