package com.valrevan.gps.module.record.player

import com.valrevan.gps.bean.Voice

/**
 * What VoicePlayer reports about the voice it plays: ready to play, paused by the user, stopped or
 * finished (also when the list ran out).
 */
interface VoicePlayerListener {
    fun onVoiceReady(voice: Voice?)

    fun onVoicePause(voice: Voice?)

    fun onVoiceStop(voice: Voice?)
}
