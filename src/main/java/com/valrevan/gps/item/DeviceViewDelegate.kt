/*
 * Binds a Device to a list row that shows its name with a styled status suffix, its IMEI, and a
 * colored status pill with a car icon. onBindViewHolder runs the base binder first, then builds
 * the name span, fills the IMEI, and hands the icon and status label to setDeviceStatus.
 * setDeviceStatus picks one branch from whether the device has an activation time and, if it does,
 * from the code that DeviceStatusUtils.checkDeviceStatus returns. Every branch sets the label
 * text, text color, rounded background and icon together, so a recycled row is fully overwritten.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ItemDeviceBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceStatusUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.TextUtil

/**
 * onCreateViewHolder inflates the row without attaching it to the parent, leaving attachment to
 * RecyclerView.
 */
class DeviceViewDelegate : ClickableItemBinder<DeviceViewData, DeviceViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemDeviceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DeviceViewData) {
        super.onBindViewHolder(holder, item)
        // setForegroundColor applies to the most recently appended part, so only the service
        // status suffix is colored and the machine name keeps the default color.
        SpanUtils.with(holder.viewBinding.tvName)
            .append(item.value.machineName)
            .append(getServiceStatus(item.value.serviceStatus))
            .setForegroundColor(getServiceStatusColor(item.value.serviceStatus))
            .create()
        holder.viewBinding.tvImei.text = TextUtil.replaceNullOrEmpty(item.value.imei)
        val ivCar = holder.viewBinding.ivCar
        val tvStatus = holder.viewBinding.tvStatus
        setDeviceStatus(ivCar, tvStatus, item.value)
    }

    private fun getServiceStatus(serviceState: Int): String {
        return ""
    }

    private fun getServiceStatusColor(serviceState: Int): Int {
        return ColorUtils.getColor(R.color.transparent)
    }

    private fun setDeviceStatus(icon: ImageView, view: TextView, device: Device) {
        // A null or empty activeTime short-circuits to the gray 未激活 (not activated) style, and
        // carStatusVo is not consulted.
        if (device.activeTime == null || device.activeTime!!.isEmpty()) {
            view.setTextColor(ColorUtils.getColor(R.color.color_666666))
            val builder = QMUIRoundButtonDrawable()
            builder.setIsRadiusAdjustBounds(true)
            builder.setColor(ColorUtils.getColor(R.color.color_F1F2F5))
            view.text = "未激活"
            view.background = builder
            icon.setImageResource(R.drawable.icon_round_car_offline)
        } else {
            val carStatusVo = device.carStatusVo
            // status codes as returned by DeviceStatusUtils.checkDeviceStatus
            when (DeviceStatusUtils.checkDeviceStatus(carStatusVo)) {
                0 -> {
                    // The offline label is 离线 followed by the time gap since heartTime, as
                    // formatted by DateUtils.getTimeGapStr with the application context.
                    val textLeft = "离线" + DateUtils.getTimeGapStr(
                        MyApplication.instance,
                        carStatusVo.heartTime
                    )
                    view.setTextColor(ColorUtils.getColor(R.color.color_666666))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_F1F2F5))
                    view.text = textLeft
                    view.background = builder
                    icon.setImageResource(R.drawable.icon_round_car_offline)
                }

                // Codes 2 and 4 share the green moving pill, which shows the raw speed; for
                // example, speed 36 gives 运动36km/h.
                2, 4 -> {
                    view.text = "运动" + carStatusVo.speed + "km/h"
                    view.setTextColor(ColorUtils.getColor(R.color.color_1AAD19))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_E6F7F0))
                    view.background = builder
                    icon.setImageResource(R.drawable.icon_round_car_move)
                }

                // Code 6 uses the orange not-located colors and icon.
                6 -> {
                    view.text = "未定位"
                    view.setTextColor(ColorUtils.getColor(R.color.color_FF852B))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_FFF7EF))
                    view.background = builder
                    icon.setImageResource(R.drawable.icon_round_car_no_location)
                }

                // The stationary label appends the gap since staticTime and is drawn in blue.
                3 -> {
                    view.text =
                        "静止" + DateUtils.getTimeGapStr(MyApplication.instance, carStatusVo.staticTime)
                    view.setTextColor(ColorUtils.getColor(R.color.color_3E75FF))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_EFF8FF))
                    view.background = builder
                    icon.setImageResource(R.drawable.icon_round_car_static)
                }

                // The idle time gap is appended only when exData has a non-empty idleTime. The
                // label, pill and icon are set in either case.
                5 -> {
                    // idleTime comes back as a string, and toLong below throws
                    // NumberFormatException if that string is non-empty but not a whole number.
                    val idleTime: String =
                        ExDataUtils.filter(carStatusVo.exData, "idleTime")
                    view.text = "怠速"
                    if (idleTime.isNotEmpty()) {
                        view.text = "怠速" + DateUtils.getTimeGapStr(MyApplication.instance, idleTime.toLong())
                    }
                    view.setTextColor(ColorUtils.getColor(R.color.color_FF852B))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_FFF7EF))
                    view.background = builder
                    // The idle branch reuses the orange colors and no-location icon from code 6.
                    icon.setImageResource(R.drawable.icon_round_car_no_location)
                }

                else -> {
                    view.setTextColor(ColorUtils.getColor(R.color.color_666666))
                    val builder = QMUIRoundButtonDrawable()
                    builder.setIsRadiusAdjustBounds(true)
                    builder.setColor(ColorUtils.getColor(R.color.color_F1F2F5))
                    view.text = "未激活"
                    view.background = builder
                    icon.setImageResource(R.drawable.icon_round_car_offline)
                }
            }
        }
    }

    /**
     * The holder exposes the generated binding, so bind code reaches tvName, tvImei, ivCar and
     * tvStatus directly.
     */
    class ViewHolder(val viewBinding: ItemDeviceBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
