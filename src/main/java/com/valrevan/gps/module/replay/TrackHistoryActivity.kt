/*
 * Shows a selected device's or member's movement history, either as a map with a play panel or as
 * a day-by-day trip list. Startup restores the device and group from saved state or launch extras,
 * builds the views, then fetches the group list. The observer picks the matching group and passes
 * it through applyGroup to selectDevice. Scene types 1, 14 and 17 load the trip list for
 * selectedDate through loadTrips; every other scene centres the map on the device and loads its
 * benefit. Coroutine loads register in runningJobs to drive the progress dialog, and loadSeq plus
 * device checks discard results that arrive after the selection has changed.
 */
package com.valrevan.gps.module.replay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.TripParamBean
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityTrackHistoryBinding
import com.valrevan.gps.databinding.LayoutTripEmptyBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.FormatUtils
import com.valrevan.gps.util.GroupDeviceHelper
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.widget.AddressTextView
import com.valrevan.gps.widget.MapZoomView
import com.valrevan.gps.widget.StartSpaceDecoration
import com.valrevan.gps.widget.TripMapView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.bumptech.glide.Glide

class TrackHistoryActivity : BaseMapActivity<ActivityTrackHistoryBinding>(), MapZoomView.MapZoomListener, View.OnClickListener {
    /**
     * Supplies the group list LiveData (groupList2) and the suspend loaders for trips with benefit
     * and for device equity.
     */
    private val viewModel by viewModels<ReplayRepository>()
    /**
     * Selected device; null means no content is shown. Every async result is compared against it
     * before being applied.
     */
    private var currentDevice: Device? = null
    private var currentGroup: GroupResp? = null
    /**
     * Last group list received; when it is empty, tapping the group header fetches it again
     * instead of opening the dialog.
     */
    private var groupList: List<GroupResp> = ArrayList()

    private val routeAdapter = RouteAdapter()
    private val deviceListAdapter = DeviceListAdapter()
    private var emptyBinding: LayoutTripEmptyBinding? = null
    private var dateNavigator: CommonNavigator? = null
    /**
     * Day whose trips are loaded; starts as the current moment and changes only when applyDate
     * accepts a date.
     */
    private var selectedDate = Date()
    /**
     * Query window in days, taken from benefit.param. applyDate rejects any date this many days or
     * more from now, and the value is also passed to TripRecordActivity.
     */
    private var maxDays = 3
    /**
     * Incremented by every loadTrips and selectDevice call. A trip result is applied only if its
     * captured value still equals this, so older responses are dropped.
     */
    private var loadSeq = 0
    private var tripJob: Job? = null
    private var deviceJob: Job? = null

    /**
     * Dates shown in the tab strip, built by DateUtils.getRecentThirtyDays. showDatePicker
     * temporarily rebuilds it around a picked date.
     */
    private var dateList: List<Date> = DateUtils.getRecentThirtyDays(selectedDate)

    /**
     * Null until a load succeeds and reset by selectDevice; while null, date tabs and the
     * more-dates button do nothing.
     */
    private var benefit: BenefitBean? = null
    private var isBuy = true
    /**
     * True once a trip list is shown for the current device; a keepContent reload keeps the list
     * visible only when this is set.
     */
    private var hasLoadedTrips = false
    /**
     * False on the first onResume, so the load already started from onCreate is not repeated; set
     * true after every resume.
     */
    private var shouldRefreshAfterResume = false
    /**
     * The page-view event fires once, for the first non-null device; target-switch events are sent
     * only after that.
     */
    private var entryTracked = false
    private var isLoadingGroups = false
    private var entrySource = "other"
    /**
     * Coroutines started through launchTrackJob that have not finished; together with
     * isLoadingGroups this decides whether the progress dialog stays up.
     */
    private val runningJobs: MutableSet<Job> = LinkedHashSet()
    /**
     * Runs the deferred hide; it re-checks isLoading when it runs, so a job started in the
     * meantime keeps the dialog visible.
     */
    private val progressRunnable = Runnable { hideProgressIfIdle() }

    companion object {
        private const val STATE_DEVICE = "track_history_device"
        private const val STATE_GROUP = "track_history_group"

        /**
         * Serialises device and group to JSON extras under the keys restoreState reads. A null
         * device or group puts a null extra, which restoreState treats as absent.
         */
        fun start(
            context: Context,
            device: Device? = null,
            group: GroupResp? = null,
            entrySource: String = "home_feature",
        ) {
            val intent = Intent(context, TrackHistoryActivity::class.java)
            intent.putExtra("parameter_key0", device?.let { GsonUtils.toJson(it) })
            intent.putExtra("parameter_key1", group?.let { GsonUtils.toJson(it) })
            intent.putExtra("parameter_key2", entrySource)
            context.startActivity(intent)
        }
    }

