/*
 * A dialog whose title shows the tips text and whose confirm button dismisses it. setTips returns
 * the dialog so that a caller can chain show() after it.
 */
package com.valrevan.gps.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogCommandResultBinding

/**
 * Shows the result of a command with one confirm button.
 */
class CommandResultDialog(context: Context) : Dialog(context, R.style.dialog_theme) {

    private val binding = DialogCommandResultBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Set after setContentView so that the window takes the full width while its height
        // follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvConfirm.setOnClickListener { dismiss() }
    }

    fun setTips(tips: String?): CommandResultDialog {
        binding.tvTitle.text = tips
        return this
    }

    companion object {
        /**
         * Each call builds a new dialog; no instance is kept.
         */
        @JvmStatic
        fun getInstance(context: Context): CommandResultDialog = CommandResultDialog(context)
    }
}
