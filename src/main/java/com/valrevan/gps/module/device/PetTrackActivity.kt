/*
 * Shows one pet tracker on a map and lets the user start or end a tracking session, switch the
 * tracker's light and sound, and set a countdown duration. onCreate reads the device from the
 * launch intent as JSON, wires the views and ViewModel observers, sends a start command, and polls
 * the scene report every 10 seconds. Each detail result goes through bindDevice, which while
 * trackingState is 1 animates the marker from the previous position, draws the path and updates
 * the distance. toggleTracking and setTrackingState move between idle and tracking, and for
 * sceneType 22 a Handler-driven countdown runs alongside and ends the session when it reaches
 * zero.
 */
package com.valrevan.gps.module.device

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ActivityTrackGoogleBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.FormatUtils
import com.valrevan.gps.util.RepeatingTaskScheduler

class PetTrackActivity : BaseMapActivity<ActivityTrackGoogleBinding>(), View.OnClickListener {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Owns the 10-second polling task; it is cancelled in onDestroy together with the animator and
     * countdown callbacks so none of them run after the activity is gone.
     */
    private val timer = RepeatingTaskScheduler()

    /**
     * Position from the previous bindDevice call, used as the start point of the next marker
     * animation and for the distance shown when tracking starts.
     */
    private var lastLatLng: LatLng? = null
    private val animDuration = 1000L
    private var animator: ValueAnimator? = null
    /**
     * True only until the first detail result arrives, so only that first bindDevice call passes
     * fromUser = true to createDeviceMarker.
     */
    private var firstFetch = true

    /**
     * Accumulated path drawn as a polyline during tracking; cleared when tracking ends.
     */
    private val pathPoints = mutableListOf<LatLng>()

    private var device: Device? = null
    /**
     * Code derived from the last command result; when it equals 6, toggleTracking skips the hint
     * dialog.
     */
    private var commandType = 2
    /**
     * Local belief of the switch state; it only flips after the command dialog reports status 4,
     * so a failed command leaves it unchanged.
     */
    private var lightOn = false
    private var soundOn = false

    private var durationMinutes = 5
    /**
     * Countdown time left, decreased by frameDelayMs on each tick rather than measured from a
     * clock.
     */
    private var remainingMillis = 0L
    private val handler = Handler(Looper.getMainLooper())

    private var shareRequested = false
    private var trackingState = 0 // 0 未开始，1 已开始

    private val frameDelayMs  = 16L // 倒计时更新间隔时间

