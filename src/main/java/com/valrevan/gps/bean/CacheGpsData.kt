package com.valrevan.gps.bean

/** A resolved address sent to the server's address cache. */
data class CacheGpsData(
    var lat: String? = null,
    var lon: String? = null,
    var mapType: String? = null,
    var address: String? = null,
    var sigleAddress: String? = null,
    var reduceAddress: String? = null,
    var country: String? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null,
    var clientType: Int = 0
)
