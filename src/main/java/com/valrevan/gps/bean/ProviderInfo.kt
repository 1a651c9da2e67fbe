/*
 * Parcelable record of a provider's contact details; every field defaults to an empty string
 * except email, which callers must supply.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProviderInfo(
    var address: String = "", //地址
    var linkMan: String = "", //联系人
    var linkPhone: String = "", //联系电话
    var mobileNumbers: String = "", //客服电话
    var name: String = "", //服务商名称
    var remark: String = "",
    var email: String,
    var imageURL: String = "",
    var imei: String = ""
) : Parcelable
