package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.ActiveBean
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.AdData
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.bean.BlueToothRes
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.IdentityTypeBean
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.InviteCodeBean
import com.valrevan.gps.bean.InviteRegisterData
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.PetDetails
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RedGrabBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.bean.SubscribePlanData
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils2
import kotlinx.coroutines.launch

/**
 * Each request writes to one LiveData, and several getters return a field whose name differs from
 * the getter's. Check which request fills a field before observing it.
 */
open class AppViewModel : PagedListViewModel() {
    @JvmField
    val stateLiveData: MutableLiveData<ViewStateHolder> = MutableLiveData()
    @JvmField
    val dataResult: MutableLiveData<Result<DataBean>> = MutableLiveData()
    @JvmField
    val stringLiveData2: MutableLiveData<Result<String>> = MutableLiveData()
    @JvmField
    val commandResult: MutableLiveData<Result<CommandSerNO>> = MutableLiveData()
    @JvmField
    val createResult: MutableLiveData<Result<DataBean>> = MutableLiveData()
    @JvmField
    val deviceResult = MutableLiveData<Result<Device>>()
    @JvmField
    val accountResult = MutableLiveData<Result<DataBean>>()
    @JvmField
    val instructionResult: MutableLiveData<Result<InstructionResult>> = MutableLiveData()
    @JvmField
    val pushInfo = MutableLiveData<Result<PushInfo>>()

    @JvmField
    val readMessageLiveData = MutableLiveData<Result<ReadMessageBean>>()

    @JvmField
    val hashMapLive = MutableLiveData<Result<HashMap<String, Any>>>()

    @JvmField
    val responseLiveData = MutableLiveData<Result<DataBean>>()

    @JvmField
    val friendNotice = MutableLiveData<Result<FriendNotice>>()

    @JvmField
    val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    @JvmField
    val mileagesResult = MutableLiveData<Result<Mileages>>()

    @JvmField
    val petDetails = MutableLiveData<Result<PetDetails>>()

    @JvmField
    val hashMapResult = MutableLiveData<Result<HashMap<String, Any>>>()

    @JvmField
    val activityPopups = MutableLiveData<Result<List<ActivityPopupBean>>>()

    @JvmField
    val blueToothLive = MutableLiveData<Result<BlueToothRes>>()

    @JvmField
    val bindResult2 = MutableLiveData<Result<DataBean>>()

    @JvmField
    val cancelResult2 = MutableLiveData<Result<DataBean>>()

    @JvmField
    val dataResultLive = MutableLiveData<Result<DataBean>>()

    @JvmField
    val inviteRegisterResult = MutableLiveData<Result<InviteRegisterData>>()

    @JvmField
    val dataMsgLive = MutableLiveData<Result<DataBean>>()

    @JvmField
    val smsSwitchResult = MutableLiveData<Result<SmsSwitchBean>>()

    @JvmField
    val adLiveData = MutableLiveData<Result<AdData>>()

    @JvmField
    val cardActionLiveData = MutableLiveData<Result<DataBean>>()

    @JvmField
    val inviteCodeResult = MutableLiveData<Result<InviteCodeBean>>()

    @JvmField
    val identityTypeResult = MutableLiveData<Result<IdentityTypeBean>>()

    @JvmField
    val redGrabResult = MutableLiveData<Result<RedGrabBean>>()

    @JvmField
    val identityList = MutableLiveData<Result<List<IdentityBean>>>()

    @JvmField
    val identityResult = MutableLiveData<Result<IdentityBean>>()

    @JvmField
    val activeLiveData = MutableLiveData<Result<ActiveBean>>()

    @JvmField
    val activityStatistic = MutableLiveData<Result<ActivityStatistic>>()

    @JvmField
    val subscribePlanResult = MutableLiveData<Result<SubscribePlanData>>()

    @JvmField
    val cancelResult3 = MutableLiveData<Result<DataBean>>()

    @JvmField
    val reportList = MutableLiveData<Result<List<ReportBean>>>()
    @JvmField
    val autoSubscribeList = MutableLiveData<Result<List<AutoSubscribeManageBean>>>()

