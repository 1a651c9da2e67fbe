package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.databinding.ViewMarkerCarDirBinding

/**
 * 描述： 车头方向view
 */
class CarDirMarkerView @JvmOverloads constructor(context: Context, sketch: Boolean = false) :
    ConstraintLayout(context, null) {
    private lateinit var binding: ViewMarkerCarDirBinding

    init {
        binding = ViewMarkerCarDirBinding.inflate(LayoutInflater.from(context), this, true)
        // Sketch mode gives the root an explicit SizeUtils.dp2px(15f) by SizeUtils.dp2px(17.5f) size. Otherwise the
        // layout's own size applies.
        if (sketch) {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = SizeUtils.dp2px(15f)
            layoutParams.height = SizeUtils.dp2px(17.5f)
            binding.root.layoutParams = layoutParams
        }
    }
}
