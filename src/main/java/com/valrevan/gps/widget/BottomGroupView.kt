/*
 * Hosts the home-screen bottom panel that lists the devices of one group and lets the user select
 * one, filter the list, switch layout and run device functions. The caller pushes data through
 * setDeviceList, and refreshDeviceList then filters it, picks a selected device, builds adapter
 * entities and reports the choice through the toggle callback. groupOrientation is persisted in
 * preferences and shared by nearly every method: 0 shows a horizontal strip plus the selected
 * device's info and function rows, while 1 shows one row per device with a footer. bindViewModel
 * must be called before reminders and the async function paths do anything, because both return
 * early without a view model or lifecycle owner.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.GroupBottomAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupBottomEntity
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.ViewBottomGroupBinding
import com.valrevan.gps.listener.OnToggleListener
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.home.GroupInviteDialog2
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.findActivity
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

class BottomGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this ConstraintLayout's children
     * during construction.
     */
    private val viewBinding: ViewBottomGroupBinding =
        ViewBottomGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created in initRecycler; it owns the selected device, which every other method reads through
     * device or selectedDevice.
     */
    var groupAdapter: GroupBottomAdapter? = null
    private var groupResp: GroupResp? = null

    /**
     * 当前选中的设备
     */
    val device: Device?
        get() = groupAdapter?.selectedDevice

    val layoutSwitchAnchor: View get() = viewBinding.ivGroupMore

    /**
     * Only forwarded to filter analytics as context; nothing in this class changes it.
     */
    var panelState: String = "default"

    /** 选中设备变化回调 */
    private var resultCallback: OnToggleListener<GroupResp.PoiToDeviceAndStatusVOListDTO>? = null

    /** 蓝牙功能点击回调 */
    var onBluetoothClick: ((Device, Int) -> Unit)? = null

    /** 布局切换回调 */
    var onLayoutSwitch: (() -> Unit)? = null

    private var viewModel: AppViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Acts as a single in-flight guard for location reminders: while set, new reminders are
     * refused, and the view-model observer consumes and clears it.
     */
    private var remindingDevice: Device? = null

    private var filterType: String = "all"
    /**
     * Read once at construction; 0 is the grid layout and 1 the vertical list.
     */
    private var groupOrientation = PreferenceStore.AppPreferences.getInt("preference_group_orientation", 0)
    private var itemDecoration: DrawableDividerDecoration? = null

    init {
        // The order matters: initRecycler creates groupAdapter, and bindListeners only reaches the
        // adapter through safe calls, so reversing them would silently leave every adapter
        // callback unset.
        initRecycler()
        bindListeners()
    }

    private fun showProgress() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.showProgress()
    }

    private fun hideProgress() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.hideProgress()
    }

    private fun bindListeners() {
        val binding = viewBinding

        groupAdapter?.onFuncClick = { device, bean ->
            handleFuncClick(device, bean)
        }

        groupAdapter?.onRemindClick = { item ->
            remindLocation(item)
        }

        groupAdapter?.onMoreClick = {
            showAddGroupItem()
        }

        groupAdapter?.onItemSelected = { device, position ->
            onDeviceItemClick(device, position)
        }

        // 点击列表项
        groupAdapter?.setOnItemClickListener { adapter, _, position ->
            when (val item = adapter.getItem(position)) {
                is GroupBottomEntity.VerticalGroupItem -> onDeviceItemClick(item.group, position)
                is GroupBottomEntity.GroupInfoItem -> onDeviceItemClick(item.device, position, openDetail = true)
            }
        }

        // 垂直模式点击导航按钮
        groupAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? GroupBottomEntity.VerticalGroupItem
            // Only the navigate icon on a vertical row is handled; funcType -1 is passed straight
            // to DeviceActionUtils.
            if (item?.group != null && view.id == R.id.ivNavi) {
                DeviceActionUtils.handleDeviceFunction(-1, item.group!!, null)
                AnalyticsEvents.trackDeviceListAction(item.group!!, "home_list", "navigate")
            }
        }

        // 筛选按钮
        binding.indicator1.setOnClickListener { applyFilter("all") }
        binding.indicator2.setOnClickListener { applyFilter("member") }
        binding.indicator3.setOnClickListener { applyFilter("device") }

        // 布局切换
        binding.ivGroupMore.setOnClickListener {
            // The external callback runs before the toggle below, so at that moment isGridMode
            // still reports the old layout.
            onLayoutSwitch?.invoke()
            // 内部处理布局切换
            groupOrientation = if (groupOrientation == 0) 1 else 0
            PreferenceStore.AppPreferences.putInt("preference_group_orientation", groupOrientation)
            // 直接更新图标
            binding.ivGroupMore.setImageResource(
                if (groupOrientation == 1) com.valrevan.gps.R.mipmap.ic_group_more_gary
                else com.valrevan.gps.R.mipmap.ic_group_more
            )
            updateItemDecoration()
            // Resetting selection after a switch means the first device is selected, not the
            // previous one.
            refreshDeviceList(resetSelection = true, fromUser = true)
            val dm = if (groupOrientation == 1) "list_view" else "grid_view"
            AnalyticsEvents.trackHomeLayoutSwitch(dm)
        }
    }

    /**
     * 点击列表项
     * @param openDetail true=打开详情；垂直模式下始终打开详情，否则只更新选中
     */
    private fun onDeviceItemClick(item: Device, position: Int, openDetail: Boolean = false) {
        // Example: a grid-mode tap on the strip (openDetail false, orientation 0) only selects;
        // the same tap in vertical mode opens details.
        val shouldOpenDetail = openDetail || groupOrientation == 1
        // Devices with an empty activeTime get the activation dialog instead of details, and no
        // card-click analytics is sent.
        if (shouldOpenDetail && TextUtils.isEmpty(item.activeTime)) {
            val activity = findActivity(context) ?: return
            DeviceActiveDialog().showNow(activity.supportFragmentManager, "DeviceActiveDialog")
            return
        }

        AnalyticsEvents.trackHomeTargetCardClick(
            device = item,
            deviceModel = AnalyticsEvents.getDeviceModelName(item),
            cardRank = position + 1,
            currentFilter = filterType
        )

        if (shouldOpenDetail) {
            DeviceActionUtils.ensureServiceActive(context, item) {
                DeviceActionUtils.handleDeviceFunction(-9, item, groupResp, false, entrySource = "home_list")
            }
            return
        }

        selectDevice(item, fromUser = true)
    }

    /**
     * Public entry for external selection; fromUser defaults to false so the callback can tell
     * programmatic changes apart.
     */
    fun selectDevice(item: Device?, fromUser: Boolean = false) {
        groupAdapter?.updateSelection(item)
        notifySelectionChanged(item, fromUser)
    }

    /**
     * In vertical mode every listed row counts as selected, so the check becomes list membership
     * by identity; in grid mode it compares with the adapter's selected device, also by identity.
     */
    private fun isDeviceSelected(target: Device): Boolean {
        if (groupOrientation == 1) {
            val items = groupAdapter?.data ?: return false
            return items.any { item ->
                item is GroupBottomEntity.VerticalGroupItem && item.group === target
            }
        }
        return device === target
    }

    private fun handleFuncClick(device: Device, bean: FuncBean) {
        // Function buttons of a device that is no longer selected are ignored.
        if (!isDeviceSelected(device)) return

        when (bean.funcType) {
            // 蓝牙相关功能交由外部处理
            -20, -19 -> {
                onBluetoothClick?.invoke(device, bean.funcType)
            }
            // 分享蓝牙位置
            -14 -> {
                // Without bindViewModel there is no scope to launch in, so sharing does nothing.
                val lifecycleOwner = lifecycleOwner ?: return
                (findActivity(context) as? BaseActivity<*>)?.checkWechatInvite {
                    lifecycleOwner.lifecycleScope.launch {
                        showProgress()
                        try {
                            val resp = NetworkApi.shareBluetoothPosition(
                                hashMapOf(
                                    "carId" to device.deviceId.orEmpty(),
                                    "mapType" to AccountManager.resolveMapType()
                                )
                            )
                            // Re-checked after the network call so a result that arrives after the
                            // user picked another device is dropped.
                            if (!isDeviceSelected(device)) return@launch
                            resp.onSuccess { data ->
                                if (data != null) {
                                    WeChatHelper.shareWebpage(
                                        findActivity(context),
                                        data.shareUrl,
                                        data.machineName,
                                        data.shareCopy
                                    )
                                }
                            }.onFailure { error -> error.message?.let { AppHelper.showToast(it) } }
                        } finally {
                            // In finally so the progress dialog is dismissed on success, failure,
                            // an early return@launch or an exception.
                            hideProgress()
                        }
                    }
                }
            }
            else -> DeviceActionUtils.ensureServiceActive(context, device) {
                // The service check may finish later, so selection is checked again before acting.
                if (!isDeviceSelected(device)) return@ensureServiceActive
                // 该功能需先查询权益状态
                if (bean.funcType == -23) {
                    val lifecycleOwner = lifecycleOwner ?: return@ensureServiceActive
                    lifecycleOwner.lifecycleScope.launch {
                        showProgress()
                        try {
                            val result = NetworkApi.deviceEquity(device.deviceId.orEmpty(), "72", device.sceneType)
                            if (!isDeviceSelected(device)) return@launch
                            // A null response or null isBuy is treated as 0.
                            result.onSuccess { saveSelectedAndOpen(device, bean.funcType, shareServiceStatus = it?.isBuy ?: 0) }
                                .onFailure { error -> error.message?.let { AppHelper.showToast(it) } }
                        } finally {
                            hideProgress()
                        }
                    }
                } else {
                    saveSelectedAndOpen(device, bean.funcType)
                }
            }
        }
    }

    private fun initRecycler() {
        val binding = viewBinding
        // Uses a plain vertical LinearLayoutManager for both layouts; the grid look comes from the
        // entity types built in buildGroupEntities.
        groupAdapter = GroupBottomAdapter(context)
        binding.recyclerGroup.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = true
            updateItemDecoration()
            adapter = groupAdapter
        }
        groupAdapter?.onMoreClick = {
            showAddGroupItem()
        }
        // The footer is only shown in vertical mode, and refreshDeviceList repeats this on every
        // refresh.
        groupAdapter?.setFooterVisible(groupOrientation == 1)
        updateIndicators()
    }

    fun setDeviceList(
        groupResp: GroupResp,
        onResultCallBack: OnToggleListener<GroupResp.PoiToDeviceAndStatusVOListDTO>?
    ) {
        resultCallback = onResultCallBack
        // 分组ID变更或处于垂直模式时重置选中
        val forceReset = groupResp.circleId != this.groupResp?.circleId
        this.groupResp = groupResp
        refreshDeviceList(resetSelection = forceReset || groupOrientation == 1, fromUser = false)
        // Layout is requested after the current frame so the new rows are measured first.
        post { requestGroupLayout() }
    }

    /**
     * 刷新设备列表
     * @param resetSelection 是否强制选中第一个设备（true时跟随父视图切换分组）
     * @param fromUser 是否由用户操作触发
     */
    fun refreshDeviceList(resetSelection: Boolean = false, fromUser: Boolean = false) {
        // A missing response yields an empty list, which leads to a null target, a strip with no
        // devices and no callback.
        val source = groupResp?.deviceAndStatusVOS ?: emptyList()
        val showDevices = when (filterType) {
            "member" -> source.filter { it.sceneType == 1 }
            "device" -> source.filter { it.listType == 2 }
            else -> source
        }
        val selectedDeviceId = groupAdapter?.selectedDevice?.deviceId
        // Example: previously selected ID A, filtered list [B, C]: without reset A is not found
        // and B is chosen; with reset B is chosen as well, but A would lose even if it were
        // present.
        val targetDevice = if (resetSelection) {
            showDevices.firstOrNull()
        } else {
            showDevices.firstOrNull { it.deviceId == selectedDeviceId } ?: showDevices.firstOrNull()
        }

        // 更新 adapter 选中状态（关键：确保 selectedDevice 始终同步）
        groupAdapter?.selectedDevice = targetDevice
        groupAdapter?.setFooterVisible(groupOrientation == 1)

        val entities = buildGroupEntities(showDevices)
        groupAdapter?.setList(entities)

        // Skipped inside notifySelectionChanged when targetDevice is null.
        notifySelectionChanged(targetDevice, fromUser)
        updateIndicators()
        viewBinding.recyclerGroup.post { requestGroupLayout() }
    }

    private fun buildGroupEntities(filtered: List<Device>): List<GroupBottomEntity> {
        val list = mutableListOf<GroupBottomEntity>()
        // Vertical mode produces one entity per device and no function rows.
        if (groupOrientation == 1) {
            for (device in filtered) {
                list.add(GroupBottomEntity.VerticalGroupItem(device))
            }
        } else {
            // 顶部是成员滑条（非垂直模式）
            list.add(GroupBottomEntity.HorizontalGroupItem(filtered))
            // 底部展示 GroupInfoItem（带功能按钮）—— 取自当前 selectedDevice
            groupAdapter?.selectedDevice?.let { selected ->
                list.add(GroupBottomEntity.GroupInfoItem(selected))
                // 追加两组功能按钮：前三个为常用功能，其余为其他功能
                val funcs = DeviceMenuBuilder.getDeviceMenuFuncs(selected)
                // Example: five menu functions give three common and two other entries; two
                // functions give only a common row.
                val commonFuncs = funcs.take(3).toMutableList()
                val otherFuncs = funcs.drop(3).toMutableList()
                if (commonFuncs.isNotEmpty()) {
                    list.add(GroupBottomEntity.CommonFuncItemItem(commonFuncs))
                }
                if (otherFuncs.isNotEmpty()) {
                    list.add(GroupBottomEntity.OtherFuncItem(otherFuncs))
                }
            }
        }
        return list
    }

    private fun applyFilter(filter: String) {
        // Analytics fires only on a real change, yet the list is refreshed and reset even when the
        // same filter is tapped again.
        if (filterType != filter) {
            AnalyticsEvents.trackHomeTargetFilterClick(filterType, filter, panelState)
        }
        filterType = filter
        refreshDeviceList(resetSelection = true, fromUser = true)
    }

    private fun updateIndicators() {
        viewBinding.indicator1.apply {
            isSelected = filterType == "all"
            setTypeface(Typeface.DEFAULT, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        viewBinding.indicator2.apply {
            isSelected = filterType == "member"
            setTypeface(Typeface.DEFAULT, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        viewBinding.indicator3.apply {
            isSelected = filterType == "device"
            setTypeface(Typeface.DEFAULT, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun updateItemDecoration() {
        val recycler = viewBinding.recyclerGroup
        if (groupOrientation == 1) {
            // The null check keeps a second divider from being stacked when this runs repeatedly
            // in vertical mode.
            if (itemDecoration == null) {
                itemDecoration = DrawableDividerDecoration().also {
                    recycler.addItemDecoration(it)
                }
            }
        } else {
            // Removing and nulling in grid mode lets a later switch back add a fresh decoration.
            itemDecoration?.let { recycler.removeItemDecoration(it) }
            itemDecoration = null
        }
    }

    private fun requestGroupLayout() {
        viewBinding.recyclerGroup.requestLayout()
        requestLayout()
    }

    private fun notifySelectionChanged(device: Device?, fromUser: Boolean) {
        device ?: return
        // Finds the first group entry whose device list contains this device's ID; if none does,
        // the callback still runs with null.
        val poi = groupResp?.poiToDeviceAndStatusVOList?.firstOrNull { dto ->
            dto.deviceAndStatusVOS.any { it.deviceId == device.deviceId }
        }
        resultCallback?.onToggle(poi, fromUser)
    }

    fun setMsgStatus(unRead: Boolean) {
    }

    fun bindViewModel(viewModel: AppViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel
        lifecycleOwner = owner
        // The observer ignores results while no reminder is pending, so results not started by
        // remindLocation produce no toast.
        viewModel.subscribeResult.observe(owner) { result ->
            val device = remindingDevice ?: return@observe
            remindingDevice = null
            hideProgress()
            result.onSuccess {
                AppHelper.showToast(StringUtils.getString(R.string.funcParkOpenSuccess))
                AnalyticsEvents.trackDeviceListAction(device, "home_list", "remind_location")
            }.onFailure { error -> error.message?.let { AppHelper.showToast(it) } }
        }
    }

    private fun remindLocation(device: Device) {
        val vm = viewModel ?: return
        // Devices without a non-blank userId cannot be reminded and are skipped silently.
        val userId = device.userId?.takeIf { it.isNotBlank() } ?: return
        if (remindingDevice != null) return
        remindingDevice = device
        showProgress()
        vm.notifyPermission(userId, device.positionFloating)
    }

    private fun showAddGroupItem() {
        // Plain customers are sent to a login prompt instead of the invite dialog, and the
        // add-button click is not tracked.
        if (AccountManager.isPlainCustomer) {
            DeviceActionUtils.showMessageDialog(
                context = context,
                title = StringUtils.getString(R.string.expirePromptText),
                content = StringUtils.getString(R.string.to_login),
                confirmListener = OnValueListener<Any?> { LoginActivity.loginFlag.value = false }
            )
            return
        }
        val topActivity = ActivityUtils.getTopActivity() as? FragmentActivity
        topActivity?.supportFragmentManager?.let {
            GroupInviteDialog2.newInstance(
                groupResp?.circleId.orEmpty(),
                groupResp?.circleName,
                groupResp?.identityTypeId,
                groupResp?.currentRole ?: -1
            ).showNow(it, "DialogGroupInvite")
        }
        AnalyticsEvents.trackClick("Home_AddButton_Click")
    }

    fun isGridMode(): Boolean = groupOrientation == 0

    fun refreshForOrientation() {
        // Only vertical mode forces the first device; grid mode keeps the current selection when
        // it is still listed.
        refreshDeviceList(resetSelection = groupOrientation == 1, fromUser = false)
    }

    private fun saveSelectedAndOpen(selectedDevice: Device, funcType: Int, shareServiceStatus: Int = 0) {
        // The store is filled before handleDeviceFunction is called.
        AppStore.currentDevice = selectedDevice
        AppStore.accountCarId = selectedDevice.deviceId.orEmpty()
        AppStore.pageSize = selectedDevice.machineType
        AppStore.selectedCarId = selectedDevice.nickName.orEmpty()
        AppStore.accountName = selectedDevice.imei.orEmpty()
        AppStore.deviceStatus = selectedDevice.carStatusVo
        DeviceActionUtils.handleDeviceFunction(funcType, selectedDevice, groupResp, false, shareServiceStatus, "home_list")
    }

    /**
     * 为 RecyclerView 提供的布局管理器
     */
    class FuncLayoutManager(context: Context) : LinearLayoutManager(
        context,
        RecyclerView.HORIZONTAL,
        false
    ) {
        /**
         * Toggled from outside; when false the manager refuses horizontal scrolling even if the
         * base class allows it.
         */
        var scrollEnabled = true

        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }
    }
}
