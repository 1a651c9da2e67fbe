/*
 * Follows one device on the map. onCreate resolves the device id and title, wires the map controls
 * and bottom buttons, and observes deviceDetailResult. RepeatTask calls loadSceneReport right away
 * and then every 10000 ms, from onResume until onPause. Each successful answer replaces device,
 * which the navigation, replay and more buttons read, and redraws the marker. The progress shown
 * at the end of onCreate is hidden by the first answer, whether it succeeds or fails.
 */
package com.valrevan.gps.module.monitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityMonitorBinding
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.RepeatTask
import com.valrevan.gps.widget.MapPanelView
import com.valrevan.gps.widget.MapZoomView

/**
 * 单车监控：地图跟随一辆车，每 10 秒刷新一次位置；底部可导航、看详情、回放。
 */
class MonitorActivity : BaseMapActivity<ActivityMonitorBinding>(), MapPanelView.MapCallBack, MapZoomView.MapCallBack {

    private val viewModel: AppViewModel by viewModels()
    private val refreshTimer = RepeatTask()
    private var deviceId: String = ""
    /**
     * This is read from AppStore.currentDevice only when its id matches the followed device, and
     * is 0 otherwise. For example, a current device "A" with sceneType 3 gives 3 for deviceId "A"
     * and 0 for "B".
     */
    private var sceneType = 0
    private var device: Device? = null
    /**
     * This stays true until the first successful answer; a failure leaves it unchanged, so the
     * next success still moves the camera.
     */
    private var firstLoad = true

    override fun getMapContainer(): ViewGroup = viewBinding.viewMap

    override fun getSketchContainer(): ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A marker tap on the monitor map stores the car and its name before starting this page.
        deviceId = intent.getStringExtra("parameter_key0") ?: AppStore.selectedCarId
        viewBinding.viewNavigation.setTitle(intent.getStringExtra("parameter_key1") ?: GlobalValue.machineName ?: "")
        sceneType = AppStore.currentDevice?.takeIf { it.deviceId == deviceId }?.sceneType ?: 0
        viewBinding.viewPanel.setMapCallBack(this as MapPanelView.MapCallBack)
        viewBinding.viewZoom.setMapCallBack(this as MapZoomView.MapCallBack)
        // The record button is hidden on this page.
        viewBinding.viewBottom.tvRecord.visibility = View.GONE
        viewBinding.viewBottom.tvNavigation.setOnClickListener {
            // Before the first successful answer device is null, so the dialog gets a null
            // position.
            NavigationDialog.newInstance(device?.carStatusVo?.latLng).showNow(supportFragmentManager, "NavigationDialog")
        }
        viewBinding.viewBottom.tvDetail.setOnClickListener { DetailActivity.start(deviceId, sceneType) }
        // device is passed as it is, and it may still be null if no answer has arrived yet.
        viewBinding.viewBottom.tvReplay.setOnClickListener { DeviceActionUtils.handleDeviceFunction(2, device) }
        viewBinding.viewBottom.tvMore.setOnClickListener { DeviceActionUtils.handleDeviceFunction(-9, device) }
        // A failure keeps the device from earlier answers and shows a toast only when the error
        // has a message.
        viewModel.deviceDetailResult.observe(this) { result ->
            hideProgress()
            result.onSuccess {
                device = it
                // Only the first position moves the camera; later ones follow the car without a jump.
                createDeviceMarker(it, fromUser = firstLoad)
                firstLoad = false
            }.onFailure { e -> e.message?.let { AppHelper.showToast(it) } }
        }
        showProgress()
    }

    override fun onResume() {
        super.onResume()
        // The zero delay loads at once on every resume. Stopping in onPause means no requests run
        // while the page is hidden.
        refreshTimer.start(0L, 10000L) { viewModel.loadSceneReport(sceneType, deviceId) }
    }

    override fun onPause() {
        super.onPause()
        refreshTimer.stop()
    }

    override fun onMapTypeClick(isChecked: Boolean) {
        mapView?.setMapType(if (isChecked) 2 else 1)
    }

    override fun onMapRoadClick(isChecked: Boolean) {
        mapView?.setTrafficEnabled(isChecked)
    }

    override fun onMapStreetClick(isChecked: Boolean) {
    }

    override fun onMapZoomInClick() {
        mapView?.zoomIn()
    }

    override fun onMapZoomOutClick() {
        mapView?.zoomOut()
    }

    companion object {
        /** Follows one vehicle; pointType is the kind of position the page was showing. */
        @JvmStatic
        fun start(activity: Activity, deviceId: String?, deviceName: String?, pointType: Int) {
            val intent = Intent(activity, MonitorActivity::class.java)
            intent.putExtra("parameter_key0", deviceId)
            intent.putExtra("parameter_key1", deviceName)
            intent.putExtra("parameter_key2", pointType)
            activity.startActivity(intent)
        }
    }
}
