// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup, not served here): a title, a message and cancel/confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * Builds its views in code, where XPopup's ConfirmPopupView inflates its own layout, so its
     * look and its view IDs differ here.
     */
    public ConfirmPopupView(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(0xFF222222);
        content = new TextView(context);
        content.setTextColor(0xFF555555);
        content.setPadding(0, pad / 2, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancel = new Button(context);
        confirm = new Button(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(title);
        box.addView(content);
        box.addView(buttons);
        addView(box);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        // Always dismisses after onConfirm; XPopup dismisses on confirm only when the popup's
        // autoDismiss option is on, an option this stub's PopupInfo lacks.
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    public ConfirmPopupView setContent(CharSequence titleText, CharSequence contentText, CharSequence cancelText,
                                       CharSequence confirmText, boolean isHideCancel) {
        title.setText(titleText);
        title.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE : View.VISIBLE);
        content.setText(contentText);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }
}
