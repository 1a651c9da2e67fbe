/*
 * Single-method callback through which one int progress value is pushed to the implementer.
 */
package com.valrevan.gps.listener;

/**
 * 进度监听
 */
public interface OnProgressListener {
    void onProgress(int progress);
}
