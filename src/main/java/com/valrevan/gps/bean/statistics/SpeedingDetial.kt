package com.valrevan.gps.bean.statistics

/** One speeding event; the list shows the newest first (by pointDt, "yyyy-MM-dd HH:mm:ss"). */
data class SpeedingDetial(
    var carId: String? = null,
    var speed: Int = 0,
    var pointDt: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var latc: Double = 0.0,
    var lonc: Double = 0.0
) : Comparable<SpeedingDetial> {
    override fun compareTo(other: SpeedingDetial): Int = (other.pointDt ?: "").compareTo(pointDt ?: "")
}
