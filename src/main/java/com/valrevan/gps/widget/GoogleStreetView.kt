package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valrevan.gps.map.base.LatLng

/**
 * Google Street View of a position, shown as the Maps panorama page.
 */
@SuppressLint("SetJavaScriptEnabled")
class GoogleStreetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }

    /**
     * Null leaves the current page.
     */
    fun setPanorama(latLng: LatLng?) {
        latLng ?: return
        loadUrl("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=${latLng.lat},${latLng.lon}")
    }
}
