package com.valrevan.gps.bean

/** The people who can be asked for help: friends with the user's name tag and SOS contacts. */
data class HelpListBean(
    var inboundFriends: List<HelpListResp>? = null,
    var emergencyContacts: MutableList<SosContactBean>? = null
)
