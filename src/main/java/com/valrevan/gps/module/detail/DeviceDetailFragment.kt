/*
 * Shows one device on a map with a swipeable pager of its group's devices in a bottom sheet, and
 * keeps the pager, map markers, camera, top panel and action column pointed at the same selected
 * device. onCreate reads the device, group and circle id from the arguments, and setupBottomSheet
 * builds the pager. selectDevice pushes a chosen device into the app store, adapter, panels and
 * map. loadDeviceData runs from onResume and on page switches, starts the per-device requests and
 * a 10-second group polling loop, and that loop feeds its results back through selectDevice. Group
 * members outside the visible map are pinned to the overlay edges by a debounced runnable, which
 * is skipped while mapReadyFlag is set. The group, command and home-box jobs run in the view
 * lifecycle scope and are cancelled in onStop and onDestroyView.
 */
package com.valrevan.gps.module.detail

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.DeviceBannerAdapter
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.AlarmCommands
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.constant.PermissionConfig
import com.valrevan.gps.databinding.FragmentDetailDeviceBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.home.MemberLayoutCalculator
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.BlueDeviceHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.MapBoundaryMemberView
import com.valrevan.gps.widget.StreetView
import com.zhpan.bannerview.BannerViewPager
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

class DeviceDetailFragment : MapBaseFragment<FragmentDetailDeviceBinding>() {

    /**
     * Scoped to this fragment, so the pager adapter, the right-hand action column and the
     * coroutines below all share one instance.
     */
    private val viewModel: DeviceDetailViewModel by viewModels()
    /**
     * The selected device: first parsed from the arguments, then replaced only by selectDevice.
     */
    private var device: Device? = null
    /**
     * Cached group of the selected device; it is dropped in onCreate if its circle id disagrees
     * with circleId, and it is later replaced or merged by the polling loop.
     */
    private var groupResp: GroupResp? = null
    private var circleId: String? = null
    /**
     * Lets the first onResume keep onCreate's refresh decision, while every later resume forces a
     * full group reload.
     */
    private var hasResumed = false
    /**
     * While true, fetchGroupDevices ignores the cached group and rebuilds the pager list from a
     * fresh load.
     */
    private var needRefreshGroup = true
    private var bannerAdapter: DeviceBannerAdapter? = null
    /**
     * Each job field is cancelled before it is relaunched, so at most one job of each kind runs.
     */
    private var groupJob: Job? = null
    private var commandJob: Job? = null
    private var homeBoxJob: Job? = null
    private var tagJob: Job? = null
    /**
     * The device id, circle id and client user id of the last home-box request; an equal key skips
     * the request unless forced, and the key is cleared on failure, stop or ineligibility so the
     * next call asks again.
     */
    private var lastHomeBoxKey: Triple<String, String, String>? = null
    /**
     * Stays false until map preferences are applied; before that, markers, camera moves and
     * boundary updates are skipped.
     */
    private var mapLoaded = false
    /**
     * Set by map status changes and by updateMapCenter when the camera must move, cleared by
     * onCameraTargetChanged; while true, no boundary update is scheduled or run.
     */
    private var mapReadyFlag = false
    /**
     * Reset to true whenever a different device is selected, and set to false by marker action 10,
     * which suppresses the info window in updateMapCenter.
     */
    private var showInfoLayer = true
    private var fromPage = "home_map"
    /**
     * Random per fragment instance and sent with every detail page-view event.
     */
    private val sessionId: String = UUID.randomUUID().toString()
    /**
     * Makes the panel-expand event fire once per device id for the life of this fragment.
     */
    private val exposedDeviceIds: MutableSet<String> = LinkedHashSet()
    /**
     * Pinned edge views keyed by device id, so each member has at most one view on the overlay.
     */
    private val boundaryViews: MutableMap<String, MapBoundaryMemberView> = LinkedHashMap()
    /**
     * Last page index the fragment acted on, compared with the new position to label a swipe as
     * next or previous.
     */
    private var currentIndex = 0
    /**
     * Gates onPageSelected, so page changes made by code during setup or a list refresh do not
     * count as user selections.
     */
    private var pagerReady = false
    /**
     * A single runnable instance, so removeCallbacks can cancel a pending post; this is what makes
     * the 100 ms debounce work.
     */
    private val boundaryUpdater = Runnable { updateBoundaryMembers() }
    /**
     * Given the selected id in selectDevice and asked by updateMapCenter whether to center;
     * recreated in onDestroyView.
     */
    private var deviceStateTracker = DeviceSelectionState()

