/*
 * Holds payment response fields as a Parcelable value; every field defaults to an empty string,
 * zero or null, and the var fields can be filled in after construction.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the primary constructor properties,
 * so all of these fields are written and restored.
 */
@Parcelize
data class PayResponse(
    val appId: String = "",
    val nonceStr: String = "",
    val outTradeNo: String = "",
    val packageStr: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val sign: String = "",
    val timeStamp: String = "",
    var busTradeNo: String = "",


    var orderStr: String = "",
    var platform: Int = 0,
    var qrUrl: String = "",

    var ephemeralKey: String = "",
    var customerId: String = "",
    var url: String = "",

    val miniprogramPath: String? = null,
    val miniprogramUsername: String? = null,
) : Parcelable
