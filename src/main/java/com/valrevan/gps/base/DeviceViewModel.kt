package com.valrevan.gps.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FreeTrailResp
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import kotlinx.coroutines.launch

/**
 * View model of one device's pages: the legacy vehicle detail (DeviceDetailActivity) and the
 * function list of the Bluetooth, member and pet details (BottomFunView). Each request posts the
 * server's Result, success or failure, to the LiveData its page observes.
 */
open class DeviceViewModel : AppViewModel() {

    val freeTrailResult = MutableLiveData<Result<FreeTrailResp>>()
    private val joinCircleData = MutableLiveData<Result<DataBean>>()
    private val soundCommandData = MutableLiveData<Result<DataBean>>()
    private val batteryData = MutableLiveData<Result<DataBean>>()
    private val alarmStateData = MutableLiveData<Result<DataBean>>()

    /** The ads of the page; only the first popup is shown. */
    val adResult: LiveData<Result<com.valrevan.gps.bean.AdData>> get() = adLiveData

    /** The answer to updateDeviceSwitch (pinning), which AppViewModel.updateDeviceCircle posts as its send result. */
    fun lightCommandResult(): LiveData<Result<DataBean>> = getSendResult()

    fun joinCircleResult(): LiveData<Result<DataBean>> = joinCircleData

    fun soundCommandResult(): LiveData<Result<DataBean>> = soundCommandData

    fun batteryResult(): LiveData<Result<DataBean>> = batteryData

    fun alarmStates(): LiveData<Result<DataBean>> = alarmStateData

    fun pushInfo(): LiveData<Result<PushInfo>> = pushInfo

    fun shareData(): LiveData<Result<ShareData>> = shareData

    fun unbindResult(): LiveData<Result<DataBean>> = unbindResult

    fun benefitState(): LiveData<Result<BenefitBean>> = benefitLive

    /**
     * The device with its live status, into deviceResult. Nothing is asked without an id; the
     * name only identifies the page's device to its caller.
     */
    fun loadDevice(pointType: Int, deviceName: String, deviceId: String?) {
        deviceId ?: return
        viewModelScope.launch { deviceResult.value = NetworkApi.getOne(deviceId, 0) }
    }

    /** Reloads the device into deviceResult. */
    fun requestRefresh(deviceId: String) {
        viewModelScope.launch { deviceResult.value = NetworkApi.getOne(deviceId, 0) }
    }

    /** Reports a visit of the page, with where it was opened from. */
    fun trackPage(page: String, sourceType: Int) {
        viewModelScope.launch { NetworkApi.uploadBuriedPoint(mapOf("page" to page, "sourceType" to sourceType)) }
    }

    /** Asks for the voice service's free trial; the answer goes to freeTrailResult. */
    fun checkFreeTrail() {
        viewModelScope.launch { freeTrailResult.value = NetworkApi.freeTrial() }
    }

    /** Today's and the total mileage of the device, into mileagesResult. */
    fun requestDeviceData(deviceId: String?, sceneType: Int) {
        deviceId ?: return
        viewModelScope.launch { mileagesResult.value = NetworkApi.queryTotalMileage(deviceId, sceneType) }
    }

    /** The last instruction of the current device among the given command formats, into commandResult. */
    fun queryCommand(searchValue: String) = queryLastCommand(searchValue)

    /** Sends a command text to the current device; the serial number goes to commandSerNoLiveData. */
    fun sendCommand(command: String, paramKv: String?) = sendCommand(AppStore.accountCarId, 0, command, paramKv)

    /** The share link of a device's position, into shareData. */
    fun requestDeviceAction(deviceId: String) {
        viewModelScope.launch { shareData.value = NetworkApi.shareBluetoothPosition(mapOf("deviceId" to deviceId)) }
    }

    /** Adds the device to the circle; params hold circleId, entityId and type. */
    fun submitSettings(params: HashMap<String, Any>) {
        viewModelScope.launch { joinCircleData.value = NetworkApi.addCircle(params) }
    }

    /** The Bluetooth tag's alarm switches; params hold its id and the switch changed. */
    fun updateAlarmSettings(params: HashMap<String, Any>) {
        viewModelScope.launch { alarmStateData.value = NetworkApi.updateBluetooth(params) }
    }

    /** Pins (1) or unpins (0) the device at the top of the circle's list (the function panel's switch -35). */
    fun updateDeviceSwitch(device: Device?, circleId: String?, type: Int) = updateDeviceCircle(device, circleId, type)

    /** The low-battery reminder of a friend's phone (alarm type 110). */
    fun updateLowBatteryRemind(isOpen: Boolean, userId: String) {
        viewModelScope.launch {
            batteryData.value = NetworkApi.updateBatterySwitch(mapOf("alarmType" to 110, "isOpen" to isOpen, "friendId" to userId))
        }
    }

    /** Whether a circle member's position is shown blurred, 1 on and 0 off. */
    fun updateCircleSwitch(circleId: String, userId: String, positionFloating: Int) {
        viewModelScope.launch {
            soundCommandData.value = NetworkApi.changePositionMode(
                mapOf("circleId" to circleId, "friendUserId" to userId, "positionFloating" to positionFloating)
            )
        }
    }
}
