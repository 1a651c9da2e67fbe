/*
 * Shows one bound device on a map, with an optional street view and a draggable bottom sheet that
 * holds its address, offline time and two switches: disconnect alarm and phone search. Fragment
 * arguments supply circleId and entityId. A RefreshTimer task uses entityId to request the device
 * detail again and again, and each successful result passes through the observer into bindDevice.
 * bindDevice stores the device and the switch values that the click handlers read later. Switch
 * changes go to the server through updateDeviceSwitch, and the disconnect alarm also goes to the
 * connected BLE device through BleDeviceManager. Polling pauses in onStop and resumes in onStart.
 */
package com.valrevan.gps.module.detail

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels

import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.Device
import com.valrevan.gps.ble.callback.BleGattCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.valrevan.gps.databinding.FragmentDetailA1Binding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.module.home.BlueSoundDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.RefreshTimer
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.RoundCornerView
import com.valrevan.gps.widget.StreetView
import com.squareup.picasso.Picasso

import java.util.HashMap

/**
 * @Description: A1系列蓝牙设备
 */
class A1DetailFragment :
    BaseFragment<FragmentDetailA1Binding>(FragmentDetailA1Binding::inflate) {

    /**
     * Latest device from the server, assigned only in bindDevice. It stays null until the first
     * successful detail result, so the location, edit, switch and menu handlers that read it do
     * nothing useful before then.
     */
    private var device: Device? = null
    private var circleId: String? = null
    private var entityId: String? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var blueSoundDialog: BlueSoundDialog? = null
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Passed to focusDevice as needMoveToCenter and cleared after the first bind, so only the
     * first result asks the map to center on the device.
     */
    private var isFirstLoad = true
    private val taskRunner = RefreshTimer()
    /**
     * Set in onStop so that onStart restarts the timer only after a real stop. The first start
     * comes from initView, and without this flag it would be started twice.
     */
    private var pollingStopped = false
    /**
     * Holds 1 for on and 0 for off. It starts at 1 until a status arrives, and it is the value the
     * disconnect switch falls back to when there is no connection or the BLE write fails.
     */
    private var disconnectAlarm = 1
    private var searchPhoneSwitch = 1

    /**
     * Without an arguments bundle, both ids stay null. Polling, unbind and remove then quietly
     * skip their requests.
     */
    private fun readArguments() {
        val arguments = arguments ?: return
        circleId = arguments.getString("parameter_key0")
        entityId = arguments.getString("parameter_key1")
    }

    /**
     * Arguments are read first so that entityId and circleId exist before the polling task and
     * dialog handlers use them. Observers are registered last, on the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initView()
        bindListeners()
        observeViewModel()
    }

    /**
     * 监听网络请求结果
     */
    private fun observeViewModel() {
        // Only a successful, non-null result reaches bindDevice. A failed refresh just hides the
        // progress indicator and keeps the old data on screen.
        viewModel.getDeviceDetailData().observe(viewLifecycleOwner) {
            hideProgress()
            it.getOrNull()?.let { device ->
                bindDevice(device, isFirstLoad)
            }
        }
        viewModel.getUnbindData().observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                // The device may still be null here, in which case a null mac is passed to
                // removeDevice. On success the activity closes either way.
                BleDeviceManager.getInstance().removeDevice(device?.mac)
                AppUtils.showToast("\u5df2\u89e3\u7ed1\u8bbe\u5907")
                activity?.finish()
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppUtils.showToast(it)
                }
            }
        }
        // Handles the result of removeFromGroup. On success it shows a toast and closes the
        // activity; on failure it shows the server message, if there is one.
        viewModel.getRemoveData().observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                AppUtils.showToast("\u5df2\u5c06\u8bbe\u5907\u79fb\u51fa\u7fa4\u7ec4")
                activity?.finish()
            } else {
                it.exceptionOrNull()?.message?.let { msg ->
                    AppUtils.showToast(msg)
                }
            }
        }
    }

    /**
     * 初始化地图
     */
    private fun initView() = viewBinding.run {
        viewMap.run {
            // Restores the saved map layer and traffic setting. The defaults are 1 and false when
            // nothing has been saved.
            setMapType(PreferenceStore.getInt("preference_map_layer", 1))
            setTrafficEnable(PreferenceStore.getBoolean("preference_map_road", false))
        }
        setStreetVisible(PreferenceStore.getBoolean("preference_map_street", false))
        // On overseas builds the map overlay is hidden regardless of the saved settings.
        if (isOverseasApp()) {
            viewMap.setOverlayVisible(false)
        }
        // 初始化底部sheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.state = 6

        // SpanUtils applies the color and the 12 dp size to the most recent append, so only the
        // second line is styled as a hint and the first keeps the default style.
        SpanUtils.with(tvSearch)
            .append("\u5bfb\u627e\u624b\u673a")
            .append("\n\u53cc\u51fb\u8bbe\u5907\uff0c\u624b\u673a\u54cd\u94c3\u63d0\u9192\uff0c\u518d\u6b21\u53cc\u51fb\u5219\u53d6\u6d88\u63d0\u9192")
            .setForegroundColor(ColorUtils.getColor(R.color.text_hint))
            .setFontSize(12, true)
            .create()
        SpanUtils.with(tvDisconnect)
            .append("\u65ad\u5f00\u63d0\u9192")
            .append("\n\u624b\u673a\u548c\u84dd\u7259\u8bbe\u5907\u65ad\u5f00\u8fde\u63a5\u65f6\uff0c\u624b\u673a\u54cd\u94c3\u63d0\u9192")
            .setForegroundColor(ColorUtils.getColor(R.color.text_hint))
            .setFontSize(12, true)
            .create()

        // The progress indicator stays up until the first detail response is observed. The timer
        // then starts polling, and a BLE scan begins so the connected-device lookups below can
        // find the hardware. onDestroy stops that scan.
        showProgress()
        // 开启定时更新
        taskRunner.start(10)
        // 扫描蓝牙
        BleDeviceManager.getInstance().startScan(null)
    }

    /**
     * 绑定监听
     */
    private fun bindListeners() = viewBinding.run {
        // Closing the street view goes through setStreetVisible, which also saves false so it
        // stays hidden next time.
        viewStreet.mStreetCallBack = object : StreetView.StreetCallBack {
            override fun onClose() {
                setStreetVisible(false)
            }
        }
        ViewUtils.setOnSingleClick(btnLocation) {
            // Pans to the last reported coordinates. It does nothing before a device has loaded or
            // when there is no carStatusVo.
            device?.carStatusVo?.let {
                viewMap.panTo(LatLng(it.latc, it.lonc))
            }
        }
        ViewUtils.setOnSingleClick(btnLayer) {
            // A second throttle, keyed by the view id, on top of the single-click wrapper keeps a
            // fast double tap from stacking two settings dialogs.
            if (ClickGuard.isFastClick(R.id.btnLayer)) return@setOnSingleClick
            val dialog = MapSettingDialog.newInstance(true, object : MapSettingDialog.MapSettingCallback {
                override fun onTrafficToggled(isChecked: Boolean) {
                    viewMap.setTrafficEnable(isChecked)
                    PreferenceStore.putBoolean("preference_map_road", isChecked)
                }

                override fun onStreetViewToggled(isChecked: Boolean) {
                    setStreetVisible(isChecked)
                }

                override fun onMapTypeSelected(type: Int) {
                    viewMap.setMapType(type)
                    PreferenceStore.putInt("preference_map_layer", type)
                }

            })
            dialog.showNow(childFragmentManager, "MapSettingDialog")
        }
        ViewUtils.setOnSingleClick(ivMenu1) {
            // When Bluetooth is not ready, the permission flow runs instead. onActivityResult
            // calls that flow again after a successful return.
            if (AppUtils.isBluetoothReady()) {
                checkConnectionAndOpenDialog()
            } else {
                requiresBlueToothPermission()
            }
        }
        ViewUtils.setOnSingleClick(ivMenu2) {
            startActivity(Intent(requireContext(), CameraActivity::class.java))
            AppUtils.recordEvent(105)
        }
        ViewUtils.setOnSingleClick(tvUnbind) {
            // The unbind request is sent only if entityId is known. The result is handled by the
            // getUnbindData observer.
            MessageDialog(requireContext())
                .title("\u89e3\u7ed1\u8bbe\u5907")
                .message("\u89e3\u7ed1\u540e\u5c06\u4e0d\u80fd\u4f7f\u7528\u8be5\u8bbe\u5907\uff0c\u8be5\u8bbe\u5907\u4e5f\u4e0d\u4f1a\u5b58\u5728\u4efb\u4e00\u7fa4\u7ec4\u4e2d")
                .positive("\u89e3\u7ed1") { _, _ ->
                    entityId?.let {
                        showProgress()
                        viewModel.unbindDevice(it)
                    }
                }
                .negative("\u53d6\u6d88", null)
                .show()
        }
        ViewUtils.setOnSingleClick(tvRemove) {
            MessageDialog(requireContext())
                .title("\u662f\u5426\u5c06\u8bbe\u5907\u79fb\u51fa\u8be5\u7fa4\u7ec4\uff1f")
                .message("\u79fb\u51fa\u540e\u4f60\u53ef\u5c06\u8bbe\u5907\u91cd\u65b0\u6dfb\u52a0\u8fdb\u5176\u4ed6\u7fa4\u7ec4")
                .positive("\u786e\u8ba4") { _, _ ->
                    if (TextUtils.isEmpty(entityId) || TextUtils.isEmpty(circleId)) return@positive
                    // Both ids have been checked as non-empty above, so the toString calls here
                    // send real values. The value of type is passed as is.
                    showProgress()
                    val params: MutableMap<String, Any> = HashMap()
                    params["circleId"] = circleId.toString()
                    params["entityId"] = entityId.toString()
                    params["type"] = 2
                    viewModel.removeFromGroup(params)
                }
                .negative("\u53d6\u6d88", null)
                .show()
        }
        ViewUtils.setOnSingleClick(ivBack) {
            activity?.finish()
        }
        // Keeps the sheet height in the behavior equal to the measured height of the sheet
        // whenever it is laid out again.
        bottomSheet.setOnLayoutChange(object : RoundCornerView.OnLayoutChangeListener {
            override fun onLayoutChange(h: Int) {
                bottomSheetBehavior?.setSheetHeight(h)
            }
        })
        bottomInfo.setOnLayoutChange(object : RoundCornerView.OnLayoutChangeListener {
            override fun onLayoutChange(h: Int) {
                // Peek height is the info panel height plus the menu icon height plus SizeUtils.dp2px(45f),
                // so the collapsed sheet keeps the menu row visible.
                bottomSheetBehavior?.peekHeight = h + ivMenu1.height + SizeUtils.dp2px(45f)
            }

        })
        // Each timer tick requests the detail for entityId. The response comes back through the
        // getDeviceDetailData observer, which calls bindDevice with isFirstLoad already false
        // after the first time.
        taskRunner.setTask {
            entityId?.let {
                viewModel.getDeviceDetail(it)
            }
        }
        // 编辑设备昵称和头像
        ViewUtils.setOnSingleClick(tvName) {
            // The edit dialog's result updates only the local device copy, the name text and the
            // header image. No request is made from this callback.
            BluetoothEditDialog.newInstance(device) { nickname, headerImg ->
                device?.apply {
                    imageURL = headerImg
                    machineName = nickname
                }
                tvName.text = nickname
                Picasso.with(context).load(headerImg).into(ivHeader)
            }.showNow(childFragmentManager, "BluetoothEditDialog")
        }
        // 蓝牙断开提醒
        switchDisconnect.setOnClickListener {
            // The change needs a live BLE connection found by mac. Without one, a toast is shown
            // and the switch is put back to match disconnectAlarm, leaving the server untouched.
            val mac = device?.mac
            val deviceId = device?.deviceId
            val blueDevice = BleDeviceManager.getInstance().findConnectedDevice(mac)
            if (blueDevice == null) {
                ToastUtils.showShort("\u5df2\u65ad\u5f00\u8fde\u63a5\uff0c\u8bf7\u5148\u8fde\u63a5\u8bbe\u5907\u84dd\u7259")
                // 恢复原始状态
                switchDisconnect.setOpened(disconnectAlarm == 1)
                return@setOnClickListener
            }
            blueDevice.gattType = 2
            BleDeviceManager.getInstance().dispatchWrite(blueDevice, object : BleGattCallback<BlueDevice>() {
                override fun onCharacteristicChanged(device: BlueDevice?, characteristic: BluetoothGattCharacteristic) {
                    LogUtils.d("value:" + ByteUtils.bytes2HexStr(characteristic.value))
                    val value = ByteUtils.bytes2HexStr(characteristic.value)
                    // The device's reply decides the stored value, not the switch state. For
                    // example, a hex string such as "0001" contains "01" and gives 1, while "00"
                    // gives 0. The server is then updated only when deviceId is known.
                    disconnectAlarm = if (value.contains("01")) 1 else 0
                    deviceId?.let {
                        val params: MutableMap<String, Any> = HashMap()
                        params["id"] = it
                        params["disconnectAlarm"] = disconnectAlarm
                        viewModel.updateDeviceSwitch(params)
                    }
                }

                // On a BLE error the switch is redrawn from the last known disconnectAlarm, so it
                // does not show a state the device never accepted.
                override fun onError(device: BlueDevice?, error: Int) {
                    super.onError(device, error)
                    // 恢复原始状态
                    switchDisconnect.setOpened(disconnectAlarm == 1)
                }
            })
        }
        // 寻找手机
        switchSearch.setOnClickListener {
            device?.deviceId?.let {
                // Reads the switch's state after the click. That state goes to the server and to
                // any connected BLE device. The searchPhoneSwitch field is refreshed only by the
                // next bindDevice.
                val open = if (switchSearch.isOpened) 1 else 0
                val params: MutableMap<String, Any> = HashMap()
                params["id"] = it
                params["searchPhoneSwitch"] = open
                viewModel.updateDeviceSwitch(params)
                val blueDevice = BleDeviceManager.getInstance().findConnectedDevice(device?.mac)
                blueDevice?.searchPhoneSwitch = open
            }
        }
    }

    /**
     * Saves the visibility on every change, so the next initView restores it.
     */
    private fun setStreetVisible(isSelected: Boolean) {
        viewBinding.viewStreet.visibility = ViewUtils.toVisibility(isSelected)
        PreferenceStore.putBoolean("preference_map_street", isSelected)
    }

    private fun checkConnectionAndOpenDialog() {
        // Requires both a loaded device and a current BLE connection for its mac. Otherwise it
        // only shows a toast.
        if (device == null) return
        // 获取蓝牙设备
        val blueDevice = BleDeviceManager.getInstance().findConnectedDevice(device?.mac)
        if (blueDevice == null) {
            AppUtils.showToast("\u5df2\u65ad\u5f00\u8fde\u63a5\uff0c\u8bf7\u5148\u8fde\u63a5\u8bbe\u5907\u84dd\u7259")
            return
        }
        showBlueSoundDialog(device?.mac)
    }

    /**
     * 绑定设备数据
     */
    private fun bindDevice(device: Device, needMoveToCenter: Boolean) = viewBinding.run {
        // Stores the fresh device so later handlers read the latest mac, deviceId and carStatusVo.
        this@A1DetailFragment.device = device
        tvName.text = device.nickName

        Picasso.with(context).load(AppUtils.getDeviceIconUrl(context, device)).into(ivHeader)
        device.carStatusVo?.let {
            // The address is resolved asynchronously, and the text updates when the callback
            // fires.
            AppUtils.getAddress(it.latLng) { s, _ ->
                tvAddress.text = s
            }
            // The text is empty while the device is online. Offline devices show offlineTime
            // formatted as MM/dd HH:mm.
            tvOffline.text =
                if (!AppUtils.isOffline(device)) "" else "\u79bb\u7ebf\u65f6\u95f4\uff1a " + DateUtils.formatMillisWithPattern(
                    it.offlineTime,
                    "MM/dd HH:mm"
                )
            viewStreet.setPanorama(LatLng(it.latc, it.lonc))
            // Switch values come only from carStatusVo. When it is missing, the previous values,
            // initially 1, stay and are redrawn below.
            searchPhoneSwitch = it.searchPhoneSwitch
            disconnectAlarm = it.disconnectAlarm
        } ?: run {
            tvAddress.text = "\u672a\u5b9a\u4f4d"
        }
        // 断开提醒，0：关闭，1：开启
        switchDisconnect.setOpened(disconnectAlarm == 1)
        // 0：关闭，1：开启
        switchSearch.setOpened(searchPhoneSwitch == 1)

        viewMap.focusDevice(device, needMoveToCenter)
        isFirstLoad = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return for request 1 or 100 re-runs the Bluetooth permission flow.
        if ((requestCode == 1 || requestCode == 100) && resultCode == Activity.RESULT_OK) {
            requiresBlueToothPermission()
        }
    }

    /**
     * A guard against showing the dialog twice: if the previous instance is still showing, nothing
     * happens. Any exception from creating or showing it is printed instead of thrown.
     */
    private fun showBlueSoundDialog(macAddress: String?) {
        try {
            val showing = blueSoundDialog?.dialog?.isShowing
            if (showing == true) return
            blueSoundDialog = BlueSoundDialog.create(macAddress)
            blueSoundDialog?.showNow(childFragmentManager, "BlueSoundDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the map and street views and stops the scan that initView started.
     */
    override fun onDestroy() {
        viewBinding.run {
            viewStreet.destroy()
            viewMap.destroy()
        }
        BleDeviceManager.getInstance().stopScan()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Polling stopped in onStop starts again when the fragment is visible.
        if (pollingStopped) {
            pollingStopped = false
            taskRunner.start(10)
        }
    }

    /**
     * Stops polling while the fragment is not visible and marks it for onStart to resume.
     */
    override fun onStop() {
        super.onStop()
        taskRunner.stop()
        pollingStopped = true
    }
}