    /**
     * restoreState must run first because initView, showGroup and applyGroup read currentDevice
     * and currentGroup. With no device only the header is filled and selection waits for the group
     * list; with a device it is selected and loaded at once, and the groups are still fetched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        initView()
        initObserve()
        if (currentDevice == null) {
            showGroup(currentGroup)
        } else {
            applyGroup(currentGroup)
        }
        refreshData()
    }

    private fun initObserve() {
        // On error the message is shown, and when nothing is selected yet the devices of the
        // restored group are used instead. On success the group matching the current circle or
        // device is applied with refreshDevice false, so a device that is already showing is not
        // reloaded. The finally block runs after isLoadingGroups is cleared, so the progress can
        // hide even on the early return.
        viewModel.groupList2.observe(this) { result ->
            isLoadingGroups = false
            try {
                val error = result.exceptionOrNull()
                if (error != null) {
                    val msg = error.message ?: getString(R.string.network_error)
                    AppHelper.showToast(msg)
                    if (currentDevice == null) {
                        applyGroup(currentGroup)
                    }
                    return@observe
                }
                groupList = result.getOrNull() ?: ArrayList()
                val targetGroup = GroupDeviceHelper.findGroup(groupList, currentGroup?.circleId, currentDevice?.deviceId)
                applyGroup(targetGroup, false)
            } finally {
                updateProgress()
            }
        }

        // Forwards a start/end time pair to the map-scene bottom panel; lists shorter than two, or
        // phone scenes, are ignored.
        XEventBus.observe<List<String>>(this, "date_event") { list ->
            if (list.size >= 2 && !isPhoneScene(currentDevice)) {
                viewBinding.viewBottom.setTimeRange(list[0], list[1])
            }
        }
    }

    private fun isLoading(): Boolean {
        return isLoadingGroups || runningJobs.any { it.isActive }
    }

    private fun hideProgressIfIdle() {
        if (!isLoading()) {
            hideProgress()
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state wins over the launch extras; both hold the JSON written by GsonUtils.toJson.
        val deviceJson = if (savedInstanceState != null) savedInstanceState.getString(STATE_DEVICE) else intent.getStringExtra("parameter_key0")
        val groupJson = if (savedInstanceState != null) savedInstanceState.getString(STATE_GROUP) else intent.getStringExtra("parameter_key1")
        // runCatching turns a JSON parse failure into null, and a device with a null or blank
        // deviceId is dropped, leaving currentDevice null.
        currentDevice = runCatching { deviceJson?.let { GsonUtils.fromJson(it, Device::class.java) } }.getOrNull()?.takeUnless { it.deviceId.isNullOrBlank() }
        // The group is passed through GroupDeviceHelper.filterGroup with the surviving device id;
        // a parse failure leaves it null.
        currentGroup = runCatching { groupJson?.let { GsonUtils.fromJson(it, GroupResp::class.java) } }
            .getOrNull()
            ?.let { GroupDeviceHelper.filterGroup(it, currentDevice?.deviceId) }
        // Read from the launch intent even on recreation, because the entry source is not written
        // to saved state.
        entrySource = intent.getStringExtra("parameter_key2") ?: "other"
    }

    private fun initView() {
        with(viewBinding) {
            // Horizontal device strip; tapping an item goes straight to selectDevice.
            recyclerMember.layoutManager = LinearLayoutManager(this@TrackHistoryActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerMember.addItemDecoration(StartSpaceDecoration(10))
            recyclerMember.adapter = deviceListAdapter
            deviceListAdapter.setOnItemClickListener { adapter, _, position ->
                selectDevice(adapter.getItem(position) as Device)
            }
            viewGroup.setOnClickListener(this@TrackHistoryActivity)
            tvTripRecord.setOnClickListener(this@TrackHistoryActivity)
            // Acts only while tvUpdate is visible, which showBenefitInfo sets when benefit.param
            // is below 180.
            viewExperience.setOnClickListener {
                val isTrip = tvUpdate.visibility == View.VISIBLE
                if (isTrip) {
                    ExtraServiceActivity.startActivity(currentDevice?.deviceId, entrySource = "TRIP_TRACK_DEVICE", deviceEntry = true)
                }
            }
            viewExperience.visibility = View.GONE
            viewSetting.visibility = View.GONE
            // Satellite maps to layer type 2, the normal map to 1.
            viewSetting.setMapTypeListener { satellite -> setMapLayerType(if (satellite) 2 else 1) }
            viewZoom.setMapCallBack(this@TrackHistoryActivity)
            viewBottom.setOnPlayListener { startTime, endTime ->
                onPlay(startTime, endTime)
            }
        }
        setupPhoneList()
    }

    /**
     * Adds a day-start marker when the earliest route begins at midnight.
     */
    private fun insertStartOfDay(routes: MutableList<TripRecord.Route>) {
        // The check uses the last element of the list and the local "yyyy-MM-dd HH:mm:ss" form of
        // its start time. Characters 11 to 16 give "HH:mm", so a 19-character result ending in
        // "00:00:ss" appends an item-type-0 marker that RouteAdapter draws with only its start
        // time.
        if (CollectionUtils.isEmpty(routes)) return
        val route = routes.lastOrNull() ?: return
        val startTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", route.startTime)
        if (startTime != null && startTime.length == 19 && startTime.substring(11, 16) == "00:00") {
            val marker = TripRecord.Route()
            marker.startTime = route.startTime
            marker.itemType = 0
            routes.add(marker)
        }
    }

