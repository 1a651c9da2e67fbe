package com.valrevan.gps.bean

/** A friend that can be picked; selected is the local pick state. */
data class FriendsBean(
    var userId: String? = null,
    var nickName: String? = null,
    var linkPhone: String? = null,
    var imageURL: String? = null,
    var selected: Boolean = false
)
