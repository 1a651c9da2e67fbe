/*
 * Builds a QMUI message dialog that lists the permission names one per line. Its cancel action
 * goes to the caller's quit listener, and its OK action opens this app's system settings page.
 */
package com.valrevan.gps.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object PermissionDialogUtil {
    /** Names the permissions still refused and offers the app's settings page, or quitting. */
    fun show(activity: Activity?, deniedPermissions: List<String>, quitListener: QMUIDialogAction.ActionListener) {
        // A null activity shows no dialog and never calls the quit listener.
        activity ?: return
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage(deniedPermissions.joinToString("\n"))
            .addAction(android.R.string.cancel, quitListener)
            .addAction(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The "package:" uri opens the settings screen for this app rather than a list of
                // apps.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
            .show()
    }
}
