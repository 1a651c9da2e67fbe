/*
 * Declares suspend calls for device data and commands, each returning a Kotlin Result that holds
 * either the value or the failure. Its eight methods match DeviceService's names, parameters and
 * return types one for one, yet neither interface extends the other.
 */
package com.valrevan.gps.data.repository

import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.RelateFriendsFunc

/**
 * 设备相关接口定义
 * 使用 Result<T> 返回类型
 */
interface DeviceApi {
    suspend fun getRelateFriends(): Result<RelateFriendsFunc>
    suspend fun getBenefit(deviceId: String, funcId: String, sceneType: Int): Result<BenefitBean>
    suspend fun getMileages(deviceId: String, sceneType: Int): Result<Mileages>
    suspend fun sendCommand(deviceId: String, command: String): Result<CommandResult>
    suspend fun getPushInfo(userId: String?): Result<PushInfo>
    /**
     * circleId may be null here, while getHomeBox requires a non-null one.
     */
    suspend fun getGroups(circleId: String?, statusOnly: Boolean): Result<List<GroupResp>>
    suspend fun getAlarmSettings(carId: String): Result<List<AlarmSetting>>
    suspend fun getHomeBox(circleId: String, toClientUserId: String): Result<HomeBoxBean>
}