    /**
     * Stays 0 until something assigns it.
     */
    @JvmField
    var lastRefreshTime: Long = 0


    open fun loadActivityConfig() {
        viewModelScope.launch {
            val res = NetworkApi.activityConfig()
            getActivityConfigs().value = res
        }
    }

    fun loadHelpDetail(helpId: String) {
        viewModelScope.launch {
            val response = NetworkApi.helpDetails(helpId)
            friendNotice.value = response
        }
    }

    /**
     * dataResultLive is also filled by queryMileage, so observers here receive active-date query
     * results too.
     */
    fun getSubscribeResult2(): MutableLiveData<Result<DataBean>> {
        return dataResultLive
    }

    fun getIdentityList(): MutableLiveData<Result<List<IdentityBean>>> {
        return identityList
    }

    fun getPushInfo(): MutableLiveData<Result<PushInfo>> {
        return pushInfo
    }

    /**
     * hashMapLive is the target of payForPack, so observers here see payment responses.
     */
    fun getMapResult(): MutableLiveData<Result<HashMap<String, Any>>> {
        return hashMapLive
    }

    fun queryPetHealthData(carId: String, startTime: String?, endTime: String?) {
        viewModelScope.launch {
            // 转化下日期
            val startTimes = DateUtils2.localToUTC(startTime.toString())
            val endTimes = DateUtils2.localToUTC(endTime.toString())
            getPetHealthyResult().value =
                NetworkApi.queryPetHealthyData(carId, startTimes, endTimes)
        }
    }

    fun requestVerificationCode(phone: String, imei: String, verificationCode: String?) {
        viewModelScope.launch {
            // NetworkApi.unboundCar takes imei before phone, the reverse of this method's
            // parameters.
            val response = NetworkApi.unboundCar(imei, phone, verificationCode)
            accountResult.value = response
        }
    }

    fun addCircle(request: HashMap<String, Any>) {
        viewModelScope.launch {
            // The response goes to the activity-data LiveData from the base class, not to a
            // circle-specific field.
            getActivityData().value = NetworkApi.addCircle(request)
        }
    }

    fun removeCircle(circleId: String) {
        viewModelScope.launch {
            cancelResult3.value = NetworkApi.deleteCircle(circleId)
        }
    }

    fun loadCircleDetail(circleId: String?) {
        viewModelScope.launch {
            val response = NetworkApi.getCircles(circleId)
            hashMapResult.value = response
        }
    }

    fun loadTypeById(typeId: String) {
        viewModelScope.launch {
            val response = NetworkApi.getIdentityOptions(typeId)
            identityTypeResult.value = response
        }
    }

    /**
     * Filled by markAllAlarmsRead.
     */
    fun getMessageReadResult(): MutableLiveData<Result<ReadMessageBean>> {
        return readMessageLiveData
    }

    fun getQueryResult(): MutableLiveData<Result<DataBean>> {
        return bindResult2
    }

    fun refreshCarInfo(carId: String) {
        viewModelScope.launch {
            // The uploadAppDuration response is delivered through blueToothLive.
            blueToothLive.value = NetworkApi.uploadAppDuration(carId)
        }
    }

    fun addContact(
        carId: String,
        contactInformation: String,
        name: String,
        sceneType: Int
    ) {
        viewModelScope.launch { dataMsgLive.value = NetworkApi.addContact(carId, contactInformation, name) }
    }

    fun payForPack(
        amount: String,
        packId: String,
        agentConfigId: String,
        payType: Int,
        imei: String,
        deviceId: String,
        sceneType: Int,
        sourcePage: String?
    ) {
        // NetworkApi.payForPack takes agentConfigId first and amount second. The arguments are
        // reordered from this method's signature to match.
        viewModelScope.launch {
            hashMapLive.value =
                NetworkApi.payForPack(agentConfigId, amount, imei, packId, payType, deviceId, sceneType, sourcePage)
        }
    }

    fun getIdentityTypeResult(): MutableLiveData<Result<IdentityTypeBean>> {
        return identityTypeResult
    }

