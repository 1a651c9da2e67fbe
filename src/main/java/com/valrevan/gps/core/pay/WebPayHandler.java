/*
 * Opens the order string in WebActivity with both flags false; attach is a no-op, and one shared
 * instance is created on first use.
 */
package com.valrevan.gps.core.pay;

import androidx.fragment.app.Fragment;

import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.listener.OnDataListener;
import com.valrevan.gps.module.web.WebActivity;

public class WebPayHandler implements PayHandler {
    public static WebPayHandler instance;

    public WebPayHandler() {
    }

    public static WebPayHandler getInstance() {
        if (instance == null) {
            instance = new WebPayHandler();
        }
        return instance;
    }

    @Override
    public void attach(Fragment fragment) {

    }

    @Override
    public void startPay(PayResponse response, OnDataListener listener) {
        // Unlike UrlPayHandler, this takes the page from getOrderStr rather than getUrl.
        WebActivity.Companion.startActivity(response.getOrderStr(), false, false);
    }
}
