package com.valrevan.gps.module.record.player

/**
 * Companion base for a class built once from one argument: getInstance creates it on first use and
 * hands the same instance back until release drops it.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }

    fun release() {
        instance = null
    }
}
