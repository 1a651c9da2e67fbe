package com.valrevan.gps.module.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * View model of the alarm message list and of the alarm dialogs: pages of alarm messages, marking
 * them read (one or all), deleting them, and the device an alarm came from. Each request posts the
 * server's Result, success or failure, to its LiveData.
 */
class MsgViewModel : BaseApiViewModel() {
    val alarmMsgData = MutableLiveData<Result<List<AlarmMsgData>>>()
    val alarmReadData = MutableLiveData<Result<DataBean>>()
    private val readAllData = MutableLiveData<Result<ReadMessageBean>>()
    private val deleteData = MutableLiveData<Result<DataBean>>()
    val deviceResult = MutableLiveData<Result<Device>>()
    val bluetoothDetailData = MutableLiveData<Result<Device>>()
    val unbindBluetoothData = MutableLiveData<Result<DataBean>>()
    val updateBluetoothData = MutableLiveData<Result<Any?>>()

    private fun <T> post(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    fun getAlarmListResult(): LiveData<Result<List<AlarmMsgData>>> = alarmMsgData

    fun getReadResult(): LiveData<Result<DataBean>> = alarmReadData

    fun getReadAllResult(): LiveData<Result<ReadMessageBean>> = readAllData

    fun getDeleteResult(): LiveData<Result<DataBean>> = deleteData

    fun getDeviceResult(): LiveData<Result<Device>> = deviceResult

    /** One page of the account's alarm messages: pageNum, pageSize and the optional filters. */
    fun loadAlarmList(params: Map<String, Any?>) = post(alarmMsgData) { NetworkApi.getAlarmList(params) }

    fun getAlarmList(params: Map<String, Any?>) = loadAlarmList(params)

    fun readAlarm(id: String) = post(alarmReadData) { NetworkApi.alarmRead(id) }

    fun alarmRead(id: String) = readAlarm(id)

    fun readAllAlarms() = post(readAllData) { NetworkApi.updateAlarmReadAll() }

    fun deleteAlarms(ids: List<String>) = post(deleteData) { NetworkApi.deleteAlarmMsg(ids) }

    fun loadDevice(sceneType: Int, carId: String) = post(deviceResult) { NetworkApi.getOne(carId, sceneType) }

    fun queryDevice(sceneType: Int, deviceId: String) = loadDevice(sceneType, deviceId)

    /** The Bluetooth tag's own record (sceneType 10). */
    fun getBluetooth(deviceId: String) = post(bluetoothDetailData) { NetworkApi.getOne(deviceId, 10) }

    fun unbindBluetooth(deviceId: String) = post(unbindBluetoothData) { NetworkApi.unbindBluetooth(mapOf("id" to deviceId)) }

    fun updateBluetooth(params: Map<String, Any?>) {
        post(updateBluetoothData) { NetworkApi.updateBluetooth(params) }
    }

    fun uploadPoint(type: Int) = uploadBuriedPoint(type)
}
