package com.valrevan.gps.module.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.MineSubscription
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.core.pay.PayHandlerFactory
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.launch

/**
 * View model of the value-added service screens (packages of a type, the friend service, the
 * remaining quotas, the related friends and devices). Each request posts the server's Result,
 * success or failure, to the LiveData that its screen observes. An order is created first and then
 * paid through the pay channel that the payment's answer names; nothing here marks anything paid.
 */
class ExtraServiceViewModel : BaseViewModel() {
    val packageList = MutableLiveData<Result<List<PackageBean>>>()
    val payments = MutableLiveData<Result<PaymentResp>>()
    val payOrderResult = MutableLiveData<Result<BusTradeNo>>()
    val payResp = MutableLiveData<Result<PayResponse>>()
    private val orderStatusData = MutableLiveData<Result<Order>>()
    val voiceBalanceData = MutableLiveData<Result<VoiceBalance>>()
    private val voiceQueryData = MutableLiveData<Result<VoiceQuery>>()
    val posDurationPackageInfoData = MutableLiveData<Result<TrackUsedDay>>()
    val pointTimeData = MutableLiveData<Result<PointTime>>()
    val deviceListData = MutableLiveData<Result<List<Device>>>()
    val releaseData = MutableLiveData<Result<DataBean>>()
    val relateFriendsData = MutableLiveData<Result<RelateFriendsFunc>>()
    val mineSubscriptionData = MutableLiveData<Result<MineSubscription>>()
    val mineDeviceData = MutableLiveData<Result<List<Device>>>()
    val unbindBluetoothData = MutableLiveData<Result<DataBean>>()

    /** The friend-relation limits, the same answer under the friend service's name. */
    val relateFriendsFunc: MutableLiveData<Result<RelateFriendsFunc>> get() = relateFriendsData

    private fun <T> post(liveData: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { liveData.value = block() }
    }

    fun packageListResult(): LiveData<Result<List<PackageBean>>> = packageList

    fun paymentResult(): LiveData<Result<PaymentResp>> = payments

    fun createOrderResult(): LiveData<Result<BusTradeNo>> = payOrderResult

    fun payResult(): LiveData<Result<PayResponse>> = payResp

    fun orderStatusResult(): LiveData<Result<Order>> = orderStatusData

    fun voiceBalanceResult(): LiveData<Result<VoiceBalance>> = voiceBalanceData

    fun voiceQueryResult(): LiveData<Result<VoiceQuery>> = voiceQueryData

    fun trackUsedDayResult(): LiveData<Result<TrackUsedDay>> = posDurationPackageInfoData

    fun pointTimeResult(): LiveData<Result<PointTime>> = pointTimeData

    /** The packages of a type, for the given device when there is one. */
    fun queryPackages(type: String, deviceId: String? = null) = post(packageList) {
        NetworkApi.queryPackageList(mapOf("type" to type, "deviceId" to deviceId))
    }

    fun getPackages(type: String, carId: String?) = queryPackages(type, carId)

    fun queryPayment() = post(payments) { NetworkApi.getPayment() }

    fun getPayments() = queryPayment()

    /**
     * Creates the order of a package, then asks to pay it with payType (0 Alipay, 1 WeChat). The
     * order goes to payOrderResult and the payment to payResp; only a payment that went through
     * has its order's status read back into orderStatusResult.
     */
    fun createOrder(amount: String, packId: String?, agentConfigId: String?, imei: String? = null, payType: Int) {
        viewModelScope.launch {
            val order = NetworkApi.generatePayOrders(
                mapOf("amount" to amount, "packId" to packId, "agentConfigId" to agentConfigId, "imei" to imei, "payType" to payType)
            )
            payOrderResult.value = order
            val busTradeNo = order.getOrNull()?.busTradeNo ?: return@launch
            val pay = NetworkApi.pay(busTradeNo, payType)
            payResp.value = pay
            // The answer goes to the pay channel that its platform names, which posts event_pay_result.
            pay.getOrNull()?.let { PayHandlerFactory.forPayType(it.platform, payType).startPay(it, null) }
            if (pay.isSuccess) {
                orderStatusData.value = NetworkApi.queryOrderInfo(busTradeNo)
            }
        }
    }

    fun getPayResult(amount: String, packId: String?, agentConfigId: String?, imei: String?, payType: Int) =
        createOrder(amount, packId, agentConfigId, imei, payType)

    /** The device that the quota page shows (ExtraListActivity's), else the one selected on the map. */
    private val currentId: String get() = GlobalValue.device?.deviceId ?: GlobalValue.carId

    /** The voice balance of the current device. */
    fun queryVoiceBalance() = post(voiceBalanceData) { NetworkApi.queryVoiceBalance(currentId) }

    /** The days of voice records that the current device keeps. */
    fun queryVoiceDays() = post(voiceQueryData) { NetworkApi.voiceQueryService(currentId) }

    /** The days of track that a device keeps and its shortest upload interval. */
    fun queryTrackInfo(sceneType: Int, deviceId: String?) {
        val id = deviceId ?: GlobalValue.carId
        post(posDurationPackageInfoData) { NetworkApi.queryPosDurationPackageInfo(id, sceneType) }
        post(pointTimeData) { NetworkApi.queryPointDuration(id) }
    }

    fun queryPosDurationPackageInfo() = post(posDurationPackageInfoData) {
        NetworkApi.queryPosDurationPackageInfo(currentId, GlobalValue.device?.sceneType ?: 0)
    }

    fun queryPointDuration() = post(pointTimeData) { NetworkApi.queryPointDuration(currentId) }

    /** The activity settings that the service pages read from AppStore. */
    fun getActivityConfig() {
        viewModelScope.launch {
            NetworkApi.activityConfig().getOrNull()?.let { AppStore.activityConfigs = it }
        }
    }

    /** Every device of the account's groups. */
    fun getAll() = post(deviceListData) {
        NetworkApi.getAll().map { groups -> groups.flatMap { it.deviceAndStatusVOS } }
    }

    /** The friend slots, kept in GlobalValue (as the friend screens read them) before they are published. */
    fun getPhoneAvailableFunc() = post(relateFriendsData) {
        NetworkApi.getPhoneAvailableFunc().onSuccess { func ->
            com.valrevan.gps.persistence.GlobalValue.relatedCount = func.relatedCount
            com.valrevan.gps.persistence.GlobalValue.totalRelatedCount = func.totalRelatedCount
        }
    }

    /** Ends the relation with a friend. */
    fun release(targetUserId: String) = post(releaseData) { NetworkApi.release(targetUserId) }

    fun getUserSubscription() = post(mineSubscriptionData) { NetworkApi.getUserSubscription() }

    /** The devices that the account's subscription holds. */
    fun getDeviceList() = post(mineDeviceData) { NetworkApi.getDeviceListV2() }

    fun unbindBluetooth(deviceId: String) = post(unbindBluetoothData) {
        NetworkApi.unbindBluetooth(mapOf("id" to deviceId))
    }
}
