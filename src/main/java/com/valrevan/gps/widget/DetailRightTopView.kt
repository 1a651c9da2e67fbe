/*
 * Shows one tappable function icon for the current device, chosen from FuncConstants.funcList and
 * run through DeviceOperator when tapped. The init block inflates the binding before calling
 * updateFuncIcon, so the image view exists when the icon and listener are set. updateFuncIcon
 * reads AppStore state again on every call and can be called later to refresh the icon.
 * setIconVisible only toggles visibility and leaves the listener in place.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valrevan.gps.R
import com.valrevan.gps.constant.FuncConstants
import com.valrevan.gps.databinding.ViewDetailRightTopBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DeviceOperator

class DetailRightTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewDetailRightTopBinding? = null

    init {
        inflateBinding(context)
        updateFuncIcon()
    }

    private fun inflateBinding(context: Context) {
        binding = ViewDetailRightTopBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateFuncIcon() {
        val device = AppStore.currentDevice
        val funcList = FuncConstants.funcList(device)
        // With no functions it returns early, so the icon and click listener from any earlier call
        // stay unchanged.
        if (funcList.isEmpty()) {
            return
        }
        var func = funcList[0]
        // Own devices of scene type 14 show the second function instead of the first
        if (device?.sceneType == 14 &&  !device.isOtherShareDevice && funcList.size > 1) {
            func = funcList[1]
        }
        // Function types other than 2, -1 and -6 keep the previous image but still get the click
        // listener below.
        when(func.funcType) {
            2 -> {
                binding?.image?.setImageResource(R.drawable.detail_sos)
            }
            -1 -> {
                binding?.image?.setImageResource(R.drawable.btn_monitor)
            }
            -6 -> {
                binding?.image?.setImageResource(R.drawable.detail_inner_sos)
            }
        }
        // The listener keeps this call's device and func, but reads the current user only when the
        // icon is tapped.
        binding?.image?.setOnClickListener {
            DeviceOperator.operate(context, device) {
                DeviceOperator.execFunc(func.funcType, device, AppStore.currentUser)
            }
        }

    }

    fun setIconVisible(visible: Boolean) {
        binding?.image?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
