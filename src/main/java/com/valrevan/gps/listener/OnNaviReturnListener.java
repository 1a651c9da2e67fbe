package com.valrevan.gps.listener;

/** Click on the return button of a navigation bar. */
public interface OnNaviReturnListener {
    void onReturnCallBack();
}
