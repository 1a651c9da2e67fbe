/*
 * Keeps a single loading dialog, created on first use and then reused, and at most one message
 * dialog at a time. A permission request stores its two callbacks only when some permission is
 * still missing. onRequestPermissionsResult answers through them once and then clears them.
 * onDestroy closes both dialogs.
 */
package com.valrevan.gps.module.fence.base

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.valrevan.gps.base.LoadingDialog
import me.salmonzhg.easypermission.callback.DeniedCallback
import me.salmonzhg.easypermission.callback.GrantCallback

/**
 * Base of the fence screens (FenceActivity) and the host that the fence BaseFragment hands its
 * permission requests, progress, toasts and warnings to.
 */
open class BaseActivity : RxAppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null
    private var messageDialog: QMUIDialog? = null
    private var grantCallback: GrantCallback? = null
    private var deniedCallback: DeniedCallback? = null

    /**
     * 申请权限: grantCallback runs when every permission is held; otherwise deniedCallback hears the
     * denied ones and those denied for good.
     */
    fun requestPermissions(grantCallback: GrantCallback, deniedCallback: DeniedCallback, vararg permissions: String) {
        // all is true for an empty vararg, so a call that names no permissions is granted at once.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            grantCallback.onAllGranted()
            return
        }
        // The callbacks are kept until the result arrives; a second request made before then
        // replaces the first one's callbacks.
        this.grantCallback = grantCallback
        this.deniedCallback = deniedCallback
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // super is called first, so results still reach the activity's fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes leave the stored callbacks in place.
        if (requestCode != PERMISSION_REQUEST) return
        // getOrNull makes a permission with no matching grant result count as denied.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            grantCallback?.onAllGranted()
        } else {
            // The second list holds the denied permissions for which the system would show no
            // rationale.
            deniedCallback?.atLeastOneDenied(denied, denied.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(this, it) })
        }
        // Cleared so that a later result cannot call this request's callbacks again.
        grantCallback = null
        deniedCallback = null
    }

    /**
     * JvmOverloads also gives Java callers a showProgress() with no message.
     */
    @JvmOverloads
    fun showProgress(msg: String = "") {
        val dialog = loadingDialog ?: LoadingDialog(this, false).also { loadingDialog = it }
        dialog.setMessage(msg)
        // A dialog that is already showing only has its message updated.
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    fun showErrorMessage(msg: String) {
        showMessage(msg)
    }

    fun showWarning(msg: String) {
        showMessage(msg)
    }

    /**
     * Closes the progress and the message dialog that this activity shows.
     */
    fun dismissDialog() {
        hideProgress()
        messageDialog?.dismiss()
    }

    private fun showMessage(msg: String) {
        // The previous message is closed first, so a new warning or error replaces it.
        messageDialog?.dismiss()
        messageDialog = QMUIDialog.MessageDialogBuilder(this)
            .setMessage(msg)
            .addAction(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .also { it.show() }
    }

    override fun onDestroy() {
        // Both dialogs are closed before the activity is torn down.
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * One code serves every request, which is why only one pair of callbacks is stored.
         */
        private const val PERMISSION_REQUEST = 100
    }
}
