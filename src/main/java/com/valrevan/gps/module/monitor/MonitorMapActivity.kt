/*
 * Shows devices on a map and keeps their markers current through the shared LooperManager refresh
 * cycle. onCreate connects the panel, zoom and location controls to this activity's callbacks,
 * registers for refresh notices and observes MonitorViewModel. Each refresh notice stores whether
 * it was user-triggered and requests the car list. When deviceLiveData delivers that list, the map
 * is cleared and redrawn from the filtered cars using the stored flag.
 */
package com.valrevan.gps.module.monitor

import android.os.Bundle
import androidx.activity.viewModels
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityMonitorMapBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.LooperManager
import com.valrevan.gps.widget.MapLocationView
import com.valrevan.gps.widget.MapPanelView
import com.valrevan.gps.widget.MapZoomView

class MonitorMapActivity : BaseActivity<ActivityMonitorMapBinding>(ActivityMonitorMapBinding::inflate),
    MapPanelView.MapCallBack, MapZoomView.MapCallBack,
    MapLocationView.MapCallBack, LooperManager.OnNotifyRefreshFinishListener {

    private val viewModel: MonitorViewModel by viewModels()
    /**
     * Starts true and is overwritten by each onRefreshFinish; both observers read it when their
     * data arrives.
     */
    private var fromUser = true
    private var defaultZoom = 4f

    override fun getPageName() = "login"

    override fun onRefreshFinish(fromUser: Boolean) {
        // Stored before the request so the observer reads this refresh's flag when the result
        // comes back.
        this.fromUser = fromUser
        viewModel.getCarStatusList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        initListener()
        initObserve()
    }

    private fun initListener() {
        viewBinding.viewPanel.setMapCallBack(this)
        viewBinding.viewZoom.setMapCallBack(this)
        viewBinding.viewLocation.setMapCallBack(this)
        // Removed again in onDestroy so the shared LooperManager instance stops holding this
        // activity.
        LooperManager.instance().addNotifyRefreshFinishListener(this)
        // Prev passes false and Next passes true to switchCar.
        viewBinding.viewSwitch.setPrevListener {
            viewBinding.viewMap.switchCar(false)
        }
        viewBinding.viewSwitch.setNextListener {
            viewBinding.viewMap.switchCar(true)
        }
    }

    private fun initObserve() {
        // Fed by queryCarStatus in MonitorViewModel; resetMoving gets the stored flag before the
        // status markers are redrawn.
        viewModel.statusLiveData.observe(this) {
            // Either observer ends the progress shown by onMapRefreshClick.
            hideProgress()
            viewBinding.viewMap.resetMoving(fromUser)
            viewBinding.viewMap.addDeviceMarker(GlobalValue.carType, it)
            viewBinding.viewMap.addDeviceInfoMarker(it)
        }
        viewModel.deviceLiveData.observe(this) {
            hideProgress()
            // Clearing first keeps cars missing from the new list off the map.
            viewBinding.viewMap.clearMarker()
            // Only active, unexpired devices in service get a marker
            val list = it.cars.filter { car ->
                (car.serviceStatus == 1) && (!car.activeTime.isNullOrEmpty()) && (car.expired != 1)
            }
            // Example: serviceStatus 1 and expired 0 but a null activeTime still leaves a car out.
            list.forEach { car ->
                viewBinding.viewMap.addDeviceMarker(car, false, fromUser)
            }
            // With no car to show, location permission is requested; hasPermissions starts
            // location when called with 1.
            if (list.isEmpty()) {
                requiresLocationPermission()
            }
        }
        // Each "street_event" on XEventBus closes the panel's street view.
        XEventBus.observe(this, "street_event") {
            viewBinding.viewPanel.closStreet()
        }
    }

    /**
     * Starting state: lock hidden, street view off, refresh cycle reset with 30, zoom 4.
     */
    private fun initView() {
        viewBinding.viewLocation.hideLock()
        viewBinding.viewPanel.setStreetView(false)
        LooperManager.instance().resetRefresh(30)
        viewBinding.viewMap.zoomTo(4f)
    }

    private fun initData() {

    }

    override fun onMapTypeClick(isChecked: Boolean) {
        // Checked gives map type 2, unchecked type 1.
        viewBinding.viewMap.setMapType(if (isChecked) 2 else 1)
    }

    override fun onMapRoadClick(isChecked: Boolean) {
        viewBinding.viewMap.setTrafficEnabled(isChecked)
    }

    override fun onMapStreetClick(isChecked: Boolean) {
    }

    override fun onMapZoomOutClick() {
        viewBinding.viewMap.zoomOut()
    }

    override fun onMapZoomInClick() {
        viewBinding.viewMap.zoomIn()
    }

    override fun onDestroy() {
        LooperManager.instance().removeNotifyRefreshFinishListener(this)
        super.onDestroy()
    }

    override fun onMapRefreshClick() {
        showProgress()
        // Only this user-triggered path passes true; progress stays until an observer calls
        // hideProgress.
        LooperManager.instance().resetRefresh(30, true)
    }

    override fun onMapLockClick(isChecked: Boolean) {
    }

    override fun onMapLocationClick(isChecked: Boolean) {
        if (isChecked) {
            viewBinding.viewMap.zoomTo(16f)
            requiresLocationPermission()
        } else {
            // Returns without moving when no device status is stored.
            val cl = GlobalValue.deviceStatus ?: return
            viewBinding.viewMap.moveTo(LatLng(cl.latc, cl.lonc))
        }
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        if (permission == 1)
            viewBinding.viewMap.startLocation(true)
    }

    override fun onResume() {
        super.onResume()
        // Resets the refresh cycle on every return to the foreground.
        LooperManager.instance().resetRefresh(30)
    }
}
