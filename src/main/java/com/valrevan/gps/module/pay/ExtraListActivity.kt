/*
 * Shows the current device's name and IMEI with up to three extra-service panels, each of which
 * opens a service screen with its own code string. On creation it reads the device from
 * GlobalValue, sets which panels are visible from the device type and wireless flag, and asks the
 * view model for the data those panels need. Observers fill the panels as the results arrive. The
 * track panel is redrawn from the latest of two separately loaded values.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ActivityExtraListBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ActivityManager

class ExtraListActivity : BaseActivity<ActivityExtraListBinding>(ActivityExtraListBinding::inflate) {

    private val viewModel by viewModels<ExtraServiceViewModel>()
    /**
     * Both track values start as empty strings, so the track panel can first be drawn with one
     * value still empty.
     */
    private var trackUsedDay: String? = ""
    private var minPointTime: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initObserve()
    }

    private fun initListener() {
        viewBinding.apply {
            viewCommonVoiceService.setServiceListener {
                ActivityManager.startServiceActivity("5")
            }
            viewHighVoiceService.setServiceListener {
                ActivityManager.startServiceActivity("6")
            }
            viewTrackService.setServiceListener {
                ActivityManager.startServiceActivity("7")
            }
        }
    }

    private fun initObserve() {
        viewModel.voiceBalanceData.observe(this) {
            it.getOrNull()?.let { data ->
                viewBinding.viewCommonVoiceService.setVoiceBalance(data, 1)
                viewBinding.viewHighVoiceService.setVoiceBalance(data, 7)
            }
        }
        viewModel.posDurationPackageInfoData.observe(this) { it1 ->
            it1.getOrNull()?.let { it ->
                trackUsedDay = it.trackUsedDay.toString()
                // Whichever of the two track results arrives second redraws the panel with both
                // current values.
                if (trackUsedDay != null && minPointTime != null) {
                    viewBinding.viewTrackService.setTrackData(trackUsedDay!!, minPointTime!!)
                }
            }
        }
        viewModel.pointTimeData.observe(this) {
            it.getOrNull()?.let { data ->
                minPointTime = data.minPointTime.toString()
                if (minPointTime != null && trackUsedDay != null) {
                    viewBinding.viewTrackService.setTrackData(trackUsedDay!!, minPointTime!!)
                }
            }
        }
    }

    private fun initView() {

        val deviceInfo = GlobalValue.device
        viewBinding.apply {
            // Because apply is inline, this returns from initView itself, so no labels are set and
            // no queries run without a device.
            if (deviceInfo == null) {
                return
            }

            tvName.text = deviceInfo.machineName
            tvImei.text = deviceInfo.imei

            val hasVoice = DeviceType.hasVoice(deviceInfo.machineType)
            viewCommonVoiceService.isVisible = hasVoice
            val hasHighVoice = DeviceType.hasHighVoice(deviceInfo.machineType)
            viewHighVoiceService.isVisible = hasHighVoice
            // The balance is queried even when both voice panels are hidden.
            viewModel.queryVoiceBalance()

            val hasTrackTime = deviceInfo.wireless
            // Wireless devices hide the track panel and skip both track queries.
            if (hasTrackTime) {
                viewTrackService.isVisible = false
            } else {
                viewTrackService.isVisible = true
                viewModel.queryPosDurationPackageInfo()
                viewModel.queryPointDuration()
            }
        }
    }

    override fun getPageName(): String {
        return "login"
    }
}
