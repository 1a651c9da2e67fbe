package com.valrevan.gps.map.support

import android.os.Bundle

/**
 * Host lifecycle calls that a map wrapper must be given.
 */
interface ILifecycle {
    fun create(savedInstanceState: Bundle?)

    fun resume()

    fun pause()

    fun destroy()
}
