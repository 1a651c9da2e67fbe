package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A service order. orderStatus "2" is an order still waiting for payment ("1" paid, "3" canceled,
 * as the order tabs and the friend-slot purchase read it), which the list shows with a countdown
 * of prescription; every other order is a plain row.
 */
data class Order(
    var outTradeNo: String = "",
    var packageName: String? = null,
    var orderStatus: String = "",
    var refundStatus: Int = 0,
    var payType: Int = 0,
    var actualPayPrice: String? = null,
    var amount: String = "",
    var charge: String? = null,
    var orderCreateTime: String? = null,
    var prescription: Long = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = if (orderStatus == "2") 2 else 1
}
