/*
 * Shows one ActiveBean's comparison: its text with a rating icon on the start side, and a marker
 * on one of three bar and arrow pairs chosen by sportsContrastRating. setData can be called again
 * for a new item, and each call rewrites the text and the icon.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.ActiveBean
import com.valrevan.gps.databinding.ViewMotionCompareBinding

class MotionCompareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewMotionCompareBinding

    init {
        binding = ViewMotionCompareBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(item: ActiveBean) {
        // Falls back to an empty string whenever StringUtils.isEmpty reports true for the text.
        binding.tvInfo.text =
            if (!StringUtils.isEmpty(item.sportsContrastCopyWriting)) item.sportsContrastCopyWriting else ""
        // ratIngId is read as a drawable resource and drawn at its intrinsic size.
        binding.tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(com.blankj.utilcode.util.ResourceUtils.getDrawable(item.ratIngId), null, null, null)
        // Ratings 0 and 3 mark the first pair, 2 the second and 1 the third. Any other value
        // leaves the pairs as the previous call or the layout set them. INVISIBLE rather than GONE
        // keeps each unmarked pair's space, so the marker moves without the row shifting.
        when (item.sportsContrastRating) {
            0, 3 -> {
                binding.view1.visibility = View.VISIBLE
                binding.view2.visibility = View.INVISIBLE
                binding.view3.visibility = View.INVISIBLE
                binding.ivArrow1.visibility = View.VISIBLE
                binding.ivArrow2.visibility = View.INVISIBLE
                binding.ivArrow3.visibility = View.INVISIBLE
            }

            2 -> {
                binding.view1.visibility = View.INVISIBLE
                binding.view2.visibility = View.VISIBLE
                binding.view3.visibility = View.INVISIBLE
                binding.ivArrow1.visibility = View.INVISIBLE
                binding.ivArrow2.visibility = View.VISIBLE
                binding.ivArrow3.visibility = View.INVISIBLE
            }

            1 -> {
                binding.view1.visibility = View.INVISIBLE
                binding.view2.visibility = View.INVISIBLE
                binding.view3.visibility = View.VISIBLE
                binding.ivArrow1.visibility = View.INVISIBLE
                binding.ivArrow2.visibility = View.INVISIBLE
                binding.ivArrow3.visibility = View.VISIBLE
            }
        }
    }
}
