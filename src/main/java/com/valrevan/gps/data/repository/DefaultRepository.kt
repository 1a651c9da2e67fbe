/*
 * Implements AppRepository by handing each call straight to a NetworkApi2, which defaults to
 * DefaultGpsRepository when the constructor gets no argument. Every override passes its arguments
 * through unchanged and returns the api's Result as it is, so success values and failures reach
 * the caller with no caching, mapping or retry.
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
 * 默认仓库 - 将请求转交给网络API
 */
class DefaultRepository(
    private val networkApi: NetworkApi2 = DefaultGpsRepository
) : AppRepository {

    /**
     * Callers get the same Result that the api returns, and a failure is neither unwrapped nor
     * rethrown here.
     */
    override suspend fun getRelateFriendsFunc(): Result<RelateFriendsFunc> {
        return networkApi.getRelateFriendsFunc()
    }

    override suspend fun getActivityConfigs(): Result<List<ActivityConfigBean>> {
        return networkApi.getActivityConfigs()
    }

    override suspend fun getPollResp(): Result<PollResp> {
        return networkApi.getPollResp()
    }

    /**
     * A null circleId is forwarded as null. This method and getCircleGroupList share a signature
     * but call different api methods.
     */
    override suspend fun getCircleGroups(circleId: String?): Result<List<GroupResp>> {
        return networkApi.getCircleGroups(circleId)
    }

    override suspend fun getNowHelp(): Result<NowHelpResp> {
        return networkApi.getNowHelp()
    }

    override suspend fun getDataByIds(ids: List<String>): Result<DataBean> {
        return networkApi.getDataByIds(ids)
    }

    override suspend fun getMsgStatus(): Result<MsgStatus> {
        return networkApi.getMsgStatus()
    }

    override suspend fun getActivityPopups(): Result<List<ActivityPopupBean>> {
        return networkApi.getActivityPopups()
    }

    override suspend fun getUser(): Result<User> {
        return networkApi.getUser()
    }

    override suspend fun getCircleGroupList(circleId: String?): Result<List<GroupResp>> {
        return networkApi.getCircleGroupList(circleId)
    }
}
