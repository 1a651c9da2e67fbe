package com.valrevan.gps.module.web

/** The outcome of a share the user was asked to confirm. */
interface ShareCallback {
    fun onSuccess()

    fun onCancel()
}
