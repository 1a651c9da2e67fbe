/*
 * Binds a device from a typed IMEI into the circle the caller names, then moves on according to
 * scanType. onCreate reads circleId and scanType, records the input method for analytics and wires
 * the button. bind checks the IMEI and calls boundCar, and the activityData observer reports the
 * outcome and picks the next screen. Analytics logs each success or failure along with the failure
 * message.
 */
package com.valrevan.gps.module.device

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityBindDeviceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocationUtils

/**
 * 手动输入 IMEI 绑定设备：从扫码页的“手动输入”进入，绑定结果的去向与扫码绑定一致（见 BindDeviceCallback）。
 */
class BindDeviceActivity : BaseActivity<ActivityBindDeviceBinding>(ActivityBindDeviceBinding::inflate) {

    private val viewModel: AppViewModel by viewModels()
    private var circleId: String? = null
    /**
     * 0 goes to the main screen, 1 opens the extra service page for the new device, and any other
     * value hands RESULT_OK back to the scanner.
     */
    private var scanType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        circleId = intent.getStringExtra("parameter_key1")
        // Defaults to 0, the main-screen route, when the caller passes nothing.
        scanType = intent.getIntExtra("parameter_key2", 0)
        AnalyticsEvents.trackDeviceAddMethod("input_imei")
        viewBinding.btnBind.setOnClickListener { bind() }
        initObserve()
    }

    private fun bind() {
        val imei = viewBinding.edtDevice.text.toString().trim()
        // An IMEI of only spaces is trimmed to empty and rejected before any request is made.
        if (TextUtils.isEmpty(imei)) {
            LocationUtils.showToast(StringUtils.getString(R.string.enter_imei))
            return
        }
        showProgress()
        // The answer arrives on activityData, which initObserve observes.
        viewModel.boundCar(imei, circleId)
    }

    private fun initObserve() {
        viewModel.activityData.observe(this) { result ->
            hideProgress()
            result.onSuccess {
                AnalyticsEvents.trackDeviceAddResult("input_imei", "success")
                LocationUtils.showIconToast(this, StringUtils.getString(R.string.err_msg_ret1), R.mipmap.icon_tip_success)
                // If the result is not a Device, this is null, so the bind event posts false and
                // the service page gets a null deviceId.
                val device = it as? Device
                when (scanType) {
                    0 -> {
                        // Machine types 369 and 370 are posted with the bind event, as after a scan.
                        XEventBus.post("event_notice_bind_device", device?.machineType == 369 || device?.machineType == 370)
                        // Cases 0 and 1 start the next screen without finishing this one; only the
                        // last case closes it.
                        MainActivity.start("home", null, false, circleId)
                    }
                    1 -> ExtraServiceActivity.startActivity(device?.deviceId, 0)
                    else -> {
                        // The scanner passes the OK on to its own caller and closes too.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }.onFailure {
                AnalyticsEvents.trackDeviceAddResult("input_imei", "fail", it.message)
                // Only a NetworkException with code 50143 gets the conflict dialog; any other
                // error gets a toast with its message.
                if ((it as? NetworkException)?.code == 50143) {
                    DeviceActionUtils.showMessageDialog(this, "", StringUtils.getString(R.string.device_conflict))
                } else {
                    LocationUtils.showIconToast(this, it.message, R.mipmap.icon_tip_error)
                }
            }
        }
    }

    companion object BindDeviceLauncher {
        /** Started for result 1002, which the scanner hands on to its caller when it is OK. */
        @JvmStatic
        fun start(activity: Activity, circleId: String?, scanType: Int) {
            // The extras go in under the same keys that onCreate reads.
            val bundle = Bundle()
            bundle.putString("parameter_key1", circleId)
            bundle.putInt("parameter_key2", scanType)
            ActivityUtils.startActivityForResult(bundle, activity, BindDeviceActivity::class.java, 1002)
        }
    }
}
