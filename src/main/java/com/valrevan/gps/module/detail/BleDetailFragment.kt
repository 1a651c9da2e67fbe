/*
 * Shows one tracked device on a map with a bottom sheet of details, switches and a grid of
 * actions, and for page types 369 and 370 treats it as a Bluetooth tag. onViewCreated reads the
 * arguments, starts a BLE scan, requests full details and starts periodic status polling, then
 * builds the views, listeners and LiveData observers. Detail and status results both pass through
 * updateDevice, which stores the shared device field that the action handlers, the switches and
 * the BLE calls read afterwards. Unbind, remove-from-group and switch changes go through the view
 * model, and their results come back through the observers.
 */
package com.valrevan.gps.module.detail

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseMapFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.ble.callback.BleCharacteristicCallback
import com.valrevan.gps.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.databinding.FragmentBleDetailBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.module.home.BlueSoundDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.RepeatTask
import com.valrevan.gps.util.clickWithTrigger
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.GridSpacingDecoration
import com.valrevan.gps.widget.RoundCornerView
import com.valrevan.gps.widget.StreetView
import com.squareup.picasso.Picasso

class BleDetailFragment : BaseMapFragment<FragmentBleDetailBinding>() {

    /**
     * Null until the first detail load succeeds; findDevice, buzzDevice and both switch handlers
     * do nothing while it is null.
     */
    private var device: Device? = null
    private var groupId: String? = null
    private var entityId: String? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds 0 or 1. For non-Bluetooth types it starts at 1 in initView, and it is overwritten from
     * carStatusVo whenever a detail or status result carries one.
     */
    private var disconnectAlarm = 0
    private var funcAdapter: MyAdapter? = null

    /**
     * Page type 369 gives true and 253 gives false; this split picks the action grid, the
     * placeholder images, the tracked event ids and the permission callback's action.
     */
    private val isBlueDeviceType: Boolean
        get() = pageType == 369 || pageType == 370

    private var pageType = 0
    private var blueSoundDialog: BlueSoundDialog? = null

    private val viewModel: BaseApiViewModel by viewModels()
    private var firstLoad = true
    /**
     * Starts at 1, so the search switch shows on until a result with carStatusVo says otherwise.
     */
    private var searchPhoneSwitch = 1
    private val statusTimer = RepeatTask()

    /**
     * Keyed by pageType; a page type with no entry, such as the default 0, passes null to setList
     * in initView.
     */
    private var funcMap: Map<Int, List<FuncBean>> = mapOf(
        253 to listOf(
            FuncBean("寻找设备", R.drawable.icon_device_detail_search, FUNC_SEARCH),
            FuncBean("遥控拍照", 2131231195, FUNC_CAMERA),
        ),
        369 to listOf(
            FuncBean("蜂鸣", R.drawable.icon_blue_sound, FUNC_BLUE_SOUND),
            FuncBean("导航", R.drawable.icon_navigate, FUNC_NAVIGATION),
        ),
        370 to listOf(
            FuncBean("蜂鸣", R.drawable.icon_blue_sound, FUNC_BLUE_SOUND),
            FuncBean("导航", R.drawable.icon_navigate, FUNC_NAVIGATION),
        ),
    )

