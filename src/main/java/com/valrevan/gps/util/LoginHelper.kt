package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.bean.Device

object LoginHelper {
    /** Visitors are asked to sign in; others go on, past the device's service check when given. */
    fun doAfterLogin(context: Context, device: Device? = null, action: () -> Unit) {
        when {
            AccountUtil.isVisitor() -> DeviceActionUtils.showPasswordPrompt(context)
            device != null -> DeviceActionUtils.ensureServiceActive(context, device, action)
            else -> action()
        }
    }
}
