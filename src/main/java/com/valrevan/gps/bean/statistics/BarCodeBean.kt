package com.valrevan.gps.bean.statistics

/** One scanned bar code; the list shows the newest first (by joinTime, "yyyy-MM-dd HH:mm:ss"). */
data class BarCodeBean(
    var barCode: String? = null,
    var joinTime: String? = null,
    var address: String? = null
) : Comparable<BarCodeBean> {
    override fun compareTo(other: BarCodeBean): Int = (other.joinTime ?: "").compareTo(joinTime ?: "")
}
