/*
 * A bottom dialog that renames a Bluetooth device. onCreate decodes the device from JSON, and
 * onViewCreated shows its name and image and observes queryResult. submit sends the new name
 * through updateBluetoothCoroutine in the view model's scope. On success the listener gets the new
 * name with the unchanged image URL and the dialog closes; on failure it stays open and shows a
 * toast.
 */
package com.valrevan.gps.module.device

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.squareup.picasso.Picasso
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.updateBluetoothCoroutine
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogBluetoothEditBinding
import com.valrevan.gps.util.AppHelper
import kotlinx.coroutines.launch

/**
 * 修改蓝牙设备名称：保存成功后把新名称与头像地址交给调用方。
 */
class BluetoothEditDialog : BaseDialogFragment<DialogBluetoothEditBinding>() {

    private val viewModel by viewModels<AppViewModel>()
    private var device: Device? = null
    private var listener: ((String, String?) -> Unit)? = null
    /**
     * Set in submit before the request, because the observer reports it only after the answer
     * comes back.
     */
    private var newName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = GsonUtils.fromJson(arguments?.getString("parameter_key0"), Device::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.edtName.setText(device?.machineName)
        // An empty or null URL skips loading, so the layout's own image stays.
        device?.imageURL?.takeIf { it.isNotEmpty() }?.let {
            Picasso.with(context).load(it).placeholder(R.drawable.icon_ble_device_default).into(viewBinding.ivIcon)
        }
        viewBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.btOk.setOnClickListener { submit() }
        viewModel.queryResult.observe(this) { result ->
            hideProgress2()
            if (result.isSuccess) {
                // Only the name changed, so the image URL is passed back as it was.
                listener?.invoke(newName, device?.imageURL)
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    override fun onViewReady() {
        // The window is placed at the bottom, spans the full width and slides in with AnimUp.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.setWindowAnimations(R.style.AnimUp)
        }
    }

    private fun submit() {
        // Without a device id, or with a name that is empty after trimming, nothing is sent and no
        // message is shown.
        val id = device?.deviceId ?: return
        newName = viewBinding.edtName.text.toString().trim()
        if (newName.isEmpty()) return
        showProgress()
        val map = hashMapOf<String, Any>("id" to id, "machineName" to newName)
        // The request runs in the view model's scope rather than the dialog's, and its result
        // comes back through queryResult.
        viewModel.viewModelScope.launch { updateBluetoothCoroutine(map, viewModel) }
    }

    companion object {
        /** The listener is a field only, so a recreated dialog reports to nobody. */
        @JvmStatic
        fun newInstance(device: Device?, listener: (String, String?) -> Unit) = BluetoothEditDialog().apply {
            this.listener = listener
            arguments = Bundle().apply { putString("parameter_key0", GsonUtils.toJson(device)) }
        }

        @JvmStatic
        fun create(device: Device?, listener: (String, String?) -> Unit) = newInstance(device, listener)
    }
}
