/*
 * Builds the map marker view for an SOS point from marker_sos. The address is always shown. The
 * status label, with the given background, and the time label appear only when their text is
 * non-empty. For map type 2 the car icon is raised by a bottom margin.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.AccountManager

class SosAddressMarkerView(
    context: Context,
    address: String,
    timeText: String? = null,
    statusText: String? = null,
    @DrawableRes statusBackground: Int = R.drawable.shape_bg_safe_sos,
) : LinearLayout(context, null) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.marker_sos, this, true)

        findViewById<TextView>(R.id.tv_700rem).let {
            it.text = statusText
            // statusBackground is applied even when the label ends up hidden.
            it.setBackgroundResource(statusBackground)
            it.visibility = if (TextUtils.isEmpty(statusText)) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.address_tv).text = address

        findViewById<TextView>(R.id.tv_600rem).let {
            it.text = timeText
            it.visibility = if (TextUtils.isEmpty(timeText)) View.GONE else View.VISIBLE
        }

        // Only for map type 2 does the car icon get a bottom margin of half the height of
        // ImageUtils.getBitmap(R.drawable.ic_car_sos).
        if (AccountManager.resolveMapType() == 2) {
            // The cast needs car_iv's direct parent in marker_sos to be a LinearLayout. The
            // modified params are assigned back so the new margin takes effect in layout.
            findViewById<ImageView>(R.id.car_iv).layoutParams = (findViewById<ImageView>(R.id.car_iv).layoutParams as LayoutParams).apply {
                bottomMargin = ImageUtils.getBitmap(R.drawable.ic_car_sos).height / 2
            }
        }
    }
}
