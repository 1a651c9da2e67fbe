package com.valrevan.gps.bean

/** The payment types the server offers. */
data class PaymentResp(
    var payment: List<Int> = emptyList()
)
