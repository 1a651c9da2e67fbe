/*
 * Loads one fixed URL into the given WebView each time it is invoked.
 */
package com.valrevan.gps.module.web

import android.webkit.WebView

internal class LoadUrlAction(
    private val view: WebView,
    private val targetUrl: String
) : () -> Unit {
    override fun invoke() {
        view.loadUrl(targetUrl)
    }
}
