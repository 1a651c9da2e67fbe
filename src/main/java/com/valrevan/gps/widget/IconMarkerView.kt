/*
 * Builds a map marker view showing the drawable resource resId; with sketch true the icon is sized
 * to half of the bitmap's pixel dimensions.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.databinding.ViewMarkerIconBinding

class IconMarkerView @JvmOverloads constructor(context: Context, resId: Int, sketch: Boolean = false) : ConstraintLayout(context, null) {
    private var binding = ViewMarkerIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The bitmap is decoded only to read its size; for example, 96x120 px gives a 48x60 px
        // icon when sketch is set.
        val bitmap = ImageUtils.getBitmap(resId)
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        // Without sketch, the ImageView keeps the layout params from the inflated XML.
        if (sketch) {
            binding.ivIcon.updateLayoutParams {
                this.width = width
                this.height = height
            }
        }
        binding.ivIcon.setImageResource(resId)
    }
}
