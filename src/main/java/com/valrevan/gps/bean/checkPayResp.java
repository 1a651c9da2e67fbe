/*
 * Carries one payment-check flag, read through isPay and written through setPay.
 */
package com.valrevan.gps.bean;

public class checkPayResp {

    private boolean isPay;

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
