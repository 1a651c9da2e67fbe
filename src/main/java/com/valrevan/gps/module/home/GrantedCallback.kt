/*
 * Runs the wrapped action only when permissions are granted. Denial, the request code and the
 * permission list are ignored.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.listener.PermissionCallback

class GrantedCallback(private val action: () -> Unit) : PermissionCallback {
    override fun onGranted(requestCode: Int, perms: List<String?>?) {
        action()
    }

    override fun onDenied(requestCode: Int, perms: List<String?>?) {}
}
