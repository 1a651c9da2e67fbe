/*
 * Shows a two-button dialog. The map button dismisses the dialog and then runs the callback passed
 * to setDialogListener. The cancel button only dismisses it. Registering the callback is optional;
 * without one, the map button just closes the dialog.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.view.View
import com.valrevan.gps.databinding.LayoutNavigationDialogBinding

class BaseNaviDialog : BaseCommandDialog<LayoutNavigationDialogBinding>(LayoutNavigationDialogBinding::inflate), View.OnClickListener {

    private lateinit var listener: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        this.viewBinding.run {
            btnCancel.setOnClickListener(this@BaseNaviDialog)
            btnBaiduMap.setOnClickListener(this@BaseNaviDialog)
        }
    }

    override fun onClick(v: View?) {
        this.viewBinding.run {
            // A null view, or any id other than the two bound buttons, matches no branch and is
            // ignored.
            when(v?.id) {
                btnBaiduMap.id -> {
                    dismiss()
                    checkListenerThen {
                        this@BaseNaviDialog.listener()
                    }
                }
                btnCancel.id -> {
                    dismiss()
                }
            }
        }
    }

    fun setDialogListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        // Reading the lateinit listener before it is assigned would throw, so the action runs only
        // after setDialogListener has been called.
        if (::listener.isInitialized) {
            stuffToDo()
        }
    }

}
