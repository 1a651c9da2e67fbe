package com.valrevan.gps.util

/**
 * Calls the refresh listener every given number of seconds, from the latest reset.
 */
class HandlerUtils {
    private val task = RepeatTask()
    private var listener: (() -> Unit)? = null

    fun setRefreshFinishListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun resetRefresh(seconds: Int) = task.start(seconds * 1000L, seconds * 1000L) { listener?.invoke() }

    fun destroy() = task.cancel()
}
