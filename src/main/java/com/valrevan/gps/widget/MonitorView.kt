/*
 * Renders a device monitoring card: a small map with gestures off, a status badge, a power or
 * voltage tile, a remote switch tile and a work-mode tile. setDeviceInfo stores the device and
 * resizes the card. The status, mode and marker setters then fill each part from server data.
 * Several of them branch on the stored device's machineType, so setDeviceInfo should run first.
 * The remote tile's tag holds the last state given to setDeviceStatus(Int), and onClick reads it
 * to choose the dialog's starting state.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ViewMonitorBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.command.DefenceCommandDialog
import com.valrevan.gps.module.command.RemoteCommandDialog
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.ExDataUtils

class MonitorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val viewBinding = ViewMonitorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setDeviceInfo runs. While it is null, the remote tap returns early and both
     * setDeviceStatus overloads skip their machine-type branches.
     */
    private var deviceInfo: DeviceInfo? = null

    init {
        viewBinding.viewAction.setOnClickListener(this)
        viewBinding.viewLock.setOnClickListener(this)
        // The map is only a preview. It ignores pan and zoom gestures, so taps go to the
        // surrounding tiles instead.
        viewBinding.viewMap.setAllGesturesEnabled(false)
        viewBinding.viewRemote.setOnClickListener(this)
        viewBinding.viewMode.setOnClickListener(this)
        viewBinding.viewMap.setAllGesturesEnabled(false)
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        this.deviceInfo = deviceInfo
        // Reads the current layout params, so this view must already have params from its parent.
        // If it has none, the height assignment below fails.
        val layoutParams = this.layoutParams
        // S16l devices get the taller 289dp card with viewS16l shown. Every other device, and a
        // null one, gets 180dp with viewS16l removed from layout.
        if (deviceInfo != null && DeviceType.isS16l(deviceInfo.machineType)) {
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_289)
            viewBinding.viewS16l.visibility = VISIBLE
        } else {
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_180)
            viewBinding.viewS16l.visibility = GONE
        }
        // Setting the params again triggers a new layout pass, so the height change takes effect.
        setLayoutParams(layoutParams)
        // The lock overlay and the status badge always have opposite visibility. The overlay shows
        // when ActivityManager.isAvailable rejects the device, and the badge shows when it accepts
        // it.
        viewBinding.viewLock.visibility = if (ActivityManager.isAvailable(deviceInfo)) GONE else VISIBLE
        viewBinding.tvStatus.visibility = if (ActivityManager.isAvailable(deviceInfo)) VISIBLE else GONE
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == viewBinding.viewRemote.id) {
            // Until setDeviceStatus(Int) has stored a tag, the dialog starts from state 0.
            var state = 0
            if (viewBinding.viewRemote.tag != null) {
                // The tag is always written as an Int by setDeviceStatus(Int), so this cast holds.
                state = viewBinding.viewRemote.tag as Int
            }
            val info = deviceInfo ?: return
            val activity = context.findActivity() ?: return
            val fragmentManager = activity.supportFragmentManager
            val machineType = info.machineType
            // Machine types 133, 140 and 141 get the defence dialog. Type 133 uses the R16L
            // parameter names, while 140 and 141 use the GX10 ones. Every other type gets the
            // remote power dialog with fixed off and on command strings.
            if (machineType == 133 || machineType == 140 || machineType == 141) {
                val sf = if (info.machineType == 133) CommandParamName.R16L_SF else CommandParamName.GX10_SF
                val cf = if (info.machineType == 133) CommandParamName.R16L_CF else CommandParamName.GX10_CF
                DefenceCommandDialog.newInstance(state, sf, cf).showNow(fragmentManager, "DefenceCommandDialog")
            } else {
                RemoteCommandDialog.newInstance(state, "OFFLINE,OFF#", "OFFLINE,ON#").showNow(fragmentManager, "RemoteCommandFragment")
            }
        } else if (id == viewBinding.viewLock.id || id == viewBinding.viewAction.id) {
            // Both the lock overlay and the action tile open the monitor screen for the stored
            // device, passing it even when it is null.
            ActivityManager.startMonitorActivity(context.findActivity(), deviceInfo)
        } else if (id == viewBinding.viewMode.id) {
            context.startActivity(Intent(context, WorkModeActivity::class.java))
        }
    }

    /**
     * Shows the map, centres it at zoom 16 on the status's latc/lonc, then adds the marker for
     * carType.
     */
    fun addDeviceMarker(carType: Int, deviceStatus: DeviceStatus) {
        viewBinding.viewMap.showMapView(true)
        viewBinding.viewMap.moveTo(LatLng(deviceStatus.latc, deviceStatus.lonc), 16f)
        viewBinding.viewMap.addDeviceMarker(carType, deviceStatus)
    }

    /**
     * onlineState 1 shows the on (or armed) text and icon; any other value shows the off state.
     * The value is also stored as the remote tile's tag for onClick. Nothing changes while no
     * device is set.
     */
    fun setDeviceStatus(onlineState: Int) {
        deviceInfo?.run {
            if (machineType == 133 || machineType == 140 || machineType == 141) {
                viewBinding.viewRemote.tag = onlineState
                viewBinding.tvRemote.text = if (onlineState == 1) "已设防" else "已撤防"
                viewBinding.ivRemote.setImageResource(if (onlineState == 1) R.drawable.icon_alarm_switch_on else R.drawable.icon_alarm_switch_off)
                viewBinding.tvRemoteTitle.text = "设防、撤防"
                // This return exits setDeviceStatus itself, not only the run block, so the
                // power-switch text below is not applied to these types.
                return
            }
            viewBinding.viewRemote.tag = onlineState
            viewBinding.tvRemote.text = if (onlineState == 1) "开机中" else "关机中"
            viewBinding.ivRemote.setImageResource(if (onlineState == 1) R.drawable.icon_remote_switch_on else R.drawable.icon_remote_switch_off)
            viewBinding.tvRemoteTitle.text = "远程开关机"
        }
    }

    /**
     * Maps a work-mode command value to a label and icon. An empty value is shown the same as
     * CAPABILITY_MODE. Any other unmatched value keeps the fallback label and the icon_mode_other
     * drawable.
     */
    fun setDeviceMode(orderValue: String) {
        var title = "其他"
        var res = R.drawable.icon_mode_other
        if (orderValue.isEmpty()) {
            title = "性能"
            res = R.drawable.icon_mode_capability
        } else if (orderValue == CommandParamName.CLOSE_MODE) {
            title = "关闭"
            res = R.drawable.icon_mode_close
        } else if (orderValue == CommandParamName.POWER_MODE) {
            title = "省电"
            res = R.drawable.icon_mode_power
        } else if (orderValue == CommandParamName.NORMAL_MODE) {
            title = "正常"
            res = R.drawable.icon_mode_normal
        } else if (orderValue == CommandParamName.CAPABILITY_MODE) {
            title = "性能"
            res = R.drawable.icon_mode_capability
        }
        viewBinding.tvMode.text = title
        viewBinding.ivMode.setImageResource(res)
    }

    /**
     * Fills the status badge from the code computed by getDeviceStatus, then fills the power tile
     * from exData according to machine type.
     */
    fun setDeviceStatus(deviceStatus: DeviceStatus) {
        // Each branch sets the text, text colour and a new rounded background. Code 0, and any
        // code not listed, falls into else and shows the time since heartTime.
        when (getDeviceStatus(deviceStatus)) {
            2 -> {
                viewBinding.tvStatus.text = "速度：" + deviceStatus.speed + "km/h"
                viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_1AAD19))
                val drawable = QMUIRoundButtonDrawable()
                drawable.setIsRadiusAdjustBounds(true)
                drawable.setColor(ColorUtils.getColor(R.color.color_E6F7F0))
                viewBinding.tvStatus.background = drawable
            }
            3 -> {
                val timeGapStr = "静止：" + DateUtils.getTimeGapStr(context, deviceStatus.staticTime)
                viewBinding.tvStatus.text = timeGapStr
                viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_3E75FF))
                val drawable2 = QMUIRoundButtonDrawable()
                drawable2.setIsRadiusAdjustBounds(true)
                drawable2.setColor(ColorUtils.getColor(R.color.color_EFF8FF))
                viewBinding.tvStatus.background = drawable2
            }
            4 -> {
                viewBinding.tvStatus.text = "速度：" + deviceStatus.speed + "km/h"
                viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF6648))
                val drawable4 = QMUIRoundButtonDrawable()
                drawable4.setIsRadiusAdjustBounds(true)
                drawable4.setColor(ColorUtils.getColor(R.color.color_FFF7F5))
                viewBinding.tvStatus.background = drawable4
            }
            5 -> {
                val idleTime = ExDataUtils.filter(deviceStatus.exData, "idleTime")
                // With no idleTime in exData, the label shows the idle word without a time gap.
                viewBinding.tvStatus.text = "怠速"
                if (idleTime.isNotEmpty()) {
                    // A non-numeric idleTime in exData makes toLong throw here.
                    val timeGapStr2 = "怠速：" + DateUtils.getTimeGapStr(context, idleTime.toLong())
                    viewBinding.tvStatus.text = timeGapStr2
                }
                viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF852B))
                val drawable5 = QMUIRoundButtonDrawable()
                drawable5.setIsRadiusAdjustBounds(true)
                drawable5.setColor(ColorUtils.getColor(R.color.color_FFF7EF))
                viewBinding.tvStatus.background = drawable5
            }
            else -> {
                val timeGapStr3 = "离线：" + DateUtils.getTimeGapStr(context, deviceStatus.heartTime)
                viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_666666))
                val drawable6 = QMUIRoundButtonDrawable()
                drawable6.setIsRadiusAdjustBounds(true)
                drawable6.setColor(ColorUtils.getColor(R.color.color_F1F2F5))
                viewBinding.tvStatus.text = timeGapStr3
                viewBinding.tvStatus.background = drawable6
            }
        }
        deviceInfo?.run {
            if (machineType == 133 || machineType == 140 || machineType == 141) {
                val voltage = ExDataUtils.filter(deviceStatus.exData, "v")
                val text: String
                val res: Int
                if (voltage.isNullOrEmpty()) {
                    text = "0V"
                    res = R.drawable.icon_low_voltage
                } else {
                    // Integer division drops the fraction. For example, "12800" gives 12, shown as
                    // "12V" with the high icon, and "11999" gives 11 with the low icon. A
                    // non-integer string makes toInt throw.
                    val volt = voltage.toInt() / 1000
                    text = "${volt}V"
                    res = if (volt < 12) R.drawable.icon_low_voltage else R.drawable.icon_high_voltage
                }
                viewBinding.ivPower.setImageResource(res)
                viewBinding.tvPower.text = text
                viewBinding.tvPowerTitle.text = "电源电压"
                return
            }
            // Devices outside types 133, 140 and 141 show a battery percentage from the "power"
            // entry instead of a voltage.
            val power = ExDataUtils.filter(deviceStatus.exData, "power")
            val text2: String
            val res: Int
            if (power.isNullOrEmpty()) {
                text2 = "0%"
                res = R.drawable.icon_low_power
            } else {
                text2 = "$power%"
                // The raw string is shown as it is, but the icon uses the truncated number. For
                // example, "19.9" gives 19 and the low icon, "49" gives the middle icon and "50"
                // the high one. An unparsable value counts as 0.
                val powerInt = power.toDoubleOrNull()?.toInt() ?: 0
                res = when {
                    powerInt < 20 -> R.drawable.icon_low_power
                    powerInt < 50 -> R.drawable.icon_middle_power
                    else -> R.drawable.icon_high_power
                }
            }
            viewBinding.ivPower.setImageResource(res)
            viewBinding.tvPower.text = text2
            viewBinding.tvPowerTitle.text = "设备电量"
        }
    }

    // 0 offline, 2 moving, 3 static, 4 speeding, 5 idling
    private fun getDeviceStatus(deviceStatus: DeviceStatus): Int {
        // Only online devices can be moving, speeding, idling or static. A speed of 120 or more
        // counts as speeding, so 119 gives code 2 and 120 gives code 4.
        if (deviceStatus.online == 1) {
            if (deviceStatus.speed > 0) {
                if (deviceStatus.speed >= 120) {
                    return 4
                }
                return 2
            }
            // A stopped online device counts as idling only when ACC is on and exData contains
            // "st=". A null exData gives the static code.
            if (deviceStatus.accStatus == 1 && deviceStatus.exData?.contains("st=") == true) {
                return 5
            }
            return 3
        }
        return 0
    }

    fun startLocation(formUser: Boolean) {
        viewBinding.viewMap.startLocation(formUser)
    }

    fun showMapView(isShow: Boolean) {
        viewBinding.viewMap.showMapView(isShow)
    }

    /**
     * Maps a highlight target code to a tile: 1 gives the power tile, 2 the remote tile, and any
     * other value the mode tile.
     */
    fun getHighLightView(type: Int): View {
        return when (type) {
            1 -> viewBinding.viewPower
            2 -> viewBinding.viewRemote
            else -> viewBinding.viewMode
        }
    }
}
