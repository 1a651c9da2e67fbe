package com.valrevan.gps.bean

/**
 * The people who can be asked for help: friends with the user's name tag and SOS contacts, with
 * the notices left under the account's emergency contract.
 */
data class HelpListBean(
    var inboundFriends: List<HelpListResp>? = null,
    var emergencyContacts: MutableList<SosContactBean>? = null,
    var contractNoticeCount: Int = 0
)
