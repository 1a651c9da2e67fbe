/*
 * Shows per-device statistics pages: a horizontal strip of devices from the chosen group sits
 * above a tabbed pager, and the pager's pages depend on the selected device's sceneType and
 * listType. The starting device and group come as JSON from the saved bundle or the launch intent,
 * and AppViewModel is then asked for the group list. observeGroups receives that list and
 * re-resolves the group and device through updateGroupAndDevices, which ends in selectDevice.
 * selectDevice writes the device into AppStore, rebuilds the pager through setupPager and logs
 * analytics. currentGroup and currentDevice are the shared state, and the tab titles built in
 * setupPager must follow the same order as the pages from createFragments.
 */
package com.valrevan.gps.module.statistic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityStatisticHistoryBinding
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.replay.DeviceListAdapter
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment
import com.valrevan.gps.module.statistic.fragment.MileageStatisticFragment
import com.valrevan.gps.module.statistic.fragment.MileageStatisticFragment2
import com.valrevan.gps.module.statistic.fragment.OverspeedDetailFragment
import com.valrevan.gps.module.statistic.fragment.PersonalStatisticFragment
import com.valrevan.gps.module.statistic.fragment.StayStatisticFragment
import com.valrevan.gps.module.statistic.fragment.StayingDetailFragment
import com.valrevan.gps.module.statistic.fragment.TripDetailFragment
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.GroupDeviceHelper
import com.valrevan.gps.widget.StartSpaceDecoration
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 历史统计
 */
class StatisticHistoryActivity : BaseActivity<ActivityStatisticHistoryBinding>() {

    private val viewModel: AppViewModel by viewModels()

    private val memberAdapter = DeviceListAdapter()
    private var currentGroup: GroupResp? = null
    private var currentDevice: Device? = null
    /**
     * Holds the last group list received. While it is empty, tapping the group header queries the
     * list again instead of opening the group dialog.
     */
    private var deviceList: List<GroupResp> = ArrayList()
    /**
     * setupPager runs on every device change, but the indicator is bound to the pager only once.
     */
    private var indicatorBound = false

    /**
     * 初始化视图组件
     */
    private fun initView() {
        // 设备列表
        viewBinding.recyclerMember.apply {
            layoutManager = LinearLayoutManager(this@StatisticHistoryActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(StartSpaceDecoration(10))
            adapter = memberAdapter
        }

        // 子项点击事件
        memberAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Device
            // Uses the default notifyAdapter = true so the strip redraws its selection highlight.
            selectDevice(item)
        }

        // 顶部分组：有分组时弹出分组选择，否则重新请求
        viewBinding.viewGroup.setOnClickListener {
            // The list is empty before the first result, after an empty result and after a failed
            // request; in those cases the tap retries the query.
            if (deviceList.isNotEmpty()) {
                GroupManageDialog.newInstance(
                    deviceList.toMutableList(),
                    currentGroup?.circleId,
                    false
                ) { group ->
                    updateGroupAndDevices(group)
                }.showNow(supportFragmentManager, "StatisticGroupManageDialog")
            } else {
                requestData()
            }
        }
    }

    private fun updateGroupAndDevices(group: GroupResp?, refreshDevice: Boolean = true) {
        currentGroup = group
        AppStore.currentGroup = group
        showGroupHeader(group)

        // Only devices with a non-blank deviceId are kept. With a null group (all devices) every
        // such device stays; with a group, only devices with a group scene or sceneType 1 stay.
        val devices = GroupDeviceHelper.getDevicesOrDefault(group, currentDevice)
            .filter { !it.deviceId.isNullOrBlank() && (group == null || SceneTypes.isGroupScene(it.sceneType) || it.sceneType == 1) }
        // Keeps the current device if the new list has it, otherwise takes the first device, or
        // null for an empty list. For example, if current device A is not in [B, C], B is
        // selected.
        val selected = devices.firstOrNull { it.deviceId == currentDevice?.deviceId } ?: devices.firstOrNull()

        memberAdapter.setSelectedDevice(selected)
        memberAdapter.setList(devices)
        // After a list refresh that leaves the same device selected, the pager and its fragments
        // are kept; only AppStore and the scroll position are updated.
        if (!refreshDevice && GroupDeviceHelper.isSameDevice(currentDevice, selected)) {
            currentDevice = selected
            selected?.let(::saveDeviceInfo)
            memberAdapter.scheduleScrollToSelected(viewBinding.recyclerMember)
        } else {
            // The adapter already received the new list through setList, so a second full notify is
            // skipped.
            selectDevice(selected, notifyAdapter = false)
        }
    }

