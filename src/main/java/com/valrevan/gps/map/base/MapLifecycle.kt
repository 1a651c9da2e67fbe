package com.valrevan.gps.map.base

import android.os.Bundle

/**
 * Shared by map controllers, overlays and option builders. Option builders hand their SDK options
 * object out through provide; overlays keep their extra info through saveState and restoreState.
 * What a type does not have keeps the empty default.
 */
interface MapLifecycle {

    fun provide(): Any? = null

    fun saveState(): Bundle? = null

    fun restoreState(bundle: Bundle?) {}

    fun destroy() {}
}
