/*
 * Parcelable record of a position share, plus one flag that also depends on the current account.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.util.AccountManager
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PositionShareResp(
    var id: String,
    var url: String,
    var userName: String,
    var duration: Long,
    var status: Int,
    var ttl: Long,
    var hideStatus: String,
    var hideEndTime: Long,
    var hideStealthMenu: Int,
    var hideObjects: MutableList<HideObjectsBean>
) : Parcelable {
    /**
     * True only if hideStealthMenu is 1 and AccountManager.isPlainCustomer is false; any other
     * value gives false.
     */
    fun getHideMyStealthMenu(): Boolean {
        return hideStealthMenu == 1 && !AccountManager.isPlainCustomer
    }
}
