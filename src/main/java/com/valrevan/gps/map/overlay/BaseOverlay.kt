package com.valrevan.gps.map.overlay

import android.os.Bundle
import com.valrevan.gps.map.base.MapLifecycle

/**
 *    desc   : 覆盖物基类
 */
abstract class BaseOverlay(val overlay: Any) : MapLifecycle {

    /**
     * Created once, on first access. If it is null, saveState, restoreState and destroy do
     * nothing.
     */
    val lifecycle by lazy { createLifecycle() }

    open fun createLifecycle(): OverlayLifecycle? {
        return null
    }

    override fun saveState(): Bundle? {
        return lifecycle?.saveState()
    }

    override fun restoreState(bundle: Bundle?) {
        lifecycle?.restoreState(bundle)
    }

    override fun destroy() {
        lifecycle?.destroy()
    }

    /**
     * The names the screens use: remove takes the overlay off the map, and the extra info is the
     * Bundle kept with it (saveState/restoreState).
     */
    fun remove() = destroy()

    fun getExtraInfo(): Bundle? = saveState()

    fun setExtraInfo(bundle: Bundle?) = restoreState(bundle)

    fun getExtra(): Bundle? = saveState()

    fun setExtra(bundle: Bundle?) = restoreState(bundle)
}
