package com.valrevan.gps.bean

/** One membership benefit: its name, its icon, its card image and the page that explains it. */
data class EquityDescBean(
    var name: String? = null,
    var iconUrl: String? = null,
    var imageUrl: String? = null,
    var h5Url: String? = null
)
