package com.valrevan.gps.bean

/** The paid order shown after a payment: its package, amounts and payment type. */
data class OrderInfoListRes(
    var packageName: String? = null,
    var amount: String? = null,
    var actualPayPrice: String? = null,
    var charge: String? = null,
    var payType: Int = 0
)
