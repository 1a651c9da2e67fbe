/*
 * Contract that each payment provider implements: attach binds a fragment, then startPay begins
 * paying an order.
 */
package com.valrevan.gps.core.pay;

import androidx.fragment.app.Fragment;

import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.listener.OnDataListener;

public interface PayHandler {

    void attach(Fragment fragment);

    void startPay(PayResponse orderInfo, OnDataListener listener);
}
