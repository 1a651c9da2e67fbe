/*
 * Runs the home map screen, which shows the current group's devices as map markers, as a
 * bottom-sheet list, and as edge avatars for devices whose positions fall outside the visible map.
 * Startup loads the user first; a successful user result clears isFirstLoad and runs
 * refreshHomeData and initAfterLogin. A group-list result picks the current group and hands it to
 * setCurrentGroup, which redraws markers, fills the bottom sheet and schedules an edge-avatar
 * layout. Later search results merge fresh positions into that group. The isStarted and isMapMoved
 * flags, the devices list and the memberViews map are shared state that gate and feed the delayed
 * edge-avatar layout in updateMemberViews.
 */
package com.valrevan.gps.module.home

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lxj.xpopup.XPopup
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.PermissionConfig
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.FragmentHomeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.detail.InviteGroupFragment
import com.valrevan.gps.module.detail.PolyDetailDialog
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CountdownTimer
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.RepeatingTaskScheduler
import com.valrevan.gps.util.WebSocketManager
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.MapBoundaryMemberView
import com.valrevan.gps.widget.zxing.CaptureActivity
import com.valrevan.gps.widget.zxing.pop.PopupAlwaysPermission
import java.net.URISyntaxException
import java.util.TimeZone
import kotlin.math.abs

/**
 * Supplies the map host through mapContainer and overrides the base map hooks
 * (applyMapPreferences, onCameraTargetChanged, registerMapListeners, dispatchMarkerAction) to keep
 * the edge avatars and the selection in step with the map.
 */
class HomeFragment : MapBaseFragment<FragmentHomeBinding>() {

    /**
     * Fragment-scoped view model; the top bar, right actions and bottom sheet all bind to this
     * same instance in initViews.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Stays true until the first successful user result; while it is true, refreshHomeData returns
     * at once, so onResume and tab events before login do nothing.
     */
    private var isFirstLoad: Boolean = true // 是否首次加载
    private var isNewUser: Boolean = false // 是否新用户
    /**
     * Released only in onDestroy.
     */
    private val disposables2 = CountdownTimer()
    /**
     * Started in the group-list observer with CircleSelectAction at a 10000 ms delay and period;
     * cancelled in onStop and onDestroy.
     */
    private val requestTracker = RepeatingTaskScheduler()
    /**
     * Lets onResume tell the first resume apart from later returns when setting sourceTab.
     */
    private var hasResumedOnce: Boolean = false // 系统性恢复不影响 sourceTab
    /**
     * Set in applyMapPreferences and cleared in onDestroyView; moveMapTo and the edge-avatar
     * layout return early while it is false.
     */
    private var isStarted: Boolean = false // 地图是否已加载
    /**
     * Null until the first non-empty group list arrives; locateSelf, moveMapToDevice and the
     * search-result merge return early while it is null.
     */
    var currentGroup: GroupResp? = null
        private set // set through setCurrentGroup, which also refreshes the map
    /**
     * Created in initAfterLogin only for users who are not plain customers; any earlier instance
     * is disconnected first, and the current one is disconnected in onDestroy.
     */
    private var wsClient: WebSocketManager? = null
    /**
     * Kept so that repeated identity results reuse one invitation dialog instead of stacking new
     * ones.
     */
    private var deviceGuideDialog: InviteAgreeDialog? = null

