package com.valrevan.gps.bean

/** A device's service plan and the state of its subscription and auto-renewal. */
data class SubscribePlanData(
    var imei: String? = null,
    var machineType: Int? = null,
    var packageName: String? = null,
    var specialPack: Boolean? = null,
    var subscribeId: String? = null,
    var payType: Int? = null,
    var subscriptionStatus: Int? = null,
    var autoSubscriptionStatus: Int? = null,
    var nextSubscriptionTime: String? = null,
    var expireTime: String? = null
)
