/*
 * Runs a task on the main thread after a delay and then every interval. Only one schedule is live
 * at a time: a new schedule or cancelTask stops the previous one.
 */
package com.valrevan.gps.util

import android.os.Handler
import android.os.Looper

class RepeatingTaskScheduler {
    private val handler = Handler(Looper.getMainLooper())
    private var pendingTask: Runnable? = null

    fun schedule(delay: Long, interval: Long, task: () -> Unit) {
        cancelTask()
        val repeatingTask = RepeatingTaskRunnable(task, this, interval)
        pendingTask = repeatingTask
        handler.postDelayed(repeatingTask, delay)
    }

    fun cancelTask() {
        pendingTask?.let {
            handler.removeCallbacks(it)
            pendingTask = null
        }
    }

    private class RepeatingTaskRunnable(
        private val task: () -> Unit,
        private val scheduler: RepeatingTaskScheduler,
        private val intervalMillis: Long
    ) : Runnable {
        override fun run() {
            task.invoke()
            // The identity check stops an old runnable from re-posting itself once it has been
            // cancelled or replaced, even if the task itself called cancelTask.
            if (scheduler.pendingTask === this) scheduler.handler.postDelayed(this, intervalMillis)
        }
    }
}
