/*
 * Pays an order through the Alipay SDK's PayTask and reports success both as an "event_pay_result"
 * event and to the caller's listener. getInstance hands out one shared instance created on first
 * use, and attach does nothing here.
 */
package com.valrevan.gps.core.pay;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.e0;
import com.valrevan.gps.bean.PayResponse;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.listener.OnDataListener;

import java.util.Map;

public class AlipayHandler implements PayHandler {

    public final PayTask payTask = new PayTask(com.blankj.utilcode.util.a.f());
    public static AlipayHandler instance;

    public AlipayHandler() {
    }

    public static AlipayHandler getInstance() {
        if (instance == null) {
            instance = new AlipayHandler();
        }
        return instance;
    }

    @Override
    public void attach(Fragment fragment) {

    }

    @Override
    public void startPay(final PayResponse response, final OnDataListener listener) {
        // b() runs payV2 on the server-supplied order string, and f() receives its result map.
        // Only a resultStatus equal to "9000" counts as success; any other or missing status posts
        // false.
        e0.f(new e0.e<Map<String, String>>() {
            @Override
            public Map<String, String> b() {
                return payTask.payV2(response.getOrderStr(), true);
            }

            @Override
            public void f(Map<String, String> result) {
                String resultStatus = result.get("resultStatus");
                boolean isSuccess = TextUtils.equals(resultStatus, "9000");
                XEventBus.post("event_pay_result", isSuccess);
                if (listener != null) {
                    listener.onData(isSuccess);
                }
            }
        });
    }
}
