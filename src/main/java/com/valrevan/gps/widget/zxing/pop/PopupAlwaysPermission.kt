package com.valrevan.gps.widget.zxing.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gps.R

/**
 * Asks for location access "all the time": the settings button runs onSetting, the cross closes
 * the popup.
 */
@SuppressLint("ViewConstructor")
class PopupAlwaysPermission(context: Context, private val onSetting: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_always_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_setting).setOnClickListener {
            dismiss()
            onSetting()
        }
        findViewById<View>(R.id.iv_cancel).setOnClickListener { dismiss() }
    }
}
