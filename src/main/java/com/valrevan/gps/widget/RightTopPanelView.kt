package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewRightPanelBinding

/**
 * The column of map actions at the top right of the legacy detail page; shown while a device is
 * selected.
 */
class RightTopPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        ViewRightPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setRightTopPanel(device: Device?) {
        visibility = if (device != null) View.VISIBLE else View.GONE
    }
}
