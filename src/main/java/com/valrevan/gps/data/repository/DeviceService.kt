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
 * 设备相关服务接口
 */
interface DeviceService {

    /**
     * 获取关联功能信息
     */
    suspend fun getRelateFriends(): Result<RelateFriendsFunc>

    /**
     * 获取设备功能权益信息
     */
    suspend fun getBenefit(
        deviceId: String,
        funcId: String,
        sceneType: Int
    ): Result<BenefitBean>

    /**
     * 获取里程统计
     */
    suspend fun getMileages(deviceId: String, sceneType: Int): Result<Mileages>

    /**
     * 发送指令
     */
    suspend fun sendCommand(
        deviceId: String,
        command: String
    ): Result<CommandResult>

    /**
     * 获取推送信息
     */
    suspend fun getPushInfo(userId: String?): Result<PushInfo>

    /**
     * 获取群组信息
     */
    suspend fun getGroups(
        circleId: String?,
        statusOnly: Boolean
    ): Result<List<GroupResp>>

    /**
     * 获取告警配置
     */
    suspend fun getAlarmSettings(carId: String): Result<List<AlarmSetting>>

    /**
     * 获取家庭Box数据
     */
    suspend fun getHomeBox(
        circleId: String,
        toClientUserId: String
    ): Result<HomeBoxBean>
}
