package com.valrevan.gps.module.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.HelpListResp
import com.valrevan.gps.bean.InviteStateResp
import com.valrevan.gps.bean.NowHelpResp
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.item.DeviceViewData
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * View model of the device list and of the friend pages that invite, share and ask for help:
 * each request posts the server's Result, success or failure, to the LiveData its page observes.
 * As a list view model it pages the devices of the account's circles (DeviceListActivity).
 */
open class DeviceViewModel : BaseApiViewModel() {

    // --- 绑定好友 ---
    val boundCarData = MutableLiveData<Result<String>>()
    val mShareData = MutableLiveData<Result<ShareData>>()
    val mAddFriendData = MutableLiveData<Result<String>>()
    val inviteStateData = MutableLiveData<Result<InviteStateResp>>()

    // --- 分享、求助与好友详情 ---
    val shareResult = MutableLiveData<Result<ShareData>>()
    private val helpListData = MutableLiveData<Result<List<HelpListResp>>>()
    private val friendsStatusData = MutableLiveData<Result<Map<String, FriendsStatusResp>>>()
    private val nowHelpData = MutableLiveData<Result<NowHelpResp>>()
    private val cancelHelpData = MutableLiveData<Result<DataBean>>()
    private val alarmListData = MutableLiveData<Result<List<AlarmMsgData>>>()
    private val readAlarmData = MutableLiveData<Result<DataBean>>()
    private val unbindFriendData = MutableLiveData<Result<DataBean>>()

    // --- 好友通知 ---
    val noticeListLiveData = MutableLiveData<List<FriendNotice>?>()
    val deleteNoticeLiveData = MutableLiveData<Result<DataBean>>()
    val agreeFriendLiveData = MutableLiveData<Result<FriendNotice>>()
    val readNoticeLiveData = MutableLiveData<Result<DataBean>>()
    val readAllLiveData = MutableLiveData<Result<String>>()
    val activityDetailLiveData = MutableLiveData<Result<ActivityDetailRes>>()
    val shareDataLiveData: LiveData<Result<ShareData>> get() = shareResult

    fun shareResult(): LiveData<Result<ShareData>> = shareResult

    fun shareDataResult(): LiveData<Result<ShareData>> = shareResult

    fun helpListResult(): LiveData<Result<List<HelpListResp>>> = helpListData

    fun friendsStatusResult(): LiveData<Result<Map<String, FriendsStatusResp>>> = friendsStatusData

    fun nowHelpResult(): LiveData<Result<NowHelpResp>> = nowHelpData

    fun cancelHelpResult(): LiveData<Result<DataBean>> = cancelHelpData

    fun alarmListResult(): LiveData<Result<List<AlarmMsgData>>> = alarmListData

    fun readAlarmResult(): LiveData<Result<DataBean>> = readAlarmData

    fun unbindFriendResult(): LiveData<Result<DataBean>> = unbindFriendData

    private fun <T> post(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) = getCarStatusList(isLoadMore)

    /**
     * The devices of all the account's circles with their live status, once each; members are
     * not listed. The platform gives them in one answer, so a load-more brings nothing new.
     */
    fun getCarStatusList(isLoadMore: Boolean) {
        viewModelScope.launch {
            NetworkApi.getCarStatusList(emptyMap()).onSuccess { response ->
                postData(isLoadMore, if (isLoadMore) emptyList() else response.cars.map { DeviceViewData(it) })
                // The list screen's title counts the rows it shows, once the page posted above is on the list.
                android.os.Handler(android.os.Looper.getMainLooper()).post { XEventBus.post("refresh_device_size") }
            }.onFailure { postError(isLoadMore) }
        }
    }

    /** Invites a phone number to be a friend; success carries the text to show. */
    fun friendInvite(phone: String) = post(mAddFriendData) {
        NetworkApi.friendInvite(phone).map { StringUtils.getString(R.string.send_success) }
    }

    /** Whether the phone number may be invited: answers inviteStateData. */
    fun friendState(phone: String) = post(inviteStateData) { NetworkApi.friendState(phone) }

    /** The link that invites a friend over WeChat. */
    fun inviteByWeChar() = post(mShareData) { NetworkApi.inviteByWeChar() }

    /** The friend invitation link (QR code) to share. */
    fun requestShareData() = post(shareResult) { NetworkApi.inviteByWeChar() }

    /** Ends hiding the own position before its time is up. */
    fun closeHideLocation() = cancelHideLocation()

    /** The friends and contacts who can be asked for help. */
    fun getHelpList() = post(helpListData) { NetworkApi.helpList().map { it.inboundFriends.orEmpty() } }

    /** Starts asking the friends for help; the answer carries the help id. */
    fun startHelp() = post(nowHelpData) { NetworkApi.nowHelp(emptyMap()) }

    /** Which friends have seen the call for help and are on their way. */
    fun queryHelpStatus(helpId: String) = post(friendsStatusData) { NetworkApi.friendsStatus(helpId) }

    fun cancelHelp(helpId: String) = post(cancelHelpData) { NetworkApi.finishHelp(helpId) }

    fun queryAlarmList(params: HashMap<String, Any>) = post(alarmListData) { NetworkApi.getAlarmList(params) }

    fun markAlarmRead(id: String) = post(readAlarmData) { NetworkApi.alarmRead(id) }

    /** Ends the friendship with a user, who no longer sees or is seen. */
    fun unbindFriend(userId: String) = post(unbindFriendData) { NetworkApi.release(userId) }

    private val deleteRobotData = MutableLiveData<Result<DataBean>>()

    fun deleteRobotResult(): LiveData<Result<DataBean>> = deleteRobotData

    /** Removes the demo friend, whose user id is -999, from the account's friends. */
    fun deleteRobot() = post(deleteRobotData) { NetworkApi.release("-999") }

    fun getNoticeList(pageIndex: Int, pageSize: Int) {
        viewModelScope.launch { noticeListLiveData.value = NetworkApi.getFriendMsg(pageIndex, pageSize).getOrNull() }
    }

    /** The notices of one category, given as its number. */
    fun getNoticeListByFilter(pageIndex: Int, pageSize: Int, filter: String?) {
        viewModelScope.launch {
            noticeListLiveData.value = NetworkApi.getFriendMsg(pageIndex, pageSize, filter?.toIntOrNull()).getOrNull()
        }
    }

    fun deleteNotices(ids: List<String>) = post(deleteNoticeLiveData) { NetworkApi.deleteNotifications(ids) }

    fun readNotices(ids: List<String>) = post(readNoticeLiveData) { NetworkApi.readNotifications(ids) }

    fun readAllNotices() = post(readAllLiveData) { NetworkApi.updateFriendMsgReadAll(null) }

    /** Accepts a friend invitation. */
    fun agreeFriend(id: String, initiatorId: String) = post(agreeFriendLiveData) { NetworkApi.confirmInvitation(id, initiatorId) }

    fun getActivityDetail() = post(activityDetailLiveData) { NetworkApi.getActivity() }
}
