/*
 * Starts an outside payment flow for the order: a web page when the response carries a URL,
 * otherwise the PayPal screen.
 */
package com.valrevan.gps.core.pay;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.listener.OnDataListener;
import com.valrevan.gps.module.pay.PaypalActivity;
import com.valrevan.gps.module.web.WebActivity;

public class UrlPayHandler implements PayHandler {

    public static UrlPayHandler instance;

    public UrlPayHandler() {
    }

    public static UrlPayHandler getInstance() {
        if (instance == null) {
            instance = new UrlPayHandler();
        }
        return instance;
    }

    @Override
    public void attach(Fragment fragment) {

    }

    @Override
    public void startPay(PayResponse response, OnDataListener listener) {
        // A null or empty URL opens PaypalActivity with both the business and the outer trade
        // numbers. Otherwise WebActivity loads the URL with only the business trade number.
        if (TextUtils.isEmpty(response.getUrl())) {
            PaypalActivity.Companion.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),response.getBusTradeNo(), response.getOutTradeNo());
        } else {
            WebActivity.Companion.startActivity(response.getUrl(), response.getBusTradeNo());
        }
    }
}
