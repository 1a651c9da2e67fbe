/*
 * A centred popup whose add button closes it and then tells the OnFenceAddListener to start a
 * custom fence.
 */
package com.valrevan.gps.widget.zxing.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gps.R

/**
 * The first-visit prompt of the location reminders: its button starts a custom fence.
 */
@SuppressLint("ViewConstructor")
class FenceAddPopup(context: Context, private val listener: OnFenceAddListener) : CenterPopupView(context) {

    fun interface OnFenceAddListener {
        fun onAddCustomFence()
    }

    override fun getImplLayoutId(): Int = R.layout.custom_fence_add_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_add).setOnClickListener {
            // Dismissed before the callback, so the popup is already closing when the listener
            // runs.
            dismiss()
            listener.onAddCustomFence()
        }
    }
}