    private fun isToday(date: Date): Boolean {
        return TimeUtils.isToday(date)
    }

    /**
     * The job is added to runningJobs before the block runs and removed in finally, so a cancelled
     * or failed load still releases the progress dialog.
     */
    private fun launchTrackJob(block: suspend CoroutineScope.() -> Unit): Job {
        return lifecycleScope.launch {
            val job = checkNotNull(coroutineContext[Job])
            runningJobs.add(job)
            updateProgress()
            try {
                block()
            } finally {
                runningJobs.remove(job)
                updateProgress()
            }
        }
    }

    /**
     * isLoadingGroups is raised only when no device is selected, so the group fetch covers the
     * screen with progress only when nothing else is shown.
     */
    private fun refreshData() {
        if (currentDevice == null) {
            isLoadingGroups = true
            updateProgress()
        }
        viewModel.queryGroupList()
    }

    /**
     * Only phone-scene devices load here. The previous trip job is cancelled and a new sequence
     * number is captured for the staleness check below.
     */
    private fun loadTrips(refreshBenefit: Boolean = false, keepContent: Boolean = false) {
        val device = currentDevice ?: return
        if (!isPhoneScene(device)) return
        tripJob?.cancel()
        val seq = ++loadSeq
        val deviceId = device.deviceId ?: ""
        val sceneType = device.sceneType
        // The range runs from the start of the selected day to either the current time (when the
        // day is today) or the end of that day, each converted by
        // DateUtils.convertLocalToUtcDateTime.
        val param = TripParamBean(
            deviceId,
            DateUtils.convertLocalToUtcDateTime(AppHelper.formatStartOfDay(selectedDate)),
            DateUtils.convertLocalToUtcDateTime(if (isToday(selectedDate)) formatFullTime(Date()) else AppHelper.formatEndOfDay(selectedDate))
        )
        param.sceneType = sceneType
        // A quiet reload needs both keepContent and an already shown list; otherwise the list is
        // hidden while loading.
        val keep = keepContent && hasLoadedTrips
        if (!keep) {
            showTripLoadState(true)
        }
        // The held benefit is passed on unless refreshBenefit asks for it to be fetched again, in
        // which case null is passed.
        val cachedBenefit = if (!refreshBenefit) benefit else null
        tripJob = launchTrackJob {
            // Scene type 1 queries with the account user id and code "73"; other phone scenes use
            // the device id and "14".
            val result = viewModel.loadTripWithBenefit(
                param,
                if (sceneType == 1) AccountManager.accountUserId else deviceId,
                if (sceneType == 1) "73" else "14",
                cachedBenefit
            )
            // After resuming, the result is dropped if the job was cancelled, a newer load
            // started, or the selected device or its scene type changed.
            ensureActive()
            if (seq != loadSeq) return@launchTrackJob
            if (currentDevice?.deviceId != deviceId || currentDevice?.sceneType != sceneType) return@launchTrackJob
            result.onSuccess { data ->
                benefit = data.benefit
                isBuy = data.benefit.isBuy == 1
                showBenefitInfo(data.benefit)
                showTripRecords(data.trip)
                hasLoadedTrips = true
                viewBinding.viewPhoneLoadState.visibility = View.GONE
                viewBinding.rvPhoneTripRecord.visibility = View.VISIBLE
                viewBinding.phoneNotBuy.root.visibility = CommonUtils.booleanToVisibility(!isBuy)
            }.onFailure {
                // A failed quiet reload only shows a toast and leaves the existing list; a normal
                // load switches to the load-state view instead.
                if (keep) {
                    AppHelper.showToast(getString(2131888276))
                } else {
                    showTripLoadState(false)
                }
            }
        }
    }

    /**
     * Scene type 1 opens the member entry with deviceEntry false; every other scene opens the
     * device entry.
     */
    private fun openExtraService() {
        val isMember = currentDevice?.sceneType == 1
        ExtraServiceActivity.startActivity(
            currentDevice?.deviceId,
            entrySource = if (isMember) "TRIP_TRACK_MEMBER" else "TRIP_TRACK_DEVICE",
            deviceEntry = !isMember
        )
    }

