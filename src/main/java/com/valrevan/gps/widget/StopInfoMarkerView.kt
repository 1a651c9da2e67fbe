/*
 * Builds the map marker for a stop from a History record and an address string, with the layout
 * chosen by type. Type 1 shows a numbered stay point with its duration, arrival and leave times.
 * Types 3 and 4 show a listening or long-stop title with a single time from pointDt and hide the
 * duration and end time. Any other type leaves the inflated layout unfilled. When
 * LocaleHelper.isNotChinese() is true, the car image gets a bottom margin derived from a
 * drawable's height.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.databinding.LayoutStayPointBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper

/**
 * 停留点marker
 */
class StopInfoMarkerView @JvmOverloads constructor(
    context: Context,
    type: Int,
    stopPoint: History,
    address: String,
    index: String? = "1"
) : ConstraintLayout(context, null) {
    private var binding = LayoutStayPointBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        when (type) {
            //停留点
            1 -> {
                drawStopPoint(index, stopPoint, address, context)
            }
            3, 4 -> {
                binding.titleTv.text =
                    if (type == 3) StringUtils.getString(R.string.listening_point) else StringUtils.getString(R.string.long_stop_point)
                // Types 3 and 4 add SizeUtils.dp2px(20f) to half the drawable height, while type 1 subtracts
                // it. Both casts need carNameIv's parent to be a LinearLayout.
                if (LocaleHelper.isNotChinese()) {
                    (binding.carNameIv.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        ImageUtils.getBitmap(R.drawable.bg_green_stop).height / 2 + SizeUtils.dp2px(20f)
                }
                // stayTimeTv and endTv are never filled for these types, so they are hidden.
                binding.stayTimeTv.visibility = View.GONE
                binding.endTv.visibility = View.GONE
                // A full-width colon is appended here, whereas the type 1 arrival and leave labels
                // are joined to their times with no separator.
                binding.startTv.text = (StringUtils.getString(R.string.strike_time) +
                        "：" + DateUtils.convertUtcDateTimeToLocal(stopPoint.pointDt))
                binding.addressTv.text = StringUtils.getString(R.string.address) + address
            }
        }

    }

    private fun drawStopPoint(
        index: String?, history: History, address: String, context: Context
    ) {
        if (LocaleHelper.isNotChinese()) {
            (binding.carNameIv.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                ImageUtils.getBitmap(R.drawable.shape_bg_stop_point).height / 2 - SizeUtils.dp2px(20f)
        }
        // index, "1" unless the caller passes another value, is substituted into the stay_point
        // string.
        binding.titleTv.text = StringUtils.getString(R.string.stay_point, index)
        // stopTime goes through AppHelper.formatDuration before it is placed into the
        // stay_time_duration string.
        binding.stayTimeTv.text =
            StringUtils.getString(
                R.string.stay_time_duration,
                AppHelper.formatDuration(history.stopTime)
            )
        binding.startTv.text = (StringUtils.getString(R.string.arrive_time) +
                DateUtils.convertUtcDateTimeToLocal(history.startDt))
        binding.endTv.text = (StringUtils.getString(R.string.leave_time) +
                DateUtils.convertUtcDateTimeToLocal(history.endDt))
        binding.addressTv.text = StringUtils.getString(R.string.address) + address
    }
}
