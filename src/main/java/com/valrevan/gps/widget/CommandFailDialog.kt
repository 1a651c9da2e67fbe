/*
 * A dialog in dialog_theme built from its binding. A tap on its content or outside it dismisses
 * it, and create only calls the constructor.
 */
package com.valrevan.gps.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogCommandFailBinding

/**
 * Tells that a command failed; a tap anywhere closes it.
 */
class CommandFailDialog(context: Context) : Dialog(context, R.style.dialog_theme) {

    private val binding = DialogCommandFailBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // The whole root is the tap target, so the dialog has no separate close button.
        binding.root.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): CommandFailDialog = CommandFailDialog(context)
    }
}
