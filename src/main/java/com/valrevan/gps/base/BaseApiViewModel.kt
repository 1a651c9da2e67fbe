package com.valrevan.gps.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 * View model of the screens that ask the server one thing at a time: each request posts the
 * server's Result, success or failure, to the LiveData that its screen observes. It holds no list
 * pages of its own, so an XRecyclerView bound to it shows what its subclasses post.
 */
open class BaseApiViewModel : PagedListViewModel() {

    private val deviceDetailData = MutableLiveData<Result<Device>>()
    private val deviceStatusData = MutableLiveData<Result<DeviceStatus>>()
    private val unbindData = MutableLiveData<Result<DataBean>>()
    private val removeData = MutableLiveData<Result<DataBean>>()
    private val switchData = MutableLiveData<Result<DataBean>>()
    private val groupShareData = MutableLiveData<Result<GroupShareData>>()
    private val groupCreateData = MutableLiveData<Result<GroupCreateResp>>()
    private val groupEditData = MutableLiveData<Result<DataBean>>()
    val groups = MutableLiveData<Result<List<GroupManageResp>>>()
    private val positionShareData = MutableLiveData<Result<PositionShareResp>>()
    private val hideLocationData = MutableLiveData<Result<PositionShareResp>>()
    private val cancelHideData = MutableLiveData<Result<DataBean>>()
    private val helpStatusData = MutableLiveData<Result<PollResp>>()

    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
    }

    private fun <T> request(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    fun getDeviceDetailData(): LiveData<Result<Device>> = deviceDetailData

    fun getDeviceStatusData(): LiveData<Result<DeviceStatus>> = deviceStatusData

    fun getUnbindData(): LiveData<Result<DataBean>> = unbindData

    fun getRemoveData(): LiveData<Result<DataBean>> = removeData

    fun getSwitchData(): LiveData<Result<DataBean>> = switchData

    fun groupShareResult(): LiveData<Result<GroupShareData>> = groupShareData

    fun groupCreateResult(): LiveData<Result<GroupCreateResp>> = groupCreateData

    fun groupEditResult(): LiveData<Result<DataBean>> = groupEditData

    fun positionShareResult(): LiveData<Result<PositionShareResp>> = positionShareData

    fun hideLocationResult(): LiveData<Result<PositionShareResp>> = hideLocationData

    fun cancelHideResult(): LiveData<Result<DataBean>> = cancelHideData

    fun helpStatusLiveData(): LiveData<Result<PollResp>> = helpStatusData

    /**
     * Detail of a wireless (scene type 10) device.
     */
    fun getDeviceDetail(id: String) = request(deviceDetailData) { NetworkApi.getOne(id, 10) }

    fun getDeviceStatus(sceneType: Int, id: String) = request(deviceStatusData) {
        NetworkApi.getOne(id, sceneType).mapCatching { it.carStatusVo }
    }

    fun unbindDevice(id: String) = request(unbindData) { NetworkApi.unbindBluetooth(mapOf("id" to id)) }

    /**
     * params: circleId, entityId and type of the device that leaves the group.
     */
    fun removeFromGroup(params: Map<String, Any>) = request(removeData) { NetworkApi.removeCircle(params) }

    /**
     * params: the device's id and the switches to set.
     */
    fun updateDeviceSwitch(params: Map<String, Any>) = request(switchData) { NetworkApi.updateBluetooth(params) }

    fun requestGroupShare(circleId: String) = request(groupShareData) {
        NetworkApi.groupInvite(mapOf("circleId" to circleId))
    }

    fun createGroup(name: String) = request(groupCreateData) { NetworkApi.circleCreate(mapOf("circleName" to name)) }

    fun editGroup(circleId: String, name: String) = request(groupEditData) {
        NetworkApi.circleEdit(mapOf("circleId" to circleId, "circleName" to name))
    }

    fun loadGroups() = request(groups) { NetworkApi.getCircles(null) }

    fun queryPositionShare() = request(positionShareData) { NetworkApi.getShare() }

    fun hideLocation(seconds: Long) = request(hideLocationData) { NetworkApi.createHide(mapOf("duration" to seconds)) }

    fun cancelHideLocation() = request(cancelHideData) { NetworkApi.hideClose() }

    fun queryHelpStatus(imei: String, helpId: String) = request(helpStatusData) { NetworkApi.location(imei, helpId) }

    /**
     * Tells the server that the user set off to help; its answer is not shown.
     */
    fun startHelpNavigation(helpId: String) {
        viewModelScope.launch { NetworkApi.navigate(helpId) }
    }
}
