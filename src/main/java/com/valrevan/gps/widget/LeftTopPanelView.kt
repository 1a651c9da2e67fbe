/*
 * Renders the device screen's top-left status panel. It picks one of three layouts by the device's
 * scene type (20, 19 or 12) and fills it from the device's status. setLeftTopPanel re-inflates
 * only when the scene type changes, and on every call it refreshes the power and state cells.
 * setBottomWorkMode and setMileages update other cells on whichever binding is current. The last
 * defence and switch states are kept in fields so the click handlers can open the matching dialog
 * with them. Every click runs through DeviceCheckUtil.checkAndRun before its action or dialog.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ViewDeviceOtherLeftPanelBinding
import com.valrevan.gps.databinding.ViewDevicePetLeftPanelBinding
import com.valrevan.gps.databinding.ViewDeviceWireLeftPanelBinding
import com.valrevan.gps.databinding.ViewDeviceWirelessLeftPanelBinding
import com.valrevan.gps.databinding.ViewPhoneLeftPanelBinding
import com.valrevan.gps.module.command.CommandConfig
import com.valrevan.gps.module.command.DefenceCommandDialog
import com.valrevan.gps.module.command.RemoteCommandDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DeviceCheckUtil
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.ExtUtils
import com.valrevan.gps.util.NumberFormats

class LeftTopPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Root of the currently attached layout. It is null when the scene type has no layout, and the
     * status refresh is skipped while it is null.
     */
    private var panelRoot: View? = null
    /**
     * Holds whichever generated binding was last inflated. It is typed Any, so each method
     * dispatches on the concrete binding class with when/is.
     */
    private var binding: Any? = null // 不同场景的 ItemsBinding
    /**
     * Scene type of the last device shown. Comparing against it avoids re-inflating and
     * re-registering listeners on each refresh. Because it starts as null, the first device with a
     * non-null type always inflates.
     */
    private var sceneType: Int? = null
    /**
     * Defence state cached by updateStatus for the wired layout. showDefenceDialog opens nothing
     * while this is null.
     */
    private var defenceStatus: Int? = null
    /**
     * Switch state cached by updateStatus for the wireless layout. showRemoteCommandDialog opens
     * nothing while this is null.
     */
    private var remoteOfflineState: Int? = null

    fun setLeftTopPanel(device: Device?) {
        // 如果场景类型发生变化，重新加载布局
        if (sceneType != device?.sceneType) {
            sceneType = device?.sceneType
            sceneType?.let { type ->
                panelRoot = when (type) {
                    // Wired layout: tvItem1 and tvItem11 both open work mode, and tvItem3 and
                    // tvItem31 both open the defence dialog.
                    20 -> {
                        ViewDeviceWireLeftPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            // The binding is assigned inside apply, so binding and panelRoot come
                            // from the same inflation.
                            binding = this

                            tvItem1.setOnClickListener {
                                handleItemAction(-10)
                            } // 工作模式
                            tvItem11.setOnClickListener {
                                handleItemAction(-10)
                            }// 工作模式

                            tvItem3.setOnClickListener {
                                showDefenceDialog()
                            } // 设防和撤防
                            tvItem31.setOnClickListener {
                                showDefenceDialog()
                            } // 设防和撤防
                        }.root
                    }

                    // Wireless layout: the same work-mode pair, with the second pair opening the
                    // power on/off dialog.
                    19 -> {
                        ViewDeviceWirelessLeftPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            binding = this
                            tvItem1.setOnClickListener {
                                handleItemAction(-10)
                            } // 工作模式
                            tvItem11.setOnClickListener {
                                handleItemAction(-10)
                            }// 工作模式
                            tvItem3.setOnClickListener {
                                showRemoteCommandDialog()
                            } // 开关机
                            tvItem31.setOnClickListener {
                                showRemoteCommandDialog()
                            } // 开关机
                        }.root
                    }

                    // Layout for type 12: the second pair triggers immediate location (-11)
                    // instead of a state dialog.
                    12 -> {
                        ViewDeviceOtherLeftPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            binding = this

                            tvItem1.setOnClickListener {
                                handleItemAction(-10)
                            }  // 工作模式
                            tvItem11.setOnClickListener {
                                handleItemAction(-10)
                            }  // 工作模式

                            tvItem3.setOnClickListener {
                                handleItemAction(-11)
                            } // 立即定位
                            tvItem31.setOnClickListener {
                                handleItemAction(-11)
                            } // 立即定位
                        }.root
                    }

                    else -> null

                }
                // Clearing first keeps a single panel as the only child. For an unrecognized type,
                // panelRoot becomes null and the view stays empty, but binding still holds the
                // previous layout's binding.
                removeAllViews()
                panelRoot?.let {
                    // The layout was inflated with no parent, so its layout params are supplied
                    // here: full width and wrap-content height.
                    addView(it, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }

        // 更新左侧图标显示值
        if (panelRoot != null) {
            // Runs on every call, even when the layout did not change, so fresh status values
            // always reach the cells.
            val exData = device?.carStatusVo?.exData
            setPower(exData) // 电量
            val defenceStatus = device?.carStatusVo?.defenceStatus
            val remoteOfflineState = device?.carStatusVo?.remoteOfflineState
            // updateStatus also caches both values for the dialog handlers.
            updateStatus(defenceStatus, remoteOfflineState)  // 布防状态 和 开关机
        }

    }

    // 设置电量
    private fun setPower(exData: String?) {
        // Each layout reads a different exData key and maps it to a text and an icon level in
        // tvItem2. Bindings of any other type are left unchanged.
        when (binding) {
            is ViewDeviceWireLeftPanelBinding -> {
                // "v" holds the voltage in thousandths of a volt. For example, "12500" becomes
                // 12.5 and is shown with a V suffix. A missing or empty value shows 0. Text that
                // is not an integer makes toInt throw.
                val powerStr = ExDataUtils.getValue(exData, "v")

                val power: Double = if (TextUtils.isEmpty(powerStr)) 0.0 else (powerStr?.toInt()
                    ?: 0) / 1000.0

                val tvItem2 = (binding as ViewDeviceWireLeftPanelBinding).tvItem2
                tvItem2.text = "${ExtUtils.formatNumber(power)}V"
                // The threshold is 12 V: 11.8 selects icon index 3, while 12.0 or more selects
                // index 1. If voltageIcon has no entry for the index, the old drawable stays.
                val index = if (power < 12) 3 else 1

                IconManger.voltageIcon[index]?.let {
                    // setCompoundDrawables uses the drawable's own bounds, so the bounds must be
                    // set first or the icon would not be drawn at its size.
                    ResourceUtils.getDrawable(it.toInt()).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        tvItem2.setCompoundDrawables(this, null, null, null)
                    }
                }
            }

            is ViewDeviceWirelessLeftPanelBinding -> {
                // "power" holds a percentage. A missing or empty value shows "0%".
                val powerStr = ExDataUtils.getValue(exData, "power")

                val power = if (TextUtils.isEmpty(powerStr)) 0 else powerStr?.toInt() ?: 0

                val tvItem2 = (binding as ViewDeviceWirelessLeftPanelBinding).tvItem2

                tvItem2.text = "${power}%"
                // For example, 15 selects index 3, 35 selects 2, and 80 selects 1.
                val index = when {
                    power < 20 -> 3
                    power < 50 -> 2
                    else -> 1
                }

                IconManger.powerIcon[index]?.let {
                    ResourceUtils.getDrawable(it.toInt()).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        tvItem2.setCompoundDrawables(this, null, null, null)
                    }
                }
            }

            is ViewDeviceOtherLeftPanelBinding -> {
                // Same key, thresholds and icon table as the wireless layout.
                val powerStr = ExDataUtils.getValue(exData, "power")

                val power = if (TextUtils.isEmpty(powerStr)) 0 else powerStr?.toInt() ?: 0

                val tvItem2 = (binding as ViewDeviceOtherLeftPanelBinding).tvItem2

                tvItem2.text = "${power}%"
                val index = when {
                    power < 20 -> 3
                    power < 50 -> 2
                    else -> 1
                }

                IconManger.powerIcon[index]?.let {
                    ResourceUtils.getDrawable(it.toInt()).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        tvItem2.setCompoundDrawables(this, null, null, null)
                    }
                }
            }
        }
    }

    // 设置布防状态和开关机状态
    fun updateStatus(defenceStatus: Int?, remoteOfflineState: Int?) {
        // Only the wired and wireless layouts show a state. Every other binding leaves its cells
        // alone.
        when (binding) {
            null -> return

            is ViewDeviceWireLeftPanelBinding -> {   // 20 : 有线，设防和撤防
                // The value is cached even when it is null, so the dialog always sees the latest
                // reported state.
                this.defenceStatus = defenceStatus
                val tvItem3 = (binding as ViewDeviceWireLeftPanelBinding).tvItem3

                if (defenceStatus != null) {
                    // Only 1 counts as armed, and any other non-null value shows the disarmed
                    // text. The icon is looked up by the raw value, and the arrow appears only if
                    // that lookup finds an icon.
                    val str = if (defenceStatus == 1) "已设防" else "已撤防"
                    bindItem(tvItem3, str, IconManger.defenceIcon[defenceStatus])
                } else {
                    bindItem(tvItem3, "-", null)
                }
            }

            is ViewDeviceWirelessLeftPanelBinding -> {  // 19 : 无线， 开关机状态
                this.remoteOfflineState = remoteOfflineState
                val tvItem3 = (binding as ViewDeviceWirelessLeftPanelBinding).tvItem3

                if (remoteOfflineState != null) {
                    // Only 1 counts as powered on, and any other value shows the off text. The
                    // icon lookup uses the raw value in the same way.
                    val str = if (remoteOfflineState == 1) "开机中" else "关机中"
                    bindItem(tvItem3, str, IconManger.switchIcon[remoteOfflineState])
                } else {
                    bindItem(tvItem3, "-", null)
                }
            }

            else -> {
            }
        }
    }

    // 设置工作模式
    fun setBottomWorkMode(workMode: Int?) {
        // Applies the same rule to tvItem1 on every known layout. An unknown mode number shows the
        // "other" string, and any mode without an icon is shown as plain text.
        when (binding) {
            null -> return

            // 其它
            is ViewDeviceOtherLeftPanelBinding -> {
                if (workMode != null) {
                    // If workModeText has no entry for this mode, the localized "other" label is
                    // used.
                    val str = TextManger.workModeText[workMode] ?: StringUtils.getString(R.string.other)
                    bindItem(
                        (binding as ViewDeviceOtherLeftPanelBinding).tvItem1,
                        str,
                        IconManger.workModeIcon[workMode]
                    )
                } else {
                    bindItem((binding as ViewDeviceOtherLeftPanelBinding).tvItem1, "-", null)
                }
            }

            // 有线
            is ViewDeviceWireLeftPanelBinding -> {
                if (workMode != null) {
                    val str = TextManger.workModeText[workMode] ?: StringUtils.getString(R.string.other)
                    bindItem(
                        (binding as ViewDeviceWireLeftPanelBinding).tvItem1,
                        str,
                        IconManger.workModeIcon[workMode]
                    )
                } else {
                    bindItem((binding as ViewDeviceWireLeftPanelBinding).tvItem1, "-", null)
                }
            }

            // 无线
            is ViewDeviceWirelessLeftPanelBinding -> {
                if (workMode != null) {
                    val str = TextManger.workModeText[workMode] ?: StringUtils.getString(R.string.other)
                    bindItem(
                        (binding as ViewDeviceWirelessLeftPanelBinding).tvItem1,
                        str,
                        IconManger.workModeIcon[workMode]
                    )
                } else {
                    bindItem((binding as ViewDeviceWirelessLeftPanelBinding).tvItem1, "-", null)
                }
            }

            // 宠物
            is ViewDevicePetLeftPanelBinding -> {
                if (workMode != null) {
                    val str = TextManger.workModeText[workMode] ?: StringUtils.getString(R.string.other)
                    bindItem(
                        (binding as ViewDevicePetLeftPanelBinding).tvItem1,
                        str,
                        IconManger.workModeIcon[workMode]
                    )
                } else {
                    bindItem((binding as ViewDevicePetLeftPanelBinding).tvItem1, "-", null)
                }
            }
        }

    }

    fun setMileages(mileages: Double) {
        when (binding) {
            is ViewPhoneLeftPanelBinding -> {
                // The value is divided by 1000 before it is formatted, so 2500 is shown as 2.5
                // followed by "km". The size and color calls style only the "km" part appended
                // just before them.
                SpanUtils.with((binding as ViewPhoneLeftPanelBinding).tvItem2).append(NumberFormats.format(mileages / 1000))
                    .append("km")
                    .setFontSize(10, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.common_font_gray))
                    .create()
            }
        }
    }

    fun handleItemAction(type: Int) {
        // The action runs only if DeviceCheckUtil.checkAndRun invokes the lambda. Unlike the
        // dialog methods, no device is passed to it.
        val action = LeftTopPanelClickAction(type, this)
        DeviceCheckUtil.checkAndRun(context) { action() }
    }

    fun bindItem(textView: TextView, text: String, iconId: Int?) {
        // With an icon, the text gets that icon at the start and an orange arrow at the end,
        // marking the cell as tappable. With null, all compound drawables are cleared, so a "-"
        // cell shows no icon or arrow.
        iconId?.let {
            val dr = ResourceUtils.getDrawable(it)
            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)

            val dr1 = ResourceUtils.getDrawable(R.mipmap.ic_top_orange_arrow)
            dr1.setBounds(0, 0, dr1.minimumWidth, dr1.minimumHeight)

            textView.apply {
                this.text = text
                setCompoundDrawables(dr, null, dr1, null)
            }
        } ?: run {
            textView.apply {
                this.text = text
                setCompoundDrawables(null, null, null, null)
            }
        }

    }

    // 有线，显示设防/撤防 对话框
    fun showDefenceDialog() {
        DeviceCheckUtil.checkAndRun(
            context,
            AppStore.currentDevice
        ) {
            val activity = ExtUtils.getFragmentActivity(context)
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    val map = CommandConfig.deviceCommands(
                        GlobalValue.machineType
                    )
                    // Command 41 must exist in the default command map for the machine type.
                    // Otherwise the tap does nothing.
                    if (map?.get(41) != null) {
                        defenceStatus?.let {
                            // The dialog gets the cached state together with command 41 from both
                            // the variant-1 map and the default map. Each command falls back to an
                            // empty string if it is missing.
                            DefenceCommandDialog.newInstance(it, CommandConfig.deviceCommands(GlobalValue.machineType, 1)?.get(41).orEmpty(), map?.get(41).orEmpty())
                                .showNow(fm, "DefenceCommandDialog")
                        }
                    }
                }
            }
        }
    }

    // 无线，显示关机/开机 对话框
    fun showRemoteCommandDialog() {
        DeviceCheckUtil.checkAndRun(
            context,
            AppStore.currentDevice
        ) {
            val activity = ExtUtils.getFragmentActivity(context)
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    val map = CommandConfig.deviceCommands(
                        GlobalValue.machineType
                    )
                    // Mirrors showDefenceDialog, using command 40 and the cached switch state.
                    // Nothing opens until updateStatus has recorded a non-null state.
                    if (map?.get(40) != null) {
                        remoteOfflineState?.let {
                            RemoteCommandDialog.newInstance(it, CommandConfig.deviceCommands(GlobalValue.machineType, 1)?.get(40).orEmpty(), map?.get(40).orEmpty())
                                .showNow(fm, "RemoteCommandDialog")
                        }
                    }
                }
            }
        }
    }
}
