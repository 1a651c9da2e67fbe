package com.valrevan.gps.map.support

/**
 * Lifecycle calls a map view passes on to its map.
 */
interface MapLifecycle {
    fun resume()

    fun pause()

    fun destroy()
}
