/*
 * Confirms and sends the removal of one device from the current group. newInstance puts the device
 * in the arguments and keeps the callback on the instance. onViewCreated reads the device back,
 * then starts observing the view model's removal result. Confirm builds a request map, shows
 * progress and calls removeFromGroup. The observer then hides the progress and either notifies the
 * callback with 0 or shows the error message.
 */
package com.valrevan.gps.module.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogExitGroupBinding
import com.valrevan.gps.listener.ActionCallback
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppUtils

/**
 * 群组  解绑离开
 */
class GroupExitDialog : BaseDialogFragment<DialogExitGroupBinding>(), View.OnClickListener {
    private var listener: ActionCallback? = null
    private var device: Device? = null
    /**
     * The view model is scoped to this dialog's own viewModelStore, so its removal result is not
     * shared with the host screen.
     */
    private val viewModelLazy = createViewModelLazy(BaseApiViewModel::class, {
        viewModelStore
    })
    fun getViewModel(): BaseApiViewModel = viewModelLazy.value

    override fun onViewReady() {
        dialog?.window?.setWindowAnimations(R.style.slide_right)
    }

    fun observeViewModel() {
        getViewModel().getRemoveData().observe(this) {
            onExitResult(this, it)
        }
    }

    private fun onExitResult(dialog: GroupExitDialog, result: Result<Any>) {
        dialog.hideProgress2()
        if (result.isSuccess) {
            ToastUtils.showLong("已将设备移出群组")
            // On success the dialog does not dismiss itself; the callback receives 0 and decides
            // what happens next.
            dialog.listener?.onAction(0)
        } else {
            // A failure whose exception has no message only hides the progress, with no toast.
            result.exceptionOrNull()?.message?.let {
                AppUtils.showToast(it)
            }
        }
    }

    fun submitExit() {
        // Without a device in the arguments, confirm does nothing and no progress is shown.
        val myDevice = device ?: return
        val userSettings = HashMap<String, Any>()
        userSettings.apply {
            // circleId is added only when a current group exists and its circleId is non-null;
            // otherwise the request is sent without it.
            AppStore.currentGroup?.let { resp ->
                userSettings["circleId"] = resp.circleId ?: return@let
            }
            userSettings["entityId"] = myDevice.deviceId
            // For example, sceneType 10 sends type "2", and any other value, such as 3, sends "1".
            userSettings["type"] = if (10 == myDevice.sceneType) "2" else "1"
        }
        showProgress()
        getViewModel().removeFromGroup(userSettings)
    }

    fun setListener(listener: ActionCallback?) {
        this.listener = listener
    }

    fun initView() {
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        arguments?.let {
            device = it.getParcelable("parameter_key0")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.tvCancel.id -> {
                this.dismissAllowingStateLoss()
            }
            viewBinding.tvConfirm.id -> {
                submitExit()
            }
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        initView()
        observeViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance(device: Device, l: ActionCallback?): GroupExitDialog {
            val frg = GroupExitDialog()
            frg.setListener(l)
            val args = Bundle()
            args.putParcelable("parameter_key0", device)
            frg.arguments = args
            return frg
        }
    }
}
