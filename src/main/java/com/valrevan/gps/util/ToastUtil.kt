/*
 * Toast shortcuts over AppHelper; showMessage turns any message into text, and a null message
 * stays null.
 */
package com.valrevan.gps.util

import android.content.Context

object ToastUtil {
    fun showSuccess(message: String) = AppHelper.showToast(message)

    fun showMessage(context: Context, message: Any?, iconRes: Int) = AppHelper.showIconToast(context, message?.toString(), iconRes)
}