    override val mapContainer: ViewGroup
        get() = viewBinding.viewMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The three argument keys carry the device JSON, the group JSON and the source page
            // name.
            device = GsonUtils.fromJson(it.getString("parameter_key1"), Device::class.java)
            groupResp = GsonUtils.fromJson(it.getString("parameter_key2"), GroupResp::class.java)
            fromPage = it.getString("parameter_key3") ?: "home_map"
        }
        // Circle id precedence is saved state, then arguments, then the group's own id, and a
        // blank value at any step counts as absent.
        circleId = savedInstanceState?.getString("circleId")?.ifBlank { null }
            ?: arguments?.getString("circleId")?.ifBlank { null }
            ?: groupResp?.circleId?.ifBlank { null }
        // A group from another circle is discarded, e.g. a group in circle "A" when saved state
        // says "B" becomes null and is reloaded.
        if (groupResp?.circleId.isNullOrBlank() || groupResp?.circleId != circleId) {
            groupResp = null
        }
        // A full reload is needed when there is no cached group or the fragment is being restored,
        // since a restored group may be stale.
        needRefreshGroup = groupResp == null || savedInstanceState != null
    }

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        mapLoaded = true
        // Markers can only be drawn now that the map is loaded, so the cached group is drawn here
        // with the selected device highlighted.
        groupResp?.let { createMarkers(it, false, setOfNotNull(device?.deviceId), device?.deviceId) }
        device?.let { updateMapCenter(it) }
        scheduleBoundaryUpdate()
    }

    override fun registerMapListeners() {
        super.registerMapListeners()
        // Any status change sets the flag and drops a pending boundary update; the flag then
        // blocks rescheduling until onCameraTargetChanged clears it.
        map?.callbacks?.setStatusChangeListener { _ ->
            mapReadyFlag = true
            viewBinding.mapBoundaryOverlay.removeCallbacks(boundaryUpdater)
        }
        viewBinding.apply {
            ibBack.setOnClickListener { mActivity.finish() }
            viewStreet.mStreetCallBack = object : StreetView.StreetCallBack {
                override fun onClose() = setStreetOpen(false)
            }
            // The adapter exists at this point because onViewCreated runs initView, and with it
            // setupBottomSheet, before this method.
            bannerAdapter?.setViewCallBack { btnCode, _ ->
                handleAction(btnCode)
            }
        }
    }

    private fun observeDeviceStatus() {
        viewModel.deviceStatusLive.observe(viewLifecycleOwner) { result ->
            viewBinding.rightActions.dismissRefreshPopup()
            val status = result.getOrNull() ?: return@observe
            // Drops a status that arrives after the user switched to another device.
            if (status.carId != device?.deviceId) return@observe
            device?.let { AnalyticsEvents.trackEvent(it, "refresh_location") }
            device?.carStatusVo = status
            // Reselecting the same device redraws every panel and marker with the new status
            // without resetting showInfoLayer.
            selectDevice(device)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before registerMapListeners, since that method attaches its callback to the
        // adapter created here.
        initView()
        registerMapListeners()
        observeDeviceStatus()
    }

    private fun initView() {
        map?.setLayerEnabled(false)
        // A spinner is shown only when no usable cached group exists; fetchGroupDevices hides it.
        if (needRefreshGroup) showProgress()
        AnalyticsEvents.trackFunctionShow(device, -7)
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        pagerReady = false
        val devices = mutableListOf<Device>()
        // Uses the flattened group when it has devices, and otherwise a single-item list of the
        // argument device, so the pager is never empty when a device was passed.
        groupResp
            ?.let(GroupDeviceHelper::flattenDevices)
            ?.takeIf { it.isNotEmpty() }
            ?.let(devices::addAll)
        if (devices.isEmpty()) {
            device?.let(devices::add)
        }
        // A device missing from the list, index -1, falls back to page 0.
        val selectedIndex = devices.indexOfFirst { it.deviceId == device?.deviceId }
            .takeIf { it >= 0 } ?: 0
        bannerAdapter = DeviceBannerAdapter(viewModel, viewLifecycleOwner, groupResp)
        (viewBinding.bottomSheet as BannerViewPager<Device>).apply {
            setAdapter(bannerAdapter)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Ignores programmatic page changes during setup or refreshData.
                    if (!pagerReady) return
                    val adapterRef = bannerAdapter ?: return
                    val selectedDevice = adapterRef.getDeviceAt(position) ?: return
                    // Reselecting the page of the current device does nothing, so no duplicate
                    // request or analytics is sent.
                    if (selectedDevice.deviceId == device?.deviceId) return
                    val previousDevice = device
                    // For example, moving from index 2 to index 3 is "next" and moving from 3 to 1
                    // is "previous".
                    val direction = if (position > currentIndex) "next" else "previous"
                    currentIndex = position
                    // Stops the old device's polling first; loadDeviceData then starts a new loop
                    // for the new device.
                    groupJob?.cancel()
                    selectDevice(selectedDevice)
                    loadDeviceData()
                    if (previousDevice != null && pagerReady) {
                        AnalyticsEvents.trackTargetDetailSwitchResult(
                            AnalyticsEvents.getDeviceModelName(previousDevice),
                            AnalyticsEvents.getDeviceModelName(selectedDevice),
                            direction,
                        )
                    }
                }
            })
            setRoundCorner(SizeUtils.dp2px(8f))
            setRevealWidth(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
            setPageStyle(8, 0.9f)
            create(devices)
        }
        BottomSheetBehavior.from(viewBinding.bottomSheet).apply {
            state = 6
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(v: View, newState: Int) {
                    // On state 3 the panel-expand event is tracked, with add returning false for
                    // ids already seen so repeats are skipped.
                    if (newState == 3) {
                        device?.deviceId?.let { deviceId ->
                            if (exposedDeviceIds.add(deviceId)) {
                                device?.let { AnalyticsEvents.trackTargetDetailPanelExpand(it) }
                            }
                        }
                    }
                    // Any sheet state change moves the right-hand boundary limit, so pinned
                    // members are re-laid out.
                    scheduleBoundaryUpdate()
                }

                override fun onSlide(p0: View, p1: Float) = Unit
            })
        }
        // The index is set without animation while pagerReady is still false, so selectDevice is
        // called explicitly instead of through the page callback.
        currentIndex = selectedIndex
        viewBinding.bottomSheet.setCurrentItem(selectedIndex, false)
        selectDevice(bannerAdapter?.getDeviceAt(selectedIndex) ?: device)
        pagerReady = true
        // The refresh action forces a full group reload behind a spinner.
        viewBinding.rightActions.setCallbacks(viewModel) {
            showProgress()
            fetchGroupDevices()
        }
    }

    /**
     * A member to pin: point is its screen position, isLeft is the edge it goes to, and clusterId
     * is the index of its cluster in the group's POI list, or null when it is not clustered.
     */
    data class BoundaryMember(
        val device: Device,
        val point: Point,
        val isLeft: Boolean,
        val clusterId: Int?,
        val latLng: LatLng,
    )

    private fun scheduleBoundaryUpdate() {
        /**
         * Skipped until the map is loaded, while the camera flag is set, or after the view is
         * gone.
         */
        if (!mapLoaded || mapReadyFlag || !isAdded || view == null) return
        viewBinding.mapBoundaryOverlay.removeCallbacks(boundaryUpdater)
        /**
         * Debounces bursts; for example, three calls within 100 ms produce one
         * updateBoundaryMembers run 100 ms after the last call.
         */
        viewBinding.mapBoundaryOverlay.postDelayed(boundaryUpdater, 100)
    }

    private fun selectDevice(device: Device?) {
        device ?: return
        when {
            // Only a switch to another device id re-enables the info window; refreshing the same
            // device keeps the user's choice.
            this.device?.deviceId != device.deviceId -> showInfoLayer = true
            else -> {}
        }
        this.device = device
        deviceStateTracker.setDeviceId(device.deviceId)
        // Publishes the selection to app-wide state used outside this screen.
        AppStore.currentDevice = device
        AppStore.accountCarId = device.deviceId.orEmpty()
        AppStore.pageSize = device.machineType
        bannerAdapter?.updateDevice(device)
        viewBinding.apply {
            viewTopPanel.setTopPanel(device)
            rightActions.updateDevice(device, groupResp)
            device.carStatusVo?.let { rightActions.refreshIfPointTimeChanged(it.pointTime) }
        }
        // Before the map loads, applyMapPreferences draws the markers instead.
        if (mapLoaded) {
            groupResp?.let { createMarkers(it, false, setOfNotNull(device.deviceId), device.deviceId) }
        }
        updateMapCenter(device)
        scheduleBoundaryUpdate()
        viewBinding.apply {
            viewStreet.setPanorama(device.carStatusVo?.latLng)
            viewStreet.tag = device.carStatusVo?.latLng
            // Street view reopens for every selection when the stored preference is on.
            if (PreferenceStore.get("preference_map_street")) {
                setStreetOpen(true)
            }
        }
        AnalyticsEvents.trackTargetDetailPageView(device, sessionId, device, fromPage, "all")
    }

    override fun onMarkerAction(type: Int, device: Device?) {
        super.onMarkerAction(type, device)
        // Type 10 only closes the info layer and does not change the selection.
        if (type == 10) {
            showInfoLayer = false
            AnalyticsEvents.trackSimple("Detail_Map_InfoLayer_Close_Click")
            return
        }
        showInfoLayer = true
        device ?: return
        val pager = viewBinding.bottomSheet as BannerViewPager<Device>
        val index = pager.data.indexOfFirst { it.deviceId == device.deviceId }
        if (index < 0) return
        // For a device on another page, the jump fires onPageSelected, which performs the
        // selection and loading.
        if (index != viewBinding.bottomSheet.currentItem) {
            viewBinding.bottomSheet.setCurrentItem(index, false)
        } else {
            // For the device already shown, the tracker is updated and the device reselected, so
            // updateMapCenter can recenter on it.
            deviceStateTracker.updatePendingState()
            selectDevice(bannerAdapter?.getDeviceAt(index))
        }
    }

    override fun dispatchMarkerAction(type: Int, data: Any?) {
        if (type != 13) {
            super.dispatchMarkerAction(type, data)
            return
        }
        // Only type 13 with a cluster payload opens the cluster dialog, and a payload of any other
        // type is ignored.
        val dto = data as? GroupResp.PoiToDeviceAndStatusVOListDTO ?: return
        val dialog = PolyDetailDialog.newInstance(dto) { selected ->
            if (selected != null) {
                // A device picked in the dialog is routed as marker action 8, which moves the
                // pager to it.
                onMarkerAction(8, selected)
            }
        }
        dialog.showNow(childFragmentManager, "DialogPolyDetail")
        AnalyticsEvents.trackSimple("AggregateBubble_Click")
    }

    override fun onCameraTargetChanged(original: LatLng?) {
        super.onCameraTargetChanged(original)
        original ?: return
        // The camera has reached a new target, so the flag is cleared and the pinned members are
        // recomputed for the new view.
        mapReadyFlag = false
        scheduleBoundaryUpdate()
    }

    private fun updateMapCenter(device: Device) {
        // Finds the cluster entry that contains this device, if any.
        val cluster = groupResp?.poiToDeviceAndStatusVOList?.firstOrNull { item ->
            item.isCluster && (item.deviceAndStatusVOS ?: emptyList()).any { it.deviceId == device.deviceId }
        }
        // The device's own valid position is used, and the cluster's position is used when the
        // device has none.
        var latLng = device.carStatusVo?.latLng?.takeIf { it.isValid() }
        if (latLng == null) {
            latLng = cluster?.latLng?.takeIf { it.isValid() }
        }
        // Called before the mapLoaded check, so the tracker is consulted for every selection, even
        // before the map is ready.
        val shouldCenter = deviceStateTracker.consumePendingLocate(
            device.deviceId,
            mapLoaded,
            latLng != null,
        )
        if (!mapLoaded) return
        latLng ?: run {
            // With no usable position, the info window is closed and the camera is left where it
            // is.
            showInfoWindow(null)
            return
        }
        if (shouldCenter) {
            // The flag becomes true unless the camera is already within 1e-7 degrees of the target
            // at zoom 16 (within 0.01); for example, a centre already on target at zoom 16 leaves
            // it false and the overlay stays visible.
            mapReadyFlag = map?.center?.let {
                abs(it.lat - latLng.lat) <= 1E-7 && abs(it.lon - latLng.lon) <= 1E-7 &&
                    abs((map?.zoomLevel ?: 0f) - 16f) <= 0.01f
            } != true
            if (mapReadyFlag) {
                viewBinding.mapBoundaryOverlay.removeCallbacks(boundaryUpdater)
                // The overlay is hidden while the camera animates, because the pinned positions
                // would be stale; updateBoundaryMembers shows it again.
                viewBinding.mapBoundaryOverlay.visibility = View.INVISIBLE
            }
            animateTo(latLng, 16f)
        }
        when {
            // Clustered devices get no info window, while a standalone device gets a size-100
            // marker and an info window when allowed.
            cluster != null -> showInfoWindow(null)
            else -> {
                createDeviceMarker(device, 100f, true)
                if (showInfoLayer) showInfoWindow(device)
            }
        }
    }

    private fun LatLng.isValid(): Boolean {
        if (lat !in -90.0..90.0 || lon !in -180.0..180.0) return false
        // An exact 0,0 position is treated as unset rather than as a real location.
        if (lat == 0.0 && lon == 0.0) return false
        return true
    }

    /**
     * Returns the lowest y (relative to [overlay]) that boundary members on the right side may use,
     * i.e. just above the right-hand action column that sits on top of the bottom sheet.
     */
    private fun getBoundaryBottom(overlay: View): Int? {
        val rightActions: View = viewBinding.rightActions
        val coordinatorLayout: View = viewBinding.coordinatorLayout
        val bottomSheet: View = viewBinding.bottomSheet
        if (!rightActions.isShown || rightActions.height <= 0 || coordinatorLayout.height <= 0) return null
        val behavior = BottomSheetBehavior.from(bottomSheet)
        var sheetHeight = behavior.getVisibleHeight()
        // Sheet height falls back from the visible height to the peek height to the measured
        // distance between the sheet top and the bottom of the coordinator.
        if (sheetHeight == -1) {
            sheetHeight = behavior.peekHeight
        }
        if (sheetHeight == -1) {
            sheetHeight = coordinatorLayout.height - bottomSheet.top
        }
        if (sheetHeight <= 0) return null
        val parentHeight = behavior.getParentHeight().takeIf { it > 0 } ?: coordinatorLayout.height
        val bottomMargin = (rightActions.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // For example, a parent of 2000, a sheet of 800, actions of 300 and a margin of 20 give
        // 880 in coordinator coordinates.
        val bottom = parentHeight - sheetHeight - rightActions.height - bottomMargin
        val overlayLocation = IntArray(2)
        val parentLocation = IntArray(2)
        overlay.getLocationOnScreen(overlayLocation)
        coordinatorLayout.getLocationOnScreen(parentLocation)
        // Converts to overlay coordinates; with the coordinator at screen y 0 and the overlay at y
        // 100, 880 becomes 780.
        return parentLocation[1] + bottom - overlayLocation[1]
    }

    /**
     * Pins group members whose position lies outside the visible map area to the left or right
     * edge of the overlay.
     */
    private fun updateBoundaryMembers() {
        if (!mapLoaded || mapReadyFlag || !isAdded || view == null) return
        val overlay = viewBinding.mapBoundaryOverlay
        val width = overlay.width
        val height = overlay.height
        // The overlay is not laid out yet, so the update is retried through the debounce until it
        // is.
        if (width <= 0 || height <= 0 || viewBinding.root.isLayoutRequested) {
            scheduleBoundaryUpdate()
            return
        }
        val itemWidth = resources.getDimensionPixelSize(2131165649)
        val itemHeight = resources.getDimensionPixelSize(2131165696)
        val spacingStart = resources.getDimensionPixelSize(2131165488)
        val spacingEnd = resources.getDimensionPixelSize(2131165652)
        val edgeGap = resources.getDimensionPixelSize(2131165709)
        // Pinned members must stay below the back button and the top panel, plus a gap.
        val topLimit = max(viewBinding.ibBack.bottom, viewBinding.viewTopPanel.bottom) + edgeGap
        val boundaryBottom = getBoundaryBottom(overlay)
        // Also retries while the action column or sheet has no measurable size.
        if (boundaryBottom == null) {
            scheduleBoundaryUpdate()
            return
        }
        val bottomLimit = boundaryBottom.coerceIn(0, height)
        val current = device
        // The selected device replaces its group copy so its fresher status is used, and a missing
        // group falls back to just the selected device.
        val members = (groupResp?.let(GroupDeviceHelper::flattenDevices) ?: emptyList())
            .map { member ->
                current?.takeIf { it.deviceId == member.deviceId } ?: member
            }
            .ifEmpty { listOfNotNull(current) }
        val memberIds = members.mapNotNull { it.deviceId }.toSet()
        val onScreenIds = LinkedHashSet<String>()
        // Maps device id to its indexed cluster; when a device appears in several clusters, toMap
        // keeps the last one.
        val clusterByDeviceId = (groupResp?.poiToDeviceAndStatusVOList ?: emptyList())
            .withIndex()
            .filter { it.value.isCluster }
            .flatMap { cluster ->
                (cluster.value.deviceAndStatusVOS ?: emptyList()).mapNotNull { member ->
                    member.deviceId?.let { it to cluster }
                }
            }
            .toMap()
        val edges = members.mapNotNull { member ->
            val deviceId = member.deviceId ?: return@mapNotNull null
            val cluster = clusterByDeviceId[deviceId]
            // A clustered device is placed at its cluster's position, and members with no position
            // are skipped.
            val latLng = cluster?.value?.latLng ?: member.carStatusVo?.latLng ?: return@mapNotNull null
            val point = map?.toScreenPoint(latLng) ?: return@mapNotNull null
            val x = point.x
            val y = point.y
            val outLeft = x < 0
            val outRight = x > width
            // A member is off screen when it is past either side, above topLimit or below the
            // overlay; the right-side bottom limit is applied only to layout.
            if (outLeft || outRight || y < topLimit || y > height) {
                // Members off the top or bottom go to the nearer half; for example, with width
                // 1000, x 400 goes left and x 600 goes right.
                val isLeft = outLeft || !outRight && x <= width / 2
                BoundaryMember(member, point, isLeft, cluster?.index, latLng)
            } else {
                onScreenIds.add(deviceId)
                null
            }
        }.distinctBy { it.device.deviceId }

        // Removes the views of members that left the group or came back on screen, copying the
        // keys first so the map is not changed while it is iterated.
        boundaryViews.keys
            .filterNot { it in memberIds && it !in onScreenIds }
            .toList()
            .forEach { deviceId ->
                boundaryViews.remove(deviceId)?.let { overlay.removeView(it) }
            }

        edges.groupBy { it.isLeft }.forEach { (isLeft, group) ->
            val sorted = group.sortedBy { it.point.y }
            val minTop = topLimit.coerceAtMost((height - itemHeight).coerceAtLeast(0))
            // The left side may use the full height, while the right side stops above the action
            // column; maxTop never drops below minTop.
            val maxTop = ((if (isLeft) height else bottomLimit) - itemHeight - edgeGap).coerceAtLeast(minTop)
            val spacing = spacingStart + spacingEnd
            val tops = MemberLayoutCalculator.resolveOverlaps(
                sorted.map { it.point.y },
                itemHeight,
                minTop,
                maxTop,
                spacing,
                sorted.map { it.clusterId },
                spacing,
            )
            sorted.forEachIndexed { index, edge ->
                val deviceId = edge.device.deviceId ?: return@forEachIndexed
                // An existing view is reused only when it sits on the same side; otherwise a new
                // view replaces it.
                val view = boundaryViews[deviceId]?.takeIf { it.isLeft == isLeft }
                    ?: MapBoundaryMemberView(mActivity, edge.device, isLeft) { selected, lng ->
                        val pager = viewBinding.bottomSheet as BannerViewPager<Device>
                        val selectedIndex = pager.data.indexOfFirst { it.deviceId == selected.deviceId }
                        if (selectedIndex >= 0) {
                            // Tapping a pinned member jumps the pager to it, and the page callback
                            // then selects it; the camera centres on the tapped position, or on
                            // the device's own position when none was given.
                            pager.setCurrentItem(selectedIndex, false)
                        }
                        centerOn(lng ?: selected.carStatusVo?.latLng)
                    }.also { created ->
                        boundaryViews[deviceId]?.let { old -> overlay.removeView(old) }
                        boundaryViews[deviceId] = created
                        overlay.addView(created)
                    }
                view.bindDevice(edge.device, edge.latLng)
                view.clusterId = edge.clusterId
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(itemWidth, itemHeight)
                params.width = itemWidth
                params.height = itemHeight
                // Left members sit flush at x 0 and right members flush with the right edge.
                params.leftMargin = if (isLeft) 0 else width - itemWidth
                params.topMargin = tops[index]
                view.layoutParams = params
            }
        }
        // Shows the overlay again after updateMapCenter hid it for a camera move.
        overlay.visibility = View.VISIBLE
        overlay.invalidate()
    }

    fun setStreetOpen(state: Boolean) {
        viewBinding.apply {
            setStreetTopMargin(state)
            viewStreet.visibility = state.booleanToVisibility()
            // The panorama comes from the position that selectDevice stored in the view's tag.
            viewStreet.setPanorama(viewStreet.tag as? LatLng)
            // Persisting the state makes selectDevice reopen street view for later selections.
            PreferenceStore.put("preference_map_street", state)
        }
    }

    private fun setStreetTopMargin(isStreetOpen: Boolean) {
        val params = viewBinding.ibBack.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The back button moves to a different top margin while street view is open.
        params.topMargin = resources.getDimensionPixelSize(if (isStreetOpen) 2131165351 else 2131165653)
        viewBinding.ibBack.layoutParams = params
    }

    private fun loadDeviceTags() {
        tagJob?.cancel()
        val targetDevice = device ?: return
        val deviceId = targetDevice.deviceId.orEmpty()
        if (deviceId.isEmpty()) return
        val commandQueries = AlarmCommands.getCommandQueries(targetDevice)
        if (commandQueries.isEmpty()) return
        // Sends every query from one coroutine, one after another; cancelling tagJob stops the
        // rest.
        tagJob = viewLifecycleOwner.lifecycleScope.launch {
            commandQueries.forEach { query ->
                viewModel.sendCommand(deviceId, query.orderValue.toString())
            }
        }
    }

    private fun loadHomeBox(force: Boolean = false) {
        val targetDevice = device ?: return
        val deviceId = targetDevice.deviceId.orEmpty()
        val circle = circleId.orEmpty()
        val toClientUserId = targetDevice.toClientUserId.orEmpty()
        // Home-box data is fetched only for scene type 1, list type other than 3, and non-blank
        // device, circle and client user ids; anything else clears it.
        if (targetDevice.sceneType == 1 && targetDevice.listType != 3 &&
            deviceId.isNotBlank() && circle.isNotBlank() && toClientUserId.isNotBlank()
        ) {
            val key = Triple(deviceId, circle, toClientUserId)
            // Skips repeats for the same key unless forced, as loadDeviceData forces on every page
            // switch.
            if (!force && lastHomeBoxKey == key) return
            homeBoxJob?.cancel()
            lastHomeBoxKey = key
            homeBoxJob = viewLifecycleOwner.lifecycleScope.launch {
                val result = viewModel.getHomeBoxInfo(circle, toClientUserId)
                ensureActive()
                // The result is applied only if the selection and circle are still the ones
                // requested, so late replies for another device are dropped.
                if (device?.deviceId == deviceId && circleId == circle &&
                    device?.toClientUserId == toClientUserId
                ) {
                    if (result.isSuccess) {
                        bannerAdapter?.updateHomeBox(deviceId, result.getOrNull())
                    } else {
                        // Clearing the key on failure lets the next call retry instead of treating
                        // the failure as cached.
                        lastHomeBoxKey = null
                    }
                }
            }
            return
        }
        homeBoxJob?.cancel()
        lastHomeBoxKey = null
        // Clears any shown home box for this device.
        bannerAdapter?.updateHomeBox(deviceId, null)
    }

    /**
     * Loads the group of the current device and keeps polling it every 10 seconds, merging the
     * device states into the cached group once a full group has been loaded.
     */
    private fun fetchGroupDevices(forceUpdateGroup: Boolean = true) {
        groupJob?.cancel()
        if (forceUpdateGroup) needRefreshGroup = true
        // With no device id there is nothing to poll, so the spinner is closed at once.
        val id = device?.deviceId?.takeIf { it.isNotBlank() }
        if (id == null) {
            hideProgress()
            return
        }
        groupJob = viewLifecycleOwner.lifecycleScope.launch {
            // With a usable cached group, the first load is delayed 10 s and the later loads merge
            // statuses instead of replacing the group.
            var allowCache = !needRefreshGroup && groupResp != null
            if (allowCache) {
                hideProgress()
                delay(10_000)
            }
            while (true) {
                if (!isActive) return@launch
                val result = viewModel.loadGroupInfo(circleId, id, allowCache)
                ensureActive()
                // Stops this loop if the user switched devices while the request ran.
                if (id != device?.deviceId) return@launch
                hideProgress()
                val resp = result.getOrNull()
                if (resp != null) {
                    val target = if (allowCache) {
                        // Statuses are merged into the cached group, keeping its structure, while
                        // a full load replaces the group outright.
                        groupResp?.also { GroupDeviceHelper.mergeStatus(it, resp) }
                    } else {
                        resp
                    }
                    if (target != null) {
                        groupResp = target
                        circleId = target.circleId?.takeIf { it.isNotBlank() } ?: circleId
                        bannerAdapter?.setGroup(target)
                        val devices = GroupDeviceHelper.flattenDevices(target)
                        // Only a full load rebuilds the pager list, while merges update each card
                        // in place.
                        if (!allowCache) {
                            needRefreshGroup = false
                            updateGroupList(devices, id)
                        } else {
                            devices.forEach { bannerAdapter?.updateDevice(it, false) }
                        }
                        // If the polled device is missing from the group, the first device is
                        // selected instead.
                        val current = devices.find { it.deviceId == id } ?: devices.firstOrNull()
                        if (current != null) {
                            selectDevice(current)
                        }
                        loadHomeBox()
                        scheduleBoundaryUpdate()
                        // The selection moved to another device, so loadDeviceData starts that
                        // device's loading and a fresh poll, and this loop ends.
                        if (current != null && current.deviceId != id) {
                            loadDeviceData()
                            return@launch
                        }
                        // After one good result, every later iteration merges statuses.
                        allowCache = true
                    }
                }
                if (!allowCache) {
                    // Errors are shown only while no group has loaded; errors during background
                    // merging stay silent.
                    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
                }
                delay(10_000)
            }
        }
    }

    private fun updateGroupList(devices: List<Device>, selectedDeviceId: String?) {
        val pager = viewBinding.bottomSheet as BannerViewPager<Device>
        val adapterRef = bannerAdapter ?: return
        val oldIds = pager.data.map { it.deviceId }
        val newIds = devices.map { it.deviceId }
        // Same ids in the same order mean only contents changed, so cards are updated without
        // rebuilding the pager.
        if (oldIds == newIds) {
            devices.forEach { adapterRef.updateDevice(it) }
            return
        }
        val selectedIndex = devices.indexOfFirst { it.deviceId == selectedDeviceId }
            .takeIf { it >= 0 } ?: 0
        val viewPager = pager.findViewById<ViewPager2>(R.id.vp_banner)
        // Blocks onPageSelected while the data is swapped and the index restored.
        pagerReady = false
        pager.refreshData(devices)
        currentIndex = selectedIndex
        pager.setCurrentItem(selectedIndex, false)
        // A one-shot listener reapplies the index after the rebuilt pager lays out, then
        // re-enables page handling, unless the view was destroyed or the adapter was replaced.
        viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v.removeOnLayoutChangeListener(this)
                if (view != null && bannerAdapter === adapterRef) {
                    pager.setCurrentItem(selectedIndex, false)
                    viewPager.requestTransform()
                    pagerReady = true
                }
            }
        })
        viewPager.requestLayout()
    }

    private fun startFindDevice(device: Device?) {
        if (device != null) {
            BlueDeviceHelper.onDeviceClick(this, device)
        }
    }

    private fun loadWorkMode() {
        commandJob?.cancel()
        val targetDevice = device ?: return
        val deviceId = targetDevice.deviceId?.takeIf { it.isNotBlank() } ?: return
        val command = DeviceCommandBuilder.getCommandPrefix(targetDevice.machineType) ?: return
        commandJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.sendCommand(deviceId, command)
            ensureActive()
            // Drops the reply if the selection changed or the command failed.
            if (deviceId != device?.deviceId || result.isFailure) return@launch
            val code = DeviceCommandBuilder.getCommandCode(targetDevice.machineType, result.getOrNull()?.orderValue)
            viewBinding.viewTopPanel.setWorkMode(code)
            // Work mode code 10 triggers a follow-up order, taken from switch command 5 or, when
            // the machine type has none, a fixed command string.
            if (code == 10) {
                val cmdMap = DeviceCommandBuilder.getSwitchCommands(targetDevice.machineType)
                viewModel.sendOrder(cmdMap?.get(5) ?: "LJDW#", null, 0, deviceId)
            }
        }
    }

    private fun loadDeviceData() {
        // The home box is forced because the device may have changed since the last request.
        loadHomeBox(true)
        device?.deviceId?.let { bannerAdapter?.refreshBottomSheet(it) }
        loadDeviceTags()
        viewModel.queryDeviceScene(device?.deviceId.orEmpty(), device?.sceneType ?: 0)
        // A full reload happens only when flagged, and otherwise the cache is merged.
        fetchGroupDevices(needRefreshGroup)
        when (device?.listType) {
            1 -> viewModel.queryUser(device?.userId)
            2 -> viewModel.queryDeviceFunc(device?.deviceId.orEmpty(), "72", device?.sceneType ?: 0)
        }
        // The car location is requested when the device has alarm settings, or when its scene type
        // is not 14 and its function list includes type 6.
        if (AlarmCommands.getSortedAlarmSettings(device).isNotEmpty()
            || (!(device?.sceneType == 14)
                && DeviceMenuBuilder.buildFuncList(device, groupResp)
                    .any { it.funcType == 6 }
                )
        ) {
            device?.deviceId?.takeIf { it.isNotEmpty() }?.let { deviceId ->
                viewModel.requestCarLocation(deviceId)
            }
        }
        if (device?.sceneType == 1) {
            viewModel.loadRelateFriendsFunc()
        }
        loadWorkMode()
    }

    private fun handleAction(actionCode: Int) {
        when (actionCode) {
            -20, -19 -> {
                requestBluetoothPermission {
                    startFindDevice(device)
                    device?.let { targetDevice ->
                        AnalyticsEvents.trackTargetDetailMapControlClick(
                            targetDevice,
                            if (actionCode == -19) "buzzer" else "find_device",
                        )
                    }
                }
                if (actionCode == -19) {
                    AnalyticsEvents.trackSimple("Detail_Tag_Buzz_Click")
                }
            }

            else -> DeviceActionUtils.handleDeviceFunction(actionCode, device, groupResp)
        }
    }

    private fun requestBluetoothPermission(stuffToDo: () -> Unit) {
        // When Bluetooth is already usable the action runs at once; otherwise it runs from the
        // grant callback.
        if (AppHelper.isBluetoothReady()) {
            stuffToDo()
            return
        }
        requestPermissionsWithRationale(
            PermissionConfig.permissions,
            2,
            StringUtils.getString(2131887416),
            StringUtils.getString(R.string.permissions_bluetooth_desc),
            PermissionGrantCallback { stuffToDo() },
        )
    }

    private fun unregisterMapListeners() {
        viewBinding.mapBoundaryOverlay.removeCallbacks(boundaryUpdater)
        val overlay = viewBinding.mapBoundaryOverlay
        // Removes every pinned view and any pending update so nothing refers to the old view.
        boundaryViews.values.forEach { overlay.removeView(it) }
        boundaryViews.clear()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen forces a full group reload, since the data may have changed
        // while it was hidden.
        if (hasResumed) needRefreshGroup = true
        hasResumed = true
        loadDeviceData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate prefers this saved id over the arguments on restore.
        outState.putString("circleId", circleId)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        homeBoxJob?.cancel()
        // Clearing the key lets the next resume request the home box again.
        lastHomeBoxKey = null
        groupJob?.cancel()
        commandJob?.cancel()
        super.onStop()
    }

    override fun onDestroyView() {
        map?.callbacks?.setStatusChangeListener(null)
        homeBoxJob?.cancel()
        lastHomeBoxKey = null
        unregisterMapListeners()
        viewBinding.viewStreet.reset()
        groupJob?.cancel()
        commandJob?.cancel()
        mapLoaded = false
        mapReadyFlag = false
        // A recreated view starts with fresh selection state, an unloaded map and a closed pager
        // gate.
        deviceStateTracker = DeviceSelectionState()
        pagerReady = false
        super.onDestroyView()
    }

    companion object
}
