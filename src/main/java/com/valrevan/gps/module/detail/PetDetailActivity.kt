/*
 * Shows one tracked pet device on a map with a bottom info sheet, and lets the user send light,
 * sound and refresh commands, toggle push alerts, edit the name and unbind. Each resume asks the
 * AppViewModel for the device list, the command order and an ad report, then starts a 10‑second
 * timer that polls device status until onStop. All answers come back through LiveData observers,
 * and showDevice redraws the whole page from each loaded Device. The device, the light and sound
 * flags, pushType and workModeOrder are activity fields that these callbacks read and write.
 * extraValue1 from the intent is the id passed to every view‑model request.
 */
package com.valrevan.gps.module.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.BannerAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.AdData
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.constant.BatteryColorMap
import com.valrevan.gps.constant.BatteryIconMap
import com.valrevan.gps.databinding.ActivityPetDetailBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.module.device.PetTrackActivity
import com.valrevan.gps.module.home.HomeAdDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.home.ShareLocationDialog
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DeviceUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.RefreshTimer
import com.valrevan.gps.util.TimeUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.RoundCornerView
import com.valrevan.gps.widget.StreetView
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class PetDetailActivity : BaseActivity<ActivityPetDetailBinding>() {

    /**
     * One view model serves every request and LiveData stream on this page, so each result is
     * handled by the observer registered in initObserve.
     */
    val viewModel: AppViewModel by viewModels()

    /**
     * Created on first use by onRefreshClick; it restores the refresh button after a delay and
     * holds the activity only weakly.
     */
    private val handlerLazy by lazy {
        ActivityHandler(this)
    }
    /**
     * Passed to showDevice as isMove, so only the first loaded device moves the map; showDevice
     * then sets it to false.
     */
    private var firstLoad = true

    /**
     * Its task is set in bindListeners. It is started in refreshData and onNameClick, and it is
     * stopped in onStop, so polling runs only while the page is visible.
     */
    private val refreshTimer = RefreshTimer()
    /**
     * Limits the progress indicator to the first resume; later resumes reload silently.
     */
    private var firstResume = true

    /**
     * Records which switch the last push tap targeted (3 battery, 25 alarm), so onPushToggleFailed
     * knows which switch to change.
     */
    private var pushType = 3

    /**
     * Null until the first showDevice. The click handlers read it, and after a null check they do
     * nothing or fall back when it is missing.
     */
    private var device: Device? = null
    /**
     * When empty, tvRemove is hidden in initView.
     */
    private var extraValue0: String? = null
    /**
     * Identifier handed to loadDeviceList, queryCommandOrder, queryDeviceStatus and sendCommand;
     * requests that need it are skipped when it is null.
     */
    private var extraValue1: String? = null
    private var bottomSheet: BottomSheetBehavior<*>? = null

    /**
     * Local view of the sound state. It starts false and flips only when the command dialog
     * reports 4, so it can differ from the device.
     */
    private var soundOn = false
    private var lightOn = false

    /**
     * Filled by onCommandResult and applied on the next showDevice, so the work mode appears only
     * after a later device load.
     */
    private var workModeOrder: String? = null
    /**
     * Selects the command prefix in refreshData and is sent with the page report; it defaults to 0
     * when the intent lacks it.
     */
    private var commandType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads extraValue0 to decide whether tvRemove is shown.
        initIntent()
        initView()
        bindListeners()
        initObserve()
    }

    /**
     * The street view and map are destroyed before super.onDestroy while the binding is still
     * usable.
     */
    override fun onDestroy() {
        viewBinding.run {
            viewStreet.destroy()
            viewMap.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads the device and restarts
        // the timer.
        refreshData()
    }

    override fun onStop() {
        super.onStop()
        refreshTimer.stop()
    }

    /**
     * Registered with the activity as owner, so callbacks arrive only while it is at least started
     * and stop after destroy.
     */
    private fun initObserve() {
        viewModel.deviceLiveData.observe(this) { onDeviceLoaded(it) }
        viewModel.pushSwitchesLiveData.observe(this) { applyPushSwitches(it) }
        viewModel.pushToggleResult.observe(this) { onPushToggleFailed(it) }
        viewModel.refreshingLiveData.observe(this) { showRefreshing(it) }
        viewModel.unboundLiveData.observe(this) { onUnbound(it) }
        viewModel.commandResultLiveData.observe(this) { onCommandResult(it) }
        viewModel.adLiveData.observe(this) { onAdLoaded(it) }
    }

    private fun initIntent() {
        intent?.run {
            extraValue0 = getStringExtra("parameter_key0")
            extraValue1 = getStringExtra("parameter_key1")
            commandType = getIntExtra("parameter_key2", 0)
        }
    }

    private fun initView() {
        viewBinding.run {
            // The map type falls back to 1 when no layer was saved; onLayerClick writes this
            // preference.
            val type = PreferenceStore.getInt("preference_map_layer", 1)
            viewMap.setMapType(type)
            viewMap.setTrafficEnable(PreferenceStore.getBoolean("preference_map_road", false))
            if (PreferenceStore.getBoolean("preference_map_street", false))
                // Also writes the preference back, so the stored value is unchanged.
                setStreetVisible(true)
            else
                setStreetVisible(false)
            if (hasLocationPermission()) {
                viewMap.focusLocation(false)
            }
            // Wraps the bottomSheet view from the binding; the activity field of the same name is
            // reached through the qualified this.
            this@PetDetailActivity.bottomSheet = BottomSheetBehavior.from(bottomSheet)
            this@PetDetailActivity.bottomSheet?.setState(6)

            if (DeviceUtils.isGuest() || TextUtils.isEmpty(extraValue0)) {
                //访客禁用元素
                tvRemove.visibility = View.GONE
            }

            updateLightView()
            updateSoundView()
        }
    }

    private fun bindListeners() {
        viewBinding.run {
            // Map selections redraw the page with isMove true, so the map always moves to the
            // chosen device.
            viewMap.setListener2 { device, isVisible -> showDevice(device, true) }
            viewStreet.mStreetCallBack = (object : StreetView.StreetCallBack {
                override fun onClose() {
                    setStreetVisible(false)
                }
            })
            btnLocation.setOnClickListener { onLocationClick(it) }
            btnLayer.setOnClickListener { onLayerClick(it) }
            ivMenu1.setOnClickListener { onPetTrackClick(it) }
            ivMenu2.setOnClickListener { onMenu2Click(it) }
            ivMenu3.setOnClickListener { onNavigateClick(it) }
            ivMenu4.setOnClickListener { onExtraServiceClick(it) }
            ivBack.setOnClickListener { onBackClick(it) }
            bottomInfo.setOnLayoutChange(object : RoundCornerView.OnLayoutChange {
                override fun onLayoutChange(i: Int) {
                    // Both heights follow the info panel's height i. With dp2px(20f) as 60 and i
                    // as 200, peek is 260 px; with dp2px(170f) as 510, the max is 710 px.
                    this@PetDetailActivity.bottomSheet?.setPeekHeight(SizeUtils.dp2px(20f) + i)
                    this@PetDetailActivity.bottomSheet?.setMaxHeight(SizeUtils.dp2px(170f) + i)
                    LogUtils.d(i)
                }
            })

            //定时刷新
            refreshTimer.setTask { refreshDeviceStatus() }
            // Each tick of refreshTimer calls refreshDeviceStatus, which does nothing if
            // extraValue1 is null.
            llLight.setOnClickListener { onLightClick(it) }
            llSound.setOnClickListener { onSoundClick(it) }
            batteryPush.setOnClickListener { onBatteryPushClick(it) }
            alarmPush.setOnClickListener { onAlarmPushClick(it) }

            tvRemove.setOnClickListener { onRemoveClick(it) }
            tvUnbind.setOnClickListener { onUnbindClick(it) }
            tvName.setOnClickListener { onNameClick(it) }
            tvRefresh.setOnClickListener { onRefreshClick(it) }
        }
    }

    private fun refreshData() {
        if (firstResume) {
            // The matching hideProgress is in onDeviceLoaded, which runs whether or not the load
            // succeeds.
            showProgress()
            firstResume = false
        }
        viewModel.loadDeviceList(extraValue1)

        // A null prefix for commandType skips the command‑order query, and workModeOrder then
        // stays unset.
        val command = DeviceCommandBuilder.getCommandPrefix(commandType)
        command?.run {
            viewModel.queryCommandOrder(this, extraValue1)
        }

        // 定时刷新
        refreshTimer.start(loopSecond = 10)
        viewModel.reportPage("DEVICE_DETAIL_PAGE", commandType)
    }

    private fun refreshDeviceStatus() {
        extraValue1?.run {
            viewModel.queryDeviceStatus(12, this)
        }
    }

    private fun onDeviceLoaded(result: Result<Device?>) {
        hideProgress()
        // On failure the page keeps showing the previous device.
        result.getOrNull()?.run {
            showDevice(this, firstLoad)
        }
    }

    /**
     * 平移至车辆位置
     */
    private fun onLocationClick(view: View) {
        // The event code depends on listType, as in the other map buttons.
        DeviceUtils.recordEvent(if (device?.listType == 0) 52 else 59)
        if (device?.carStatusVo != null) {
            viewBinding.run {
                // Pans to latc/lonc, the same pair used for the street panorama, while navigation
                // uses lat/lon.
                viewMap.panTo(LatLng(device!!.carStatusVo!!.latc, device!!.carStatusVo!!.lonc))
            }
        }
    }

    /**
     * 更改图层
     */
    private fun onLayerClick(view: View) {
        DeviceUtils.recordEvent(if (device?.listType == 0) 51 else 58)
        // The numeric key groups taps for ClickGuard; a repeat tap inside its window is dropped
        // after the event is already recorded.
        if (ClickGuard.isFastClick(2131362453)) {
            return
        }
        val callback = object : MapSettingDialog.MapSettingCallback {
            override fun onMapTypeSelected(mapType: Int) {
                viewBinding.viewMap.setMapType(mapType)
                PreferenceStore.putInt("preference_map_layer", mapType)
            }

            // setStreetVisible saves this choice itself, while the other two callbacks save theirs
            // here.
            override fun onStreetViewToggled(check: Boolean) {
                setStreetVisible(check)
            }

            override fun onTrafficToggled(check: Boolean) {
                viewBinding.viewMap.setTrafficEnable(check)
                PreferenceStore.putBoolean("preference_map_road", check)
            }
        }
        val dialog = MapSettingDialog.newInstance(true, callback)
        dialog.showNow(supportFragmentManager, "MapSettingDialog")
    }

    private fun setStreetVisible(isTrue: Boolean) = viewBinding.run {
        viewStreet.visibility = ViewUtils.visibility(isTrue)
        val mLayoutParams = viewLeftTopPanel.layoutParams
        mLayoutParams as ConstraintLayout.LayoutParams
        // The left‑top panel sits 12 dp from the top when the street view shows and 50 dp
        // otherwise. The cast assumes the panel's parent is a ConstraintLayout.
        mLayoutParams.topMargin = SizeUtils.dp2px(if (isTrue) 12f else 50f)
        viewLeftTopPanel.layoutParams = mLayoutParams
        PreferenceStore.putBoolean("preference_map_street", isTrue)
    }

    private fun onBackClick(view: View) {
        DeviceUtils.recordEvent(if (device?.listType == 0) 50 else 57)
        finish()
    }

    /**
     * 打开导航弹窗
     */
    private fun onNavigateClick(view: View) {
        // Without a location, the tap does nothing and records no event.
        val carStatusVo = device?.carStatusVo
        if (carStatusVo != null) {
            DeviceUtils.recordEvent(60)
            val dialog = NavigationDialog.newInstance(LatLng(carStatusVo.lat, carStatusVo.lon))
            dialog.showNow(supportFragmentManager, "NavigationDialog")
        }
    }


    /**
     * 跳转至寻宠模式
     */
    private fun onPetTrackClick(view: View) {
        DeviceUtils.recordEvent(136)
        // Offline devices stop here with a toast before ActionGuard runs; the guard checks
        // AppStore.currentDevice, which showDevice keeps in step with device.
        if (DeviceUtils.isOffline(device)) {
            ToastUtils.showShort(R.string.offline_hint)
            return
        }
        ActionGuard.guard(this, AppStore.currentDevice) {
            startActivity(Intent(this, PetTrackActivity::class.java))
        }
    }

    private fun onMenu2Click(view: View) {
        DeviceUtils.recordEvent(135)
        ActionGuard.guard(this, AppStore.currentDevice) {
            ActionGuard.startForResult(this, 2)
        }
    }

    /**
     * 第四个图标跳转
     */
    private fun onExtraServiceClick(view: View) {
        // Only inside the guard is the target chosen: the extra‑service action when the device has
        // it, otherwise the purchase screen.
        ActionGuard.guardAction(this, device, true, -5) {
            if (DeviceUtils.hasExtraService(device)) {
                ActionGuard.startAction(this, AppStore.currentDevice)
            } else {
                com.blankj.utilcode.util.ActivityUtils.startActivity(ExtraServiceActivity::class.java)
            }
        }
    }

    private fun onLightClick(view: View) {
        DeviceUtils.recordEvent(132)
        ActionGuard.guard(this, device) {
            if (DeviceUtils.isOffline(device)) {
                ToastUtils.showLong("设备离线，不能使用该功能")
                return@guard
            }
            // Switch commands are looked up by the 340 group and indexed by position; a missing
            // group or entry ends the tap with no dialog.
            val typeArr = DeviceCommandBuilder.getSwitchCommands(340)
            typeArr?.run {
                // lightOn picks the value filled into the light order (1 on, 0 off), so each tap
                // requests the opposite of the current local state.
                val order = this[45]?.format(if (lightOn) 0 else 1)
                order?.run {
                    val dialog = AlarmCommandDialog(this, null, {
                        when (it) {
                            4 -> {
                                lightOn = !lightOn
                                updateLightView()
                            }
                        }
                    }).build()
                    dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                }
            }
        }
    }

    private fun onSoundClick(view: View) {
        DeviceUtils.recordEvent(133)
        ActionGuard.guard(this, device) {
            if (DeviceUtils.isOffline(device)) {
                ToastUtils.showLong("设备离线，不能使用该功能")
                return@guard
            }
            val typeArr = DeviceCommandBuilder.getSwitchCommands(340)
            typeArr?.run {
                // soundOn fills the sound order as in onLightClick and changes only when the dialog
                // reports 4.
                val order = this[46]?.format(if (soundOn) 0 else 1)
                order?.run {
                    val dialog = AlarmCommandDialog(this, null, {
                        when (it) {
                            4 -> {
                                soundOn = !soundOn
                                updateSoundView()
                            }
                        }
                    }).build()
                    dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                }
            }
        }
    }

    /**
     * Applies soundOn to the row's selected state, text weight and icon; it is called once in
     * initView and after each confirmed toggle.
     */
    private fun updateSoundView() {
        viewBinding.run {
            if (soundOn) {
                llSound.isSelected = true
                tvSound.isSelected = true
                tvSound.setTypeface(null, Typeface.BOLD)
                ivSound.setImageResource(R.drawable.ic_pet_sound_select)
            } else {
                llSound.isSelected = false
                tvSound.isSelected = false
                tvSound.setTypeface(null, Typeface.NORMAL)
                ivSound.setImageResource(R.drawable.ic_pet_sound_unselect)
            }
        }
    }

    /**
     * Same as updateSoundView for the light row and lightOn.
     */
    private fun updateLightView() {
        viewBinding.run {
            if (lightOn) {
                llLight.isSelected = true
                tvLight.isSelected = true
                tvLight.setTypeface(null, Typeface.BOLD)
                ivLight.setImageResource(R.drawable.ic_pet_light_select)
            } else {
                llLight.isSelected = false
                tvLight.isSelected = false
                tvLight.setTypeface(null, Typeface.NORMAL)
                ivLight.setImageResource(R.drawable.ic_pet_light_unselect)
            }
        }
    }

    private fun onBatteryPushClick(view: View) {
        pushType = 3
        viewBinding.run {
            // The switch is flipped locally before the request, and the value before the tap is
            // what setPushSwitch receives. A progress indicator shows until onPushToggleFailed
            // runs.
            val isChecked = batteryPush.isChecked
            batteryPush.isChecked = !isChecked
            showProgress()
            viewModel.setPushSwitch(3, isChecked)
        }
    }

    private fun onAlarmPushClick(view: View) {
        pushType = 25
        viewBinding.run {
            val isChecked = alarmPush.isChecked
            alarmPush.isChecked = !isChecked
            showProgress()
            viewModel.setPushSwitch(25, isChecked)
        }
    }

    /**
     * Syncs the two switches to the server list; types other than 3 and 25 are ignored, and a null
     * or failed result leaves both as they are.
     */
    private fun applyPushSwitches(result: Result<List<PushInfo>?>) {
        val list = result.getOrNull()
        if (list != null) {
            viewBinding.run {
                for (item in list) {
                    when (item.type) {
                        3 -> batteryPush.isChecked = item.isOpen
                        25 -> alarmPush.isChecked = item.isOpen
                    }
                }
            }
        }
    }

    /**
     * Every result hides the progress indicator. Only a success changes the switch named by
     * pushType.
     */
    private fun onPushToggleFailed(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            viewBinding.run {
                if (pushType == 3) {
                    batteryPush.isChecked = !batteryPush.isChecked
                } else if (pushType == 25) {
                    alarmPush.isChecked = !alarmPush.isChecked
                }
            }
        }
    }

    /**
     * 点击删除设备
     */
    private fun onRemoveClick(view: View) {
        // Hands off to ActionGuard with request code -15; this activity does no removal itself.
        ActionGuard.startForResult(this, -15)
    }

    /**
     * 点击解绑设备
     */
    private fun onUnbindClick(view: View) {
        // Guests confirm in a local dialog and unbind here; other users go through ActionGuard
        // with code -16.
        if (DeviceUtils.isGuest()) {
            MessageDialog(this)
                .setTitle("解绑设备")
                .setMessage("解绑后将不能使用该设备")
                .setPositive("解绑") { dialog, _ -> unbindDevice(dialog) }
                .setNegative("取消", null).show()
        } else {
            ActionGuard.startForResult(this, -16)
        }
    }

    private fun unbindDevice(dialog: Dialog) {
        // Does nothing if no device has loaded; onUnbound hides the progress indicator.
        device?.run {
            this@PetDetailActivity.showProgress()
            viewModel.unbind(this.toClientUserName, this.imei)
        }
    }

    /**
     * On success the refresh button turns into a spinner; ActivityHandler turns it back after the
     * delay set in onRefreshClick.
     */
    private fun showRefreshing(result: Result<Any?>) = viewBinding.run {
        if (result.isSuccess) {
            tvRefresh.visibility = View.GONE
            progressLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Bound to the main looper so the view changes happen on the UI thread.
     */
    class ActivityHandler(activity: PetDetailActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef: WeakReference<PetDetailActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Skips work once the activity is collected or finishing, since a delayed message can
            // outlive the page.
            val activity = activityRef.get() ?: return
            if (activity.isFinishing) return
            activity.viewBinding.run {
                tvRefresh.visibility = View.VISIBLE
                progressLoading.visibility = View.GONE
            }
        }
    }
    private fun onUnbound(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            // A guest ends up back at login with every screen closed; other users keep only
            // MainActivity.
            if (DeviceUtils.isGuest()) {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                val intent = Intent(this, LoginActivity::class.java)
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MainActivity::class.java)
            }
            DeviceUtils.toast("已解绑设备")
        }
    }

    private fun onNameClick(view: View) {
        DeviceUtils.recordEvent(134)
        // The edit applies to the local device and header at once, and it restarts polling. Other
        // screens learn of it through the "home_event" broadcast.
        val dialog = BluetoothEditDialog.create(device) { name, imageUrl ->
            device?.imageURL = imageUrl
            device?.machineName = name
            viewBinding.run {
                tvName.text = name
                Picasso.with(this@PetDetailActivity).load(imageUrl).transform(CircleTransformation()).into(ivHeader)
                refreshTimer.start(loopSecond = 10)
                XEventBus.post("home_event")
            }
        }
        dialog.showNow(supportFragmentManager, "BluetoothEditDialog")
    }

    /**
     * 点击刷新
     */
    private fun onRefreshClick(view: View) {
        val order = DeviceCommandBuilder.getSwitchCommands(340)
        order?.run {
            // Entry 6 of the 340 group is the refresh command; if it is missing, nothing is sent
            // and the spinner is not reset.
            val po = this[6]
            po?.run {
                val command = this
                extraValue1?.run {
                    viewModel.sendCommand(this, 0, command, null)
                }
                // Sent even when extraValue1 is null. 10 * 1000 ms = 10 s, after which
                // ActivityHandler shows the refresh button again.
                handlerLazy.sendEmptyMessageDelayed(1, 10 * 1000)
            }
        }
    }

    /**
     * Only successful results update workModeOrder, and failures keep the last value.
     */
    private fun onCommandResult(result: Result<CommandResult>) {
        if (result.isSuccess) {
            result.getOrNull()?.run {
                workModeOrder = this.orderValue
            }
        }
    }

    private fun showDevice(device: Device, isMove: Boolean) {
        viewBinding.run {
            // Page‑view event fires only for the first device shown, because the field is still
            // null then.
            if (this@PetDetailActivity.device == null) {
                DeviceUtils.recordEvent(if (device.listType == 0) 49 else 56)
            }
            this@PetDetailActivity.device = device
            // The page's device is the selected one, which its commands and guards act on.
            AppStore.currentDevice = device
            // A null deviceId is stored as an empty string.
            AppStore.accountCarId = device.deviceId.orEmpty()
            tvName.text = device.nickName
            val imageURL = device.imageURL
            // A URL that fails to load also falls back to the same placeholder through error().
            if (imageURL == null) {
                ivHeader.setImageResource(R.drawable.ic_pet_other)
            } else {
                Picasso.with(this@PetDetailActivity).load(imageURL).error(R.drawable.ic_pet_other).into(ivHeader)
            }

            // With no status the address reads "未定位", and the offline text and panorama keep their
            // old values.
            when (val carStatusVo = device.carStatusVo) {
                null -> {
                    tvAddress.text = "未定位"
                }
                else -> {
                    DeviceUtils.reverseGeocode(carStatusVo.latLng) { address, _ ->
                        tvAddress.text = address
                    }
                    // Online devices show their point time. Offline devices show their offline
                    // time as month/day hour:minute.
                    tvOffline.text = if (DeviceUtils.isOnline(device)) {
                        TimeUtils.formatTime(carStatusVo.pointTime)
                    } else {
                        "离线时间： ${TimeUtils.format(carStatusVo.offlineTime, "MM/dd HH:mm")}"
                    }
                    viewStreet.setPanorama(LatLng(carStatusVo.latc, carStatusVo.lonc))
                }
            }

            viewMap.focusCar(device, isMove)

            //电池
            val carStatusVo = device.carStatusVo
            val power = ExDataUtils.getValue(carStatusVo?.exData, "power")
            // Icon and color are looked up by power as an integer; a key missing from either map
            // leaves that view as it was.
            val iconRes = BatteryIconMap.iconMap()[DeviceUtils.toIntSafe(power)]
            iconRes?.run {
                viewBinding.ivCoulomb.setImageResource(this)
            }
            val colorRes = BatteryColorMap.colorMap()[DeviceUtils.toIntSafe(power)]
            colorRes?.run {
                viewBinding.vCoulomb.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(this))
            }
            // Bar width scales SizeUtils.dp2px(12f) by power as a percentage. If SizeUtils.dp2px(12f) is 36 and power is
            // "50", the width is 36 / 100.0 * 50 = 18. An empty power gives width 0.
            val p = (SizeUtils.dp2px(12f) / 100.0 * (if (TextUtils.isEmpty(power)) 0.0 else power.toDoubleOrNull() ?: 0.0)).toInt()
            val layoutParams = vCoulomb.layoutParams.apply {
                width = p
            }
            vCoulomb.layoutParams = layoutParams

            //充电
            val isCharge = if (device.listType == 0) {
                DeviceUtils.isElectricCharged()
            } else {
                val status = ExDataUtils.getValue(carStatusVo?.exData, "electricStatus")
                DeviceUtils.isTrue(status)
            }
            // The charge icon needs both charging and not offline.
            ivCharge.visibility = ViewUtils.visibility(isCharge && !DeviceUtils.isOffline(device))
            tvCoulomb.text = "${DeviceUtils.batteryText(device)}%"
            this@PetDetailActivity.firstLoad = false

            viewLeftTopPanel.setLeftTopPanel(device)
            // Uses the order kept from onCommandResult, decoded against GlobalValue.machineType.
            workModeOrder?.run {
                val status = DeviceCommandBuilder.getCommandCode(GlobalValue.machineType, this)
                viewLeftTopPanel.setBottomWorkMode(status)
            }
            // Refresh is offered only to devices that are not offline.
            if (DeviceUtils.isOffline(this@PetDetailActivity.device)) {
                flRefresh.visibility = View.GONE
            } else {
                flRefresh.visibility = View.VISIBLE
            }
        }
    }

    override fun hasPermissions(reqCode: Int) {
        super.hasPermissions(reqCode)
        // Only request code 1 opens the share‑location dialog; other codes get just the base
        // handling.
        if (reqCode == 1) {
            val dialog = ShareLocationDialog()
            dialog.showNow(supportFragmentManager, "ShareLocationDialog")
        }
    }

    private fun onAdLoaded(result: Result<AdData?>) {
        result.getOrNull()?.run {
            // Popup shows only when the list is non‑empty and its first item has an image, and
            // only that first item is used.
            if (!com.blankj.utilcode.util.CollectionUtils.isEmpty(popup) && !TextUtils.isEmpty(this.popup[0].image)) {
                // 显示弹窗广告
                val homeAdDialog = HomeAdDialog.create(popup[0])
                homeAdDialog.showNow(supportFragmentManager, "HomeAdDialog")
            }

            // The banner is hidden for an empty list and rebuilt with a new adapter on every
            // non‑empty result.
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(banner)) {
                // 隐藏Banner广告展示
                viewBinding.banner.visibility = View.GONE
            } else {
                // 更新展示内容
                viewBinding.banner.visibility = View.VISIBLE
                viewBinding.banner.setAdapter(BannerAdapter(banner))
                viewBinding.banner.start()
            }
        }
    }
}
