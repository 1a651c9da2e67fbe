package com.valrevan.gps.widget.zxing.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gps.R

/**
 * Where a device's code is found, shown from the scanner's tip.
 */
@SuppressLint("ViewConstructor")
open class ScanExamplePopup(context: Context) : CenterPopupView(context) {

    /** The picture of where the code is. */
    protected open val exampleRes: Int = R.drawable.ic_scan_device

    override fun getImplLayoutId(): Int = R.layout.popup_scan_example

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_example).setImageResource(exampleRes)
        findViewById<View>(R.id.tv_know).setOnClickListener { dismiss() }
    }
}
