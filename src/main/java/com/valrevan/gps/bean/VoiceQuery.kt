package com.valrevan.gps.bean

/** The voice-query service of a device: how many days of recordings it keeps. */
data class VoiceQuery(
    var voiceUsedDay: String? = null
)
