/*
 * Map marker that shows a speed as a whole number. From 120 upward it is coloured with the app's
 * sClrHomeIcon and below that it is white, e.g. 119 is white and 120 is highlighted.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.databinding.LayoutSpeedBinding

class SpeedMarkerView(context: Context, speed: Int) : ConstraintLayout(context, null) {
    private var binding = LayoutSpeedBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvSpeed.text = speed.toString()
        if (speed >= 120) {
            binding.tvSpeed.setTextColor(ColorUtils.getColor(com.valrevan.gps.R.color.sClrHomeIcon))
        } else {
            // White comes from the R class imported here, not the app's own R.
            binding.tvSpeed.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }
}
