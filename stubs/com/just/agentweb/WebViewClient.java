// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served here): android's WebViewClient that, for subclasses
// that call super, lets the WebView load web links, blocks links to other apps when AgentWeb was built with
// interceptUnkownUrl (else asks before opening them, as OpenOtherPageWays.ASK says), and shows the main-frame
// error page when the page fails to load.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return false;
            default:
                if (agentWeb == null || agentWeb.interceptUnknownUrl) return true;
                new AlertDialog.Builder(view.getContext())
                        .setMessage(uri.toString())
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            try {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException e) {
                                // no app for this link
                            }
                        })
                        .show();
                return true;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) agentWeb.showErrorPage();
    }
}
