package com.valrevan.gps.util

import android.os.Handler
import android.os.Looper

/**
 * Runs the posted task every few seconds while the state is 1 (active), so a status is polled only
 * once there is something to poll.
 */
class DelayedTaskRunner {
    private val handler = Handler(Looper.getMainLooper())
    private var state = 0
    private var task: (() -> Unit)? = null

    private val run = object : Runnable {
        override fun run() {
            if (state == 1) task?.invoke()
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun setState(state: Int) {
        this.state = state
    }

    fun post(task: () -> Unit) {
        this.task = task
        handler.removeCallbacks(run)
        handler.postDelayed(run, INTERVAL)
    }

    fun cancel() {
        handler.removeCallbacks(run)
    }

    private companion object {
        const val INTERVAL = 5000L
    }
}
