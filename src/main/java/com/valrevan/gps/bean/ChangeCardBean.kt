package com.valrevan.gps.bean

/** The banner offering a card change; shown only while isBound is not 0. */
data class ChangeCardBean(
    var isBound: Int = 0,
    var imageUrl: String? = null,
    var clickUrl: String? = null
)
