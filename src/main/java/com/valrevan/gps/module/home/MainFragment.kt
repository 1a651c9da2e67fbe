/*
 * Runs the home screen: it loads the signed-in user, then the device list, draws a marker per
 * device on the map and keeps one selected device mirrored into GlobalValue, PreferenceStore and
 * the bottom sheet. Control is chained through the view model: the user query in onViewCreated
 * feeds userInfoData, whose observer either loads all devices directly or first asks for the
 * new-user flag, and the device list and periodic status results each end in setDeviceData. The
 * saved "preference_device_id1" value, with cardId as fallback, decides which device is selected
 * on every reload. deviceLooper repeatedly asks for fresh car statuses, and these are written onto
 * the Device objects held in existDevices.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentMainBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.command.CommandConfig
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.splash.NewUserActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.HandlerUtils
import com.valrevan.gps.widget.BottomSheetView
import com.valrevan.gps.widget.SheetBehaviorThree

class MainFragment : BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Set back to true whenever a different device becomes selected; showDialog clears it after
     * running checkThenDialog, so the benefits check runs at most once per selection.
     */
    private var isFirstShow = true
    /**
     * The user's own carId from setUserInfo, used as the selection id only when no non-empty id is
     * saved in preferences.
     */
    private var cardId: String? = null
    /**
     * The currently selected device; setDeviceData compares against it to decide whether the
     * permission banner needs recomputing.
     */
    private var clickDevice: Device? = null
    /**
     * Toggle for tvLocation between the user's position and the selected device; each new device
     * list resets it to false.
     */
    private var clickMyLocation = false
    /**
     * Each time it finishes a cycle it requests all car statuses; it is restarted with
     * resetRefresh(10) after loads and released in onDestroyView.
     */
    private val deviceLooper = HandlerUtils()
    private var isAlwaysSelectSelf = 0
    /**
     * deviceId to Device for the latest device list; status results whose carId is not in here are
     * dropped.
     */
    private val existDevices = mutableMapOf<String, Device>()

    // 底部弹窗模式
    private var behavior: SheetBehaviorThree<*>? = null
    private var isBindShow = false // 是否手机有绑定
    private var promotionalDialog: PromotionalDialog? = null
    private var popupBean: ActivityPopupBean? = null
    private var versionDialog: UpdateVersionDialog? = null

    // 首次进入检查是否需要更新版本
    private var waitUpdateVersion = true
    private var bindPhoneDialog: BindPhoneDialog? = null

    /**
     * Only the user query is started here; every later request is triggered from the observers
     * registered in initObserve.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUserInfo() // 获取用户数据
        initView()
        initListener()
        initEvent()
        initObserve()
    }

    // 获取用户数据
    private fun getUserInfo() = with(viewModel) {
        // Hidden again by the deviceListData observer, or by the userInfoData observer when the
        // user query fails.
        this@MainFragment.showProgress() // load
        queryUserInfo() // 查询用户数据
    }

    private fun initListener() = with(viewBinding) {
        // Tapping the marker of the already selected device keeps isFirstShow unchanged, so the
        // benefits dialog is not offered again.
        viewMap.setListener { device ->
            val old = clickDevice
            if (old?.deviceId != device.deviceId) {
                isFirstShow = true
            }
            setDeviceData(device, true)
        }

        // 我的车切换
        viewNavigation.setListener {
            // Unlike a marker tap, switching from the navigation list always re-arms the dialog,
            // even for the same device.
            isFirstShow = true
            setDeviceData(it, true)
        }
        // 我的车隐藏
        viewNavigation.setListener2 { _, _ ->
            monitorTips.visibility = View.GONE
            ivArrow.visibility = View.GONE
        }

        // 切换车位
        tvLocation.setOnClickListener {
            if (hasLocationPermission()) {
                // This toggles between two views. The first tap centres the map on the user
                // through onPermissionAllowed(1). The second tap goes back to the selected device, or
                // calls moveToBeijing when that device has no status yet.
                if (!clickMyLocation) {
                    clickMyLocation = true
                    onPermissionAllowed(1)
                } else {
                    clickMyLocation = false
                    clickDevice?.carStatusVo?.let {
                        viewMap.moveTo(LatLng(it.latc, it.lonc))
                    } ?: viewMap.moveToBeijing(clickDevice?.sceneType)
                }
            } else {
                requiresLocationPermission()
            }
        }

        // 添加车
        tvAdd.setOnClickListener {
            ActivityManager.startFuncActivity(context?.findActivity(), -13)
        }

        // 底部弹窗监听
        bottomSheet.setListener(object : BottomSheetView.OnFinishInflateListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onMeasure(parentHeight: Int, peekHeight: Int, middleHeight: Int) {
                // Restores the panel offsets for the sheet's current state after a measure pass
                // and installs the slide callback that keeps them in step afterwards.
                behavior?.apply {
                    setPeekHeight(peekHeight)
                    setMiddleHeight(middleHeight)
                    // 3：展开，6：中间
                    val translateY = when (state) {
                        3 -> parentHeight
                        6 -> middleHeight
                        else -> peekHeight
                    }
                    panel.translationY = -translateY.toFloat()
                    ivLock.translationY = bottomSheet.top.toFloat() / 2
                    bottomNavi.translationY = -translateY.toFloat()
                    setBottomSheetCallback(object : SheetBehaviorThree.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {}

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Visible sheet height is parentHeight minus the sheet's top; for
                            // example parentHeight 2000 and top 1400 give panel and bottomNavi a
                            // translationY of -600 and ivLock 700.
                            panel.translationY = -(parentHeight - bottomSheet.top).toFloat()
                            ivLock.translationY = bottomSheet.top.toFloat() / 2
                            bottomNavi.translationY = -(parentHeight - bottomSheet.top).toFloat()
                        }
                    })
                }
            }
        })

        // 定时刷新车的状态
        deviceLooper.setRefreshFinishListener { viewModel.getAllCarStatus() }

        tvPermissionHealth.setOnClickListener {
            requiresStepPermission()
        }
        tvPermissionLocation.setOnClickListener {
            // Background location can only be requested once foreground location is held, so
            // foreground is asked for first.
            if (hasLocationPermission()) {
                requiresBackgroundLocationPermission()
            } else {
                requiresLocationPermission()
            }
        }
        tvPermissionBattery.setOnClickListener {
            requestBatteryAndBootSetting()
        }
    }

    private fun initView() = with(viewBinding) {
        viewMap.zoomTo(16f)
        behavior = SheetBehaviorThree.from(bottomSheet)
        // The sheet starts in the middle state (6).
        behavior?.state = 6
        tvAdd.visibility = CommonUtils.isPhoneUser().booleanToVisibility()
    }

    /**
     * fromUser is true for taps and list loads and false for periodic status refreshes; it is
     * passed on to viewMap.clickMarker.
     */
    private fun setDeviceData(device: Device?, fromUser: Boolean) = with(viewBinding) {
        device?.let {
            // Saving the id makes later list and status reloads pick this device again.
            PreferenceStore.putString("preference_device_id1", it.deviceId)
            GlobalValue.serviceState = it.serviceStatus
            GlobalValue.carType = it.iconType
            GlobalValue.machineName = it.nickName ?: it.machineName
            GlobalValue.machineType = it.machineType
            GlobalValue.linkPhone = it.toClientUserName ?: ""
            GlobalValue.carId = it.deviceId
            GlobalValue.imei = it.imei
            GlobalValue.device = it
            GlobalValue.deviceStatus = it.carStatusVo
            viewNavigation.setName(it.nickName ?: it.machineName)
            viewMap.clickMarker(it, fromUser)
            bottomSheet.setBottomSheet(it) { _, position ->
                if (position == -13) {
                    viewModel.uploadBuriedPoint(2)
                }
            }
            bottomSheet.setAddress(it)
            showDialog(it)
            showDeviceLock(it)
            initExtraData(it)
        }
        // The permission banner is only recomputed when the selection changes, and only sceneType
        // 1 devices show it; for example health and battery granted but location missing shows
        // only tvPermissionLocation, with viewPermission visible.
        if (clickDevice != device) {
            if (device?.sceneType == 1) {
                val health = hasHealthPermission()
                val location = hasLocationPermission()
                val battery = hasBatteryPermission()
                tvPermissionHealth.visibility = health.not().booleanToVisibility()
                tvPermissionLocation.visibility = location.not().booleanToVisibility()
                tvPermissionBattery.visibility = battery.not().booleanToVisibility()
                viewPermission.visibility =
                    if (health && location && battery) View.GONE else View.VISIBLE
            } else {
                viewPermission.visibility = View.GONE
            }
        }
        // A null device still replaces the selection, leaving clickDevice null.
        clickDevice = device
    }

    private fun showDeviceLock(device: Device?) = with(viewBinding) {
        // The lock button and icon are shown exactly when CommonUtils.isNotOpen reports true for
        // the device.
        val visibility = CommonUtils.isNotOpen(device).booleanToVisibility()
        btnLockBg.visibility = visibility
        ivLock.visibility = visibility
    }

    // 显示权益弹框
    private fun showDialog(device: Device) {
        if (CommonUtils.isVehicleUser() && TextUtils.isEmpty(device.toClientUserName)) {
            // 车辆用户未关联手机账号时不弹框
            return
        }
        if (isBindShow) {
            return
        }
        if (isFirstShow) {
            if (promotionalDialog?.isVisible == true) {
                return
            }
            // The third argument is true when the device does not belong to the current user.
            ActivityManager.checkThenDialog(requireActivity(), device, !CommonUtils.isMySelf(device)) {}
            isFirstShow = false
        }
    }

    override fun onPermissionAllowed(permission: Int) {
        super.onPermissionAllowed(permission)
        // Code 1 is the request tvLocation makes; it starts locating and centring on the user.
        if (permission == 1) {
            viewBinding.viewMap.startLocation(true)
        }
    }

    private fun initObserve() = with(viewModel) {
        // 获取用户信息
        userInfoData.observe(viewLifecycleOwner) {
            val result = it.getOrNull()
            if (result != null) {
                updateLastLoginTime()
                setUserInfo(result)
            } else {
                this@MainFragment.hideProgress()
                LoginActivity.startActivity(requireContext())
            }
        }

        deviceListData.observe(viewLifecycleOwner) {
            // Progress is hidden whether or not the device list loaded.
            this@MainFragment.hideProgress()
            val deviceList = it.getOrNull()
            if (deviceList != null) {
                viewBinding.viewNavigation.setDevices(deviceList)
                this@MainFragment.existDevices.clear()
                this@MainFragment.clickMyLocation = false
                // A pending IMEI saved in preferences overrides the saved selection: the matching
                // device's id is saved, the IMEI is cleared so it applies once, and the dialog is
                // re-armed.
                val preferenceImei = PreferenceStore.getString("preference_device_imei")
                deviceList.forEach { device ->
                    this@MainFragment.existDevices[device.deviceId] = device
                    if (preferenceImei == device.imei) {
                        this@MainFragment.isFirstShow = true
                        PreferenceStore.putString("preference_device_id1", device.deviceId)
                        PreferenceStore.putString("preference_device_imei", "")
                    }
                }
                viewBinding.viewMap.createAllMarker(deviceList)
                val preferenceId = PreferenceStore.getString("preference_device_id1")
                // Saved id wins when non-empty, otherwise cardId; for example saved "" with cardId
                // "A7" gives "A7", while saved "B2" gives "B2" whatever cardId is.
                val carId =
                    if (preferenceId.isNullOrEmpty()) this@MainFragment.cardId ?: preferenceId else preferenceId
                GlobalValue.carId = carId
                val find = deviceList.find { device -> device.deviceId == carId }
                // An id not in the list falls back to the first device; an empty list passes null.
                val select = find ?: deviceList.firstOrNull()
                setDeviceData(select, true)
            }
        }

        deviceStatusListData.observe(viewLifecycleOwner) {
            val deviceStatusList = it.getOrNull()
            if (deviceStatusList != null) {
                val devices = arrayListOf<Device>()
                val preferenceId = PreferenceStore.getString("preference_device_id1")
                val id = if (preferenceId.isNullOrEmpty()) this@MainFragment.cardId ?: preferenceId else preferenceId
                var selectDevice: Device? = null
                // Statuses are attached to the Device objects stored in existDevices, so later
                // reads of those objects see the new carStatusVo.
                deviceStatusList.forEach { deviceStatus ->
                    val device = this@MainFragment.existDevices[deviceStatus.carId]
                    device ?: return@forEach
                    device.carStatusVo = deviceStatus
                    devices.add(device)
                    if (id == device.deviceId) {
                        // selectDevice stays null when no status in this batch matches the
                        // selection id.
                        selectDevice = device
                    }
                }
                // Markers are redrawn only for devices that received a status in this batch.
                if (devices.isNotEmpty()) {
                    viewBinding.viewMap.createAllMarker(devices)
                    setDeviceData(selectDevice, false)
                }
            }
        }
        lastCommandData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The work mode shown comes from the machine type together with the orderValue of
                // the last command.
                viewBinding.bottomSheet.setBottomWorkMode(CommandConfig.workModes(GlobalValue.machineType, it.getOrNull()?.orderValue))
            }
        }
        mileageData.observe(viewLifecycleOwner) {
            val value = it.getOrNull()
            if (value != null) {
                viewBinding.bottomSheet.setBottomMileages(value.todayMileages)
            }
        }
        periodData.observe(viewLifecycleOwner) {
            // A successful free-period claim reloads all data; a failure shows the error message,
            // if any.
            if (it.isSuccess) {
                viewModel.getAll()
            } else {
                it.exceptionOrNull()?.message?.let { msg -> ToastUtils.showLong(msg) }
            }
        }
        userFlagData.observe(viewLifecycleOwner) {
            val flag = it.getOrNull()?.get("newUserFlag")
            // Only "1" opens the new-user screen and skips loading here; any other value, or a
            // failed request, checks for an app update, loads all data and restarts the refresh.
            if (flag == "1") {
                this@MainFragment.startActivity(Intent(requireContext(), NewUserActivity::class.java))
            } else {
                // 检查是否要更新版本
                val appVersionName = AppUtils.getAppVersionName()
                viewModel.needUpdateVersion(appVersionName)
                viewModel.getAll()
                deviceLooper.resetRefresh(10)
            }

        }
        invitationCodeData.observe(viewLifecycleOwner) {
            // Called whatever the verification result, the same as when the clipboard holds no
            // code.
            viewModel.startActivity()
        }
        // ...更多 详情BottomSheet
        menuButtonData.observe(viewLifecycleOwner) {
            viewBinding.bottomSheet.setBottomMenu(it.getOrNull())
        }
        // 检查是否要领取活动
        activityData.observe(viewLifecycleOwner) {
            viewModel.getActivityPopup()
        }
    }

    /**
     * Persists the user for the rest of the app, then branches into the loading chain by user
     * type.
     */
    private fun setUserInfo(user: User) {
        PreferenceStore.putString("account_user_id", user.userId)
        PreferenceStore.putString("account_car_id", user.carId)
        PreferenceStore.putString("account_name", user.name)
        PreferenceStore.putInt("account_user_type", user.userType)
        PreferenceStore.putParcelable("account_user", user)
        GlobalValue.user = user
        PreferenceStore.putString("account_user_imei", user.imei)
        this.isAlwaysSelectSelf = user.isAlwaysSelectSelf
        viewBinding.viewNavigation.setDeviceEnable(user.userType)
        // A value of 1 clears the saved selection and sets cardId to the user's own car, so the
        // device list selects that car.
        if (isAlwaysSelectSelf == 1) {
            PreferenceStore.putString("preference_device_id1", "")
            cardId = user.carId
        } else {
            cardId = user.carId
        }
        // Vehicle users load devices at once; phone users load devices only after the new-user
        // flag arrives in userFlagData.
        if (CommonUtils.isVehicleUser()) {
            viewModel.getAll()
            deviceLooper.resetRefresh(10)
        } else {
            // 获取首页右下角按钮
            viewModel.getPhoneAvailableFunc()
            // 获取是否是新人
            viewModel.getNewUserFlag()
        }
    }

    override fun onDestroyView() {
        // The looper and map view are released before the base class teardown runs.
        deviceLooper.destroy()
        viewBinding.viewMap.destroy()
        super.onDestroyView()
    }

    /**
     * Runs on every non-null selection update, including periodic status refreshes, so these
     * per-device queries repeat with each refresh.
     */
    private fun initExtraData(device: Device?) {
        if (device != null) {
            if (CommonUtils.isPhoneUser()) {
                viewModel.getMenuButtonIcon()
            }
            viewModel.queryTotalMileage(device.deviceId, device.sceneType)
            viewModel.queryPointDuration(device.deviceId)
            initCommandData()
        }
    }

    private fun initEvent() {
        // app首页整体刷新
        XEventBus.observe(viewLifecycleOwner, "home_event") {
            viewModel.getAll()
            checkClipboard()
            refreshPermission()
        }
        // 设备套餐一天免费
        XEventBus.observe<Device>(viewLifecycleOwner, "period_got") {
            // The free-experience result arrives in periodData, which reloads everything on
            // success.
            viewModel.getFreeExperience(it.deviceId)
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.isVisible) {
            // Reloading happens only once user info has loaded successfully; before that, the
            // chain started in onViewCreated does the loading.
            val value = viewModel.userInfoData.value
            value?.getOrNull()?.let {
                    viewModel.getPhoneAvailableFunc()
                    viewModel.getAll()
                    deviceLooper.resetRefresh(10)
            }
            checkClipboard()
            refreshPermission()
        }
    }

    private fun checkClipboard() {
        // Invitation codes are only taken from the clipboard for non-vehicle users.
        if (CommonUtils.isVehicleUser()) return
        // Posted to the root view so the read runs on a later pass of the main thread rather than
        // inside onResume.
        viewBinding.root.post {
            val clipboard = ClipboardUtils.getText().toString()
            // Expects the form prefix "cappcode^" plus a "$" after the first character; for
            // example "cappcode^AB12$" yields the code "AB12". The clipboard is cleared so the
            // same code is not sent again.
            if (!TextUtils.isEmpty(clipboard) && clipboard.startsWith("cappcode^")
                && clipboard.lastIndexOf("$") > 0
            ) {
                val invitationCode = clipboard.replace("cappcode^", "").replace("$", "")
                LogUtils.d("invitationCode:$invitationCode")
                viewModel.verifyInvitationCode(invitationCode)
                ClipboardUtils.clear()
            } else {
                viewModel.startActivity()
            }
        }
    }

    private fun showActivityPop(activityPopupBean: ActivityPopupBean) {
        if (waitUpdateVersion) return
        if (promotionalDialog == null) {
            promotionalDialog = PromotionalDialog.newInstance(activityPopupBean) { isChecked, id ->
                if (id != null) {
                    // 不再显示
                    if (isChecked) {
                        viewModel.noLongerPopup(id)
                    }
                }
            }
        }
        if (promotionalDialog != null) {
            if (promotionalDialog?.isVisible == false && this.isVisible) {
                promotionalDialog?.showNow(childFragmentManager, "PromotionalDialog")
                popupBean = null
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // A granted result records 1 for the health or location group and hides its banner item.
        if (perms.contains("android.permission.ACTIVITY_RECOGNITION")) {
            viewBinding.tvPermissionHealth.visibility = View.GONE
            PreferenceStore.putInt("local_permission_health", 1)
        } else if (perms.contains("android.permission.ACCESS_FINE_LOCATION") || perms.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            viewBinding.tvPermissionLocation.visibility = View.GONE
            PreferenceStore.putInt("local_permission_location", 1)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (perms.contains("android.permission.ACTIVITY_RECOGNITION")) {
            // Denial records 0; refreshPermission treats any value other than -1 as already asked.
            PreferenceStore.putInt("local_permission_health", 0)
        } else if (perms.contains("android.permission.ACCESS_FINE_LOCATION") || perms.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            PreferenceStore.putInt("local_permission_location", 0)
        }
    }

    /**
     * Only hides items, never shows them: an item is hidden when the permission has been asked
     * about before and is held now, for example one denied earlier but later enabled in system
     * settings.
     */
    private fun refreshPermission() {
        if (PreferenceStore.getInt("local_permission_battery", -1) != -1 && hasBatteryPermission()) {
            viewBinding.tvPermissionBattery.visibility = View.GONE
        }
        if (PreferenceStore.getInt("local_permission_location", -1) != -1 && hasLocationPermission()) {
            viewBinding.tvPermissionLocation.visibility = View.GONE
        }
        if (PreferenceStore.getInt("local_permission_health", -1) != -1 && hasHealthPermission()) {
            viewBinding.tvPermissionHealth.visibility = View.GONE
        }
    }

    private fun initCommandData() {
        val commands = CommandConfig.workModeLogs(GlobalValue.machineType)
        // Machine types with no work mode log commands skip the last-command query.
        commands ?: return
        viewModel.queryLastCommand(commands)
    }
}