    /**
     * Decides which record screen tvTripRecord opens; it covers scene types 1 and 14 and whatever
     * SceneTypes.isPhoneType accepts.
     */
    private fun isMemberScene(device: Device): Boolean {
        return SceneTypes.isPhoneType(device.sceneType) || device.sceneType == 1 || device.sceneType == 14
    }

    /**
     * After the first resume, reloads the data shown for the current device unless its load is
     * still running. Phone scenes reload trips with a fresh benefit while keeping the list, and
     * other scenes reload the benefit.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefreshAfterResume) {
            currentDevice?.let { device ->
                if (isPhoneScene(device)) {
                    if (tripJob?.isActive != true) {
                        loadTrips(refreshBenefit = true, keepContent = true)
                    }
                } else {
                    if (deviceJob?.isActive != true) {
                        loadBenefit(device)
                    }
                }
            }
        }
        shouldRefreshAfterResume = true
    }

    override fun getMapContainer(): ViewGroup {
        return viewBinding.viewMap
    }

    override fun getSketchContainer(): ViewGroup? {
        return null
    }

    /**
     * Re-centres on the selected device whenever the map is refreshed.
     */
    override fun onMapRefreshedHook() {
        super.onMapRefreshedHook()
        currentDevice?.let { moveMapToDevice(it) }
    }

    override fun onTrackHistoryZoomOut() {
        zoomOutAll()
    }

