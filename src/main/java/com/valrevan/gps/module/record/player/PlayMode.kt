package com.valrevan.gps.module.record.player

/**
 * How a player moves on when a voice ends: LIST plays on through the list, SINGLE was started from
 * one row.
 */
enum class PlayMode {
    LIST,
    SINGLE
}
