package com.valrevan.gps.bean

/** A resolved address, full and short, as cached by position. */
data class AddressBean(
    val address: String?,
    val simpleAddress: String?
)
