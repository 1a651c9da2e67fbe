/*
 * Builds the whole dialog in its constructor. It inflates the layout, sets it as the content,
 * stretches the window to full width, and makes both buttons only dismiss. The dialog therefore
 * reports no choice back to the caller.
 */
package com.valrevan.gps.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogVoiceTipsBinding

/**
 * Tells that the device could not take the voice recording; either button closes it.
 */
class VoiceTipsDialog(context: Context) : Dialog(context, R.style.dialog_theme) {

    private val binding = DialogVoiceTipsBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * JvmStatic lets Java call VoiceTipsDialog.create(context) without going through
         * Companion.
         */
        @JvmStatic
        fun create(context: Context): VoiceTipsDialog = VoiceTipsDialog(context)
    }
}
