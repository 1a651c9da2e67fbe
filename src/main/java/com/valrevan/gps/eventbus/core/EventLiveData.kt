package com.valrevan.gps.eventbus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: an observer added with sticky false gets only the values set after
 * it subscribed, not the one already held.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * Counts the values set so far; postValue ends in setValue too, so both are counted.
     */
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observe(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        val startVersion = if (sticky) -1 else version
        super.observe(owner) { value ->
            if (version > startVersion) {
                observer.onChanged(value)
            }
        }
    }
}
