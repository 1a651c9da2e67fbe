package com.valrevan.gps.bean

/** The remark (display name) the user gave a friend or device. */
data class RemarkBean(
    var remark: String? = null
)
