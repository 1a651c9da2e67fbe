/*
 * Gives fragments shared helpers for permissions, progress, toasts and dialogs by passing each
 * call to the hosting BaseActivity, and fetches a PosUrl when the fragment is created. Each helper
 * checks that the context is a BaseActivity first, so in a detached fragment or under a different
 * host the call does nothing.
 */
package com.valrevan.gps.module.fence.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.network.java.PosUrl
import com.valrevan.gps.util.PermissionDialogUtil
import com.trello.rxlifecycle2.components.support.RxFragment
import me.salmonzhg.easypermission.callback.DeniedCallback
import me.salmonzhg.easypermission.callback.GrantCallback

open class BaseFragment : RxFragment() {
    @JvmField
    var posUrl: PosUrl? = null

    /**
     * 申请权限
     */
    fun requestPermissions(grantCallback: GrantCallback, deniedCallback: DeniedCallback, vararg permissions: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).requestPermissions(grantCallback, deniedCallback, *permissions)
        }
    }

    fun hideProgress2() {
        if (context is BaseActivity) {
            (context as BaseActivity).hideProgress()
        }
    }

    fun showProgress(msg: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).showProgress(msg)
        }
    }

    fun showProgress() = showProgress("")

    fun hideProgress() = hideProgress2()

    /**
     * Success and error toasts both end in the same showToast, so the user sees no difference
     * between them.
     */
    fun showSuccessToast(msg: String) = showToast(msg)

    fun showErrorToast(msg: String) = showToast(msg)

    fun showMessage(msg: String) = showWarning(msg)

    /** The activity the fragment is in, or null while it is detached. */
    fun getLifecycleActivity(): FragmentActivity? = activity

    fun showToast(msg: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).showToast(msg)
        }
    }

    fun dismissDialog() {
        // A hidden fragment leaves the activity's dialog alone, so only a visible fragment can
        // close it.
        if (context is BaseActivity && !isHidden) {
            (context as BaseActivity).dismissDialog()
        }
    }

    /**
     * 提示权限不足弹框
     */
    fun showPermissionDeniedDialog(
        deniedPermissions: List<String>, quitListener: QMUIDialogAction.ActionListener
    ) {
        // The nullable cast lets a detached fragment pass null through, while a host that is not
        // an Activity makes the cast throw.
        PermissionDialogUtil.show(context as Activity?, deniedPermissions, quitListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posUrl = PosClient.getPosUrl()
    }

    fun showErrorMessage(msg: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).showErrorMessage(msg)
        }
    }

    fun showWarning(msg: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).showWarning(msg)
        }
    }
}
