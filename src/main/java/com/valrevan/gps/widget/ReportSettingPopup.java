/*
 * An attached popup with two report options that pass 1 or 2 to the listener and then close the
 * popup. While it is open, the anchor view is marked selected. The first time, as tracked by a
 * stored preference that is true by default, guide texts are shown and a five-second countdown
 * updates the close label every second and then dismisses the popup. Every dismissal deselects the
 * anchor, cancels the timer and clears the preference, so the guide and countdown appear only
 * once.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.valrevan.gps.R;
import com.valrevan.gps.listener.OnValueListener;
import com.valrevan.gps.persistence.PreferenceStore;

/**
 * 汇报设置弹窗
 */
public class ReportSettingPopup extends AttachPopupView {

    public final OnValueListener<Integer> listener;
    public CountDownTimer countDownTimer;
    public final View anchorView;

    public ReportSettingPopup(@NonNull Context context, View anchorView, OnValueListener<Integer> listener) {
        super(context);
        this.listener = listener;
        this.anchorView = anchorView;
    }

    @Override
    public int getImplLayoutId() {
        return 2131559207;
    }

    @Override
    public void E() {
        super.E();
        // The anchor stays selected while the popup is open; dismiss() clears it.
        if (anchorView != null) {
            anchorView.setSelected(true);
        }
        // Both option views are wired to handlers that report a value and then dismiss.
        findViewById(R.id.tvOptionDefault).setOnClickListener(this::onFirstOptionClick);
        findViewById(R.id.tvOptionReal).setOnClickListener(this::onSecondOptionClick);
        TextView tvClose = findViewById(R.id.tvClose);
        tvClose.setOnClickListener(this::onCloseClick);
        // 首次显示设置引导，倒计时结束后自动关闭
        if (PreferenceStore.AppPreferences.getBoolean("preference_show_setting_guide", true)) {
            findViewById(R.id.tvGuide1).setVisibility(View.VISIBLE);
            findViewById(R.id.tvGuide2).setVisibility(View.VISIBLE);
            // 每 1秒 更新
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 1 to the whole seconds stops the label from reading 0: 4999 ms left
                    // shows 5, and 999 ms left shows 1.
                    tvClose.setText(StringUtils.format(StringUtils.getString(2131887076), millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void dismiss() {
        if (anchorView != null) {
            anchorView.setSelected(false);
        }
        // Cancelling on every dismissal stops onFinish from calling dismiss() again after a manual
        // close.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The flag is cleared whichever way the popup closes, including an early manual close.
        PreferenceStore.AppPreferences.putBoolean("preference_show_setting_guide", false);
        super.dismiss();
    }

    private void onFirstOptionClick(View v) {
        // The listener is called without a null check, so the constructor must be given one.
        listener.onValue(1);
        dismiss();
    }

    public final void onSecondOptionClick(View v) {
        listener.onValue(2);
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

}
