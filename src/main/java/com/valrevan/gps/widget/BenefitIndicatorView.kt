/*
 * A horizontal strip with one label per `EquityDescBean`, built by `setIndicators`, of which
 * `setIndicatorSelected` marks one as selected. Each call to `setIndicators` removes the old
 * children and map entries before adding new ones. The map lets selection find views by list
 * position.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.bean.EquityDescBean
import com.valrevan.gps.databinding.ItemBenefitsIndicatorBinding

/**
 * 描述： 权益说明指示器
 */
class BenefitIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The keys are list indices 0 to n−1 and are refilled on each `setIndicators` call.
     */
    private val indicatorViews = mutableMapOf<Int, View>()

    /**
     * A position that matches no key leaves every label unselected.
     */
    fun setIndicatorSelected(position: Int) {
        indicatorViews.forEach { (key, value) ->
            value.isSelected = key == position
        }
    }

    fun setIndicators(benefits: List<EquityDescBean>) {
        removeAllViews()
        indicatorViews.clear()
        // The old views are cleared first, so the strip stays empty when CollectionUtils.isEmpty(benefits) is true.
        if (CollectionUtils.isEmpty(benefits)) return
        // Each item gets a third of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(52f), where 52 = 32 + 2 gaps of 10. Three
        // items fill the row.
        val maxWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f + 10f * 2)) / 3
        benefits.forEachIndexed { index, benefit ->
            val item = ItemBenefitsIndicatorBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            item.root.text = benefit.name
            item.root.setOnClickListener {

            }
            val params = LayoutParams(maxWidth, LayoutParams.WRAP_CONTENT)
            // The 10 dp start margin goes only between items, so the first label sits flush with
            // the start.
            if (index > 0) {
                params.marginStart = SizeUtils.dp2px(10f)
            }
            addView(item.root, params)
            indicatorViews[index] = item.root
        }
    }
}
