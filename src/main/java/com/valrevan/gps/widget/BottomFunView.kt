/*
 * Shows a device's function tiles and switch rows in a vertical list and routes taps on them to
 * command dialogs, ViewModel requests, Bluetooth updates or DeviceOperator. updateDevice rebuilds
 * the list from the current device and group, and switch rows are built from switchStates, a map
 * from function type to on/off. Both the tap handlers and the ViewModel observers read and write
 * that map. A switch tap flips the cached value and fires a request; the observers registered in
 * bindViewModel then hide the progress indicator and push the cached value into the adapter when
 * the result arrives. Until bindViewModel runs, viewModel is null and every request made through
 * it is skipped.
 */
package com.valrevan.gps.widget

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valrevan.gps.R
import com.valrevan.gps.adapter.FuncAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.DeviceViewModel
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.FuncConstants
import com.valrevan.gps.databinding.ViewBottomFunBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.FuncClickListener
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.more.BatteryHintDialog
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.ContextUtils
import com.valrevan.gps.util.DeviceOperator
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.ShareUtils
import java.util.HashMap

class BottomFunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnItemClickListener, OnItemChildClickListener {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this LinearLayout;
     * binding.root is used as the RecyclerView throughout.
     */
    private val binding = ViewBottomFunBinding.inflate(LayoutInflater.from(context), this, true)

    // 开关状态缓存，键为功能类型
    private val switchStates = mutableMapOf<Int, Boolean>()

    private var viewModel: DeviceViewModel? = null
    private var funcClickListener: FuncClickListener<Int>? = null
    private var adapter: FuncAdapter? = null
    private var device: Device? = null
    private var group: GroupResp? = null
    /**
     * Set from isBuy by the benefitState observer and forwarded to executeFunc for generic tiles;
     * it stays 0 until that result arrives.
     */
    private var buyState: Int = 0

    init {
        // Runs at construction, so the list is filled from the stored current device before any
        // caller invokes updateDevice.
        initView(context)
    }

    /**
     * 初始化控件
     */
    fun initView(context: Context) {
        binding.root.layoutManager = LinearLayoutManager(context)
        // The lambda receives the tapped FuncBean and captures the construction context for
        // handleFuncClick.
        adapter = FuncAdapter { handleFuncClick(context, it) }
        adapter!!.setOnItemClickListener(this)
        binding.root.addItemDecoration(SpaceItemDecoration(0, 0, 0, 1))
        binding.root.adapter = adapter
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemChildClickListener(this)

        // If the stored device is null, the device and group fields are still set but no list is
        // built.
        updateDevice(AppStore.currentDevice, AppStore.currentGroup)
    }

