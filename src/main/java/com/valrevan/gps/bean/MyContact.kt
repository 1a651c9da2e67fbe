/*
 * Parcelable contact record whose only constructor value is the optional test string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyContact(val test: String? = null) : Parcelable {
    /**
     * Parcelize and the generated equals only use constructor properties, so phone and name are
     * not parcelled or compared.
     */
    @JvmField
    var phone: String = ""

    @JvmField
    var name: String = ""

}
