package com.valrevan.gps.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.FriendsBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.launch

/**
 * View model of choosing which friends to keep (ChooseFriendActivity): the account's friend
 * slots, its active friends (all or by search) and the choice sent back. Each request posts the
 * server's Result, success or failure, to its LiveData.
 */
class FriendViewModel : BaseViewModel() {
    private val friendsData = MutableLiveData<Result<List<FriendsBean>>>()
    private val bindData = MutableLiveData<Result<DataBean>>()
    private val relateData = MutableLiveData<Result<RelateFriendsFunc>>()

    private fun <T> post(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    fun friendsResult(): LiveData<Result<List<FriendsBean>>> = friendsData

    fun bindResult(): LiveData<Result<DataBean>> = bindData

    fun relateResult(): LiveData<Result<RelateFriendsFunc>> = relateData

    /**
     * The friend slots: the usable and the used counts are kept in GlobalValue before the result
     * is published, so its observers read the new counts.
     */
    fun prepare() = post(relateData) {
        NetworkApi.getPhoneAvailableFunc().onSuccess { func ->
            GlobalValue.enableFriendCount = func.enableFriendCount
            GlobalValue.relateFriends = func.relateFriends
            GlobalValue.relatedCount = func.relatedCount
            GlobalValue.totalRelatedCount = func.totalRelatedCount
        }
    }

    fun loadFriends() = post(friendsData) { NetworkApi.listActiveFriends(null) }

    fun searchFriends(keyword: String) = post(friendsData) { NetworkApi.listActiveFriends(keyword) }

    /** Keeps the friends of params' userIdList; the others lose their slot. */
    fun bindFriends(params: Map<String, Any?>) = post(bindData) { NetworkApi.retainFriends(params) }
}