    override fun getMapContainer() = viewBinding.viewMap
    override fun getSketchContainer(): ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIntent()
        initView()
        initObserve()
        startPolling()
    }

    override fun onDestroy() {
        timer.cancelTask()
        animator?.cancel()
        handler.removeCallbacks(countdownTask)
        super.onDestroy()
    }

    override fun onResume() {
        // Rereads the duration each time the activity returns, so a value changed in the
        // time-setting screen opened from clTime shows up here; only sceneType 22 uses it.
        super.onResume()
        device?.let {
            if (it.sceneType == 22) {
                durationMinutes = PreferenceStore.getInt("look_pet_time_duration", 5)
                viewBinding.tvTime.text = durationMinutes.toString()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            viewBinding.ivBack.id -> onBackPressed()
            viewBinding.btStart.id -> toggleTracking()
            viewBinding.btnLight.id -> {
                // An empty activeTime blocks the command with a toast before any service check or
                // dialog.
                if (TextUtils.isEmpty(device?.activeTime)) {
                    ToastUtils.showShort(R.string.trace_no_online_dev_warn)
                    return
                }
                DeviceActionUtils.ensureServiceActive(this, device) {
                    DeviceCommandBuilder.getSwitchCommands(device?.machineType ?: 0)?.let { cmdMap ->
                        cmdMap[45]?.let { prefix ->
                            val cmd = if (lightOn) String.format(prefix, "0") else String.format(prefix, "1")
                            CommandWaitDialog(cmd, null,
                                listener = { status ->
                                    if (4 == status) {
                                        lightOn = !lightOn
                                        refreshLightButton()
                                    }
                                }).setIsShowSuccess()
                                .showNow(supportFragmentManager, "AlarmCommandDialog")
                        }
                    }
                }
                AnalyticsEvents.trackFunctionClick(-39, device)
            }
            viewBinding.btnSound.id -> {
                if (TextUtils.isEmpty(device?.activeTime)) {
                    ToastUtils.showShort(R.string.trace_no_online_dev_warn1)
                    return
                }
                DeviceActionUtils.ensureServiceActive(this, device) {
                    DeviceCommandBuilder.getSwitchCommands(device?.machineType ?: 0)?.let { cmdMap ->
                        cmdMap[46]?.let { prefix ->
                            val cmd = if (soundOn) String.format(prefix, "0") else String.format(prefix, "1")
                            CommandWaitDialog(cmd, null,
                                listener = { status ->
                                    if (4 == status) {
                                        soundOn = !soundOn
                                        refreshSoundButton()
                                    }
                                }).setIsShowSuccess()
                                .showNow(supportFragmentManager, "AlarmCommandDialog")
                        }
                    }
                }
                AnalyticsEvents.trackFunctionClick(-40, device)
            }
            viewBinding.clTime.id -> {
                ContainerActivity.start(this, PetTimeSettingFragment::class.java.name, Bundle())
            }
            viewBinding.btnNavi.id -> DeviceActionUtils.handleDeviceFunction(-1, device)
        }
    }

    private fun initIntent() {
        intent?.let {
            // The extra is the JSON written by the companion start method; if it is absent or
            // unparsable, device stays null and most actions do nothing.
            device = GsonUtils.fromJson(it.getStringExtra("parameter_key0"), Device::class.java)
        }
    }

    /** 观察 ViewModel 数据变化 */
    private fun initObserve() {
        // Rebinds the screen on every successful detail result; failed results are ignored.
        viewModel.deviceDetailResult.observe(this) { result -> result.getOrNull()?.let { bindDevice(it, firstFetch); firstFetch = false } }
        viewModel.commandResult.observe(this) { result ->
            result.getOrNull()?.let {
                // Falls back to 2 when the builder returns no code for this machine type and order
                // value.
                commandType = DeviceCommandBuilder.getCommandCode(device?.machineType ?: 0, it.orderValue) ?: 2
                // When the returned search value contains any of the listed substrings, tracking
                // is toggled automatically, with the same effect as a tap on the start button.
                it.searchValue?.let { search -> if (search.contains("FREQ,123456,") || search.contains("MODE,5,") || search.contains("MODE,2,")) { toggleTracking() } }
            }
        }
    }

    private fun initView() {
        device?.let { viewModel.loadSceneReport(it.sceneType, it.deviceId) }

        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btStart.setOnClickListener(this)
        viewBinding.btnLight.setOnClickListener(this)
        // Machine type 425 gets no sound button at all: it is hidden and no listener is attached.
        if (device?.machineType == 425) viewBinding.btnSound.isVisible = false else viewBinding.btnSound.setOnClickListener(this)
        viewBinding.clTime.setOnClickListener(this)
        viewBinding.btnNavi.setOnClickListener(this)

        toShare()

        viewBinding.btStart.setText(getString(R.string.start_tracking))

        // Only sceneType 22 shows the duration control and the sector view, both starting at the
        // stored default of 5 minutes and an empty sector.
        if (device?.sceneType == 22) {
            viewBinding.clTime.isVisible = true
            viewBinding.tvTime.setText((durationMinutes).toString())
            viewBinding.sectorView.setAngles(0f, 0f)
        } else {
            viewBinding.clTime.isVisible = false
        }
    }

    private fun toShare() {
        SpanUtils.with(viewBinding.tvAddress)
            .append(StringUtils.getString(R.string.city_local))
            .append(StringUtils.getString(R.string.distance_gec))
            .setForegroundColor(getColor(R.color.color_new_main))
            .setClickSpan(ColorUtils.getColor(R.color.color_new_main), true) {
                // Once set, the flag stays true, so every later marker animation also refreshes
                // the address at its end point.
                shareRequested = true
                device?.carStatusVo?.latLng?.let { resolveAddress(it) }
            }
            .create()
    }

    private fun startPolling() {
        sendStartCommand()
        // Delay 0 makes the first report load run at once, so with initView the scene report is
        // requested twice at startup.
        timer.schedule(delay = 0, interval = 10000) {
            device?.let { viewModel.loadSceneReport(it.sceneType, it.deviceId) }
        }
    }

    private fun sendStartCommand() {
        // Skipped when the builder has no prefix for this machine type.
        DeviceCommandBuilder.getCommandPrefix(device?.machineType ?: 0)?.let { viewModel.sendCommand(device?.deviceId, 1, it, null) }
    }

    private fun animateMarker(startPoint: LatLng, endPoint: LatLng) {
        // An unchanged position exits early, so no animator is created and the polyline is not
        // redrawn.
        if (endPoint.lon == startPoint.lon && endPoint.lat == startPoint.lat) return
        val pointsList = mutableListOf<LatLng>().apply { add(startPoint) }

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                if (isFinishing) return@addUpdateListener
                val fraction = it.animatedFraction
                println("动画间隔：" + fraction)
                // Linear interpolation between the two points, e.g. fraction 0.25 from lat 10 to
                // lat 14 gives 10*0.75 + 14*0.25 = 11.
                val latlng = LatLng(endPoint.lat * fraction + startPoint.lat * (1 - fraction), endPoint.lon * fraction + startPoint.lon * (1 - fraction))
                updateCarMarkersPosition(latlng)
                pointsList.add(latlng)
                pathPoints.addAll(pointsList)
                if (pointsList.size > 1) createPolyline(pathPoints)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) { super.onAnimationStart(animation) }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Exceptions from keeping the marker in view or resolving the address are
                    // printed and swallowed so the animation end never crashes the screen.
                    try { keepMarkerVisible(endPoint); if (shareRequested) resolveAddress(endPoint) } catch (e: Exception) { e.printStackTrace() }
                }
            })
            start()
        }
    }

    /**
     * Removing pending callbacks first keeps a restart from running two tick chains at once; e.g.
     * 5 minutes gives remainingMillis = 300000.
     */
    private fun startCountdown() { handler.removeCallbacks(countdownTask); remainingMillis = durationMinutes * 60 * 1000L; countdownTask.run() }
    private val countdownTask = object : Runnable {
        override fun run() {
            if (remainingMillis > 0) {
                // Whole minutes left plus one, capped at the duration: 300000 ms gives 5+1 capped
                // to 5, 299984 gives 5, and 59984 gives 0+1 = 1, so the label never shows 0 while
                // time remains.
                val minutesLeft = ((remainingMillis / 1000 / 60).toInt() + 1).coerceAtMost(durationMinutes)
                viewBinding.tvTime.text = minutesLeft.toString()
                // Sector angle is proportional to the time left: 300000 of 300000 ms gives 360
                // degrees, 150000 gives 180.
                val angle = 0f + 360f * (remainingMillis / (durationMinutes * 60 * 1000f))
                viewBinding.sectorView.setAngles(0f, angle)
                remainingMillis -= frameDelayMs
                handler.postDelayed(this, frameDelayMs)
            } else {
                // At zero the label and sector reset, a toast appears, and resetStartState runs
                // with its default flag, which also requests the detail for AppStore.accountCarId.
                viewBinding.tvTime.text = durationMinutes.toString()
                viewBinding.sectorView.setAngles(0f, 0f)
                AppHelper.showToast(StringUtils.getString(R.string.track_already_off))
                resetStartState()
            }
        }
    }
    private fun resetCountdownView() { handler.removeCallbacks(countdownTask); viewBinding.tvTime.text = durationMinutes.toString(); viewBinding.sectorView.setAngles(0f, 0f) }

    private fun toggleTracking() {
        if (trackingState == 0) {
            // An offline device blocks starting; a null device or status passes this check.
            if (device?.carStatusVo?.online == 0) { ToastUtils.showShort(R.string.device_is_offline_no_location); return }
            // The countdown starts before the command dialog is shown, so it is already running
            // while the command is pending.
            device?.let { if (it.sceneType == 22) { viewBinding.sectorView.setAngles(0f, 360f); startCountdown() } }
            // The hint dialog is shown unless the command code is 6 or the user has stored the
            // no-more-show preference; every path ends in showAlarmDialog.
            if (commandType == 6) { showAlarmDialog() } else if (PreferenceStore.getBoolean("tracking_dialog_no_more_show", false)) { showAlarmDialog() } else { TrackingHintDialog(this).setListener { showAlarmDialog() }.show() }
            AnalyticsEvents.trackClick("PetDevice_StartFindPet_Click")
        } else {
            // Ending asks for fresh details and resets the UI at once, without waiting for a
            // reply.
            device?.let { viewModel.requestCarDetail(it.deviceId); setTrackingState(false) }
            AnalyticsEvents.trackClick("PetDevice_EndShareConfirm_Click")
        }
    }

    /**
     * Passing isStartFail = true resets the button and countdown but skips the detail request.
     */
    private fun resetStartState(isStartFail: Boolean = false) { resetCountdownView(); trackingState = 0; viewBinding.btStart.setText(getString(R.string.start_tracking)); if (isStartFail) return; viewModel.requestCarDetail(AppStore.accountCarId) }

    /**
     * While tracking, back first shows a dialog whose callback ends the session and then finishes;
     * the early return keeps the plain back action from also running.
     */
    override fun onBackPressed() { if (trackingState == 1) { DeviceActionUtils.showMessageDialog(this, StringUtils.getString(R.string.ensure_exit_scan_share), StringUtils.getString(R.string.knew), "") { _ -> device?.let { viewModel.requestCarDetail(it.deviceId); setTrackingState(false) }; super.onBackPressed() }; return }; super.onBackPressed() }

    /**
     * Only the address text is used; the second callback value is ignored.
     */
    private fun resolveAddress(latLng: LatLng) { AppHelper.fetchCurrentAddress(latLng) { address: String?, _: String? -> viewBinding.tvAddress.text = address } }

    /**
     * Nothing is shown when AppStore.lastLatLng is null; otherwise the distance is divided by 1000
     * and rounded to two decimals, e.g. 1234.5 gives 1.23.
     */
    private fun updateDistance(latLng: LatLng) { AppStore.lastLatLng?.let { from -> val distance = FormatUtils.roundTo2Decimals(AppHelper.calcDistance(latLng.lat, latLng.lon, from.lat, from.lon) / 1000.0); viewBinding.tvDistance.text = getString(R.string.tv_machine_distance, distance.toString()) } }

    private fun bindDevice(device: Device, fromUser: Boolean) {
        this.device = device
        viewBinding.tvName.text = device.machineName
        viewBinding.tvStatus.text = StatusText.describeDevice(device, false)
        viewBinding.tvStatus.setTextColor(StatusText.getStatusIconRes(device))
        // Both switch buttons are disabled while the helper reports the device offline.
        viewBinding.btnSound.isEnabled = !AppHelper.isOffline(this.device)
        viewBinding.btnLight.isEnabled = !AppHelper.isOffline(this.device)
        device.carStatusVo?.let {
            createDeviceMarker(device, fromUser = fromUser)
            // carType 32 gets the car icon; every other type gets the location icon.
            val drawable = ResourceUtils.getDrawable(if (32 == this.device?.carType) R.drawable.common_icon_gps_tracker_car else R.drawable.common_icon_gps_tracker_location)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.tvSpeed.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            viewBinding.tvSpeed.text = StringUtils.getString(R.string.current_speed, it.speed)
            // Animation and distance run only while tracking and need a previous position;
            // lastLatLng is updated afterwards in every case, so the next result animates from
            // this point.
            if (trackingState == 1) { val latLng = it.latLng; updateDistance(latLng); lastLatLng?.let { last -> animateMarker(last, latLng) } }
            lastLatLng = it.latLng
        }
    }

    private fun refreshLightButton() { device?.let { viewBinding.btnLight.isEnabled = !AppHelper.isOffline(it) }; viewBinding.btnLight.isSelected = lightOn }
    private fun refreshSoundButton() { device?.let { viewBinding.btnSound.isEnabled = !AppHelper.isOffline(it) }; viewBinding.btnSound.isSelected = soundOn }

    private fun setTrackingState(tracking: Boolean) {
        // Starting shows the top panel, changes the button to end-share and sets trackingState 1;
        // stopping cancels the animation and countdown and clears both the stored path and the
        // drawn route line.
        if (tracking) { viewBinding.clTop.isVisible = true; viewBinding.clBottom.background = ResourceUtils.getDrawable(R.drawable.map_shape_local_corners_top); viewBinding.btStart.setText(getString(R.string.end_share)); trackingState = 1; lastLatLng?.let { updateDistance(it) }; device?.let { if (it.sceneType == 22) { AnalyticsEvents.trackClick("PetDeviceTwo_StartFindPet_Click") } } } else { viewBinding.btStart.setText(getString(R.string.start_tracking)); trackingState = 0; animator?.cancel(); resetCountdownView(); pathPoints.clear(); clearRouteLine() }
    }

    /**
     * Uses entry 6 of the interval commands, formatted with the scene type and duration; the
     * listener ignores the status, so tracking becomes active whenever the dialog reports back.
     */
    private fun showAlarmDialog() { DeviceCommandBuilder.getIntervalCommands(device?.machineType ?: 0)?.let { it[6] }?.let { CommandWaitDialog(CommandFormatter.formatCommand(it, device?.sceneType, durationMinutes), null,
        listener = { _ -> setTrackingState(true) }).setIsShowSuccess().showNow(supportFragmentManager, "AlarmCommandDialog") } }

    /**
     * Serializes the device to JSON under the same key that initIntent reads.
     */
    companion object { fun start(device: Device?) { ActivityUtils.startActivity(Bundle().apply { putString("parameter_key0", GsonUtils.toJson(device)) }, PetTrackActivity::class.java) } }
}