    /**
     * 处理功能按钮点击
     */
    private fun handleFuncClick(context: Context, bean: FuncBean) {
        // Light and sound open a command dialog, WeChat invite asks the ViewModel for a device
        // action, -20 and -19 go to the external listener, and everything else goes through
        // DeviceOperator.
        when (bean.funcType) {

            // 灯光
            -39 -> {
                // Three early exits: a repeated fast click, an inactive device, or a device with
                // no activeTime; none of these reach the analytics event.
                if (ClickGuard.isFastClick()) return
                if (CommonUtils.isDeviceInactive(device)) return
                if (device?.activeTime.isNullOrEmpty()) return

                // The dialog appears only if the top activity is a FragmentActivity; otherwise
                // nothing is shown, but the analytics event below is still logged.
                DeviceOperator.runChecked(ActivityUtils.getTopActivity(), device) {
                    (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                        val isTurnOff = switchStates[bean.funcType] ?: false
                        // The cached state selects the command for 340: recorded as on gives key
                        // 47, off or unrecorded gives 46; if either lookup yields null, no dialog
                        // is shown.
                        val commandDto = DeviceCommandBuilder.getSwitchCommands(340)?.get(if (isTurnOff) 47 else 46)
                        commandDto?.let {
                            AlarmCommandDialog(commandDto, null, { code: Int ->
                                if (4 == code) {
                                    // The cache flips only when the dialog reports code 4, so any
                                    // other outcome leaves it as it was; for example, false
                                    // becomes true and setLightState then picks the open icon.
                                    switchStates[bean.funcType] = !isTurnOff // 记录新状态
                                    setLightState(bean)
                                }
                            }).build().showNow(fragmentManager, "AlarmCommandDialog")
                        }
                    }
                }
                // Logged on every tap that passed the three checks, whether or not a command was
                // actually sent.
                AnalyticsEvents.logEvent("Detail_Pet_RealTimeFind_LightOn_Click")
            }

            // 声音
            -40 -> {
                if (ClickGuard.isFastClick()) return
                if (CommonUtils.isDeviceInactive(device)) return
                if (device?.activeTime.isNullOrEmpty()) return
                DeviceOperator.runChecked(ActivityUtils.getTopActivity(), device) {
                    (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                        val isTurnOff = switchStates[bean.funcType] ?: false
                        // Same scheme as the light: a cached on state picks key 45, off or
                        // unrecorded picks 44.
                        val commandDto = DeviceCommandBuilder.getSwitchCommands(340)?.get(if (isTurnOff) 45 else 44)
                        commandDto?.let {
                            AlarmCommandDialog(commandDto, null, { code: Int ->
                                if (4 == code) {
                                    switchStates[bean.funcType] = !isTurnOff // 记录新状态
                                    setSoundState(bean)
                                }
                            }).build().showNow(fragmentManager, "AlarmCommandDialog")
                        }
                    }
                }
                AnalyticsEvents.logEvent("Detail_Pet_RealTimeFind_SoundOn_Click")
            }

            // 微信邀请
            -14 -> {
                (ContextUtils.getActivity(context) as? BaseActivity<*>)?.checkWechatInvite {
                    // Reached only when the host is a BaseActivity and its invite check invokes
                    // the block; a missing device id is sent as an empty string.
                    showProgress()
                    viewModel?.requestDeviceAction(device?.deviceId ?: "")
                }
            }

            -20, -19 -> {
                // These types are not handled here; the host receives them with a null payload.
                funcClickListener?.onFuncClick(bean.funcType, null)
            }

            else -> { // 其他功能统一交由 DeviceOperator 执行
                // Uses the view's own context for the check, unlike the light and sound branches,
                // which use the top activity, and forwards buyState.
                DeviceOperator.runChecked(context, device) {
                    DeviceOperator.executeFunc(bean.funcType, device, group, buyState = buyState)
                }
            }
        }
    }

    /**
     * 组装当前设备的功能列表与开关项并刷新列表
     */
    fun updateDevice(device: Device?, group: GroupResp?) {
        // Both fields are stored even when device is null, so later taps see null; the rows are
        // rebuilt only for a non-null device, and the previous rows stay otherwise.
        this.device = device
        this.group = group
        device?.let { d ->
            val list = FuncConstants.buildFuncs(d, null)
            // Regular tiles come first and switch rows are appended after them.
            list.addAll(FuncConstants.buildSwitchFuncs(d, group, switchStates))
            adapter?.setList(list)
            // The empty layout is set on every rebuild and is displayed when the combined list is
            // empty.
            adapter?.setEmptyView(R.layout.view_empty_layout)
        }
    }

    /**
     * 刷新开关项的显示状态
     */
    fun updateSwitchItem(checked: Boolean, enable: Boolean, value: String?) {
        // Used by the soundCommandResult observer, which always passes enable false.
        adapter?.setSwitchState(checked, enable, value)
    }

    fun updateBlueSwitch(open: Boolean, type: Int) {
        (adapter as? FuncAdapter)?.setBlueSwitchState(open, type)
        // Type 6 (disconnect alarm) is also written to BleDeviceManager for the device's MAC, as
        // booleanToInt of the new state.
        if (type == 6) BleDeviceManager.getInstance().updateDisconnectAlarm(device?.mac, ContextUtils.booleanToInt(open))
    }

