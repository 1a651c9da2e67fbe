package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import okhttp3.MultipartBody

class AppViewModel {

    /**
     * 创建分享
     */
    suspend fun createShareTask(
        duration: Long
    ) {
        val map = HashMap<String, Any>().also {
            it["duration"] = duration
        }
        val response = NetworkApi.createShare(map)
        positionShareLiveData.value = response
    }

    /**
     * 设置好友已读信息
     */
    suspend fun readFriendMsgTask(ids: List<String>) {
        val map = HashMap<String, Any>().also {
            it["ids"] = ids
        }
        val response = NetworkApi.readFriendMsg(map)
        saveResult3.value = response
    }

    /**
     * 分享蓝牙设备位置
     */
    suspend fun shareBluetoothPositionTask(carId: String) {
        val map = HashMap<String, Any>().also {
            it["carId"] = carId
            // The map type is read when the call is made, so the shared position uses the
            // account's current map setting.
            it["mapType"] = AccountManager.resolveMapType()
        }
        NetworkApi.shareBluetoothPosition(map).let {
            shareDataResult.value = it
        }
    }

    /**
     * 更新个人信息
     */
    suspend fun updateUserInfoTask(
        name: String?,
        email: String?,
        birthday: String?,
        gender: String?
    ) {
        val bulider = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            // Null fields add no part at all, so only the fields given are sent and the rest are
            // left as they are rather than cleared.
            name?.let { addFormDataPart("name", it) }
            email?.let { addFormDataPart("email", it) }
            birthday?.let { addFormDataPart("birthday", it) }
            gender?.let { addFormDataPart("gender", it) }
        }
        val requestBody = bulider.build()
        val responseResult = NetworkApi.updateUserInfo(requestBody)
        stringResult.value = responseResult
    }

    /**
     * 同意隐藏禁止请求
     */
    suspend fun agreeHideForbiddenTask(
        messageId: String,
        type: Int
    ) {
        val map = HashMap<String, Any>().also {
            it["messageId"] = messageId
            it["type"] = type
        }
        NetworkApi.agreeHideForbidden(map).let {
            bindResult2.value = it
        }
    }

    /**
     * 删除设备录音
     */
    suspend fun delAllVoiceTask(carId: String, voiceQuality: Int) {
        val requestBody = HashMap<String, Any>().also {
            it["carId"] = carId
            it["voiceQuality"] = voiceQuality
        }
        val result = NetworkApi.delAllVoice(requestBody)
        responseMap.value = result
    }

    /**
     * 抢拆红包
     */
    suspend fun redGrabTask(id: String) {
        val map = HashMap<String, Any>().also {
            it["id"] = id
        }
        val result = NetworkApi.redGrab(map)
        // A failure message is shown as a toast first, but the full result is still published
        // below, failed or not.
        result.exceptionOrNull()?.message?.let {
            AppHelper.showToast(it)
        }
        redGrabResult.value = result
    }

    /**
     * 结束分享
     */
    suspend fun shareCloseTask(carId: String) {
        hideCloseLiveData.value = NetworkApi.shareClose(carId)
    }

    /**
     * 告警读取
     */
    suspend fun alarmReadTask(carId: String) {
        detailResult.value = NetworkApi.alarmRead(carId)
    }

    /**
     * 蓝牙设备位置获取
     */
    suspend fun getBluetoothPositionTask(carId: String) {
        val map = HashMap<String, Any>().also {
            it["carId"] = carId
        }
        deviceStatusLive.value = NetworkApi.getBluetoothPosition(map)
    }

    /**
     * 设置消息接受
     */
    suspend fun updateCarAlarmSwitchTask(
        type: Int,
        isOpen: Boolean
    ) {
        val map = HashMap<String, Any>().apply {
            put("type", type)
            put("isOpen", isOpen)
        }
        val result = NetworkApi.updateUserReceivingCarAlarmSwitch(map)
        // The failure message is shown here, while the caller only gets the map or null.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        // Publishes the sent switch settings only when the request succeeds, and null on failure,
        // so observers can tell the two apart without reading the result.
        mapLiveData.value = if (result.isSuccess) map else null
    }
}
