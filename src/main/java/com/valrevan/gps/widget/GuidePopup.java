/*
 * Attached popup that shows R.layout.layout_dialog_guide. Once super.E() has run, a click on
 * R.id.guide calls listener.onValue(null), so the listener gets a signal without a value; with no
 * listener nothing happens.
 */
package com.valrevan.gps.widget;

import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.valrevan.gps.R;
import com.valrevan.gps.listener.OnValueListener;

public class GuidePopup extends AttachPopupView {

    public OnValueListener<String> listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_dialog_guide;
    }

    protected GuidePopup() {
        super(null);
    }

    @Override
    public void E() {
        super.E();
        findViewById(R.id.guide).setOnClickListener(this::onGuideClick);
    }

    public final void onGuideClick(View view) {
        if (listener != null)
            listener.onValue(null);
    }


}
