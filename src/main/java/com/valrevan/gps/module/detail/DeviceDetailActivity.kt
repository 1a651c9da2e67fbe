/*
 * Shows one tracked device on a map screen with left, right and bottom panels and an optional
 * street view, reloading it every ten seconds through DeviceViewModel. onCreate reads the launch
 * extras, sets up the views and listeners, and then subscribes to the view model's result streams.
 * Each loaded device goes to onDeviceLoaded, which fills the panels, marker and panorama and then
 * requests further device data and command state. The refresh timer starts in initView and
 * onResume and stops in onPause and onDestroy. Every street-view toggle is saved to
 * PreferenceStore.
 */
package com.valrevan.gps.module.detail

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.base.DeviceViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityDeviceDetailBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.home.HomeAdDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.monitor.MonitorActivity
import com.valrevan.gps.module.record.VoiceActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DeviceUtils
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.RepeatTask
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.StreetView

class DeviceDetailActivity : BaseMapActivity<ActivityDeviceDetailBinding>() {
    private var deviceId: String? = null
    private var deviceName: String? = null
    private var pointType: Int = 0
    private var sourceType: Int = 0
    private val viewModel by viewModels<DeviceViewModel>()
    private var device: Device? = null
    /**
     * Stays true until the first non-null device arrives, and is passed as isAutoLocation, so only
     * the first successful load gets fromUser = true.
     */
    private var firstLoad = true
    private var viewMode = 1
    private val refreshTimer = RepeatTask()

    override fun getMapContainer(): ViewGroup = this.viewBinding.viewMap

