/*
 * Implements DeviceService by forwarding every call, with its arguments unchanged, to a DeviceApi
 * and returning that call's Result as it is.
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
 * When no networkApi is given, the constructor uses RemoteRepositoryImpl. Passing another
 * DeviceApi swaps the backend for all methods at once.
 */
class NetworkRepository(
    private val networkApi: DeviceApi = RemoteRepositoryImpl
) : DeviceService {
    /**
     * None of these methods catch, retry or map anything, so failures come back exactly as
     * networkApi reports them in its Result.
     */
    override suspend fun getRelateFriends(): Result<RelateFriendsFunc> = networkApi.getRelateFriends()
    override suspend fun getBenefit(deviceId: String, funcId: String, sceneType: Int): Result<BenefitBean> =
        networkApi.getBenefit(deviceId, funcId, sceneType)

    override suspend fun getMileages(deviceId: String, sceneType: Int): Result<Mileages> =
        networkApi.getMileages(deviceId, sceneType)

    override suspend fun sendCommand(deviceId: String, command: String): Result<CommandResult> =
        networkApi.sendCommand(deviceId, command)

    override suspend fun getPushInfo(userId: String?): Result<PushInfo> =
        networkApi.getPushInfo(userId)

    /**
     * circleId may be null and statusOnly is passed through as it is; how they shape the query is
     * left to networkApi.
     */
    override suspend fun getGroups(circleId: String?, statusOnly: Boolean): Result<List<GroupResp>> =
        networkApi.getGroups(circleId, statusOnly)

    override suspend fun getAlarmSettings(carId: String): Result<List<AlarmSetting>> =
        networkApi.getAlarmSettings(carId)

    override suspend fun getHomeBox(circleId: String, toClientUserId: String): Result<HomeBoxBean> =
        networkApi.getHomeBox(circleId, toClientUserId)
}
