/*
 * Wraps one focusable PopupWindow. The nested builder collects a content view and a size (both
 * default to wrap content), and create() builds the window from them. The returned object shows
 * the window under an anchor and dismisses it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow around a content view, built with PopupWindowBuilder. It closes on a tap outside.
 */
class CustomPopWindow private constructor(contentView: View, width: Int, height: Int) {

    /**
     * Passing true makes the window focusable, so it takes key and touch focus while it is shown.
     */
    private val popupWindow = PopupWindow(contentView, width, height, true).apply {
        // A plain ColorDrawable gives the window a transparent background.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
    }

    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int): CustomPopWindow {
        popupWindow.showAsDropDown(anchor, xOff, yOff)
        return this
    }

    fun dismiss() = popupWindow.dismiss()

    class PopupWindowBuilder(private val context: Context) {
        private var contentView: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT

        fun setView(view: View) = apply { contentView = view }

        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        // With no view set, a new empty View is shown, so create() never fails for want of
        // content.
        fun create(): CustomPopWindow = CustomPopWindow(contentView ?: View(context), width, height)
    }
}
