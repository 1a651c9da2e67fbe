/*
 * Fallback handler that hands the order and the listener to WeChatPayManager.startWeChatPay, using
 * the current top activity. It keeps one lazily created shared instance and needs no fragment.
 */
package com.valrevan.gps.core.pay;

import androidx.fragment.app.Fragment;

import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.listener.OnDataListener;

public class DefaultPayHandler implements PayHandler {

    public static DefaultPayHandler instance;

    public DefaultPayHandler() {
    }

    public static DefaultPayHandler getInstance() {
        if (instance == null) {
            instance = new DefaultPayHandler();
        }
        return instance;
    }

    @Override
    public void attach(Fragment fragment) {

    }

    @Override
    public void startPay(PayResponse orderInfo, OnDataListener listener) {
        WeChatPayManager.startWeChatPay(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), orderInfo, listener);
    }
}
