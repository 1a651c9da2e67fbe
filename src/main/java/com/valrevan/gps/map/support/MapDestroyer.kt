package com.valrevan.gps.map.support

/**
 * The map views' name for MapDestroyable.
 */
typealias MapDestroyer = MapDestroyable

/**
 * Pause and resume as a view's owner calls them.
 */
interface MapPauser {
    fun onPause()
}

interface MapResumer {
    fun onResume()
}
