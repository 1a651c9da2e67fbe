/*
 * Shows a tip banner with an action button for a device that has tips to show. bind decides
 * visibility, fills the text and colours, and attaches a click action that depends on
 * device.listType. It returns whether the banner is shown, so the caller can react.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewDeviceLocationHintBinding
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.findActivity

class DeviceLocationHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewDeviceLocationHintBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        device: Device,
        showActivationHint: Boolean = true,
        entrySource: String = "home_list",
        onRemind: (Device) -> Unit
    ): Boolean {
        // Tips must exist. When showActivationHint is false, a device with listType 2 is also
        // hidden. For example, listType 2 with showActivationHint false gives false.
        val shouldShow = device.showTips() && (showActivationHint || device.listType != 2)
        isVisible = shouldShow
        // The old listener is always cleared first, so a reused view never keeps a previous
        // device's click action while hidden.
        binding.tvOtherClick.setOnClickListener(null)
        if (!shouldShow) {
            binding.tvOther.text = ""
            binding.tvOtherClick.text = ""
            return false
        }

        // A null or empty activeTime picks the first colour of each pair, for the tip text, the
        // button text and the button stroke alike.
        val activeTimeEmpty = device.activeTime.isNullOrEmpty()
        binding.tvOther.text = device.tips
        binding.tvOther.setTextColor(ContextCompat.getColor(context, if (activeTimeEmpty) 2131099767 else 2131100050))
        binding.tvOtherClick.text = device.tipBtn
        binding.tvOtherClick.setTextColorAndStroke(
            ContextCompat.getColor(context, if (activeTimeEmpty) 2131099986 else 2131100051),
            ContextCompat.getColor(context, if (activeTimeEmpty) 2131099870 else 2131100050)
        )
        binding.tvOtherClick.setOnClickListener {
            // showTips is checked again at click time, because the listener reads the device when
            // tapped rather than when bound.
            if (!device.showTips()) return@setOnClickListener
            // listType 0 opens the permission screen and logs the action with entrySource. 1 hands
            // the device to onRemind, 2 shows the activation dialog, and any other value does
            // nothing.
            when (device.listType) {
                0 -> {
                    PermissionManageActivity.start(context, true)
                    AnalyticsEvents.trackTargetLocationActionResult(device, entrySource, "enable_location")
                }
                1 -> onRemind(device)
                2 -> {
                    // The dialog appears only when findActivity yields an activity. Otherwise the
                    // tap is silently ignored.
                    context.findActivity()?.supportFragmentManager?.let { manager ->
                        DeviceActiveDialog().showNow(manager, "DeviceActiveDialog")
                    }
                }
            }
        }
        return true
    }
}