    override fun onZoomIn() {
        zoomInAll()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTripRecord -> {
                // The device is cached before either record screen opens; maxDays carries the
                // current benefit window.
                val device = currentDevice ?: return
                saveDeviceToCache(device)
                if (isMemberScene(device)) PhoneTripRecordActivity.launch(device) else TripRecordActivity.start(device, maxDays)
            }

            R.id.viewGroup -> {
                // The dialog gets a mutable copy of the list, and its choice goes through
                // applyGroup, which reselects a device.
                if (groupList.isNotEmpty()) {
                    GroupManageDialog.newInstance(groupList.toMutableList(), currentGroup?.circleId, false) { group ->
                        applyGroup(group)
                    }.showNow(supportFragmentManager, "TrackGroupManageDialog")
                } else refreshData()
            }
        }
    }

    private fun setupPhoneList() {
        with(viewBinding) {
            rvPhoneTripRecord.layoutManager = LinearLayoutManager(this@TrackHistoryActivity)
            rvPhoneTripRecord.itemAnimator = null
            rvPhoneTripRecord.adapter = routeAdapter
            emptyBinding = LayoutTripEmptyBinding.inflate(layoutInflater)
            // The empty view's push button and the not-bought overlay both lead into permission or
            // purchase flows.
            routeAdapter.setEmptyView(emptyBinding!!.root)
            routeAdapter.setOnItemChildClickListener { _, view, position ->
                onRouteChildClick(view, position)
            }
            emptyBinding?.tvPush?.setOnClickListener {
                requestPermission()
            }

            phoneNotBuy.tvHint.visibility = View.GONE
            phoneNotBuy.root.setOnClickListener {
                openExtraService()
            }
            phoneNotBuy.btBuy.setOnClickListener {
                // The buy button forwards to the overlay's own click, so both run
                // openExtraService.
                viewBinding.phoneNotBuy.root.performClick()
            }
            // Disabled until a benefit is loaded; a user who has bought gets the date picker,
            // otherwise the activation dialog.
            tvPhoneMoreDate.setOnClickListener {
                if (benefit == null) return@setOnClickListener
                if (isBuy) {
                    showDatePicker()
                } else {
                    showActivateDialog()
                }
            }
            btnPhoneRetry.setOnClickListener {
                // Retries with default arguments, so the list is hidden during the reload.
                loadTrips()
            }

            dateNavigator = CommonNavigator(this@TrackHistoryActivity).apply {
                isSkimOver = true
                // Titles are built from dateList by index, and a tap goes through applyDate, which
                // enforces the day limit.
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = dateList.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return ColorTransitionPagerTitleView(context).apply {
                            text = AppHelper.formatDayLabel(dateList[index])
                            normalColor = ColorUtils.getColor(R.color.tab_login_text_normal)
                            selectedColor = ColorUtils.getColor(R.color.colorAccent)
                            setOnClickListener {
                                applyDate(dateList[index])
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            setColors(ColorUtils.getColor(R.color.colorAccent))
                        }
                    }
                }
            }
            viewPhoneIndicator.navigator = dateNavigator
        }
    }

    private fun onRouteChildClick(view: View, position: Int) {
        // The two ids handled here are the child views registered with addChildClickViewIds in
        // RouteAdapter.
        val item = routeAdapter.getItem(position)
        when (view.id) {
            // permission button of the route list
            2131364302 -> requestPermission()
            // route item detail
            2131364329 -> {
                // The selected device is cached before the detail screen opens with the route's
                // start, end and duration.
                currentDevice?.let { saveDeviceToCache(it) }
                ReplayDetailActivity.start(this, item.startTime, item.endTime, item.duration)
            }
        }
    }

    /**
     * Used for map-scene devices; it cancels any earlier benefit load and queries with code "14"
     * and the device's scene type.
     */
    private fun loadBenefit(device: Device) {
        deviceJob?.cancel()
        deviceJob = launchTrackJob {
            val deviceId = device.deviceId ?: ""
            val sceneType = device.sceneType
            val result = viewModel.queryDeviceEquity(deviceId, "14", sceneType)
            ensureActive()
            // The result is discarded if a different device or scene type was selected while the
            // query ran.
            if (currentDevice?.deviceId != device.deviceId || currentDevice?.sceneType != device.sceneType) return@launchTrackJob
            result.onSuccess {
                showBenefitInfo(it)
            }.onFailure {
                it.message?.let(AppHelper::showToast)
            }
        }
    }

    private fun requestPermission() {
        val device = currentDevice ?: return
        // For list type 0 the user's own permission screen opens; for other list types a
        // permission notification is sent to the server.
        if (device.listType == 0) {
            PermissionManageActivity.start(this, true)
            return
        }
        // positionFloating comes from RouteAdapter.requestedFloating: 1 when posStatus is 1,
        // otherwise 2.
        val params = hashMapOf<String, Any>(
            "friendUserId" to (device.userId ?: ""),
            "positionFloating" to routeAdapter.requestedFloating(),
            "type" to 2
        )
        PosClient.getPosUrl().notifyPermission(params).enqueue(object : Callback<BaseResponse<DataBean>> {
            override fun onFailure(call: Call<BaseResponse<DataBean>>, t: Throwable) {
                AppHelper.showToast(getString(R.string.network_error))
            }

            override fun onResponse(call: Call<BaseResponse<DataBean>>, response: Response<BaseResponse<DataBean>>) {
                // The toast is shown for any response, but the trips are reloaded only when ret is
                // 1.
                AppHelper.showToast(StringUtils.getString(2131888812))
                if (response.body()?.ret == 1) {
                    loadTrips()
                }
            }
        })
    }

    /**
     * Switching from one non-null device to another with a different id is logged only after the
     * page-view event has fired.
     */
    private fun selectDevice(device: Device?, notifyAdapter: Boolean = true) {
        val previous = currentDevice
        if (entryTracked && device != null && previous != null && previous.deviceId != device.deviceId) {
            AnalyticsEvents.trackJourneyTargetSwitch(AnalyticsEvents.getDeviceModelName(previous), AnalyticsEvents.getDeviceModelName(device))
        }
        currentDevice = device
        deviceListAdapter.setSelectedDevice(device)
        // applyGroup passes false because it has just replaced the adapter list itself.
        if (notifyAdapter) {
            deviceListAdapter.notifyDataSetChanged()
        }
        deviceListAdapter.scheduleScrollToSelected(viewBinding.recyclerMember)
        // Cancelling both jobs, bumping loadSeq and clearing benefit make any in-flight result
        // stale and disable date actions until the new load finishes.
        tripJob?.cancel()
        deviceJob?.cancel()
        updateProgress()
        loadSeq++
        benefit = null
        hasLoadedTrips = false
        // No device: content is hidden, map overlays are cleared and the cached device and status
        // are reset.
        if (device == null) {
            viewBinding.viewContent.visibility = View.INVISIBLE
            clearAllOverlays()
            AppStore.currentDevice = null
            AppStore.deviceStatus = null
            viewBinding.viewSetting.visibility = View.GONE
            viewBinding.viewExperience.visibility = View.GONE
            return
        }
        if (!entryTracked) {
            AnalyticsEvents.trackJourneyPageView(this, entrySource, device)
            entryTracked = true
        }
        saveDeviceToCache(device)
        val phoneScene = isPhoneScene(device)
        showPhoneContent(phoneScene)
        with(viewBinding) {
            phoneNotBuy.root.visibility = View.GONE
            viewSetting.visibility = CommonUtils.booleanToVisibility(!phoneScene)
            viewExperience.visibility = View.GONE
        }
        // Phone scenes show the date header and load trips; other scenes show the device on the
        // map and load its benefit.
        if (phoneScene) {
            updateDateText()
            loadTrips()
        } else {
            moveMapToDevice(device)
            loadBenefit(device)
        }
        viewBinding.viewContent.visibility = View.VISIBLE
    }

    private fun applyDate(date: Date) {
        if (benefit == null) return
        // TimeUtils.getTimeSpanByNow with a unit of 86400000 ms gives whole days between the date
        // and now. With maxDays 3, a date two days back gives 2 and is accepted, while three days
        // back gives 3 and is rejected.
        val days = abs(
            TimeUtils.getTimeSpanByNow(
                TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"),
                86400000
            )
        )
        if (days >= maxDays) {
            AppHelper.showToast(StringUtils.getString(R.string.str_query_day_limit, maxDays))
            return
        }

        // Dates are matched on their "yy-MM-dd" text. A date not in dateList is ignored and
        // selectedDate stays unchanged, which showDatePicker relies on.
        val index = dateList.indexOfFirst { TimeUtils.date2String(it, "yy-MM-dd") == TimeUtils.date2String(date, "yy-MM-dd") }
        if (index < 0) return

        selectedDate = date
        viewBinding.viewPhoneIndicator.onPageSelected(index)
        dateNavigator?.notifyDataSetChanged()
        updateDateText()
        loadTrips()
    }

    private fun applyGroup(group: GroupResp?, refreshDevice: Boolean = true) {
        currentGroup = group
        AppStore.currentGroup = group
        showGroup(group)
        // Keeps devices with a non-blank id; when a group is given, only track or record scene
        // types remain.
        val devices = GroupDeviceHelper.getDevicesOrDefault(group, currentDevice)
            .filter { !it.deviceId.isNullOrBlank() }
            .filter { group == null || SceneTypes.isTrackType(it.sceneType) || SceneTypes.isRecordType(it.sceneType) }
            .toMutableList()
        // The current device is kept when it is still in the list; otherwise the first device is
        // chosen, or null when the list is empty.
        val device = devices.firstOrNull { it.deviceId == currentDevice?.deviceId } ?: devices.firstOrNull()
        deviceListAdapter.setSelectedDevice(device)
        deviceListAdapter.setList(devices)
        // With refreshDevice false and the same device, only the reference and cache are updated,
        // so its data is not reloaded.
        if (!refreshDevice && GroupDeviceHelper.isSameDevice(currentDevice, device)) {
            currentDevice = device
            device?.let { saveDeviceToCache(it) }
            deviceListAdapter.scheduleScrollToSelected(viewBinding.recyclerMember)
        } else {
            selectDevice(device, false)
        }
    }

    private fun showBenefitInfo(benefit: BenefitBean) {
        // benefit.param sets both the day limit and the label: 30, 90 and 180 have their own
        // texts, and every other value falls back to a default.
        this.maxDays = benefit.param
        with(viewBinding) {
            tvComboContent.text = when (benefit.param) {
                30 -> StringUtils.getString(R.string.string_4055, 30)
                90 -> StringUtils.getString(R.string.string_4019, 3)
                180 -> StringUtils.getString(R.string.string_4019, 6)
                else -> StringUtils.getString(R.string.string_4007)
            }
            viewBottom.setTrackUsedDay(benefit.param)

            tvUpdate.visibility = CommonUtils.booleanToVisibility(benefit.param < 180) //180天及以上，不显示升级
            viewExperience.visibility = CommonUtils.booleanToVisibility(currentDevice?.let { !isPhoneScene(it) } == true) //手机场景，虽然有这个数据，但是不需要显示
        }
    }

    /**
     * The phone trip list and the map views are shown as alternatives; hiding the list also hides
     * the not-bought overlay.
     */
    private fun showPhoneContent(show: Boolean) {
        with(viewBinding) {
            viewPhoneContent.visibility = CommonUtils.booleanToVisibility(show)
            tvTripRecord.visibility = CommonUtils.booleanToVisibility(!show)
            viewMap.visibility = CommonUtils.booleanToVisibility(!show)
            viewZoom.visibility = CommonUtils.booleanToVisibility(!show)
            viewBottom.visibility = CommonUtils.booleanToVisibility(!show)
            if (!show) {
                phoneNotBuy.root.visibility = View.GONE
            }
        }
    }

    private fun showDatePicker() {
        TripDateDialog.create(
            selectedDate,
            currentDevice?.deviceId,
            currentDevice?.sceneType ?: 1,
            object : TripDateDialog.OnDateConfirmedListener {
                override fun onDateConfirmed(calendar: com.haibin.calendarview.Calendar) {
                    val picked = Date(calendar.timeInMillis)
                    // dateList is rebuilt around the picked day so applyDate can find it.
                    // applyDate replaces selectedDate with this exact object only when it accepts
                    // the date, so a failed identity check means rejection and the previous list
                    // is restored.
                    val previousList = dateList
                    dateList = DateUtils.getRecentThirtyDays(picked)
                    dateNavigator?.notifyDataSetChanged()
                    applyDate(picked)
                    if (selectedDate !== picked) {
                        dateList = previousList
                        dateNavigator?.notifyDataSetChanged()
                    }
                }
            }
        ).showNow(supportFragmentManager, "TrackHistoryTripDate")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTripRecords(data: TripRecord) {
        // listType is copied from the device because the empty view and the button texts depend on
        // it.
        data.listType = currentDevice?.listType ?: 0
        val list = data.routes?.toMutableList() ?: mutableListOf()
        insertStartOfDay(list)
        routeAdapter.setList(list)
        routeAdapter.setPosState(data.posStatus, data.posFloating)
        emptyBinding?.let { binding ->
            val showPush = data.posFloating == 1 && TimeUtils.isToday(selectedDate)
            binding.tvPush.visibility = CommonUtils.booleanToVisibility(showPush)
            binding.tvPermission.visibility = CommonUtils.booleanToVisibility(showPush)
            if (showPush) {
                binding.tvPush.text = if (data.listType == 0) {
                    StringUtils.getString(R.string.string_137)
                } else {
                    StringUtils.getString(R.string.string_588)
                }
                binding.tvPermission.text = getPermissionHint(data.posStatus)
            }
        }
        routeAdapter.notifyDataSetChanged()
    }

    private fun showTripLoadState(loading: Boolean) {
        // Loading hides both the list and the load-state view and leaves progress to
        // updateProgress; false shows the load-state view.
        hasLoadedTrips = false
        with(viewBinding) {
            rvPhoneTripRecord.visibility = View.INVISIBLE
            phoneNotBuy.root.visibility = View.GONE
            viewPhoneLoadState.visibility = CommonUtils.booleanToVisibility(!loading)
        }
    }

    private fun showActivateDialog() {
        // Confirming the dialog opens the purchase screen through openExtraService.
        DialogHelper.showConfirmDialog(
            this,
            StringUtils.getString(2131888500),
            StringUtils.getString(R.string.activate_now),
            StringUtils.getString(2131889034),
            StringUtils.getString(2131888195),
            true,
            null
        ) {
            openExtraService()
        }
    }

    private fun onPlay(startTime: String, endTime: String): Boolean {
        // Always returns true. Scene types 1 and 14 cannot replay and open the phone record list;
        // other scenes open the detail view for the converted time range.
        val device = currentDevice ?: return true
        saveDeviceToCache(device)
        if (!canReplay(device)) {
            PhoneTripRecordActivity.launch(device)
        } else {
            ReplayDetailActivity.start(this, DateUtils.convertLocalToUtcDateTime(startTime), DateUtils.convertLocalToUtcDateTime(endTime))
        }
        return true
    }

    private fun updateProgress() {
        // Any pending deferred hide is removed first. A finishing activity hides at once, a
        // loading one shows progress, and otherwise the hide is posted so that a job started in
        // the same pass can still keep the dialog up.
        viewBinding.root.removeCallbacks(progressRunnable)
        if (isFinishing || isDestroyed) {
            hideProgress()
        } else if (isLoading()) {
            showProgress(getString(R.string.string_726))
        } else {
            viewBinding.root.post(progressRunnable)
        }
    }

    private fun moveMapToDevice(device: Device) {
        clearAllOverlays()
        // The map is cleared even when the device has no location; a marker and a zoom-16 centre
        // are added only when carStatusVo has a position.
        device.carStatusVo?.latLng?.let { latLng ->
            createDeviceMarker(device.machineType, latLng)
            setMapCenter(latLng, 16f)
        }
    }

    private fun updateDateText() {
        // Locale.US keeps the digits Latin; the weekday name comes from AppHelper.
        val format: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        viewBinding.phoneIncludeHeader.tvDate.text =
            String.format("%s %s", format.format(selectedDate), AppHelper.getWeekdayName(selectedDate))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the keys restoreState prefers over the launch extras.
        outState.putString(STATE_DEVICE, currentDevice?.let { GsonUtils.toJson(it) })
        outState.putString(STATE_GROUP, currentGroup?.let { GsonUtils.toJson(it) })
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The deferred hide is removed so it cannot run after destruction.
        viewBinding.root.removeCallbacks(progressRunnable)
        hideProgress()
        super.onDestroy()
    }

    private fun canReplay(device: Device): Boolean {
        return device.sceneType != 1 && device.sceneType != 14
    }

    /**
     * Scene types 1, 14 and 17 use the trip list; every other value, including a null device, uses
     * the map.
     */
    private fun isPhoneScene(device: Device?): Boolean {
        val sceneType = device?.sceneType
        return sceneType == 1 || sceneType == 17 || sceneType == 14
    }

    /**
     * Copies the device's fields into AppStore under the names given there; called on selection
     * and before every screen this activity opens for the device.
     */
    private fun saveDeviceToCache(device: Device) {
        AppStore.viewMode = device.serviceStatus
        AppStore.pageIndex = device.iconType
        AppStore.selectedCarId = device.nickName ?: ""
        AppStore.pageSize = device.machineType
        AppStore.groupName = device.toClientUserName ?: ""
        AppStore.accountCarId = device.deviceId ?: ""
        AppStore.accountName = device.imei ?: ""
        AppStore.currentDevice = device
        AppStore.deviceStatus = device.carStatusVo
    }

    private fun showGroup(group: GroupResp?) {
        // A null or blank circle name falls back to a fixed string, and the icon falls back to an
        // error drawable.
        viewBinding.tvGroup.text = group?.circleName?.takeUnless { it.isBlank() } ?: getString(2131888146)
        Glide.with(this)
            .load(group?.getDefaultIcon(true))
            .error(2131231650)
            .into(viewBinding.ivGroupIcon)
    }

    private fun formatFullTime(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
    }

    /**
     * Picks a hint for posStatus 0 or 1, worded by the device's list type; any other status gives
     * an empty string.
     */
    private fun getPermissionHint(posStatus: Int): String {
        return when (posStatus) {
            0 -> if (currentDevice?.listType == 0) StringUtils.getString(2131887891) else StringUtils.getString(2131889047)
            1 -> if (currentDevice?.listType == 0) StringUtils.getString(2131888539) else StringUtils.getString(2131889048)
            else -> ""
        }
    }

    /**
     * Inner class so its rows can read isBuy and currentDevice. Item types 0 to 5 each map to a
     * layout, with types 1, 4 and 5 sharing one.
     */
    inner class RouteAdapter : com.chad.library.adapter.base.BaseMultiItemQuickAdapter<TripRecord.Route, BaseViewHolder>(ArrayList()) {
        private var posStatus = 0
        private var posFloating = 0

        init {
            addItemType(0, 2131559042)
            addItemType(1, 2131559039)
            addItemType(2, 2131559040)
            addItemType(3, 2131559041)
            addItemType(4, 2131559039)
            addItemType(5, 2131559039)
            addChildClickViewIds(2131364329, 2131364302)
        }

        override fun convert(holder: BaseViewHolder, item: TripRecord.Route) {
            when (item.itemType) {
                0 -> setTime(holder, item.startTime)
                1, 4 -> setTime(holder, item.endTime)
                // Speed is mileage divided by duration, times 3.6; for example 9000 over 1800
                // gives 5, shown as 18. Distance is mileage divided by 1000.
                2 -> {
                    setTime(holder, item.endTime)
                    holder.setText(
                        2131364014,
                        StringUtils.format(
                            "%s  %s",
                            StringUtils.getString(2131888058, FormatUtils.formatDecimal(item.mileage / 1000.0)),
                            StringUtils.getString(2131889242, FormatUtils.formatDecimal(item.mileage / (item.duration * 1.0) * 3.6))
                        )
                    )
                    holder.setText(2131364062, AppHelper.formatDuration(item.duration))
                    holder.getView<TripMapView>(2131363850).setData(item.trackPoints)
                }
                3 -> {
                    setTime(holder, item.endTime)
                    holder.setText(2131364062, StringUtils.getString(2131888941) + AppHelper.formatDuration(item.duration))
                    // The stop address view gets isBuy together with both coordinate pairs of the
                    // end point.
                    holder.getView<AddressTextView>(2131364014)
                        .showAddress(isBuy, item.endLat, item.endLon, item.endLatC, item.endLonC, 115)
                }
                5 -> {
                    setTime(holder, item.endTime)
                    holder.setText(2131364014, getPermissionHint(posStatus))
                    holder.setText(
                        2131364302,
                        if (currentDevice?.listType == 0) StringUtils.getString(R.string.string_137) else StringUtils.getString(R.string.string_588)
                    )
                    // The action button is hidden when posFloating is 0; its text depends on the
                    // device's list type.
                    holder.setGone(2131364302, posFloating == 0)
                }
            }
        }

        /**
         * The value sent as positionFloating by requestPermission.
         */
        fun requestedFloating(): Int {
            return if (posStatus != 1) 2 else 1
        }

        /**
         * Set by showTripRecords before the list is refreshed, so rows of type 5 read the current
         * state.
         */
        fun setPosState(posStatus: Int, posFloating: Int) {
            this.posStatus = posStatus
            this.posFloating = posFloating
        }

        /**
         * Shows only the "HH:mm" part of the converted time; a null value or a result that is not
         * 19 characters leaves the text unchanged.
         */
        private fun setTime(holder: BaseViewHolder, value: String?) {
            val text = value?.let { DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", it) }
            if (text != null && text.length == 19) {
                holder.setText(2131364452, text.substring(11, 16))
            }
        }
    }
}
