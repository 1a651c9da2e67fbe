/*
 * Numbered stop marker whose label shows info. In sketch mode the label is shrunk to half the
 * width and height of the shape_bg_stop_point drawable with 8 sp text; otherwise the layout's own
 * sizes are kept.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.LayoutStopBinding

class StopMarkerView @JvmOverloads constructor(
    context: Context, info: String, sketch: Boolean = false
) : ConstraintLayout(context, null) {
    private var binding = LayoutStopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.numTv.text = info
        val bitmapNormal = ImageUtils.getBitmap(R.drawable.shape_bg_stop_point)
        // These are integer halves, e.g. a 45×60 px bitmap gives 22×30.
        val normalW: Int = bitmapNormal.width / 2
        val normalH: Int = bitmapNormal.height / 2
        if (sketch) {
            binding.numTv.apply {
                layoutParams = layoutParams.apply {
                    width = normalW
                    height = normalH
                }
                textSize = 8f
            }
        }
    }
}
