/*
 * A marker showing the `IconResources` device icon for `machineType`. In sketch mode the
 * `ImageView` gets a fixed size of half the bitmap's pixel dimensions. Otherwise the layout sizes
 * it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ViewMarkerCarBinding

class CarMarkerView @JvmOverloads constructor(
    context: Context,
    machineType: Int,
    sketch: Boolean = false  //绘图模式的marker，需要手动指定宽高
) : ConstraintLayout(context, null) {
    private lateinit var binding: ViewMarkerCarBinding

    init {
        binding = ViewMarkerCarBinding.inflate(LayoutInflater.from(context), this, true)
        val iconRes = IconResources.deviceTypeIcon(machineType)
        val bitmap = ImageUtils.getBitmap(iconRes)
        // For example, a 100×80 px bitmap gives 50×40, with integer division. The bitmap is
        // decoded even when sketch is false.
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        if (sketch) {
            val layoutParams = binding.ivIcon.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            binding.ivIcon.layoutParams = layoutParams
        }
        binding.ivIcon.setImageResource(iconRes)
    }
}
