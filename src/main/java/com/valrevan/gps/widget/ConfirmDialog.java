/*
 * Two-option bottom popup built on BasePopupWindow. It puts the title and message text into the
 * clickable rows tv1 and tv2 and reports a tap on them to OnActionClickListener as index 1 or 2. A
 * tap on tv0 only closes the popup.
 */
package com.valrevan.gps.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valrevan.gps.R;

public class ConfirmDialog extends BasePopupWindow implements View.OnClickListener {
    public TextView titleView, messageView;
    public LinearLayout buttonLayout;
    public OnActionClickListener listener = null;
    public boolean dismissOnClick = true;

    public ConfirmDialog(Activity activity, @Nullable String title, String message, OnActionClickListener listener) {
        super(activity);
        // inflateLayout must run before initViews, because initViews looks its views up inside
        // contentView; tv1 is made visible only when a title is given.
        inflateLayout(R.layout.dialog_pop_confirm);
        initViews();
        this.listener = listener;

        if (titleView != null && title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (messageView != null) {
            messageView.setText(message);
        }
        if (message == null && buttonLayout != null) {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv1);
        messageView = (TextView) findViewById(R.id.tv2);
        findViewById(R.id.tv1).setOnClickListener(this);
        findViewById(R.id.tv2).setOnClickListener(this);
        findViewById(R.id.tv0).setOnClickListener(this);

        applyFullScreenFlags(contentView);
    }

    @Override
    public void onClick(View v) {
        // Dismissal starts before the listener is told, so the exit animation runs while the
        // callback acts.
        if (dismissOnClick) {
            dismiss();
        }
        int id = v.getId();
        if (id == R.id.tv1) {
            if (listener != null) {
                listener.onClick(1);
            }
        } else if (id == R.id.tv2) {
            if (listener != null) {
                listener.onClick(2);
            }
        } else if (id == R.id.tv0) {
            dismiss();
        }
    }

    public interface OnActionClickListener {
        void onClick(int index);
    }
}
