/*
 * Abstract save, restore and teardown hooks that BaseOverlay forwards its MapLifecycle calls to.
 */
package com.valrevan.gps.map.overlay

import android.os.Bundle

/**
 *    desc   : 覆盖物生命周期
 */
abstract class OverlayLifecycle(any: Any?) {

    abstract fun restoreState(bundle: Bundle?)

    abstract fun saveState(): Bundle?

    abstract fun destroy()
}
