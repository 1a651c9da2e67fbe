/*
 * Title bar for the selected device: it shows the device name and a status tag. Tapping the name
 * opens the detail screen, and tapping the second label opens the device list. setDeviceInfo
 * switches between the unbound and bound look. setTitleBarStatus switches the bar between a light
 * and a dark style through the views' selected state and a newly built tag background. Both calls
 * may rewrite the name's trailing edit icon and the tag background, so whichever runs last decides
 * what is shown.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ColorUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.databinding.ViewDeviceNaviBinding
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.device.DeviceListActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.findActivity

class DeviceNaviView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val viewBinding = ViewDeviceNaviBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Makes the unbound prompt from ActivityManager.checkThen run at most once per view, even if
     * setDeviceInfo(null) is called repeatedly.
     */
    private var firstShowDialog = true

    init {
        viewBinding.tvName.setOnClickListener(this)
        viewBinding.tvDevice.setOnClickListener(this)

        // The label is hidden for user type 5, which also removes the only path from this bar to
        // the device list.
        viewBinding.tvDevice.visibility = if (GlobalValue.getUserType() == 5) View.GONE else View.VISIBLE
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // When no device is bound, tvName is disabled, and a disabled view does not deliver
            // clicks. So this path runs only for a bound device.
            viewBinding.tvName.id -> {
                //跳转详情
                context.startActivity(Intent(context, DetailActivity::class.java))
            }
            viewBinding.tvDevice.id -> {
                //跳转设备列表
                context.startActivity(Intent(context, DeviceListActivity::class.java).apply {
                    putExtra("isInApp", true)
                })
            }
            else -> {}
        }
    }


    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        if (deviceInfo == null) { //untie
            viewBinding.tvName.text = "未绑定设备"
            viewBinding.tvName.isEnabled = false
            viewBinding.tvName.setCompoundDrawables(null, null, null, null)

            if (firstShowDialog) {
                firstShowDialog = false
                ActivityManager.checkThen(context.findActivity(), null) {}
            }


            viewBinding.tvStatus.visibility = View.GONE
        } else { //bind successfully
            viewBinding.tvName.isEnabled = true
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_device_edit_white)
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds. They must be set first, or
                // the icon is drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvName.setCompoundDrawables(null, null, drawable, null)
            }
            viewBinding.tvName.text = deviceInfo.machineName
            // The tag is shown only while activeTime is null or empty. When shown, its background
            // is rebuilt with the same colour as the light branch of setTitleBarStatus.
            viewBinding.tvStatus.visibility = if (TextUtils.isEmpty(deviceInfo.activeTime)) {
                val drawable = QMUIRoundButtonDrawable()
                drawable.setIsRadiusAdjustBounds(true)
                drawable.setColor(ColorUtils.getColor(R.color.color_FFFFFF_31))
                viewBinding.tvStatus.background = drawable
                View.VISIBLE
            } else
                View.GONE
        }
    }

    //isTop true 变深色
    fun setTitleBarStatus(isTop: Boolean) {
        // Switches the selected state of the bar, the name and the tag together. Each call
        // replaces the tag background with a new rounded drawable in the dark-style colour.
        if (isTop) { //深色
            viewBinding.constraintBar.setSelected(true)
            viewBinding.tvName.setSelected(true)
            viewBinding.tvStatus.setSelected(true)
            setDrawable(R.drawable.icon_device_edit_black)
            val drawable = QMUIRoundButtonDrawable()
            drawable.setIsRadiusAdjustBounds(true)
            drawable.setColor(ColorUtils.getColor(R.color.color_333333_20))
            viewBinding.tvStatus.background = drawable
        } else { //浅色
            viewBinding.constraintBar.setSelected(false)
            viewBinding.tvName.setSelected(false)
            viewBinding.tvStatus.setSelected(false)
            setDrawable(R.drawable.icon_device_edit_white)
            val drawable = QMUIRoundButtonDrawable()
            drawable.setIsRadiusAdjustBounds(true)
            drawable.setColor(ColorUtils.getColor(R.color.color_FFFFFF_31))
            viewBinding.tvStatus.background = drawable
        }
    }

    private fun setDrawable(resID: Int) {
        // While GlobalValue.carId is empty, the icon change is skipped entirely, so the name keeps
        // whatever compound drawable it already had.
        if (GlobalValue.carId.isNotEmpty()) {
            val drawable = ContextCompat.getDrawable(context, resID)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvName.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

}
