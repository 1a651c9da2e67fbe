package com.valrevan.gps.module.alarm

import com.valrevan.gps.listener.OnIndexSelectedListener

/**
 * Builds the dialog that sends one command to the current device and waits for its reply
 * (CommandWaitDialog). The listener gets 4 when the device carried the command out, 3 when not.
 */
class AlarmCommandDialog(
    private val paramName: String,
    private val paramKv: String?,
    private val listener: OnIndexSelectedListener?,
) {
    fun build() = CommandWaitDialog(paramName, paramKv, listener)
}
