/*
 * Permission callback that ignores both grant and denial, for requests whose outcome needs no
 * handling.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.listener.PermissionCallback

class EmptyPermissionCallback : PermissionCallback {
    override fun onGranted(requestCode: Int, perms: List<String?>?) {}
    override fun onDenied(requestCode: Int, perms: List<String?>?) {}
}