    override fun getSketchContainer(): ViewGroup? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        bindListeners()
        initObserve()
    }

    private fun initIntent() {
        intent?.apply {
            // Extras are read by position key; missing ints fall back to 0, except viewMode, which
            // falls back to 1.
            deviceId = getStringExtra("parameter_key0")
            deviceName = getStringExtra("parameter_key1")
            pointType = getIntExtra("parameter_key2", 0)
            sourceType = getIntExtra("parameter_key3", 0)
            viewMode = getIntExtra("parameter_key4", 1)
        }
    }

    private fun initObserve() {
        viewModel.deviceResult.observe(this) { result ->
            hideProgress()
            // A failed load only hides the progress indicator, so the panels keep showing the last
            // device.
            val d = result.getOrNull() ?: return@observe
            onDeviceLoaded(d, firstLoad)
        }
        viewModel.commandResult.observe(this) { result ->
            if (result.isSuccess) {
                val resp = result.getOrNull()
                // The work-mode label is refreshed on every successful reply, even when orderValue
                // is null, using a code built from the global machine type.
                viewBinding.viewLeftTopPanel.setBottomWorkMode(
                    DeviceCommandBuilder.getCommandCode(GlobalValue.machineType, resp?.orderValue)
                )

                // This local device shadows the field; with no device loaded yet, the follow-up
                // below is skipped.
                val device = device ?: return@observe
                val isPoint4 = device.carStatusVo?.pointType == 4
                // For a pointType 4 device whose reply has no orderValue, the switch command
                // stored under key 50 for sourceType is sent; if that map or key is absent,
                // nothing is sent.
                if (isPoint4 && resp?.orderValue == null) {
                    val cmd =
                        DeviceCommandBuilder.getSwitchCommands(sourceType)?.get(50) ?: return@observe
                    viewModel.sendCommand(cmd, null)
                }
            }
        }
        viewModel.mileagesResult.observe(this) { result ->
            val resp = result.getOrNull() ?: return@observe
            viewBinding.viewLeftTopPanel.setMileages(resp.todayMileages)
        }
        viewModel.freeTrailResult.observe(this) { result ->
            hideProgress()
            // A failed check and a reply without a free trail both show the dialog, whose action
            // opens VoiceActivity; only a free trail opens it directly.
            if (result.isFailure) {
                DialogHelper.show(this) { ActivityUtils.startActivity(VoiceActivity::class.java) }
            } else {
                val resp = result.getOrNull() ?: return@observe
                if (resp.isFreeTrail) {
                    ActivityUtils.startActivity(VoiceActivity::class.java)
                } else {
                    DialogHelper.show(this) { ActivityUtils.startActivity(VoiceActivity::class.java) }
                }
            }
        }
        viewModel.adResult.observe(this) { result ->
            val resp = result.getOrNull() ?: return@observe
            // Only the first popup is shown, and only when the list is non-empty and that entry
            // has an image.
            if (!CollectionUtils.isEmpty(resp.popup) &&
                !TextUtils.isEmpty(resp.popup[0].image)
            ) {
                HomeAdDialog.newInstance(resp.popup[0]).showNow(supportFragmentManager, "HomeAdDialog")
            }
        }
    }

    private fun initView() {
        // read setting (默认关闭街景)
        setStreetVisible(PreferenceStore.getBoolean("preference_map_street", false))
        // The progress indicator stays up until the deviceResult observer hides it.
        showProgress()
        // The first tick runs at once and then repeats every 10000 ms; while deviceName is null,
        // no request is made.
        refreshTimer.start(0L, 10000L) {
            deviceName?.let { viewModel.loadDevice(pointType, it, deviceId) }
        }
    }

    override fun onDestroy() {
        viewBinding.viewStreet.destroy()
        // The timer is stopped before super.onDestroy so that no further load is queued while the
        // activity is torn down.
        refreshTimer.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.viewStreet.pause()
        // Polling stops while the screen is in the background and resumes in onResume.
        refreshTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewStreet.resume()
        // Restarts polling with an immediate load, so returning to the screen refreshes the device
        // without waiting ten seconds.
        refreshTimer.start(0L, 10000L) {
            deviceName?.let { viewModel.loadDevice(pointType, it, deviceId) }
        }
        // report page visit
        viewModel.trackPage("DEVICE_DETAIL_PAGE", sourceType)
    }

    private fun setStreetVisible(isShow: Boolean) {
        val binding = viewBinding
        binding.viewStreet.visibility = isShow.booleanToVisibility()
        val params = binding.viewLeftTopPanel.layoutParams as ConstraintLayout.LayoutParams
        // The left panel sits 12dp from the top when the street view is shown and 65dp when it is
        // hidden.
        params.topMargin = SizeUtils.dp2px(if (isShow) 12f else 65f)
        binding.viewLeftTopPanel.layoutParams = params
        // set to local
        PreferenceStore.putBoolean("preference_map_street", isShow)
    }

    override fun bindListeners() {
        super.bindListeners()
        val binding = viewBinding
        binding.apply {
            viewRightTopPanel.setMClickListener { onRightPanelClick(it) }
            viewStreet.mStreetCallBack = object : StreetView.StreetCallBack {
                override fun onClose() {
                    // Closing through the street view's own button goes through setStreetVisible,
                    // so the margin and the saved preference follow.
                    setStreetVisible(false)
                }
            }
            viewBottomPanel.mClickListener = View.OnClickListener { onBottomPanelClick(it) }
            ivBack.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onDeviceLoaded(device: Device?, isAutoLocation: Boolean) {
        val binding = viewBinding
        // The panels are updated even for a null device, which lets them show an empty state.
        binding.viewBottomPanel.updatePanel(device, deviceId, viewMode)
        binding.viewLeftTopPanel.setLeftTopPanel(device)
        binding.viewRightTopPanel.setRightTopPanel(device)
        if (device != null) {
            // Passes firstLoad through, so the marker call sees true only on the first loaded
            // device.
            createDeviceMarker(device, fromUser = isAutoLocation)
            firstLoad = false

            device.carStatusVo?.let {
                // The panorama uses latc and lonc from the car status; with no status, the
                // previous panorama stays.
                binding.viewStreet.setPanorama(LatLng(it.latc, it.lonc))
            }

            loadDeviceInfo(device)
            // this.device still holds the previous device here, because it is overwritten below.
            // On the first load it is null, so no dialog is shown then.
            if (this.device != null && this.device?.deviceId != device.deviceId) {
                DialogHelper.showDeviceChanged(this, device) {}
            }
        }
        // Stored after the comparison above, so the next load compares against this device; a null
        // result also clears it.
        this.device = device
    }

    private fun onRightPanelClick(view: View) {
        when (view.id) {
            // Centers on the device at zoom 16; nothing happens when no position is known.
            R.id.rb_position -> device?.carStatusVo?.latLng?.let { setMapCenter(it, 16f) }
            // Following asks for confirmation in a dialog before MonitorActivity starts with the
            // same id, name and pointType.
            R.id.rb_follow -> DialogHelper.show(this) { MonitorActivity.start(this, deviceId, deviceName, pointType) }
            R.id.rb_setting -> {
                // A repeated fast tap returns early, so only one settings dialog opens.
                if (ClickGuard.isFastClick(view.id)) return
                val dialog =
                    MapSettingDialog.newInstance(true, object : MapSettingDialog.MapSettingCallback {
                        override fun onMapTypeSelected(type: Int) {
                            this@DeviceDetailActivity.setMapLayerType(type)
                        }

                        override fun onStreetViewToggled(visible: Boolean) {
                            setStreetVisible(visible)
                        }

                        override fun onTrafficToggled(isOpen: Boolean) {
                            setTrafficEnabled(isOpen)
                        }
                    })
                dialog.showNow(supportFragmentManager, "MapSettingDialog")
            }
        }
    }

    private fun onBottomPanelClick(view: View) {
        // The voice panel routes only its second item (tv_item2, the horn) here.
        if (view.id == R.id.tv_item2) {
            // The progress indicator is hidden by the freeTrailResult observer.
            showProgress()
            viewModel.checkFreeTrail()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun loadDeviceInfo(device: Device?) {
        device ?: return
        // Devices that DeviceUtils marks as invalid skip both requests below.
        if (DeviceUtils.isInvalid(device)) return
        viewModel.requestDeviceData(device.deviceId, device.sceneType)
        // The command query is sent only when the machine type gives a prefix; its reply reaches
        // the commandResult observer.
        DeviceCommandBuilder.getCommandPrefix(GlobalValue.machineType)?.let { viewModel.queryCommand(it) }
    }
}
