package com.valrevan.gps.listener;

import android.view.View;

/** Click on a function button, with its function type and the view (null when none is given). */
public interface FuncClickListener<T> {
    void onFuncClick(T funcType, View view);
}
