package com.valrevan.gps.bean

/** A circle that the user is invited to join, with its members. */
data class MemberBean(
    var circleName: String? = null,
    var memberMsg: List<MemberMsg>? = null
) {
    data class MemberMsg(
        var userName: String? = null,
        var imageUrl: String? = null
    )
}
