/*
 * A shared main-thread countdown: start posts a Runnable that posts itself again every second, and
 * stop removes it. The refreshing flag is only stored for callers and does not affect the ticking.
 */
package com.valrevan.gps.util

import android.os.Handler
import android.os.Looper

/**
 * Counts down from loopSecond to 1 once a second, telling the tick listener each value, and runs
 * the task each time the count starts again.
 */
class RefreshTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var task: (() -> Unit)? = null
    private var tickListener: ((Int) -> Unit)? = null
    private var loopSecond = 0
    private var remaining = 0
    private var refreshing = false

    private val tick = object : Runnable {
        override fun run() {
            // On the first tick remaining is 0, so the task runs at once. With loopSecond 3 the
            // listener sees 3, 2, 1 and then the task runs again. A loopSecond of 0 or less runs
            // the task on every tick.
            if (remaining <= 0) {
                remaining = loopSecond
                task?.invoke()
            }
            tickListener?.invoke(remaining)
            remaining--
            handler.postDelayed(this, 1000)
        }
    }

    fun setTask(task: () -> Unit) {
        this.task = task
    }

    fun setOnTickListener(listener: (Int) -> Unit) {
        tickListener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun isRefreshing(): Boolean = refreshing

    fun start(loopSecond: Int) {
        // Stopping first keeps a second start from leaving two ticks posted.
        stop()
        this.loopSecond = loopSecond
        remaining = 0
        handler.post(tick)
    }

    fun stop() = handler.removeCallbacks(tick)

    companion object {
        private val shared = RefreshTimer()

        @JvmStatic
        fun getInstance(): RefreshTimer = shared
    }
}
