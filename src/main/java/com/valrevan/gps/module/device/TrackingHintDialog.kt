/*
 * A plain dialog shown before tracking starts: confirm saves the opt-out if it is ticked and runs
 * the listener, and cancel only closes.
 */
package com.valrevan.gps.module.device

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.valrevan.gps.databinding.DialogTrackHintBinding
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 开始寻宠前的提示：确认后开始；勾选“不再提示”后下次直接开始。
 */
class TrackingHintDialog(context: Context) : Dialog(context) {

    private var listener: (() -> Unit)? = null

    /**
     * Returns the dialog itself, so it can be chained straight after the constructor.
     */
    fun setListener(listener: () -> Unit): TrackingHintDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTrackHintBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent window lets the layout's own background shape show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // PetTrackActivity skips this dialog once the preference is set.
            if (binding.cbIn.isChecked) PreferenceStore.putBoolean("tracking_dialog_no_more_show", true)
            // The dialog is dismissed before the listener runs; cancel ignores the checkbox, so
            // the opt-out is saved only on confirm.
            dismiss()
            listener?.invoke()
        }
    }
}
