package com.valrevan.gps.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs each task on the main thread, after what is already queued there. */
class MainThreadExecutor private constructor() : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    companion object {
        private val instance = MainThreadExecutor()

        @JvmStatic
        fun getInstance(): MainThreadExecutor = instance
    }
}