    /**
     * Filled by saveSosContacts.
     */
    fun getSaveResult3(): MutableLiveData<Result<DataBean>> {
        return responseLiveData
    }

    fun getCreateResult(): MutableLiveData<Result<DataBean>> {
        return createResult
    }

    fun markAllAlarmsRead() {
        viewModelScope.launch {
            readMessageLiveData.value = NetworkApi.updateAlarmReadAll()
        }
    }

    fun saveSosContacts(
        contacts: List<SosContactBean>,
        businessType: Int,
    ) {
        viewModelScope.launch {
            responseLiveData.value = NetworkApi.addSosContactsV2(contacts, businessType)
        }
    }

    fun getActiveResult(): MutableLiveData<Result<ActiveBean>> {
        return activeLiveData
    }

    fun getIdentityResult(): MutableLiveData<Result<IdentityBean>> {
        return identityResult
    }

    fun getInviteCodeResult(): MutableLiveData<Result<InviteCodeBean>> {
        return inviteCodeResult
    }

    /**
     * Returns cancelResult2. removeCircle writes cancelResult3, which this getter does not return.
     */
    fun getCancelResult3(): MutableLiveData<Result<DataBean>> {
        return cancelResult2
    }

    /**
     * Returns dataResult, not bindResult2 (see getQueryResult).
     */
    fun getBindResult3(): MutableLiveData<Result<DataBean>> {
        return dataResult
    }

    fun queryAlarmSwitch() {
        viewModelScope.launch {
            getPushInfoListLiveData().value = NetworkApi.queryReceivingAlarmSwitchInfo()
        }
    }

    /**
     * The setting is written to AppStore before the request is sent, and the request carries the
     * returned key. The server reply is persisted only when it is non-null and reports success.
     * deleteCache(key) then runs whatever the Result holds, so the cached entry is dropped on
     * failure as well as on success.
     */
    fun saveDeviceSetting(type: Int, isOpen: Boolean, value: String?, carId: String) {
        // The setting is cached locally first; the returned key identifies the cached entry
        val key = AppStore.getInstance().saveSetting(carId, type, isOpen, value)
        // viewModelScope runs on the main dispatcher, so every launch here may assign
        // LiveData.value directly instead of calling postValue.
        viewModelScope.launch {
            val result = NetworkApi.setConfig(carId, type, isOpen, value, key)
            val dataBean = result.getOrNull()
            if (dataBean != null && dataBean.isSuccess) {
                AppStore.getInstance().saveSettings(dataBean)
            }
            AppStore.getInstance().deleteCache(key)
        }
    }

    fun queryMileage(carId: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            val response = NetworkApi.queryActiveDate(carId, startTime, endTime)
            dataResultLive.value = response
        }
    }

    fun getInstructionResult(): MutableLiveData<Result<InstructionResult>> {
        return instructionResult
    }

    fun getInviteRegisterResult(): MutableLiveData<Result<InviteRegisterData>> {
        return inviteRegisterResult
    }

    fun getRedGrabResult(): MutableLiveData<Result<RedGrabBean>> {
        return redGrabResult
    }

    fun getStringResult(): MutableLiveData<Result<String>> {
        return stringLiveData2
    }

    /**
     * 请求结果包装
     * @param requestId 通过 requestId 的不同来区分
     * */
    class RequestResult<T>(
        private val requestId: Long,
        private val result: Result<T>,
    ) {
        fun getRequestId(): Long = this.requestId
        fun getResult(): Result<T> = this.result

        override fun toString(): String = "TripRecordQuery(requestId=$requestId, result=$result)"

        /**
         * Uses the same two fields as equals, keeping equal instances at equal hashes. For
         * example, with requestId 1L (hash 1), the value is 31 * 1 + result.hashCode().
         */
        override fun hashCode(): Int {
            var result1 = requestId.hashCode()
            result1 = 31 * result1 + result.hashCode()
            return result1
        }

        /**
         * RequestResult<*> matches any type argument, so only requestId and result decide
         * equality. Two results holding equal values stay distinct when their requestIds differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestResult<*>) return false
            if (requestId != other.requestId) return false
            if (result != other.result) return false
            return true
        }
    }

}
