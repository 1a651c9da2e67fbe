/*
 * A FrameLayout that inflates three wheels: a whole number, one decimal digit and a unit. Callers
 * first pass the units and the chosen unit to setUnits and the starting value to setCurrentItem.
 * setupWheels then builds the adapters and applies both. Reads come back as wheel indices through
 * getCurrentItem and as a 1 or 0 code through getCurrentUnitType.
 */
package com.valrevan.gps.module.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ViewWeightSelectBinding

class WheelSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {
    val binding: ViewWeightSelectBinding =
        ViewWeightSelectBinding.inflate(LayoutInflater.from(context), this, true)

    var units: Array<String> = emptyArray()

    @StringRes
    var currentUnitResId = 0

    private var currentValue: String? = null

    /**
     * Uses the selected unit wheel entry. If units is empty or the index is out of range, it uses
     * the string of currentUnitResId.
     */
    private val currentUnit: String
        get() = if (units.isNotEmpty() && binding.unit.currentItem < units.size) {
            units[binding.unit.currentItem]
        } else {
            context.getString(currentUnitResId)
        }


    fun setupWheels(max: Int) {
        try {
            val maxAdapter = NumericWheelAdapter(context, 0, max, "%01d")
            val minAdapter = NumericWheelAdapter(context, 0, 9, "%01d")
            val unitAdapter = ArrayWheelAdapter(
                context, units
            )

            maxAdapter.setItemResource(R.layout.item_single_text)
            maxAdapter.setItemTextResource(R.id.tv_text)

            minAdapter.setItemResource(R.layout.item_single_text)
            minAdapter.setItemTextResource(R.id.tv_text)

            unitAdapter.setItemResource(R.layout.item_single_text)
            unitAdapter.setItemTextResource(R.id.tv_text)

            binding.unit.viewAdapter = unitAdapter
            binding.max.viewAdapter = maxAdapter
            binding.min.viewAdapter = minAdapter

            // 初始化数据
            val tempIndex = units.indexOf(context.getString(currentUnitResId))
            if (tempIndex >= 0) {
                binding.unit.currentItem = tempIndex
            } else {
                binding.unit.currentItem = 0
            }

            currentValue?.let {
                when {
                    // "0" and "0.0" both reset the wheels. "12.5" splits into 12 and 5, while "12"
                    // has only one part and leaves the wheels as they are.
                    it.toDouble() == 0.0 -> {
                        binding.max.currentItem = 0
                        binding.min.currentItem = 0
                    }

                    else -> {
                        val split = it.split(".")
                        if (split.isNotEmpty() && split.size == 2) {
                            binding.max.currentItem = split[0].toInt()
                            binding.min.currentItem = split[1].toInt()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            LogUtils.d(e.message)
        }
    }

    fun setUnits(unit: Array<String>, @StringRes currentUnitResId: Int) {
        units = unit
        this.currentUnitResId = currentUnitResId
    }

    fun getCurrentItem(): WheelValue {
        // Both numeric adapters start at 0, so each index matches the number shown on its wheel.
        return WheelValue(
            binding.max.currentItem,
            binding.min.currentItem
        )
    }


    fun getCurrentUnitType(): Int {
        // Returns 1 when the selected unit is the inch or pounds string, and 0 for any other unit.
        return when (currentUnit) {
            context.getString(R.string.inch),
            context.getString(R.string.pounds) -> 1

            else -> {
                0
            }
        }
    }

    fun setCurrentItem(value: String?) {
        currentValue = value
    }
}
