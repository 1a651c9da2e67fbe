package com.valrevan.gps.bean

/** The invitation page to share: its link, title and text. */
data class InviteRegisterData(
    var url: String? = null,
    var title: String? = null,
    var content: String? = null
)
