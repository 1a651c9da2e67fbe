package com.valrevan.gps.bean

/** A sent verification code: the id (uuid) to confirm it with and how long it stays valid. */
data class MsgCodeResp(
    var uuid: String = "",
    var timeToLive: Long = 0
)
