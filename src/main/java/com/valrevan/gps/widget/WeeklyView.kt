/*
 * A card that draws a seven-day mileage bar chart, shows a lock overlay for two service-status
 * values and sends taps to a dialog or to the statistics screen. The owner calls setDeviceInfo and
 * setWeekMileage on their own, in any order, whenever new data arrives. The overlay follows the
 * DeviceInfo passed in, while onClick reads GlobalValue.serviceState, so tap handling depends on
 * the global value and not on the last DeviceInfo.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.databinding.ViewWeeklyBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.statistic.StatisticPagerActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.findActivity
import androidx.constraintlayout.widget.ConstraintLayout

class WeeklyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    View.OnClickListener {
    /**
     * Inflated with attach set to true, so every chart view becomes a child of this layout during
     * construction, before either setter can run.
     */
    private val viewBinding: ViewWeeklyBinding =
        ViewWeeklyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The listener sits on the binding root, so a tap anywhere on the card reaches onClick.
        viewBinding.root.setOnClickListener(this)
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo) {
        // Only statuses 4 and 5 show flLock. Every other value hides it, so a later call with a
        // new status clears an overlay that an earlier call showed.
        if (deviceInfo.serviceStatus == 4 || deviceInfo.serviceStatus == 5) {
            viewBinding.flLock.visibility = VISIBLE
        } else {
            viewBinding.flLock.visibility = GONE
        }
    }

    fun setWeekMileage(mileages: Mileages) {
        // An empty list changes nothing, so the bars keep whatever a previous call drew. A list
        // shorter than seven updates only its leading days, and entries past index 6 match no
        // branch and are skipped.
        if (mileages.mileage.isNotEmpty()) {
            for ((index, num) in mileages.mileage.withIndex()) {
                // Every branch decides on numInt alone. For example, 12 gives the text "12", the
                // selected background and a height of dp_53, while 0 or a negative value gives
                // empty text, the normal background and dp_8. Bar height is therefore one of two
                // sizes, not scaled to the mileage.
                val numInt = num.toInt()
                when (index) {
                    // Indices run from 0 for the Mon views to 6 for the Sun views.
                    0 -> {
                        viewBinding.tvMon.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressMon.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressMon.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    1 -> {
                        viewBinding.tvTue.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressTue.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressTue.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    2 -> {
                        viewBinding.tvWed.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressWed.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressWed.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    3 -> {
                        viewBinding.tvThu.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressThu.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressThu.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    4 -> {
                        viewBinding.tvFri.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressFri.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressFri.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    5 -> {
                        viewBinding.tvSat.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressSat.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressSat.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                    6 -> {
                        viewBinding.tvSun.text = if (numInt > 0) "$numInt" else ""
                        viewBinding.progressSun.setBackgroundResource(if (numInt > 0) R.drawable.shape_btn_week_selected else R.drawable.shape_btn_week_normal)
                        viewBinding.progressSun.layoutParams.height =
                            context.resources.getDimensionPixelOffset(if (numInt > 0) R.dimen.dp_53 else R.dimen.dp_8)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // States 4 and 5 open a dialog only when the context resolves to a MainActivity. In any
        // other host, a tap in those states does nothing.
        when (GlobalValue.serviceState) {
            4 -> {
                if (context.findActivity() is MainActivity) {
                    (context.findActivity() as MainActivity).showExpiredDialog()
                }
            }

            5 -> {
                if (context.findActivity() is MainActivity) {
                    (context.findActivity() as MainActivity).showNotActivationDialog()
                }
            }

            else -> {
                // Every state other than 4 and 5 opens the statistics pager from this view's
                // context.
                context.startActivity(Intent(context, StatisticPagerActivity::class.java))
            }
        }
    }

}
