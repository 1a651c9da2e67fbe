/*
 * Adapts NetworkApi to the NetworkApi2 interface as a fieldless singleton. Each suspend method
 * makes one NetworkApi call and returns its Result. Only the two circle-group methods change the
 * success value, and they turn a null list into an empty one. Every other result passes through
 * untouched.
 */
package com.valrevan.gps.data.repository

import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.MsgStatus
import com.valrevan.gps.bean.NowHelpResp
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.User
import com.valrevan.gps.network.NetworkApi

/**
 * With no fields, the object keeps nothing between calls, so no call order is required.
 */
object DefaultGpsRepository : NetworkApi2 {

    override suspend fun getRelateFriendsFunc(): Result<RelateFriendsFunc> =
        NetworkApi.getPhoneAvailableFunc()

    override suspend fun getActivityConfigs(): Result<List<ActivityConfigBean>> =
        NetworkApi.activityConfig()

    override suspend fun getPollResp(): Result<PollResp> =
        NetworkApi.polling()

    override suspend fun getCircleGroupList(circleId: String?): Result<List<GroupResp>> {
        val result = NetworkApi.getAllCarStatus(circleId)
        // Result.map runs only on success, so callers never see a null list, and a failure keeps
        // its exception.
        return result.map { it.orEmpty() }
    }

    override suspend fun getNowHelp(): Result<NowHelpResp> =
        NetworkApi.helpStatus()

    /**
     * The ids are wrapped in a new HashMap under the single key "ids". An empty list is still sent
     * as that entry.
     */
    override suspend fun getDataByIds(ids: List<String>): Result<DataBean> =
        NetworkApi.readFriendMsg(hashMapOf("ids" to ids))

    override suspend fun getMsgStatus(): Result<MsgStatus> =
        NetworkApi.getMsgStatus()

    override suspend fun getActivityPopups(): Result<List<ActivityPopupBean>> =
        NetworkApi.getActivityPopup()

    override suspend fun getUser(): Result<User> =
        NetworkApi.queryUserInfo()

    override suspend fun getCircleGroups(circleId: String?): Result<List<GroupResp>> {
        val result = NetworkApi.getAll(circleId)
        // Same rule as getCircleGroupList: a null success becomes an empty list, and a failure is
        // returned as-is.
        return result.map { it.orEmpty() }
    }
}
