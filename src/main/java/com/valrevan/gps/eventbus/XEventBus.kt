package com.valrevan.gps.eventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valrevan.gps.eventbus.core.EventLiveData

/**
 * In-process event bus keyed by name. Each post reaches the observers of its key on the main
 * thread; an observer is bound to its owner's lifecycle, so it hears nothing while the owner is
 * stopped except the latest event on its return, and nothing once the owner is destroyed. Events
 * posted before an observer subscribed are not replayed to it.
 */
object XEventBus {

    private val channels = HashMap<String, EventLiveData<Any?>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun channel(key: String): EventLiveData<Any?> = synchronized(channels) {
        channels.getOrPut(key) { EventLiveData() }
    }

    @JvmStatic
    fun post(key: String) {
        post(key, null)
    }

    @JvmStatic
    fun <T> post(key: String, value: T) {
        val liveData = channel(key)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            mainHandler.post { liveData.value = value }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(owner: LifecycleOwner, key: String, observer: Observer<T>) {
        channel(key).observe(owner, false, observer as Observer<Any?>)
    }

    /**
     * For observers that ignore the value, so no type argument can be inferred.
     */
    @JvmName("observeAny")
    fun observe(owner: LifecycleOwner, key: String, observer: Observer<Any?>) {
        channel(key).observe(owner, false, observer)
    }
}
