package com.valrevan.gps.bean

/**
 * The detail of one auto-renewal subscription, as the detail page shows it. Codes follow
 * AutoSubscribeManageBean; serviceDescription holds the lines describing the service.
 */
data class AutoSubscribeDetailBean(
    var subscribeId: String? = null,
    var payType: Int? = null,
    var deviceName: String? = null,
    var machineCategory: Int? = null,
    var packName: String? = null,
    var bizStatus: Int? = null,
    var deductionFailed: Int? = null,
    var renewType: Int? = null,
    var renewPrice: String? = null,
    var nextSubscriptionTime: String? = null,
    var serviceDescription: List<String>? = null
)
