package com.valrevan.gps.bean

/** A friend in the user's list; status 0 hides the status badge. */
data class FriendListRes(
    var userId: String? = null,
    var nickName: String? = null,
    var linkPhone: String? = null,
    var imageUrl: String? = null,
    var status: Int = 0
)
