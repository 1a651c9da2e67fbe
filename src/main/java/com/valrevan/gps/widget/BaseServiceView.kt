/*
 * Shows one service card for the current device and sends every tap to the extra-services list.
 * setDeviceInfo stores the device and picks one of six card states by rewriting the background,
 * three texts and the button's text, selected and activated flags. The six states are no device,
 * operation guide, platform expired, recording for S16L devices, value-added unlock, and
 * basic-service purchase. onClick later passes the stored device on, so setDeviceInfo must be
 * called before a tap and again whenever the device changes.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ViewBaseServiceBinding
import com.valrevan.gps.util.ActivityManager

class BaseServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val viewBinding: ViewBaseServiceBinding =
        ViewBaseServiceBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is the last value given to setDeviceInfo, and it stays null until then. Each tap passes
     * it on as is, including null.
     */
    private var deviceInfo: DeviceInfo? = null

    init {
        // Only the binding root has a click listener, so the whole card acts as one button.
        viewBinding.root.setOnClickListener(this)
    }


    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        this.deviceInfo = deviceInfo
        // The flag is reset before branching because the view may be refilled. Only the S16L
        // branch sets it back to true, so no other state keeps a stale activated look.
        viewBinding.btnBase.isActivated = false
        when {
            deviceInfo == null -> { //没有绑定设备
                viewBinding.clContent.setBackgroundResource(R.drawable.img_not_bind_device)
                viewBinding.tvTitle.text = "绑定设备"
                viewBinding.tvSubTitle1.text = "暂未"
                viewBinding.tvSubTitle2.text = "绑定设备"
                viewBinding.btnBase.setSelected(false)
                viewBinding.btnBase.text = "去绑定"
            }
            // Any serviceStatus other than 1 goes to the basic-service branch below. For example,
            // 0 and 2 both show the purchase card.
            deviceInfo.serviceStatus == 1 -> {//设备绑定成功,需要判断服务时间是否过期
                // This check comes before expired, so a device with an empty activeTime and
                // expired == 1 still gets the guide card. Null and empty are treated alike.
                if (deviceInfo.activeTime.isNullOrEmpty()) { //活化时间为空，显示引导按钮
                    viewBinding.clContent.setBackgroundResource(R.drawable.img_operation_guide)
                    viewBinding.tvTitle.text = "操作指引"
                    viewBinding.tvSubTitle1.text = "参照说明书"
                    viewBinding.tvSubTitle2.text = "将设备开机"
                    viewBinding.btnBase.setSelected(false)
                    viewBinding.btnBase.text = "帮助"
                } else if (deviceInfo.expired == 1) {//平台服务已过期
                    viewBinding.clContent.setBackgroundResource(R.drawable.img_base_service)
                    viewBinding.tvTitle.text = "平台服务"
                    viewBinding.tvSubTitle1.text = "平台服务到期"
                    viewBinding.tvSubTitle2.text = "基础服务无法使用"
                    viewBinding.btnBase.setSelected(false)
                    viewBinding.btnBase.text = "去续费"
                } else {//显示增值服务
                    //订货类型为 S16L的设备显示"防盗录音"
                    if (DeviceType.isS16l(deviceInfo.machineType)) {
                        viewBinding.clContent.setBackgroundResource(R.drawable.img_voice_guide)
                        viewBinding.tvTitle.text = "防盗录音"

                        // SpanUtils applies setForegroundColor to the most recently appended
                        // segment. So only the second piece of each subtitle is drawn in
                        // color_333333, and the first piece keeps the TextView's own colour.
                        SpanUtils.with(viewBinding.tvSubTitle1)
                            .append("远程")
                            .append("实时防盗录音")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                            .create()

                        SpanUtils.with(viewBinding.tvSubTitle2)
                            .append("可")
                            .append("分享下载保存")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                            .create()

                        viewBinding.btnBase.setSelected(false)
                        viewBinding.btnBase.isActivated = true

                        viewBinding.btnBase.text = "查看录音"
                    } else {
                        viewBinding.clContent.setBackgroundResource(R.drawable.img_add_services)
                        viewBinding.tvTitle.text = "增值服务"
                        viewBinding.tvSubTitle1.text = "按需解锁"
                        viewBinding.tvSubTitle2.text = "更多拓展功能"
                        // This is the only branch that marks the button selected; every other
                        // branch clears that flag.
                        viewBinding.btnBase.setSelected(true)
                        viewBinding.btnBase.text = "去解锁"
                    }
                }

            }
            else -> {//设备绑定失败
                viewBinding.clContent.setBackgroundResource(R.drawable.img_base_service)
                viewBinding.tvTitle.text = "基础服务"
                viewBinding.tvSubTitle1.text = "付费开通"
                viewBinding.tvSubTitle2.text = "平台基础服务"
                viewBinding.btnBase.setSelected(false)
                viewBinding.btnBase.text = "去开通"
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {
                // Every click lands here because the when has no other case. deviceInfo may be
                // null here when no device is bound.
                ActivityManager.startExtraListActivity(deviceInfo)
            }
        }
    }

}