    private fun showGroupHeader(group: GroupResp?) {
        // A missing or blank group name falls back to the all_device string.
        viewBinding.tvGroup.text = group?.circleName?.takeIf { it.isNotBlank() } ?: getString(R.string.all_device)
        // If the icon fails to load, the right_locate drawable is shown.
        Glide.with(this)
            .load(group?.getDefaultIcon(true))
            .error(R.drawable.right_locate)
            .into(viewBinding.ivGroupIcon)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // The saved bundle takes priority over the launch extras, so a recreated screen keeps the
        // user's last choice. runCatching turns malformed JSON into null, and a device with a
        // blank deviceId is dropped.
        currentDevice = runCatching {
            (if (savedInstanceState != null) savedInstanceState.getString(STATE_DEVICE) else intent.getStringExtra("parameter_key0"))
                ?.let { GsonUtils.fromJson(it, Device::class.java) }
        }.getOrNull()
            ?.takeIf { !it.deviceId.isNullOrBlank() }
        // Restored after the device because filterGroup takes the device's id.
        currentGroup = runCatching {
            (if (savedInstanceState != null) savedInstanceState.getString(STATE_GROUP) else intent.getStringExtra("parameter_key1"))
                ?.let { GsonUtils.fromJson(it, GroupResp::class.java) }
        }.getOrNull()
            ?.let { GroupDeviceHelper.filterGroup(it, currentDevice?.deviceId) }
    }

    /**
     * Set only when requestData shows the spinner, so the observer hides it exactly once.
     */
    private var progressShowing = false

    /**
     * 请求数据
     */
    private fun requestData() {
        // The spinner appears only when no device is on screen yet; a restored device is shown
        // while the list reloads in the background.
        if (currentDevice == null) {
            progressShowing = true
            showProgress()
        }
        viewModel.queryGroupList()
    }

    /**
     * Records whether the page-view event was sent; it is sent once per activity instance, on the
     * first non-null device.
     */
    private var deviceReported = false

    /**
     * 选择设备，指定要查看的统计banner
     */
    private fun selectDevice(device: Device?, notifyAdapter: Boolean = true) {
        val oldDevice = currentDevice
        // A switch event needs both an old and a new device with different ids. The first
        // selection and clearing to null are not logged.
        if (deviceReported && device != null && oldDevice != null && oldDevice.deviceId != device.deviceId) {
            AnalyticsEvents.trackStatisticsTargetSwitch(
                AnalyticsEvents.getTargetTypeName(oldDevice),
                AnalyticsEvents.getTargetTypeName(device)
            )
        }
        currentDevice = device
        memberAdapter.setSelectedDevice(device)
        if (notifyAdapter) {
            // Skipped when the caller has just given the adapter a new list through setList.
            memberAdapter.notifyDataSetChanged()
        }
        memberAdapter.scheduleScrollToSelected(viewBinding.recyclerMember)

        // With no device, AppStore's device is cleared and the pager is set up empty with no tabs.
        if (device == null) {
            AppStore.currentDevice = null
            setupPager(emptyList())
            return
        }
        if (!deviceReported) {
            AnalyticsEvents.trackStatisticsPageView(this, device)
            deviceReported = true
        }
        saveDeviceInfo(device)
        setupPager(device.createFragments())
    }

    private fun saveDeviceInfo(device: Device) {
        AppStore.viewMode = device.serviceStatus
        AppStore.pageIndex = device.iconType
        // Null strings are stored as empty strings; currentDevice and deviceStatus are stored as
        // they are.
        AppStore.selectedCarId = device.nickName ?: ""
        AppStore.pageSize = device.machineType
        AppStore.groupName = device.toClientUserName ?: ""
        AppStore.accountCarId = device.deviceId ?: ""
        AppStore.accountName = device.imei ?: ""
        AppStore.currentDevice = device
        AppStore.deviceStatus = device.carStatusVo
    }

    /**
     * 生成要显示的子fragment
     */
    fun Device.createFragments(): List<Fragment> {
        val id = deviceId ?: ""
        val name = nickName ?: ""
        // sceneType 1 gives PersonalStatistic, plus Stay and Mileage2 unless listType is 3, so 1
        // or 3 pages. Other scenes get 5 pages, or 4 for sceneType 18 or 21 because those have no
        // overspeed page.
        return buildList {
            if (sceneType == 1) {
                add(PersonalStatisticFragment.newInstance(id, listType))
                if (listType != 3) {
                    add(StayStatisticFragment.newInstance(id, name))
                    add(MileageStatisticFragment2.newInstance(id))
                }
                return@buildList
            }
            add(DataOverviewFragment.newInstance(id))
            add(MileageStatisticFragment.newInstance(id))
            add(TripDetailFragment.newInstance(id, name, machineType))
            if (sceneType != 18 && sceneType != 21) {
                add(OverspeedDetailFragment.newInstance(id, name))
            }
            add(StayingDetailFragment.newInstance(id, name, machineType))
        }
    }

