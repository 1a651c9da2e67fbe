/*
 * Runs the given action on every grant, whatever the request code or permissions; denials do
 * nothing.
 */
package com.valrevan.gps.module.detail

import com.valrevan.gps.listener.PermissionCallback

class PermissionGrantCallback(private val onGrantedAction: () -> Unit) : PermissionCallback {
    override fun onGranted(requestCode: Int, permission: List<String>?) {
        onGrantedAction()
    }

    override fun onDenied(requestCode: Int, permission: List<String>?) {}
}