    /**
     * 监听viewmodel结果回调
     */
    private fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed while the view model lives on.
        viewModel.getDeviceDetailData().observe(viewLifecycleOwner) { onDeviceLoaded(it) }
        viewModel.getUnbindData().observe(viewLifecycleOwner) { onUnbindResult(it) }
        viewModel.getRemoveData().observe(viewLifecycleOwner) { onRemoveResult(it) }
        viewModel.getDeviceStatusData().observe(viewLifecycleOwner) { onStatusResult(it) }
        viewModel.getSwitchData().observe(viewLifecycleOwner) { onSwitchStateResult(it) }
    }

    override fun onPermissionAllowed(type: Int) {
        super.onPermissionAllowed(type)
        // The same page-type split as the grid decides between buzzDevice and findDevice here.
        if (type == 11) {
            if (isBlueDeviceType) {
                buzzDevice()
            } else {
                findDevice()
            }
        }
    }

    override val mapContainer: ViewGroup get() {
        return viewBinding.viewMap
    }

    /**
     * If there are no arguments, the ids stay null and pageType stays 0, so no action grid is
     * shown and entity-based requests are skipped.
     */
    private fun readArguments() {
        arguments?.let {
            groupId = it.getString("parameter_key0")
            entityId = it.getString("parameter_key1")
            pageType = it.getInt("parameter_key2")
        }
    }

    private fun initView() {
        val preferenceStore = PreferenceStore
        setMapLayer(preferenceStore.getInt("preference_map_layer", 1))
        setTrafficEnabled(preferenceStore.getBoolean("preference_map_road", false))
        applyStreetVisibility(preferenceStore.getBoolean("preference_map_street", false))

        // The layer control is turned off only when location permission is already held; otherwise
        // it keeps whatever state the base class gave it.
        var layerVisibility = false
        if (hasLocationPermission()) {
            layerVisibility = true
        }

        if (layerVisibility) {
            setLayerEnabled(false)
        }

        // The returned behavior is kept so the bottom sheet's layout listener can later set its
        // peek height.
        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet)?.apply {
            state = 5
        }
        // Removing from a group needs a group id, so the option is hidden when none was passed.
        if (TextUtils.isEmpty(groupId)) {
            viewBinding.tvRemove.visibility = View.GONE
        }
        if (isBlueDeviceType) {
            viewBinding.btnRefresh.visibility = View.VISIBLE
            viewBinding.tvQuestion.visibility = View.VISIBLE
            SpanUtils.with(viewBinding.tvDisconnect).append("离线报警")
                .append("\n手机和蓝牙设备断开连接时，手机响铃提醒").setForegroundColor(ColorUtils.getColor(R.color.colorText))
                .setFontSize(12, true).create()
        } else {
            viewBinding.tvSearch.visibility = View.VISIBLE
            viewBinding.switchSearch.visibility = View.VISIBLE
            viewBinding.viewLine.visibility = View.VISIBLE
            SpanUtils.with(viewBinding.tvSearch).append("寻找手机")
                .append("\n双击设备，手机响铃提醒，再次双击则取消提醒").setForegroundColor(ColorUtils.getColor(R.color.colorText))
                .setFontSize(12, true).create()
            SpanUtils.with(viewBinding.tvDisconnect).append("断开提醒")
                .append("\n手机和蓝牙设备断开连接时，手机响铃提醒").setForegroundColor(ColorUtils.getColor(R.color.colorText))
                .setFontSize(12, true).create()
            // Non-Bluetooth types default to 1 so the disconnect switch shows on before any server
            // value arrives.
            disconnectAlarm = 1
        }

        // The adapter must exist before initListeners runs, because the item click listener is
        // attached through the nullable funcAdapter.
        funcAdapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = GridLayoutManager(context, 4)
        viewBinding.viewRecycler.addItemDecoration(
            GridSpacingDecoration(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(16f))
        )
        viewBinding.viewRecycler.adapter = funcAdapter
        funcAdapter?.setList(funcMap[pageType])
    }

    /**
     * When the device is connected, opens the sound dialog. When it is only in the scan results,
     * nothing happens. Otherwise it shows a toast and starts a scan.
     */
    fun findDevice() {
        if (null == device) return
        if (null != BleDeviceManager.getInstance().findConnectedDevice(device?.mac)) {
            showBlueSoundDialog(device?.mac)
        } else if (null != BleDeviceManager.getInstance().getScannedDevice(device?.mac)) {
            // 无需处理
        } else {
            endScan("已断开连接，请先连接设备蓝牙")
        }
    }

    /**
     * A connected device gets the buzz write right away. A scanned but unconnected device is
     * connected first, and the same write is sent on success. An unknown device gets a toast and a
     * new scan.
     */
    fun buzzDevice() {
        if (null == device) return
        if (null != BleDeviceManager.getInstance().findConnectedDevice(device?.mac)) {
            sendBuzz(BleDeviceManager.getInstance().findConnectedDevice(device?.mac))
        } else if (null != BleDeviceManager.getInstance().getScannedDevice(device?.mac)) {
            val blueDevice = BleDeviceManager.getInstance().getScannedDevice(device?.mac)
            if (blueDevice?.isConnected != true) {
                showProgress()
                BleDeviceManager.getInstance().connect(blueDevice, object : BleConnectCallback<BlueDevice?>() {
                    override fun onConnectFail(blueDevice: BlueDevice?, code: Int) {
                        super.onConnectFail(blueDevice, code)
                        hideProgress()
                        AppUtils.showToast("设备未连接，请查看常见问题指引。")
                    }

                    override fun onStartConnect(blueDevice: BlueDevice?) {
                    }

                    override fun onConnectSuccess(blueDevice: BlueDevice?, gatt: BluetoothGatt?) {
                        super.onConnectSuccess(blueDevice, gatt)
                        hideProgress()
                        // Sets the same gattType value 1 that sendBuzz uses before dispatchWrite.
                        if (blueDevice != null) blueDevice.gattType = 1
                        BleDeviceManager.getInstance().dispatchWrite(blueDevice, null)
                    }
                })
            }
        } else {
            endScan("连接中")
        }
    }

    /**
     * Starts a scan only when none is running, so repeated taps never start overlapping scans.
     */
    private fun endScan(message: String) {
        AppUtils.showToast(message)
        if (!BleDeviceManager.getInstance().isScanning()) BleDeviceManager.getInstance().startScan(null)
    }

    private fun sendBuzz(mBlueDevice: BlueDevice?) {
        if (mBlueDevice == null) return
        mBlueDevice.gattType = 1
        BleDeviceManager.getInstance().dispatchWrite(mBlueDevice, null)
    }

    private fun initListeners() = with(viewBinding) {
        // Closing the street view goes through applyStreetVisibility, so the stored preference
        // stays in step with what is shown.
        viewStreet.mStreetCallBack = object : StreetView.StreetCallBack {
            override fun onClose() {
                applyStreetVisibility(false)
            }
        }
        btnLocation.clickWithTrigger {
            AppUtils.trackEvent(59)
            // Centres on latc/lonc, the same pair given to the street view, while navigation uses
            // lat/lon.
            device?.carStatusVo?.let { moveCamera(LatLng(it.latc, it.lonc), 16f) }
        }
        btnLayer.clickWithTrigger {
            if (ClickGuard.isFastClick(2131362627)) return@clickWithTrigger
            MapSettingDialog.newInstance(true, object : MapSettingDialog.MapSettingCallback {
                override fun onMapTypeSelected(layer: Int) {
                    setMapLayer(layer)
                }

                override fun onTrafficToggled(open: Boolean) {
                    setTrafficEnabled(open)
                }

                override fun onStreetViewToggled(open: Boolean) {
                    applyStreetVisibility(open)
                }
            }).showNow(childFragmentManager, "MapSettingDialog")
        }

        tvUnbind.clickWithTrigger {
            val isBlue: Boolean = isBlueDeviceType
            // Bluetooth types report event 187 and others report 180; the same pattern repeats for
            // remove and the disconnect switch.
            AppUtils.trackEvent(if (isBlue) 187 else 180)
            MessageDialog(requireContext()).setTitleText("解绑设备")
                .setMessageText("解绑后将不能使用该设备，该设备也不会存在任一群组中").setConfirmButton("解绑") { _ ->
                    entityId?.let {
                        showProgress()
                        viewModel.unbindDevice(it)
                    }
                }.setCancelButton("取消", null).show()
        }
        tvRemove.clickWithTrigger { _ ->
            val isBlue: Boolean = isBlueDeviceType
            AppUtils.trackEvent(if (isBlue) 186 else 179)
            MessageDialog(requireContext()).setTitleText("是否将设备移出该群组？")
                .setMessageText("移出后你可将设备重新添加进其他群组").setConfirmButton("确认") { _ ->
                    if (!TextUtils.isEmpty(entityId) && !TextUtils.isEmpty(groupId)) {
                        showProgress()
                        val params = HashMap<String, Any>()
                        params["circleId"] = groupId!!
                        params["entityId"] = entityId!!
                        params["type"] = 2
                        viewModel.removeFromGroup(params)
                    }
                }.setCancelButton("取消", null).show()
        }
        ivBack.clickWithTrigger { activity?.finish() }
        tvName.clickWithTrigger {
            // Applies the edited name and image only to the local device and header; no request is
            // sent from here.
            BluetoothEditDialog.newInstance(device) { newName, imageURL ->
                device?.imageURL = imageURL
                device?.machineName = newName
                tvName.text = newName
                Picasso.with(context).load(imageURL).placeholder(R.drawable.icon_ble_device_default)
                    .error(R.drawable.icon_ble_device_default).into(ivHeader)
            }.showNow(childFragmentManager, "BluetoothEditDialog")
        }
        // Refresh requests a full detail load, which goes through onDeviceLoaded with the current
        // firstLoad value, false after the first load.
        btnRefresh.clickWithTrigger { entityId?.let { showProgress(); viewModel.getDeviceDetail(it) } }
        bottomSheet.setOnLayoutChange(object : RoundCornerView.OnLayoutChangeListener {
            override fun onLayoutChange(height: Int) {
                // The peek height follows each height the sheet reports, so its collapsed part
                // matches its content.
                bottomSheetBehavior?.setPeekHeight(height)
            }
        })
        // A long press on the header shows the device's imei as a toast and consumes the event.
        ivHeader.setOnLongClickListener { device?.imei?.let { AppUtils.showToast(it) }; true }
        tvQuestion.clickWithTrigger {
            WebActivity.startActivity(requireContext(), ConstantUrl.questionUrl)
        }
        switchDisconnect.setOnClickListener {
            AppUtils.trackEvent(if (isBlueDeviceType) 185 else 178)
            device?.deviceId?.let {
                showProgress()
                // The switch state is read after the click has toggled it; an opened switch sends
                // 1 and a closed one sends 0.
                val open = if (viewBinding.switchDisconnect.isOpened) 1 else 0
                val params = HashMap<String, Any>().apply {
                    put("id", it)
                    put("disconnectAlarm", open)
                }
                viewModel.updateDeviceSwitch(params)

                // Only a device that is currently connected gets the new value. Non-Bluetooth
                // types also get a write with gattType 2, and its characteristic change is only
                // logged as hex.
                BleDeviceManager.getInstance().findConnectedDevice(device?.mac)?.apply {
                    disconnectAlarm = open
                    if (!isBlueDeviceType) {
                        gattType = 2
                        BleDeviceManager.getInstance().dispatchWrite(this, object : BleCharacteristicCallback<BlueDevice?>() {
                            override fun onCharacteristicChanged(
                                blueDevice: BlueDevice?,
                                characteristic: BluetoothGattCharacteristic
                            ) {
                                LogUtils.d("value:" + ByteUtils.bytes2HexStr(characteristic.value))
                            }
                        })
                    }
                }
            }
        }
        // Matches on the companion constants, so each FuncBean in funcMap must carry one of these
        // four funcType values for its tap to do anything.
        funcAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FuncBean
            when (item.funcType) {
                FUNC_NAVIGATION -> {
                    AppUtils.trackEvent(183)
                    device?.carStatusVo?.let { status ->
                        NavigationDialog.newInstance(LatLng(status.lat, status.lon))
                            .showNow(childFragmentManager, "NavigationDialog")
                    }
                }

                FUNC_SEARCH -> {
                    // Without Bluetooth permission the request is routed to the base class, and
                    // onPermissionAllowed runs the action later.
                    if (AppUtils.hasBluetoothPermission()) {
                        findDevice()
                    } else {
                        requiresBlueToothPermission()
                    }
                }

                FUNC_BLUE_SOUND -> {
                    AppUtils.trackEvent(182)
                    if (AppUtils.hasBluetoothPermission()) {
                        buzzDevice()
                    } else {
                        requiresBlueToothPermission()
                    }
                }

                FUNC_CAMERA -> {
                    startActivity(Intent(requireContext(), CameraActivity::class.java))
                    AppUtils.trackEvent(105)
                }
            }
        }

        switchSearch.setOnClickListener {
            AppUtils.trackEvent(177)
            device?.deviceId?.let {
                showProgress()
                // Opened gives 1; the value goes both to the server and to the connected device
                // found by mac, if there is one.
                val open: Int = if (viewBinding.switchSearch.isOpened) 1 else 0
                val params = HashMap<String, Any>().apply {
                    put("id", it)
                    put("searchPhoneSwitch", open)
                }
                viewModel.updateDeviceSwitch(params)

                BleDeviceManager.getInstance().findConnectedDevice(device?.mac)?.apply {
                    searchPhoneSwitch = open
                }
            }
        }
    }

    private fun onDeviceLoaded(result: Result<Device>) {
        hideProgress()
        // A failed result only hides the progress indicator; the screen keeps its previous data.
        result.getOrNull()?.let { updateDevice(it, firstLoad) }
    }

    /**
     * 更新设备信息
     */
    private fun updateDevice(info: Device, isFirst: Boolean) {
        with(viewBinding) {
            // Replaces the shared device reference, so later clicks and switch handlers use this
            // object.
            device = info
            tvName.text = info.nickName
            Picasso.with(context).load(AppUtils.getDeviceImageUrl(context, info))
                .placeholder(if (isBlueDeviceType) R.drawable.icon_ble_device_default else R.drawable.icon_device_default)
                .error(if (isBlueDeviceType) R.drawable.icon_ble_device_default else R.drawable.icon_device_default)
                .into(ivHeader)
            // Without carStatusVo the address shows that the device has no location, and the
            // switches keep their earlier values.
            if (info.carStatusVo == null) {
                tvAddress.text = "未定位"
            } else {
                AppUtils.getAddress(info.carStatusVo!!.latLng) { address, _ ->
                    tvAddress.text = address
                }
                // Offline wins over type: an offline device of type 369 shows its offline time,
                // not its update time. An online non-Bluetooth device shows an empty line.
                tvOffline.text = when {
                    AppUtils.isOffline(info) -> {
                        val date = DateUtils.formatMillisWithPattern(info.carStatusVo!!.offlineTime, "MM/dd HH:mm")
                        "离线时间： $date"
                    }

                    isBlueDeviceType -> {
                        val date = DateUtils.formatMillisWithPattern(info.carStatusVo!!.pointTime, "MM/dd HH:mm")
                        "更新时间： $date"
                    }

                    else -> ""
                }
                viewStreet.setPanorama(LatLng(info.carStatusVo!!.latc, info.carStatusVo!!.lonc))
                info.carStatusVo?.let {
                    searchPhoneSwitch = it.searchPhoneSwitch
                    disconnectAlarm = it.disconnectAlarm
                }
            }
            // The switches always reflect the fields, whether they were just updated or still hold
            // their defaults.
            switchSearch.isOpened = searchPhoneSwitch == 1
            switchDisconnect.isOpened = disconnectAlarm == 1

            removeDeviceMarker(info, isFirst)
            // Cleared after any successful update, so later detail loads pass false to
            // removeDeviceMarker.
            firstLoad = false
        }
    }

    /**
     * 解绑回调
     */
    private fun onUnbindResult(result: Result<Any>) {
        hideProgress()
        result.fold({
            // On success the device is dropped from the BLE manager, its deviceId is posted to
            // other listeners, and the screen closes; a failure shows the error message, if there
            // is one.
            BleDeviceManager.getInstance().removeDevice(device?.mac)
            AppUtils.showToast("已解绑设备")
            XEventBus.post("event_notify_device", device?.deviceId)
            activity?.finish()
        }, { it.message?.let { message -> AppUtils.showToast(message) } })
    }

    private fun startStatusPolling() {
        showProgress()
        // A scan runs for the whole time the view exists and is stopped in onDestroyView.
        BleDeviceManager.getInstance().startScan(null)
        entityId?.let {
            // Every page type fetches full details here. onStatusResult drops status results
            // until device has been set by a detail load.
            viewModel.getDeviceDetail(it)
            // The task is called with 0 and 10 000 milliseconds (10 × 1000) and asks for status
            // with the entity id on each run.
            statusTimer.start(0L, 10 * 1000L) {
                viewModel.getDeviceStatus(10, it)
            }
        }
    }

    private fun onRemoveResult(result: Result<Any>) {
        hideProgress()
        result.fold({
            AppUtils.showToast("已将设备移出群组")
            activity?.finish()
        }, { it.message?.let { message -> AppUtils.showToast(message) } })
    }

    /**
     * Always passes true as isFirst, unlike detail loads after the first one.
     */
    private fun onStatusResult(result: Result<DeviceStatus>) {
        result.getOrNull()?.let { status ->
            device?.let { updateDevice(it.apply { carStatusVo = status }, true) }
        }
    }

    private fun onSwitchStateResult(result: Result<Any>) {
        hideProgress()
        // Runs after any successful switch update, including the search switch, and always pushes
        // the current disconnect switch value for this mac.
        if (result.isSuccess) BleDeviceManager.getInstance().updateDisconnectAlarm(
            device?.mac, if (viewBinding.switchDisconnect.isOpened) 1 else 0
        )
    }

    private fun showBlueSoundDialog(macAddress: String?) {
        try {
            // Returns early while a sound dialog is still showing, so repeated taps never stack
            // dialogs; any exception from showNow is printed and swallowed.
            if (null != blueSoundDialog && null != blueSoundDialog!!.dialog && blueSoundDialog!!.dialog!!.isShowing) return
            blueSoundDialog = BlueSoundDialog.create(macAddress)
            blueSoundDialog?.showNow(childFragmentManager, "BlueSoundDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyStreetVisibility(open: Boolean) {
        viewBinding.viewStreet.setVisibility(open.booleanToVisibility())
        // Saves the choice so that initView restores it the next time the screen is opened.
        PreferenceStore.putBoolean("preference_map_street", open)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request codes 100 or 101 with RESULT_OK, the Bluetooth permission request runs
        // again.
        if ((requestCode == 101 || requestCode == 100) && resultCode == Activity.RESULT_OK) {
            requiresBlueToothPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, since polling needs entityId and initView needs pageType
        // and groupId. Observers are attached last, after the adapter and listeners exist.
        readArguments()
        startStatusPolling()
        initView()
        initListeners()
        observeViewModel()
    }

    /**
     * Binds each FuncBean's name and image resource into the grid cell layout.
     */
    class MyAdapter : BaseQuickAdapter<FuncBean, BaseViewHolder>(R.layout.item_device_detail_func) {
        override fun convert(holder: BaseViewHolder, item: FuncBean) {
            holder.setText(R.id.tvTitle, item.name)
            holder.setImageResource(R.id.ivIcon, item.image)
        }
    }

    override fun onDestroyView() {
        // Stops the scan and the polling timer that startStatusPolling started, so no requests or
        // BLE work go on after the view is gone.
        viewBinding.viewStreet.destroy()
        BleDeviceManager.getInstance().stopScan()
        statusTimer.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * Distinct negative values used only to tell the actions apart in the grid click handler.
         */
        private const val FUNC_SEARCH = -20
        private const val FUNC_CAMERA = -21
        private const val FUNC_BLUE_SOUND = -19
        private const val FUNC_NAVIGATION = -1
    }
}
