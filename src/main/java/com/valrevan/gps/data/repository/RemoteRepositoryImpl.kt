/*
 * Fulfils DeviceApi as a stateless singleton: each override forwards its arguments to one
 * NetworkApi call and, except in getGroups, returns that call's result as is, with the return type
 * inferred from NetworkApi. getPushInfo adds a fixed first argument, and getGroups is the one
 * method with logic of its own.
 */
package com.valrevan.gps.data.repository

import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.network.NetworkApi

object RemoteRepositoryImpl : DeviceApi {

    override suspend fun getRelateFriends() = NetworkApi.getPhoneAvailableFunc()

    override suspend fun getBenefit(
        deviceId: String,
        funcId: String,
        sceneType: Int
    ) = NetworkApi.deviceEquity(deviceId, funcId, sceneType)

    override suspend fun getMileages(
        deviceId: String,
        sceneType: Int
    ) = NetworkApi.queryTotalMileage(deviceId, sceneType)

    override suspend fun sendCommand(
        deviceId: String,
        command: String
    ) = NetworkApi.queryLastCommand(deviceId, command)

    // The battery switch query is always made with the fixed value 110
    override suspend fun getPushInfo(userId: String?) =
        NetworkApi.queryBatterySwitch(110, userId)

    /**
     * statusOnly picks the endpoint: true calls getAllCarStatus, false calls getAll, both with the
     * same circleId.
     */
    override suspend fun getGroups(
        circleId: String?,
        statusOnly: Boolean
    ): Result<List<GroupResp>> {
        val apiResult =
            if (statusOnly) NetworkApi.getAllCarStatus(circleId)
            else NetworkApi.getAll(circleId)
        // A successful response without a list becomes an empty list
        if (apiResult.isSuccess) {
            return Result.success(apiResult.getOrNull() ?: emptyList())
        }

        // A failure is returned untouched, keeping NetworkApi's exception for the caller.
        return apiResult
    }

    override suspend fun getAlarmSettings(carId: String) =
        NetworkApi.queryAlarmSwitchInfo(carId)

    override suspend fun getHomeBox(
        circleId: String,
        toClientUserId: String
    ) = NetworkApi.getHomeBox(circleId, toClientUserId)
}
