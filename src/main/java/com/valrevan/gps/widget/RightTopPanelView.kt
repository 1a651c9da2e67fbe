package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewRightPanelBinding

/**
 * The column of map actions at the top right of the legacy detail page; shown while a device is
 * selected.
 */
class RightTopPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewRightPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clicks on the three actions, handed on with the view; the page tells them apart by id:
     * R.id.rb_position (iv1), R.id.rb_follow (iv2) and R.id.rb_setting (iv3).
     */
    fun setMClickListener(listener: (View) -> Unit) {
        listOf(binding.iv1 to R.id.rb_position, binding.iv2 to R.id.rb_follow, binding.iv3 to R.id.rb_setting).forEach { (view, id) ->
            view.id = id
            view.setOnClickListener { listener(it) }
        }
    }

    fun setRightTopPanel(device: Device?) {
        visibility = if (device != null) View.VISIBLE else View.GONE
    }
}