    fun setViewCallBack(callBack: FuncClickListener<Int>?) {
        // Receives funcType -20 or -19 with a null payload from handleFuncClick.
        funcClickListener = callBack
    }

    /**
     * 绑定并监听 ViewModel 发出的请求/配置更改事件结果
     */
    fun bindViewModel(viewModel: DeviceViewModel, owner: LifecycleOwner) {
        // Stored so the tap handlers can send requests; each observer below is tied to the owner's
        // lifecycle.
        this.viewModel = viewModel
        viewModel.run {
            lightCommandResult().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    // Reads the -35 value that onItemChildClick cached before sending, so success
                    // confirms the flipped state; on failure only the message is shown and the
                    // cache is not reverted.
                    val isOpen = switchStates[-35] ?: false
                    updateBlueSwitch(isOpen, -35)
                    CommonUtils.showToast(StringUtils.getString(if (isOpen) R.string.open_light else R.string.off_light))
                } else {
                    result.exceptionOrNull()?.message?.let { CommonUtils.showToast(it) }
                }
            }
            joinCircleResult().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    // Posts the circle id as it is, possibly null, then closes the top
                    // BaseActivity.
                    XEventBus.post("event_join_circle", group?.circleId)
                    CommonUtils.showToast(StringUtils.getString(R.string.joined_circle))
                    closeActivity()
                } else {
                    result.exceptionOrNull()?.message?.let { CommonUtils.showToast(it) }
                }
            }
            soundCommandResult().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    CommonUtils.showToast(StringUtils.getString(R.string.send_success))

                    // The row is set with checked as the inverse of the cached -27 value and
                    // enable false; for example, cached true gives checked false with the custom
                    // voice label, and cached false gives checked true with an empty label.
                    val isOpen = switchStates[-27] ?: false
                    updateSwitchItem(
                        !isOpen, false, if (isOpen) StringUtils.getString(R.string.custom_voice) else ""
                    )
                } else {
                    result.exceptionOrNull()?.message?.let { CommonUtils.showToast(it) }
                }
            }
            batteryResult().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    CommonUtils.showToast(StringUtils.getString(R.string.send_success))
                    val isOpen = switchStates[-42] ?: false
                    // On failure nothing happens here beyond hiding the progress indicator.
                    updateBlueSwitch(isOpen, -42)
                }
            }
            pushInfo().observe(owner) { result ->
                result.getOrNull()?.let {
                    // A pushed state overwrites the -42 cache entry, so the next tap flips from
                    // this value.
                    switchStates[-42] = it.isOpen
                    updateBlueSwitch(it.isOpen, -42)
                }
            }
            alarmStates().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    // Both alarm rows are refreshed from the cache whichever one was toggled,
                    // since both toggles send updateAlarmSettings; on failure only a message is
                    // shown.
                    val searchPhoneSwitch = switchStates[-20] ?: false
                    val disconnectAlarm = switchStates[6] ?: false

                    updateBlueSwitch(searchPhoneSwitch, -20)
                    updateBlueSwitch(disconnectAlarm, 6)
                } else {
                    result.exceptionOrNull()?.message?.let { CommonUtils.showToast(it) }
                }
            }
            shareData().observe(owner) { result ->
                hideProgress()
                result.getOrNull()?.let {
                    // Shares the returned URL, name and copy text through the top activity; an
                    // error result only hides the progress indicator.
                    ShareUtils.shareLink(
                        ActivityUtils.getTopActivity(), it.shareUrl, it.machineName, it.shareCopy
                    )
                }
            }
            unbindResult().observe(owner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    XEventBus.post("event_join_circle", group?.circleId ?: "")
                    // Drops the device from BleDeviceManager by MAC before closing the screen.
                    BleDeviceManager.getInstance().removeDevice(device?.mac)
                    CommonUtils.showToast(StringUtils.getString(R.string.unbind_success))
                    closeActivity()
                } else {
                    result.exceptionOrNull()?.message?.let { CommonUtils.showToast(it) }
                }
            }
            benefitState().observe(owner) { result ->
                result.getOrNull()?.let { bean ->
                    buyState = bean.isBuy
                }
            }
        }
    }

    /**
     * These three helpers act on whatever activity is on top and do nothing if it is not a
     * BaseActivity.
     */
    fun showProgress() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.showProgress()
    }

    fun hideProgress() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.hideProgress()
    }

    fun closeActivity() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.finish()
    }

    private fun setLightState(bean: FuncBean) {
        // Inactive devices get the disabled icon and darkest text whatever the cache holds;
        // otherwise the cached -39 value chooses the open or closed icon, and a missing entry
        // counts as closed.
        if (CommonUtils.isDeviceInactive(device)) {
            bean.image = R.drawable.icon_detail_find_light_disable
            bean.textColor = ColorUtils.getColor(R.color.common_text_darkest)
        } else {
            bean.image = if (switchStates[-39] == true) R.drawable.icon_detail_find_light_open else R.drawable.icon_detail_find_light_close
            bean.textColor = ColorUtils.getColor(R.color.blue_color)
        }
    }

    private fun setSoundState(bean: FuncBean) {
        // Mirrors setLightState, using the -40 cache entry and the sound icons.
        if (CommonUtils.isDeviceInactive(device)) {
            bean.image = R.drawable.icon_detail_find_sound_disable
            bean.textColor = ColorUtils.getColor(R.color.common_text_darkest)
        } else {
            bean.image = if (switchStates[-40] == true) R.drawable.icon_detail_find_sound_open else R.drawable.icon_detail_find_sound_close
            bean.textColor = ColorUtils.getColor(R.color.blue_color)
        }
    }

    private fun requestDeviceRefresh(x: Any?) {
        // Called from the scene branch of the unbind tile; the callback argument is not used, and
        // the current device id, or an empty string, is sent.
        viewModel?.requestRefresh(device?.deviceId ?: "")
    }

    private fun onCircleJoined(circleId: Int) {
        // Runs after the unbind dialog calls back; posts the stored group's circle id and closes
        // the top activity.
        XEventBus.post("event_join_circle", group?.circleId)
        closeActivity()
    }

    private fun submitDeviceSettings(x: Any?) {
        showProgress()
        // circleId and entityId fall back to empty strings and type falls back to 0 when the group
        // or device is missing.
        val params = HashMap<String, Any>().apply {
            put("circleId", group?.circleId ?: "")
            put("entityId", device?.entityId ?: "")
            put("type", device?.deviceType ?: 0)
        }
        viewModel?.submitSettings(params)
    }

    // ------------------ 功能列表图标项点击（设置、解绑等）------------------
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val item = adapter.getItem(position) as FuncBean
        // The nested run blocks are inline, so a return inside them leaves onItemClick itself.
        run<Unit> {
            run<Unit> {
                when (item.funcType) {
                    -15 -> {
                        DeviceOperator.openWithCallback(context) { x -> submitDeviceSettings(x) }
                    }
                    // 解绑
                    -16 -> {
                        // Scene devices open the scene flow instead of the unbind dialog, and the
                        // return ends onItemClick there.
                        if (SceneTypes.isSceneDevice(device?.sceneType)) {
                            DeviceOperator.openSceneCallback(context) { x -> requestDeviceRefresh(x) }
                            return
                        }
                        UnbindDeviceDialog.newInstanceNoType(device?.toClientUserName, device?.imei) {
                            onCircleJoined(it)
                        }.showNow((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager , "UnBindDeviceDialog")
                    }
                    else -> {
                        // Called directly, without runChecked, and with buyState left at
                        // executeFunc's default.
                        DeviceOperator.executeFunc(item.funcType, device, group)
                    }
                }
            }
        }
    }

    // ------------------ 功能列表开关项点击------------------
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FuncBean
        run<Unit> {
            run<Unit> {
                val switchItem = item
                // Taps on disabled switch rows are ignored and the cache is left untouched.
                if (!switchItem.enable) {
                    return
                }
                // The new value is the inverse of the row's displayed isOpen and is cached before
                // any request, so the result observers read the requested state; for example, an
                // open row caches false.
                val isChecked = !switchItem.isOpen
                switchStates[item.funcType] = isChecked
                when (switchItem.funcType) {
                    // 断开提醒
                    6 -> {
                        showProgress()
                        val disconnectAlarm = ContextUtils.booleanToInt(isChecked)
                        val params = HashMap<String, Any>().apply {
                            put("id", device?.deviceId ?: "")
                            put("disconnectAlarm", disconnectAlarm)
                        }
                        viewModel?.updateAlarmSettings(params)
                        // Only a device found in BleDeviceManager's scan results is updated; for
                        // BLE machine types, gattType is set to 2 and a write is dispatched whose
                        // result is ignored.
                        BleDeviceManager.getInstance().getScannedDevice(device?.mac)?.let { blueDevice ->
                            blueDevice.disconnectAlarm = disconnectAlarm
                            if (SceneTypes.isBleMachine(device?.machineType)) {
                                blueDevice.gattType = 2
                                BleDeviceManager.getInstance().dispatchWrite(blueDevice, object : BleWriteCallback<BlueDevice>() {
                                        // 写入结果无需处理
                                        override fun onWriteSuccess(
                                            device: BlueDevice?, characteristic: BluetoothGattCharacteristic
                                        ) {
                                        }
                                    })
                            }
                        }
                    }

                    // 查找手机
                    -20 -> {
                        showProgress()
                        val searchPhone = ContextUtils.booleanToInt(isChecked)
                        val params = HashMap<String, Any>().apply {
                            put("id", device?.deviceId ?: "")
                            put("searchPhoneSwitch", searchPhone)
                        }
                        viewModel?.updateAlarmSettings(params)
                        // Only the scanned device's field changes; this switch dispatches no
                        // Bluetooth write.
                        BleDeviceManager.getInstance().getScannedDevice(device?.mac)?.apply {
                            searchPhoneSwitch = searchPhone
                        }
                    }

                    -35 -> {
                        showProgress()
                        // The lightCommandResult observer is the one that reads the -35 entry
                        // cached above.
                        viewModel?.updateDeviceSwitch(device, group?.circleId, ContextUtils.booleanToInt(isChecked))
                        AnalyticsEvents.trackFunctionRecord(-35, isChecked)
                    }

                    // 低电量提醒
                    -42 -> {
                        // A request is sent only when selfServiceStatus is 1; otherwise the cache
                        // is reset to the row's current isOpen and a hint dialog is shown instead.
                        if (device?.selfServiceStatus == 1) {
                            showProgress()
                            viewModel?.updateLowBatteryRemind(isChecked, device?.userId ?: "")
                            // The analytics event is logged only when turning the reminder on.
                            if (isChecked) AnalyticsEvents.trackEvent(
                                "Family_LowBatteryRemind_On", "On"
                            )
                        } else {
                            switchStates[switchItem.funcType] = switchItem.isOpen
                            ContextUtils.getActivity(context)?.supportFragmentManager?.let {
                                BatteryHintDialog.newInstance().showNow(it, "BatteryHintDialog")
                            }
                        }
                    }

                    -27 -> {
                        showProgress()
                        // The soundCommandResult observer is the one that reads the -27 entry
                        // cached above; missing ids are sent as empty strings.
                        viewModel?.updateCircleSwitch(group?.circleId ?: "", device?.userId ?: "", ContextUtils.booleanToInt(isChecked))
                    }
                }
            }
        }
    }
}
