package com.valrevan.gps.listener;

/** Hands the text a dialog ends with to its caller. */
public interface ResultCallback<T> {
    void onResult(T result);
}
