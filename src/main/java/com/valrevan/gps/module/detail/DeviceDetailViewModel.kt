/*
 * Forwards device-detail requests to a DeviceService repository, which defaults to
 * NetworkRepository. The suspend methods return the repository's Result to the caller. The
 * overridden methods instead launch in viewModelScope and publish each Result to LiveData fields
 * inherited from AppViewModel, and some of them first copy successful data into global stores.
 * requestCarLocation tags each request per car, so only the latest alarm-settings reply is
 * published.
 */
package com.valrevan.gps.module.detail

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.data.repository.DeviceService
import com.valrevan.gps.data.repository.NetworkRepository
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import kotlinx.coroutines.launch

class DeviceDetailViewModel(
    private val repository: DeviceService = NetworkRepository(),
) : AppViewModel() {
    private var requestSeq = 0L
    /**
     * Maps each carId to the token of its newest request, while requestSeq counts requests across
     * all cars.
     */
    private val requestTokens = mutableMapOf<String, Long>()

    suspend fun getHomeBoxInfo(circleId: String, toClientUserId: String): Result<HomeBoxBean> =
        repository.getHomeBox(circleId, toClientUserId)

    suspend fun loadGroupInfo(circleId: String?, deviceId: String, statusOnly: Boolean): Result<GroupResp?> {
        // map transforms only a successful list, so failures pass through unchanged, and the group
        // can be null when findGroup matches nothing.
        return repository.getGroups(circleId, statusOnly).map { groups ->
            GroupDeviceHelper.findGroup(groups, circleId, deviceId)
        }
    }

    override fun requestCarLocation(carId: String) {
        // For example, requests for car A, then car B, then car A get tokens 1, 2 and 3, so A's
        // reply to token 1 is dropped.
        val requestToken = ++requestSeq
        // The cache version is read before launching, which lets mergeResponse compare it with the
        // version current when the reply arrives.
        val updateTime = AppStore.settingCache.getVersion(carId)
        requestTokens[carId] = requestToken
        viewModelScope.launch {
            val settings = repository.getAlarmSettings(carId)
            // Ignore responses superseded by a newer request for the same car
            val latestToken = requestTokens[carId]
            if (latestToken != requestToken) return@launch
            settings.getOrNull()?.let { settingList ->
                // mergeResponse stores the list only when no newer request has been made for the car.
                if (!AppStore.settingCache.mergeResponse(carId, updateTime, settingList)) return@launch
            }
            // A failed Result skips the merge but is still published.
            alarmSettingList.value = settings
            taskStateLiveData.value = AlarmSettingQueryResult(carId, settings)
        }
    }

    suspend fun sendCommand(deviceId: String, command: String): Result<CommandResult> =
        repository.sendCommand(deviceId, command)

    override fun queryUser(deviceId: String?) {
        viewModelScope.launch {
            pushInfoLiveData.value = repository.getPushInfo(deviceId)
        }
    }

    override fun queryDeviceFunc(deviceId: String, funcId: String, position: Int) {
        viewModelScope.launch {
            val result = repository.getBenefit(deviceId, funcId, position)
            // A failure message is shown as a toast, and the failed Result is still posted.
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            benefitLive.value = result
        }
    }

    override fun loadRelateFriendsFunc() {
        viewModelScope.launch {
            val result = repository.getRelateFriends()
            // The global stores change only on success, while the LiveData receives the Result
            // either way.
            result.getOrNull()?.let { data ->
                AppStore.pageNumber = data.relateFriends
                AppStore.totalPages = data.relatedCount
                AppStore.selectedTab = data.enableFriendCount
                AppStore.sortMode = data.totalRelatedCount
                GlobalValue.relateFriends = data.relateFriends
                AccountManager.storedValue = data.expireTime
            }
            relateFriendsFunc.value = result
        }
    }

    override fun queryDeviceScene(deviceId: String, day: Int) {
        viewModelScope.launch {
            val mileages = repository.getMileages(deviceId, day)
            mileagesResult.value = mileages
            // Mileages arrive in metres and are stored in kilometres
            mileages.getOrNull()?.let {
                // For example, 12500 metres becomes 12.5.
                GlobalValue.totalMileageValue = it.totalMileages / 1000.0
                GlobalValue.todayMileageValue = it.todayMileages / 1000.0
            }
        }
    }
}
