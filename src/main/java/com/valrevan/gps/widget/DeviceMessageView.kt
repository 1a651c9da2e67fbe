/*
 * Builds the info bubble for a selected device. It shows the name, online state, total and today's
 * mileage, location type, ACC state, heartbeat time, location time and an optional note about the
 * fix. The primary constructor sizes the card and fills it from device.carStatusVo, and binds
 * nothing further when that status is null. The secondary constructor runs it first and may then
 * put an address into the description line. Mileage is read from GlobalValue, not from the device.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ViewCarInfoBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.FormatUtils

@SuppressLint("SetTextI18n")
class DeviceMessageView(context: Context, device: Device) :
    ConstraintLayout(context, null) {
    val binding = ViewCarInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Width is 71% of ScreenUtils.getScreenWidth(), truncated. For example 1080 gives 766.
        binding.clInfo.layoutParams.width = (ScreenUtils.getScreenWidth() * 0.71).toInt()
        // When resolveMapType returns 2, the card's bottom margin is set to half the marker
        // background's bitmap height. For example, a 120px bitmap gives a 60px margin.
        if (AccountManager.resolveMapType() == 2) {
            val height = ImageUtils.getBitmap(R.drawable.bg_amap_map_marker).height / 2
            val layoutParams = binding.clInfo.layoutParams as LayoutParams
            layoutParams.bottomMargin = height
            // The params are assigned back so the changed margin takes effect in a new layout
            // pass.
            binding.clInfo.layoutParams = layoutParams
        }

        // Inside run the status is this, and it is passed to bindStatus. Without a status the name
        // and middle section stay as the layout defines them.
        device.carStatusVo?.run {
            binding.tvName.text = device.nickName ?: ""
            binding.llMiddle.visibility = VISIBLE
            setOnLineStatus(device)
            bindStatus(this, device.machineType)
        }
    }

    /** The same bubble with the device's address shown in the description line, when there is one. */
    constructor(context: Context, device: Device, address: String?) : this(context, device) {
        // This runs after init, so a non-empty address replaces any note that bindStatus put in
        // the description line.
        if (!address.isNullOrEmpty()) {
            binding.tvLocationDesc.text = address
            binding.tvLocationDesc.visibility = VISIBLE
        }
    }

    private fun setOnLineStatus(device: Device) {
        AppHelper.bindDeviceStatus(device, binding.tvState)
    }

    /**
     * Each line is a label followed by a value. With SpanUtils, setForegroundColor styles the span
     * appended last, so only the value takes the colour, and create() writes the result into the
     * TextView given to with().
     */
    fun bindStatus(status: DeviceStatus, deviceType: Int) {
        val tb = SpanUtils.with(binding.tvTotalMileage)
        var mileSpan = tb.append(StringUtils.getString(2131889106))
            .append(FormatUtils.formatDecimal(GlobalValue.totalMileageValue) + "km")
            .setForegroundColor(ColorUtils.getColor(2131099767))
        mileSpan.create()

        val tb2 = SpanUtils.with(binding.tvTodayMileage)
        mileSpan = tb2.append(StringUtils.getString(2131889115))
            .append(FormatUtils.formatDecimal(GlobalValue.todayMileageValue) + "km")
            .setForegroundColor(ColorUtils.getColor(2131099767))
        mileSpan.create()

        val tb3 = SpanUtils.with(binding.tvLocationType)
        mileSpan = tb3.append(StringUtils.getString(2131888458))
            .append(StatusText.getTypeName(status.pointType) ?: "")
            .setForegroundColor(ColorUtils.getColor(2131099767))
        mileSpan.create()

        // accStatus -1 hides the ACC line. 1 picks the first string, and any other value uses the
        // close string, followed by the elapsed time since accTime in parentheses.
        if (status.accStatus == -1) {
            binding.tvAcc.visibility = GONE
        } else {
            binding.tvAcc.visibility = VISIBLE
            var text = StringUtils.format(
                "%s%s", "ACC:", StringUtils.getString(
                    if (status.accStatus == 1) 2131888246 else com.stripe.android.R.string.close
                )
            )
            text += "(" + DateUtils.formatElapsedSince(status.accTime) + ")"
            binding.tvAcc.text = text
        }

        val tb5 = SpanUtils.with(binding.tvSignal)
        mileSpan = tb5.append(StringUtils.getString(2131888847))
            .append(DateUtils.formatDateTime(status.heartTime))
            .setForegroundColor(ColorUtils.getColor(2131099767))
        mileSpan.create()

        val tb6 = SpanUtils.with(binding.tvLocationTime)
        mileSpan = tb6.append(StringUtils.getString(2131888457))
            .append(DateUtils.formatDateTime(status.pointTime))
            .setForegroundColor(ColorUtils.getColor(2131099767))
        mileSpan.create()

        // For machine types without support, the description line is not touched and keeps its
        // earlier state.
        if (SceneTypes.supportsLocationDesc(deviceType)) {
            binding.tvLocationDesc.apply {
                // pointType 4 shows one note. pointType 1 with overallCnt below 4, for example 3,
                // shows another. Every other case hides the line.
                if (status.pointType == 4) {
                    text = StringUtils.getString(2131887904)
                    visibility = VISIBLE
                } else if (status.pointType == 1 && status.overallCnt < 4) {
                    text = StringUtils.getString(2131887889)
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }

    }
}
