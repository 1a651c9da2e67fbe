/*
 * Offers two ways to add a device: scanning a code after camera permission, or a Bluetooth search
 * after the configured permissions. The circle id and page type it is opened with, written by
 * launch and read in initView, are passed on to whichever screen it opens. Each button click also
 * logs an analytics event, and the navigation callback opens the device list for the same circle.
 */
package com.valrevan.gps.module.device

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.PermissionConfig
import com.valrevan.gps.databinding.ActivityDeviceAddBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.home.DeviceListActivity
import com.valrevan.gps.module.mine.AddBluetoothActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.widget.zxing.CaptureActivity

/**
 * 添加设备
 */

class DeviceAddActivity : BaseActivity<ActivityDeviceAddBinding>(), View.OnClickListener {
    /**
     * May be null when launch is called without a circle; it is forwarded as is.
     */
    private var circleId: String? = null

    private var pageType: Int = 0

    private fun initView() {
        circleId = intent.getStringExtra("parameter_key0")
        pageType = intent.getIntExtra("parameter_key1", 0)
        // Opens DeviceListActivity for the same circle and does not finish this screen.
        viewBinding.viewNavigation.setonViewCallBack { _, _ ->
            DeviceListActivity.start(circleId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindButtons()
    }

    private fun bindButtons() {
        viewBinding.btnAdd.setOnClickListener(this)
        viewBinding.btnBlue.setOnClickListener(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request code 1002 closes this screen; other codes and cancelled
        // results leave it open.
        if (1002 == requestCode && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add -> {
                checkPermissions(
                    StringUtils.getString(R.string.scan_permission_tips),
                    arrayOf(Manifest.permission.CAMERA)
                ) {
                    // Runs only from the permission callback, so the scanner never opens without
                    // this call first passing through checkPermissions.
                    CaptureActivity.launch(this, circleId, pageType)
                }
                //埋点：添加设备页面-扫码添加点击
                AnalyticsEvents.trackEvent("AddDevicePage_ScanAdd_Click")
            }

            R.id.btn_blue -> {
                // Uses request code 2. The Bluetooth screen opens only from onGranted.
                requestEasyPermissions(
                    PermissionConfig.permissions,
                    2,
                    getString(R.string.open_system_setting),
                    StringUtils.getString(R.string.permissions_bluetooth_desc),
                    object : PermissionCallback {
                        override fun onGranted(requestCode: Int, perms: List<String>?) {
                            AddBluetoothActivity.startActivity(
                                this@DeviceAddActivity,
                                circleId,
                                pageType
                            )
                        }

                        // A denial does nothing here, and the user stays on this page.
                        override fun onDenied(requestCode: Int, perms: List<String>?) {
                        }

                    })
                //埋点：添加设备页面-寻找蓝牙添加点击
                AnalyticsEvents.trackEvent("AddDevicePage_FindBluetoothAdd_Click")
            }
        }
    }

    companion object {

        /**
         * The extra keys must match those read in initView. With both defaults, circleId is null
         * and pageType is 0.
         */
        fun launch(circleId: String? = null, pageType: Int = 0) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("parameter_key0", circleId)
                putInt("parameter_key1", pageType)
            }, DeviceAddActivity::class.java)
        }
    }

}