    /**
     * Device list of the current group; setCurrentGroup and the search-result merge replace it,
     * and updateMemberViews reads it to decide which devices get edge avatars.
     */
    private var devices: List<Device> = listOf()
    /**
     * Source label passed to trackHomePageView. It starts as "app_launch", a home-tab event sets
     * "bottom_navigation", and later resumes set "back_navigation" unless it already holds
     * "bottom_navigation".
     */
    private var sourceTab = "app_launch"
    /**
     * Edge avatars keyed by deviceId, each also added as a child of mapBoundaryOverlay; every
     * removal from this map must also remove the view from the overlay, as clearMemberViews and
     * updateMemberViews do.
     */
    private val memberViews = linkedMapOf<String, MapBoundaryMemberView>()
    /**
     * True while the map is moving, from the status-change listener or from a move to a different
     * centre; it blocks edge-avatar updates until onCameraTargetChanged clears it.
     */
    private var isMapMoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Circle id from the launch arguments; when present, it is stored as the preferred
            // group so the group-list observer selects it.
            val circleId = bundle.getString("parameter_key1")
            if (circleId != null) {
                PreferenceStore.putString("account_group_id", circleId)
            }
            // A missing key gives false, so only launches that pass true get the new-user device
            // guide in initViews.
            isNewUser = bundle.getBoolean("parameter_key2")
            com.apkfuns.logutils.LogUtils.e("circleId:$circleId isNewUser:$isNewUser")
        }
    }

    override val mapContainer get() = viewBinding.viewMap

    /**
     * The user load starts first, then the child views are wired, then the view-model and
     * event-bus observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initHomeState()
        initViews()
        observeViewModel()
        observeEvents()
    }

    private fun initHomeState() {
        // The progress indicator is hidden by a failed user result, by any group-list result, or
        // by an identity result.
        showProgress()
        viewModel.loadUserInfo()
        // Location updates start only if permission is already granted; otherwise
        // showPermissionPopup may ask for it later.
        if (AppHelper.hasLocationPermission()) AppHelper.startLocationListening()
    }

    private fun observeEvents() {
        // 切换到首页标签时刷新
        XEventBus.observe<String>(viewLifecycleOwner, "event_notify_tab") { tabId: String ->
            if ("home" == tabId && isAdded) {
                // Marks the data refresh as coming from the bottom navigation so the page-view
                // event reports that source.
                sourceTab = "bottom_navigation"
                refreshHomeData()
            }
        }
        // 监听加入圈子
        XEventBus.observe<GroupCreateResp>(viewLifecycleOwner, "event_circle_join") { response: GroupCreateResp ->
            response.circleId?.let {
                // The joined circle becomes the preferred group, so the next group-list result
                // selects it.
                PreferenceStore.putString("account_group_id", it)
            }

            // Re-runs onResume directly, which refreshes the home data, but only while the
            // fragment is visible.
            if (isVisible) onResume()
            // The toast and optional reward dialog appear 500 ms later; the reward impression is
            // tracked only when the response carries a reward popup.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed({
                AppHelper.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.msg_circle_switch_success))
                response.rewardPopup?.let {
                    RewardDialog.newInstance(it).showNow(childFragmentManager, "DialogReward")
                    AnalyticsEvents.sendSensorsEvent("Platform_RewardPopup_Impression", "Show")
                }
            }, 500L)
        }

        XEventBus.observe<Boolean?>(viewLifecycleOwner, "event_notice_bind_device") { evtAgree: Boolean? ->
            if (evtAgree == true) {
                // Only an explicit true asks for the Bluetooth permissions under request code 2;
                // the result callback does nothing further.
                requestPermissionsWithRationale(
                    PermissionConfig.permissions,
                    2,
                    getString(R.string.open_system_setting),
                    com.blankj.utilcode.util.StringUtils.getString(R.string.permissions_bluetooth_desc),
                    EmptyPermissionCallback()
                )
            }
        }
        // A null code stores nothing but is still passed on to searchGroups.
        XEventBus.observe<String>(viewLifecycleOwner, "event_join_circle") { code: String? ->
            code?.let {
                PreferenceStore.putString("account_group_id", it)
            }
            viewModel.searchGroups(code)
        }
    }

    private fun observeViewModel() {
        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { user ->
                isFirstLoad = false
                // 保存用户信息到本地
                AccountManager.saveLoginUser(user, "user_list")
                // isFirstLoad is cleared before this call, so refreshHomeData runs instead of
                // returning early.
                refreshHomeData()
                initAfterLogin()
            } ?: run {
                hideProgress()
                // A failed or empty user result sends the user to login after hiding the progress
                // indicator.
                LoginActivity.launch()
            }
        }

        // Progress is hidden for every result, but a null or empty list returns without changing
        // the current group.
        viewModel.groupList3.observe(viewLifecycleOwner) result@{ result ->
            hideProgress()

            result.onSuccess { groups ->
                if (groups.isNullOrEmpty()) return@result
                // Keeps the full list on the top view's tag for later use by that view.
                viewBinding.viewTop.tag = groups

                val defaultId = PreferenceStore.getString("account_group_id")
                // Picks the stored preferred circle, or the first group when it is absent; for
                // example, with groups [a, b], a stored id "b" selects b, and an unknown id
                // selects a.
                val group = groups.find { it.circleId == defaultId } ?: groups[0]

                val identityCode = group.identityTypeId
                // A group without an identity type counts as "default_group" in analytics; any
                // non-empty code counts as "custom_group".
                val identityCircleType = if (identityCode.isNullOrEmpty()) "default_group" else "custom_group"
                val memberCount = group.userCount
                val deviceCount = group.deviceAndStatusVOS?.size ?: 0
                // Counts only devices that have a reported position, so deviceCount 5 with two
                // unlocated devices gives locatedCount 3.
                val locatedCount = group.deviceAndStatusVOS.count { it.carStatusVo?.latLng != null }

                //圈子加载成功 & 圈子页浏览
                AnalyticsEvents.trackHomeView(identityCircleType, memberCount, deviceCount)
                AnalyticsEvents.trackHomePageView(sourceTab, memberCount, deviceCount, locatedCount)
                setCurrentGroup(group)

                // The BLE manager receives the server's device list for this group before any scan
                // decision.
                BleDeviceManager.getInstance().refreshServerDevices(group)

                // 设备列表中有蓝牙寻物设备且未在扫描时，启动蓝牙扫描
                val hasBleDevice = group.deviceAndStatusVOS?.any {
                    SceneTypes.isBluetoothLocateDevice(it.sceneType)
                } == true

                // A scan starts only when the group has at least one Bluetooth locate device and
                // no scan is already running.
                if (hasBleDevice) {
                    if (!BleDeviceManager.getInstance().isScanning) {
                        BleDeviceManager.getInstance().startScan(null)
                    }
                }
                requestTracker.schedule(10000, 10000, CircleSelectAction(this@HomeFragment))
                viewBinding.homeGuide.show()
            }
        }

        //查询设备
        viewModel.searchResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { groupList ->
                if (groupList.isNullOrEmpty()) return@onSuccess
                val group = currentGroup ?: return@onSuccess
                // Uses the entry for the current circle; otherwise it accepts the first entry only
                // when that entry has no circle id, and gives up in every other case.
                val groupExt = groupList.find { it.circleId == group.circleId }
                    ?: groupList.firstOrNull()?.takeIf { it.circleId.isNullOrEmpty() } ?: return@onSuccess
                val poiList = groupExt.poiToDeviceAndStatusVOList ?: return@onSuccess
                // Devices from the search result are swapped for the current group's own Device
                // objects with the same id, so those objects stay the ones the rest of the screen
                // holds.
                val fallbackDeviceMap: Map<String?, Device>? = group.deviceStatusMaps

                poiList.forEach { poiToDevice ->
                    val devices = poiToDevice.deviceAndStatusVOS ?: return@forEach

                    devices.forEachIndexed { index: Int, device: Device ->
                        fallbackDeviceMap?.let { map ->
                            val replacement = map[device.deviceId] ?: return@forEachIndexed

                            // An empty activeTime from the search keeps the cached value; for
                            // example, cached "10:00" with fresh "" stays "10:00".
                            if (!TextUtils.isEmpty(device.activeTime)) {
                                replacement.activeTime = device.activeTime
                            }

                            // The position status is always taken from the fresh search result,
                            // even when it is null.
                            replacement.carStatusVo = device.carStatusVo
                            // Devices without a match in deviceStatusMaps keep their fresh object
                            // at this index.
                            poiToDevice.deviceAndStatusVOS.set(index, replacement)
                        }
                    }
                }

                group.poiToDeviceAndStatusVOList = poiList
                // Refreshes the list that updateMemberViews reads for the edge-avatar layout.
                devices = group.deviceAndStatusVOS

                viewBinding.bottomSheet.refreshForOrientation()
                // The bottom sheet's selection is passed to createMarkers so the redrawn markers
                // keep the same device selected.
                val selectedDeviceId = viewBinding.bottomSheet.device?.deviceId
                createMarkers(group, false, selectedDeviceId = selectedDeviceId)
                scheduleMemberUpdate()
            }
        }
        viewModel.activityPopups.observe(viewLifecycleOwner) { result ->
            result.onSuccess { activityPopups ->
                if (!activityPopups.isNullOrEmpty() && isAdded) {
                    // Replaces the shared popup queue with this result, leaving out entries of
                    // type 25, then asks the activity to show the queue.
                    AppHelper.popupQueue.clear()
                    activityPopups.forEach { item ->
                        if (item.type != 25) AppHelper.popupQueue.add(item)
                    }
                    AppHelper.showHomePopup(activity)
                }
            }
        }

        viewModel.nowHelpResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { response ->
                if (!TextUtils.isEmpty(response.helpId) && isAdded &&
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity() !is EmergencyHelpActivity
                ) {
                    // Avoids opening a second help screen when one is already on top.
                    EmergencyHelpActivity.start(response.helpId)
                }
            }
        }

        viewModel.pollResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { response ->
                if (!TextUtils.isEmpty(response.helpId) && isAdded) {
                    // Wraps the poll response in a popup entry keyed by its helpId, with zeroed
                    // times, and queues it behind any pending popups.
                    AppHelper.popupQueue.add(ActivityPopupBean(response.helpId, null, null, null, 0L, -1, response, startTime = 0L, endTime = 0L, expireDay = 0))
                    AppHelper.showHomePopup(mActivity)
                }
            }
        }

        viewModel.identityResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.onSuccess { identity ->
                if (identity == null) return@onSuccess

                val extras = AppHelper.getPendingInviteExtras()
                // An empty identity type opens the join-confirmation dialog; any other type opens
                // the invite page for the pending share id instead.
                if (TextUtils.isEmpty(identity.type)) {
                    // A new dialog is built only when none is currently showing; confirming joins
                    // through the pending share id and clears the clipboard.
                    if (deviceGuideDialog?.isShowing != true)
                        deviceGuideDialog = InviteAgreeDialog(mActivity, extras?.circleName.orEmpty())
                            .onConfirm {
                                viewModel.joinGroup(extras?.circleShareId.orEmpty(), null, null)
                                com.blankj.utilcode.util.ClipboardUtils.clear()
                            }
                    deviceGuideDialog?.takeUnless { it.isShowing }?.show()
                } else {
                    val arguments: Bundle = Bundle().apply {
                        putString("parameter_key0", extras?.circleShareId)
                    }
                    ContainerActivity.start(mActivity, InviteGroupFragment::class.java.name, arguments)
                    // The clipboard is cleared at once on this path; on the dialog path it is
                    // cleared only after confirm.
                    com.blankj.utilcode.util.ClipboardUtils.clear()
                }
            }
        }

        // Each config result is handed to HomeConfigHandler.
        viewModel.activityConfigs.observe(viewLifecycleOwner) { HomeConfigHandler(it) }
        viewModel.msgStatusLiveData.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                if (it == null) return@onSuccess

                // The bottom sheet shows the report-message status and the top bar shows today's
                // sign-in status.
                viewBinding.bottomSheet.setMsgStatus(it.reportMsg)
                viewBinding.viewTop.setMsgStatus(it.todaySignStatus)
            }
        }
    }

    private fun initViews() = with(viewBinding) {
        viewTop.bindViewModel(viewModel, viewLifecycleOwner)
        viewTop.setActionCallback(ActionTypeLogger)
        rightActions.observeViewModel(viewModel, viewLifecycleOwner)
        rightActions.setLocationClickListener { _, _ ->
            locateSelf()
        }

        bottomSheet.bindViewModel(viewModel, viewLifecycleOwner)
        // Cleared in onDestroyView so the sheet does not keep a reference to this fragment after
        // the view is gone.
        bottomSheet.onLayoutSwitch = CompleteGuideFunction(this@HomeFragment)
        layoutSwitchGuide.ivClose.setOnClickListener { completeLayoutGuide() }
        // The pre-draw listener repositions the layout-switch guide before every frame, so it is
        // added only while the guide has not been completed.
        if (!PreferenceStore.getBoolean("preference_home_layout_guide_completed")) {
            root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        // Without Bluetooth ready, the buzz action runs only from the permission-granted callback;
        // otherwise it runs immediately.
        bottomSheet.onBluetoothClick = { selectedDevice, index ->
            val action = BuzzClickAction(this, selectedDevice, this@HomeFragment, index)
            if (!AppHelper.isBluetoothReady()) {
                requestPermissionsWithRationale(
                    PermissionConfig.permissions,
                    2,
                    com.blankj.utilcode.util.StringUtils.getString(R.string.permissions_bluetooth_desc),
                    com.blankj.utilcode.util.StringUtils.getString(R.string.permissions_bluetooth_desc),
                    GrantedCallback(action)
                )
            } else {
                action.invoke()
            }
        }

        // The location permission prompt is held back until the home guide finishes, since
        // showPermissionPopup returns early while that guide should still show.
        homeGuide.setOnGuideFinishedListener { showPermissionPopup() }

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // updateLayoutSwitchGuide shows the guide only while the sheet is in this same state 6.
        bottomSheetBehavior.state = 6
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(this@with))

        if (isNewUser) {
            // 新用户弹出引导
            if (PreferenceStore.getBoolean("preference_show_new_user_device_guide", true)) {
                // The flag is cleared before the dialog shows, so the device guide appears at most
                // once, even if the user dismisses it.
                PreferenceStore.putBoolean("preference_show_new_user_device_guide", false)
                DeviceGuideDialog.create {
                    CaptureActivity.launch(context?.findActivity(), currentGroup?.circleId, 0)
                }.showNow(childFragmentManager, "DialogDeviceGuide")
            }
        } else {
            // 非新用户：判断是否要主动申请定位权限
            showPermissionPopup()
        }
    }

    /**
     * Persists completion, hides the guide and removes the pre-draw listener so no per-frame
     * positioning continues.
     */
    fun completeLayoutGuide() {
        PreferenceStore.putBoolean("preference_home_layout_guide_completed", true)
        viewBinding.layoutSwitchGuide.root.isInvisible = true
        viewBinding.root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun initAfterLogin() {
        // 获取用户信息
        viewModel.fetchProfile()
        // 设置用户时区
        viewModel.setTimeZone(TimeZone.getDefault().id)
        // Only plain guest accounts sync a guest id.
        if (AccountManager.isPlainGuest) viewModel.syncGuestId()

        // Plain customers stop after this call, so they never load invitations or owner groups and
        // never open a socket.
        viewModel.loadActivityConfig()

        // 普通用户无邀请列表和websocket
        if (AccountManager.isPlainCustomer) return
        // 获取邀请成员列表
        viewModel.loadInvitedGroups()
        viewModel.loadOwnerGroups()
        // Any previous socket is disconnected before a new one is created; a URISyntaxException
        // from creation or connect is only printed.
        wsClient?.disconnect()
        try {
            wsClient = WebSocketManager().also {
                wsClient = it
                it.connect()
            }
        } catch (ex: URISyntaxException) {
            ex.printStackTrace()
        }
    }

    /**
     * 定位自身
     */
    fun locateSelf() {
        // Centres on the device currently selected in the bottom sheet, looked up again in the
        // current group; it returns silently if there is no selection, no group or no match.
        val selfDeviceId = viewBinding.bottomSheet.device?.deviceId ?: return
        val deviceList = currentGroup?.deviceAndStatusVOS ?: return
        val myDevice = deviceList.find { it.deviceId == selfDeviceId } ?: return
        viewBinding.bottomSheet.selectDevice(myDevice)
        moveMapToDevice(myDevice)
        AnalyticsEvents.trackHomeMapControlClick("locate_self")
    }

    fun showDeviceDetail(device: Device?) {
        if (device == null) return

        // In grid mode a tap only selects the device in the sheet; otherwise the map action runs
        // through ensureServiceActive for that device.
        if (viewBinding.bottomSheet.isGridMode()) {
            viewBinding.bottomSheet.selectDevice(device, true)
            return
        }

        DeviceActionUtils.ensureServiceActive(
            context = mActivity,
            device = device,
            stuffToDo = DeviceMapAction(device, this),
        )
    }

    fun moveMapToDevice(device: Device?) {
        device ?: return
        val poiList = currentGroup?.poiToDeviceAndStatusVOList

        // A device inside a cluster is centred on the cluster's position; otherwise on its own
        // reported position. For example, d1 in a cluster at P centres on P even if d1 reports Q.
        val latLng = poiList?.firstOrNull {
            it.isCluster && it.deviceAndStatusVOS?.any { dev -> dev.deviceId == device.deviceId } == true
        }?.latLng ?: device.carStatusVo?.latLng
        moveMapTo(latLng)
    }

    fun moveMapTo(latLng: LatLng?) {
        // Moves made before the map is ready, or without a position, are dropped.
        if (!isStarted || latLng == null) return
        val center = map?.center
        // A centre within 1e-7 degrees of the target counts as unchanged, so no move is flagged;
        // otherwise the overlay is hidden and the pending layout is cancelled until
        // onCameraTargetChanged reports the new position.
        if (center == null || abs(center.latitude - latLng.latitude) > 1e-7 ||
            abs(center.longitude - latLng.longitude) > 1e-7
        ) {
            isMapMoved = true
            viewBinding.mapBoundaryOverlay.removeCallbacks(updateMembersRunnable)
            viewBinding.mapBoundaryOverlay.isInvisible = true
        }
        centerOn(latLng)
        // After a real move this call returns early because isMapMoved is set;
        // onCameraTargetChanged schedules the layout again.
        scheduleMemberUpdate()
    }

    fun refreshHomeData() {
        // 页面创建完成之前不执行任何操作
        if (isFirstLoad) return
        // Group search runs for every logged-in user; the rest of the refresh is skipped for plain
        // customers.
        viewModel.searchGroups()

        // 普通用户不刷新圈子数据（设备列表）
        if (!AccountManager.isPlainCustomer) {
            if (AppHelper.hasLocationPermission()) locateUser(false)
            //获取最新的未读消息
            viewModel.loadMsgStatus()

            // An empty action still triggers the pending-invite check inside runWhenMapReady.
            runWhenMapReady {}
            viewModel.loadActivityPopup()
        }
    }

    fun runWhenMapReady(stuffToDo: () -> Unit) {
        // Posting to the root view runs the block after the current message, once the view can
        // handle it.
        viewBinding.root.post {
            val extras = AppHelper.getPendingInviteExtras()
            // A pending invite share id takes precedence: the identity lookup starts and stuffToDo
            // is skipped.
            if (extras?.circleShareId?.isNotEmpty() == true) {
                viewModel.getGroupIdentity(extras.circleShareId)
                return@post
            }
            stuffToDo()
        }
    }

    override fun onCameraTargetChanged(latLng: LatLng?) {
        super.onCameraTargetChanged(latLng)
        if (latLng == null) return
        // The camera has settled on a target, so edge avatars may be laid out again.
        isMapMoved = false
        scheduleMemberUpdate()
    }

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        // Marks the map as ready, then centres on the selected device and lays out the edge
        // avatars, which both need the map.
        isStarted = true
        moveMapToDevice(viewBinding.bottomSheet.device)
        scheduleMemberUpdate()
    }

    override fun dispatchMarkerAction(type: Int, data: Any?) {
        super.dispatchMarkerAction(type, data)
        // Type 8 carries a single Device and opens its detail; type 13 carries a cluster entry and
        // opens a dialog whose device taps also lead to showDeviceDetail.
        when (type) {
            8 -> {
                showDeviceDetail(data as? Device)
                AnalyticsEvents.trackClick("LocationIconBubble_Click")
                AnalyticsEvents.trackHomeMapMarkerClick(
                    markerType = "normal_single",
                    targetType = AnalyticsEvents.getTargetTypeName(data as? Device),
                    result = "open_detail"
                )
            }

            13 -> {
                PolyDetailDialog.newInstance(data as? GroupResp.PoiToDeviceAndStatusVOListDTO) { device: Device? ->
                    showDeviceDetail(device)
                }.showNow(childFragmentManager, "DialogPolyDetail")
                AnalyticsEvents.trackClick("AggregateBubble_Click")
                AnalyticsEvents.trackHomeMapMarkerClick(
                    markerType = "normal_cluster",
                    targetType = "mixed",
                    result = "center_map"
                )
            }
        }
    }

    override fun registerMapListeners() {
        super.registerMapListeners()
        // 监听地图的移动
        map?.callbacks?.apply {
            // 地图状态改变，例如移动
            setStatusChangeListener {
                // Any map status change flags a move and cancels the pending layout so avatars are
                // not placed against a moving map.
                isMapMoved = true
                viewBinding.mapBoundaryOverlay.removeCallbacks(updateMembersRunnable)
            }
        }
    }

    private fun scheduleMemberUpdate() {
        // Gated like updateMemberViews so no layout is queued while the map is not ready or is
        // moving, or while the view is gone.
        if (!isStarted || isMapMoved || !isAdded || view == null) return
        // Removing before posting debounces the layout: many calls within 100 ms lead to a single
        // run.
        viewBinding.mapBoundaryOverlay.removeCallbacks(updateMembersRunnable)
        viewBinding.mapBoundaryOverlay.postDelayed(updateMembersRunnable, 100L)
    }

    private val updateMembersRunnable = Runnable { updateMemberViews() }

    private fun updateMemberViews() {
        if (!isStarted || isMapMoved || !isAdded || view == null) return
        val overlay = viewBinding.mapBoundaryOverlay
        val width = overlay.width
        val height = overlay.height
        // If the overlay is not measured yet, or a layout is pending, the run is posted again
        // every 100 ms until sizes are valid.
        if (width <= 0 || height <= 0 || viewBinding.root.isLayoutRequested) {
            scheduleMemberUpdate()
            return
        }

        val avatarSize = resources.getDimensionPixelSize(R.dimen.dp_48)
        val memberHeight = resources.getDimensionPixelSize(R.dimen.dp_72)
        val memberSpacing = resources.getDimensionPixelSize(R.dimen.dp_40)
        val clusterSize = resources.getDimensionPixelSize(R.dimen.dp_36)
        val marginTop = resources.getDimensionPixelSize(R.dimen.dp_100)

        // 边缘成员区的顶端避开顶部按钮
        val minTop = marginTop + viewBinding.viewTop.bottom

        // When getMapBoundaryTop cannot measure the controls, this returns null and the layout is
        // retried.
        val bottomBoundary = getMapBoundaryTop() ?: run {
            scheduleMemberUpdate()
            return
        }
        val maxBottom = bottomBoundary
        // The right-hand edge column ends at the controls above the bottom sheet. If the space
        // from minTop to that boundary is smaller than memberHeight plus marginTop, right-side
        // avatars are dropped; for example, with minTop 400, maxBottom 500, memberHeight 216 and
        // marginTop 300, 100 < 516 hides them.
        val hideBoundarySpace = maxBottom - minTop < memberHeight + marginTop

        val selectableDeviceIds = devices.mapNotNull { it.deviceId }.toSet()
        // Maps each clustered device id to its cluster and that cluster's index in the POI list; a
        // device listed in two clusters keeps the later one, because toMap keeps the last pair.
        val indexedClusters = currentGroup?.poiToDeviceAndStatusVOList.orEmpty()
            .withIndex()
            .filter { it.value.isCluster }
        val clusterMap = indexedClusters
            .flatMap { (index, cluster) ->
                cluster.deviceAndStatusVOS.orEmpty().mapNotNull { device ->
                    device.deviceId?.let { deviceId -> deviceId to IndexedValue(index, cluster) }
                }
            }
            .toMap()
        val viewportDeviceIds = mutableSetOf<String>()
        // Projects each device, or its cluster, to screen coordinates; devices inside the area (x
        // in 0..width, y in minTop..height) are only recorded, and only off-screen ones become
        // edge members.
        val markers = devices.mapNotNull { device ->
            val deviceId = device.deviceId ?: return@mapNotNull null
            val cluster = clusterMap[deviceId]
            val latLng = cluster?.value?.latLng ?: device.carStatusVo?.latLng ?: return@mapNotNull null
            val point = map?.toScreenPoint(latLng) ?: return@mapNotNull null
            val isOutsideHorizontally = point.x < 0 || point.x > width
            val isOutsideVertically = point.y < minTop || point.y > height
            if (!isOutsideHorizontally && !isOutsideVertically) {
                viewportDeviceIds.add(deviceId)
                return@mapNotNull null
            }

            // Off-screen to the left goes left; a device that is only vertically off-screen goes
            // left when x ≤ width / 2. For example, with width 1080, (-20, 300) and (500, -50) go
            // left, and (700, -50) and (1200, 300) go right.
            val isLeft = point.x < 0 || (!isOutsideHorizontally && point.x <= width / 2)
            if (!isLeft && hideBoundarySpace) return@mapNotNull null
            BoundaryMember(device, point, isLeft, cluster?.index, latLng)
        }.distinctBy { it.device.deviceId }

        // Removes avatars for devices no longer in the group, devices now visible, and right-side
        // avatars while the right column is hidden.
        val removableMemberIds = memberViews.keys.filter { deviceId ->
            deviceId !in selectableDeviceIds ||
                deviceId in viewportDeviceIds ||
                hideBoundarySpace && memberViews[deviceId]?.isLeft == false
        }
        removableMemberIds.forEach { deviceId ->
            memberViews.remove(deviceId)?.let { overlay.removeView(it) }
        }

        // Each side is laid out on its own: the left column may extend to the full height, while
        // the right column stops at the controls' top.
        val members = markers.groupBy { it.isLeft }.flatMap { (isLeft, side) ->
            val areaBottom = if (isLeft) height else maxBottom
            // Because of the argument order, the required minimum distance between avatars becomes
            // the sum of dp_40 and dp_36.
            val positions = calculateMemberLayout(
                side.sortedBy { it.point.y },
                height,
                memberHeight,
                memberSpacing,
                clusterSize,
                minTop,
                areaBottom,
                marginTop
            )
            // The same stable sort pairs each marker with the layout position at its index, so the
            // layout must return one top per member.
            side.sortedBy { it.point.y }.mapIndexed { index, marker -> marker to positions[index] }
        }

        members.forEach { (marker, top) ->
            val device = marker.device
            val isLeft = marker.isLeft
            val deviceId = device.deviceId ?: return@forEach
            // An existing avatar is reused only if it is on the same side; otherwise a new one
            // replaces it in both the map and the overlay.
            val view = memberViews[deviceId]?.takeIf { it.isLeft == isLeft }
                ?: MapBoundaryMemberView(mActivity, device, isLeft) { clickedDevice, latLng ->
                    if (viewBinding.bottomSheet.isGridMode()) viewBinding.bottomSheet.selectDevice(clickedDevice)
                    // Clicking an edge avatar centres on the position it was laid out for, or
                    // falls back to the device's own position.
                    moveMapTo(latLng ?: clickedDevice.carStatusVo?.latLng)
                    AnalyticsEvents.trackHomeMapMarkerClick(
                        markerType = "single_edge",
                        targetType = AnalyticsEvents.getTargetTypeName(clickedDevice),
                        result = "center_map"
                    )
                }.also {
                    memberViews[deviceId]?.let(overlay::removeView)
                    memberViews[deviceId] = it
                    overlay.addView(it)
                }
            view.bindDevice(device, marker.latLng)
            // Stores the POI-list index of the device's cluster, or null for a device outside any
            // cluster.
            view.clusterId = marker.clusterId
            (view.layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(avatarSize, memberHeight)).also {
                it.width = avatarSize
                it.height = memberHeight
                // Left avatars sit at the left edge, and right avatars are flush with the right
                // edge at width − avatarSize.
                it.leftMargin = if (isLeft) 0 else width - avatarSize
                it.topMargin = top
                view.layoutParams = it
            }
        }
        // Shows the overlay again, which moveMapTo hid when the map started moving.
        overlay.isVisible = true
        overlay.invalidate()
    }

    /**
     * Off-screen device ready for the edge column: point is its projected screen position,
     * clusterId is the cluster's POI-list index, and latLng is the position the avatar recentres
     * on.
     */
    data class BoundaryMember(
        val device: Device,
        val point: Point,
        val isLeft: Boolean,
        val clusterId: Int?,
        val latLng: LatLng
    )

    /**
     * Clamps the allowed range for avatar tops and delegates overlap removal to
     * MemberLayoutCalculator, using each member's projected y as its anchor.
     */
    fun calculateMemberLayout(
        members: List<BoundaryMember>,
        mapHeight: Int,
        memberHeight: Int,
        avatarSize: Int,
        avatarGap: Int,
        topBoundary: Int,
        bottomBoundary: Int,
        verticalPadding: Int,
    ): List<Int> {
        if (members.isEmpty()) return emptyList()
        /**
         * For example, mapHeight 2000, memberHeight 216, padding 300, topBoundary 500 and
         * bottomBoundary 1600 give absoluteMaxTop 1784, top 500, and bottom 1084 inside [500,
         * 1484].
         */
        val absoluteMaxTop = mapHeight - memberHeight
        /**
         * The top can never pass the last position where a full avatar still fits, and never goes
         * below 0.
         */
        val top = topBoundary.coerceAtMost(absoluteMaxTop.coerceAtLeast(0))
        /**
         * The upper clamp is raised to at least top, so coerceIn always gets a valid range even on
         * very short maps.
         */
        val bottom = (bottomBoundary - memberHeight - verticalPadding)
            .coerceIn(top, (absoluteMaxTop - verticalPadding).coerceAtLeast(top))
        val overlapDistance = avatarSize + avatarGap

        return MemberLayoutCalculator.resolveOverlaps(
            anchorYs = members.map { it.point.y },
            memberHeight = memberHeight,
            minTop = top,
            maxTop = bottom,
            minimumAvatarDistance = overlapDistance,
            clusterIds = members.map { it.clusterId },
            minimumGroupDistance = overlapDistance,
        )
    }

    /**
     * Returns the y, in overlay coordinates, of the top of the right-hand controls with the sheet
     * collapsed; null means the controls or their parent have not been measured yet.
     */
    fun getMapBoundaryTop(): Int? {
        val overlay = viewBinding.mapBoundaryOverlay
        val controls = viewBinding.rightActions
        val parent = controls.parent as? View ?: return null
        if (controls.height <= 0 || parent.height <= 0) return null

        val behavior = BottomSheetBehavior.from(viewBinding.bottomSheet)
        // Collapsed height falls back from getVisibleHeight() to peekHeight, then to 152 dp, taking the first
        // value above zero.
        val collapsedHeight = behavior.getVisibleHeight().takeIf { it > 0 }
            ?: behavior.peekHeight.takeIf { it > 0 }
            ?: resources.getDimensionPixelSize(R.dimen.dp_152)
        val parentHeight = behavior.getParentHeight().takeIf { it > 0 } ?: parent.height
        // For example, parent height 2200, collapsed height 456, controls 300 and bottom margin 30
        // give 1414 in the parent.
        val topInParent = parentHeight - collapsedHeight - controls.height -
            ((controls.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        val overlayLocation = IntArray(2)
        val parentLocation = IntArray(2)
        overlay.getLocationOnScreen(overlayLocation)
        parent.getLocationOnScreen(parentLocation)
        // Converts through screen positions into overlay coordinates and clamps to 0..overlay
        // height; a parent at screen y 0 with the overlay at 100 turns 1414 into 1314.
        return (parentLocation[1] + topInParent - overlayLocation[1]).coerceIn(0, overlay.height)
    }

    /**
     * 设置当前圈子并刷新地图与底部面板
     */
    fun setCurrentGroup(groupResp: GroupResp?) {
        // A null group is ignored and leaves the current group unchanged.
        groupResp ?: return

        // 判断是否为新圈子
        val isDifferentGroup = currentGroup?.circleId != groupResp.circleId

        // 更新圈子数据
        currentGroup = groupResp
        devices = groupResp.deviceAndStatusVOS

        // Edge avatars belong to the old group's devices, so they are dropped only when the circle
        // id changes.
        if (isDifferentGroup) clearMemberViews()

        // 共享圈子信息
        AppStore.setCurrentGroup(groupResp)

        // 保存圈子ID至本地偏好
        groupResp.circleId?.let {
            // Remembers this circle so later group lists select it again.
            PreferenceStore.putString("account_group_id", it)
        }

        // 重置地图数据
        createMarkers(groupResp, false)

        // 更新视图数据
        viewBinding.bottomSheet.setDeviceList(groupResp) { _, shouldMoveMap ->
            val selectedDevice = viewBinding.bottomSheet.device
            // Runs on each selection change in the sheet, keeping the right actions and top bar on
            // the selected device and highlighting its cluster, if any.
            viewBinding.rightActions.setDeviceAndGroup(selectedDevice, groupResp)
            viewBinding.viewTop.bindDevice(selectedDevice, groupResp)

            selectedDevice?.let { device ->
                val cluster = groupResp.poiToDeviceAndStatusVOList
                    ?.firstOrNull { it.deviceAndStatusVOS.orEmpty().any { dev -> dev.deviceId == device.deviceId } }
                onAvatarClick(cluster, device.deviceId)
            }

            // The map follows a selection only when the sheet asks for it.
            if (shouldMoveMap) moveMapToDevice(selectedDevice)
        }

        // Centres on the sheet's current selection after the list is bound.
        moveMapToDevice(viewBinding.bottomSheet.device)
        scheduleMemberUpdate()
    }

    private fun clearMemberViews() {
        // Cancels any pending layout first so a queued run cannot re-add views that were just
        // cleared.
        viewBinding.mapBoundaryOverlay.removeCallbacks(updateMembersRunnable)
        memberViews.values.forEach(viewBinding.mapBoundaryOverlay::removeView)
        memberViews.clear()
    }

    /**
     * 显示权限申请弹窗
     */
    fun showPermissionPopup() {
        // 普通用户直接不弹定位窗
        if (AccountManager.isPlainCustomer) return
        // Nothing is shown when permission is already granted, or while the home guide still has
        // to show, since the guide's finish listener calls this again.
        if (AppHelper.hasLocationPermission() || viewBinding.homeGuide.shouldShow()) return
        // 提示用户开启定位权限
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                PopupAlwaysPermission(mActivity) {
                    AnalyticsEvents.trackPermissionClick(action = "click_go_settings", platform = "android")
                    // The popup cannot be dismissed by an outside tap or by Back; its button asks
                    // for fine and coarse location under request code 1.
                    val permissions = arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    requestPermissionsWithRationale(
                        permissions,
                        1,
                        com.blankj.utilcode.util.StringUtils.getString(R.string.sos_permission),
                        ""
                    )
                }
            )
            .show()
    }

    override fun onDestroyView() {
        // Detaches everything that refers to the old view tree, and resets isStarted and
        // isMapMoved so a recreated view waits for applyMapPreferences again.
        map?.callbacks?.setStatusChangeListener(null)
        clearMemberViews()
        isStarted = false
        isMapMoved = false
        viewBinding.root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        viewBinding.bottomSheet.onLayoutSwitch = null
        super.onDestroyView()
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateLayoutSwitchGuide()
        // Returning true lets every frame draw; the listener only repositions the guide.
        true
    }

    /**
     * 将布局切换引导定位到切换按钮上方
     */
    fun updateLayoutSwitchGuide() {
        // Shows the guide only for a resumed, visible screen with a group, with the layout guide
        // not completed, the home guide neither pending nor visible, and the sheet in state 6.
        val guide = viewBinding.layoutSwitchGuide.root
        val sheet = viewBinding.bottomSheet
        val shouldShow = isResumed && isVisible && currentGroup != null &&
                !PreferenceStore.getBoolean("preference_home_layout_guide_completed") &&
                !viewBinding.homeGuide.shouldShow() &&
                viewBinding.homeGuide.visibility != View.VISIBLE &&
                BottomSheetBehavior.from(sheet).state == 6
        val anchor = sheet.layoutSwitchAnchor
        val rootLayout = viewBinding.root
        if (!shouldShow || !anchor.isShown ||
            anchor.width == 0 || guide.width == 0 ||
            guide.height == 0
        ) {
            guide.isInvisible = true
            return
        }

        val anchorRect = Rect(0, 0, anchor.width, anchor.height)
        // Converts the anchor's bounds into root coordinates so the guide and arrow can be placed
        // in the same space.
        rootLayout.offsetDescendantRectToMyCoords(anchor, anchorRect)

        val margin = resources.getDimensionPixelSize(R.dimen.dp_15)
        val gap = resources.getDimensionPixelSize(R.dimen.dp_100)
        val x = (rootLayout.width - guide.width - margin).coerceAtLeast(0)
        // The guide sits dp_100 above the anchor and right-aligned dp_15 from the edge; if that
        // would go above the root's top, it is hidden instead.
        val y = anchorRect.top - guide.height - gap
        if (y < 0) {
            guide.isInvisible = true
            return
        }
        // Values are compared before assigning so the per-frame pre-draw calls do not reassign
        // unchanged positions.
        if (guide.x != x.toFloat()) guide.x = x.toFloat()
        if (guide.y != y.toFloat()) guide.y = y.toFloat()

        // 箭头尖端固定在“布局切换”按钮横向中心。
        val arrow = viewBinding.layoutSwitchGuide.ivArrow
        // For example, an anchor centre at 900, x 500, arrow.left 40 and arrow width 30 give a
        // translation of 345.
        val targetTranslationX = anchorRect.exactCenterX() - x - arrow.left - arrow.width / 2f
        if (arrow.translationX != targetTranslationX) arrow.translationX = targetTranslationX
        if (!guide.isVisible) guide.isVisible = true
    }

    override fun onPause() {
        // Hidden on pause; the pre-draw check shows it again only after resume, since it needs
        // isResumed.
        viewBinding.layoutSwitchGuide.root.isInvisible = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 只有在非首次启动时才切为返回来源
        if (hasResumedOnce && sourceTab != "bottom_navigation") sourceTab = "back_navigation"
        hasResumedOnce = true
        refreshHomeData()
    }

    override fun onStop() {
        // After a stop the recurring task resumes only when a new group-list result reschedules
        // it.
        requestTracker.cancelTask() // Stop recurring task checks
        super.onStop()
    }

    override fun onDestroy() {
        // Also disconnects the socket and releases the countdown timer, since these outlive the
        // view.
        devices = listOf() // Ensure cached device list clears
        requestTracker.cancelTask()
        wsClient?.disconnect()
        disposables2.release()
        super.onDestroy()
    }

}
