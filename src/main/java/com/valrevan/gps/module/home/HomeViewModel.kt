/*
 * Loads the home screen's data by launching one coroutine per request in viewModelScope, calling
 * the repository and assigning the returned Result to a LiveData that observers watch. Most target
 * LiveData fields come from AppViewModel; only searchResult and groupList3 are declared here.
 * Calls have no required order, but repeated calls to one method race, and whichever coroutine
 * finishes last sets the value.
 */
package com.valrevan.gps.module.home

import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.persistence.GlobalValue
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.data.repository.AppRepository
import com.valrevan.gps.data.repository.DefaultRepository
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.launch

/**
 * The repository defaults to DefaultRepository, and a caller may pass any other AppRepository.
 */
class HomeViewModel(private val repository: AppRepository = DefaultRepository()) : AppViewModel() {

    /**
     * Filled only by searchFriends, from getCircleGroupList.
     */
    val searchResult = MutableLiveData<Result<List<GroupResp>>>()
    /**
     * Filled only by searchGroups, from getCircleGroups.
     */
    val groupList3 = MutableLiveData<Result<List<GroupResp>>>()

    fun loadInvitedGroups() {
        viewModelScope.launch {
            nowHelpResult.value = repository.getNowHelp()
        }
    }

    fun loadOwnerGroups() {
        viewModelScope.launch {
            pollResult.value = repository.getPollResp()
        }
    }

    fun searchFriends(keyword: String?) {
        viewModelScope.launch {
            searchResult.value = repository.getCircleGroupList(keyword)
        }
    }

    /**
     * The keyword defaults to null, which is passed to the repository unchanged.
     */
    fun searchGroups(keyword: String? = null) {
        viewModelScope.launch {
            groupList3.value = repository.getCircleGroups(keyword)
        }
    }

    override fun loadRelateFriendsFunc() {
        viewModelScope.launch {
            val result = repository.getRelateFriendsFunc()
            // Persist the relation limits locally before publishing the result
            result.getOrNull()?.let {
                AppStore.setPageNumber(it.relateFriends)
                AppStore.setTotalPages(it.relatedCount)
                AppStore.setSelectedTab(it.enableFriendCount)
                AppStore.setSortMode(it.totalRelatedCount)
                GlobalValue.relateFriends = it.relateFriends
                AccountManager.storedValue = it.expireTime
            }
            // This is set after the stores are written, so observers reacting to a success already
            // see the updated stored values.
            relateFriendsFunc.value = result
        }
    }

    override fun loadActivityConfig() {
        viewModelScope.launch {
            activityConfigs.value = repository.getActivityConfigs()
        }
    }

    override fun loadUserInfo() {
        viewModelScope.launch {
            userInfo.value = repository.getUser()
        }
    }

    override fun deleteMessagesByIds(ids: List<String>) {
        viewModelScope.launch {
            saveResult3.value = repository.getDataByIds(ids)
        }
    }

    override fun loadActivityPopup() {
        viewModelScope.launch {
            activityPopups.value = repository.getActivityPopups()
        }
    }
    override fun loadMsgStatus() {
        viewModelScope.launch {
            msgStatusLiveData.value = repository.getMsgStatus()
        }
    }
}
