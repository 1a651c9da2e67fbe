/*
 * Declares the ten suspend calls that DefaultRepository forwards to, one for each AppRepository
 * override it implements, and each returns a Result that the repository passes back unchanged.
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

/**
 * 网络API接口
 */
interface NetworkApi2 {
    suspend fun getRelateFriendsFunc(): Result<RelateFriendsFunc>
    suspend fun getActivityConfigs(): Result<List<ActivityConfigBean>>
    suspend fun getPollResp(): Result<PollResp>
    suspend fun getCircleGroups(circleId: String?): Result<List<GroupResp>>
    suspend fun getNowHelp(): Result<NowHelpResp>
    /**
     * Takes all the ids as one list and yields a single DataBean for them together, not one result
     * per id.
     */
    suspend fun getDataByIds(ids: List<String>): Result<DataBean>
    suspend fun getMsgStatus(): Result<MsgStatus>
    suspend fun getActivityPopups(): Result<List<ActivityPopupBean>>
    suspend fun getUser(): Result<User>
    suspend fun getCircleGroupList(circleId: String?): Result<List<GroupResp>>
}
