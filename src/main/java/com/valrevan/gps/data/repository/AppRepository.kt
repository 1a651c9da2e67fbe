/*
 * Declares suspend data-access operations, each returning its payload inside a Kotlin Result so
 * success or failure comes back as a value the caller unwraps. The interface holds no state and
 * fixes no call order.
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

interface AppRepository {
    suspend fun getRelateFriendsFunc(): Result<RelateFriendsFunc>

    suspend fun getActivityConfigs(): Result<List<ActivityConfigBean>>

    suspend fun getPollResp(): Result<PollResp>

    /**
     * Takes the same nullable circleId and yields the same List<GroupResp> type as
     * getCircleGroupList.
     */
    suspend fun getCircleGroups(circleId: String?): Result<List<GroupResp>>

    suspend fun getNowHelp(): Result<NowHelpResp>

    suspend fun getDataByIds(ids: List<String>): Result<DataBean>

    suspend fun getMsgStatus(): Result<MsgStatus>

    suspend fun getActivityPopups(): Result<List<ActivityPopupBean>>

    suspend fun getUser(): Result<User>

    suspend fun getCircleGroupList(circleId: String?): Result<List<GroupResp>>
}
