/*
 * A centred popup that inflates a fixed layout resource and returns 0 from getMaxWidth; its E()
 * only calls the superclass.
 */
package com.valrevan.gps.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class RefreshPopup extends CenterPopupView {

    public RefreshPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public int getImplLayoutId() {
        return 2131559091;
    }
}
