package com.valrevan.gps.util

/**
 * Runs a task after delay and then every interval (milliseconds) on the main thread, until it is
 * cancelled or started again.
 */
class RepeatTask {
    private val scheduler = RepeatingTaskScheduler()

    fun start(delay: Long, interval: Long, task: () -> Unit) = scheduler.schedule(delay, interval, task)

    fun cancel() = scheduler.cancelTask()

    fun stop() = scheduler.cancelTask()
}
