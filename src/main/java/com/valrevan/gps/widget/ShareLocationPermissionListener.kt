/*
 * Permission callback that, once location permissions are granted, opens the share-location dialog
 * on the supplied fragment manager and records the event.
 */
package com.valrevan.gps.widget

import androidx.fragment.app.FragmentManager
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.home.ShareLocationDialog
import com.valrevan.gps.util.AnalyticsEvents

class ShareLocationPermissionListener(private val manager: FragmentManager) : PermissionCallback {

    override fun onGranted(requestCode: Int, perms: List<String>?) {
        ShareLocationDialog().showNow(manager, "ShareLocationDialog")
        AnalyticsEvents.trackHomeMapControlClick("share_location")
    }

    override fun onDenied(requestCode: Int, perms: List<String>?) {
    }
}
