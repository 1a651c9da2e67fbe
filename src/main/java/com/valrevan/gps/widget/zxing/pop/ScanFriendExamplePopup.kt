package com.valrevan.gps.widget.zxing.pop

import android.annotation.SuppressLint
import android.content.Context
import com.valrevan.gps.R

/**
 * Where a circle's invitation code is found, shown from the scanner's tip when joining a circle.
 */
@SuppressLint("ViewConstructor")
class ScanFriendExamplePopup(context: Context) : ScanExamplePopup(context) {
    override val exampleRes: Int = R.drawable.ic_share_qr
}
