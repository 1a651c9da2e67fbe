package com.valrevan.gps.listener;

/** Hands a dialog's or view's result to its caller. */
public interface ResultListener<T> {
    void onResult(T result);
}