    /**
     * 创建顶部标签导航
     */
    fun createNavigator(titles: List<String>): CommonNavigator {
        return CommonNavigator(this).apply {
            setSkimOver(true)
            // With up to 3 titles the tabs share the bar width; with more they scroll.
            setAdjustMode(titles.size <= 3)
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount() = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ClipPagerTitleView(context).apply {
                        text = titles[index]
                        setTextColor(ColorUtils.getColor(R.color.gt))
                        clipColor = ColorUtils.getColor(R.color.theme)
                        // Tapping a tab moves the pager to that tab's index.
                        setOnClickListener { viewBinding.viewPager.setCurrentItem(index) }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(ColorUtils.getColor(R.color.theme))
                    }
                }
            })
        }
    }

    fun observeGroups() {
        viewModel.groupList2.observe(this) { result ->
            if (progressShowing) {
                progressShowing = false
                hideProgress()
            }

            result.exceptionOrNull()?.let { throwable ->
                AppHelper.showToast(throwable.message ?: getString(R.string.network_error))
                // On failure the existing pager is left alone. If nothing is shown yet, the strip
                // and pager are built from the restored group.
                if (currentDevice == null) updateGroupAndDevices(currentGroup)
                return@observe
            }

            deviceList = result.getOrNull() ?: ArrayList()
            // Finds the group again in the fresh list by circleId or device id. refreshDevice =
            // false keeps the pager when the selected device has not changed.
            val newGroup = GroupDeviceHelper.findGroup(deviceList, currentGroup?.circleId, currentDevice?.deviceId)
            updateGroupAndDevices(newGroup, refreshDevice = false)
        }
    }

    fun setupPager(fragments: List<Fragment>) {
        viewBinding.viewPager.adapter = null
        // These conditions must mirror createFragments. The tab count comes from titles and the
        // page count from fragments, so if they differ, tabs and pages drift apart.
        val titles = if (fragments.isEmpty()) {
            emptyList()
        } else if (currentDevice?.sceneType == 1) {
            buildList {
                add(getString(R.string.main_location))
                if (currentDevice?.listType != 3) {
                    add(getString(R.string.service_stats))
                    add(getString(R.string.drive_stats))
                }
            }
        } else {
            buildList {
                add(getString(R.string.main_location))
                add(getString(R.string.distance_stats))
                add(getString(R.string.drive_trip_hint))
                if (currentDevice?.sceneType != 18 && currentDevice?.sceneType != 21) {
                    add(getString(R.string.overspeed_stats))
                }
                add(getString(R.string.stop_stats))
            }
        }
        viewBinding.viewIndicator.navigator = createNavigator(titles)
        // Only the visible page is moved to the resumed state.
        viewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        // Every rebuild goes back to the first page. onPageSelected(0) also sets the tab highlight
        // directly, since the bind happens after this on the first call.
        viewBinding.viewPager.setCurrentItem(0, false)
        viewBinding.viewIndicator.onPageSelected(0)
        if (!indicatorBound) {
            ViewPagerHelper.bind(viewBinding.viewIndicator, viewBinding.viewPager)
            indicatorBound = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore must come first because initView and the branch below read the restored fields.
        // The observer is registered before requestData so the query result is not missed.
        restoreState(savedInstanceState)
        initView()
        observeGroups()
        // Without a device only the header is filled in, and the strip and pager wait for the
        // group list. With a device they are built right away from the restored group.
        if (currentDevice == null) {
            showGroupHeader(currentGroup)
        } else {
            updateGroupAndDevices(currentGroup)
        }
        requestData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys and in the same JSON form that restoreState reads.
        outState.putString(STATE_DEVICE, currentDevice?.let { GsonUtils.toJson(it) })
        outState.putString(STATE_GROUP, currentGroup?.let { GsonUtils.toJson(it) })
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val STATE_DEVICE = "statistics_device"
        private const val STATE_GROUP = "statistics_group"

        /**
         * Null arguments are stored as null extras, and restoreState then reads them back as no
         * device or no group.
         */
        fun start(context: Context, device: Device?, group: GroupResp?) {
            Intent(context, StatisticHistoryActivity::class.java).apply {
                putExtra("parameter_key0", device?.let { GsonUtils.toJson(it) })
                putExtra("parameter_key1", group?.let { GsonUtils.toJson(it) })
            }.also {
                context.startActivity(it)
            }
        }
    }
}
