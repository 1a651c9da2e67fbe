/*
 * Builds a full-width dialog with a title, a message, a confirm button and a cancel button, and
 * keeps one static instance that with() hands out again while the same context is passed. The
 * setters return the dialog for chaining, and each text setter skips null or empty strings, so the
 * layout's current text stays. Each button first notifies the optional listener and then calls
 * dismiss, which clears the shared instance so that the next with() builds a new dialog.
 */
package com.valrevan.gps.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrevan.gps.R;
import com.valrevan.gps.listener.OnDialogListener;

public class TipsDialog extends Dialog {

    /**
     * Shared instance returned by with(); it holds its context until dismiss clears it.
     */
    private static TipsDialog dialog;
    private OnDialogListener listener;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * Compared by reference in with() to decide whether the shared instance can be reused.
     */
    private final Context ownerContext;

    public TipsDialog(Context context) {
        super(context, R.style.dialog_theme);
        ownerContext = context;
        setContentView(R.layout.dialog_tips);
        // The width is changed after setContentView so that the dialog spans the screen width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView)findViewById(R.id.tv_cancel);
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        tvCancel.setOnClickListener(view -> {
            if (listener != null) listener.onCancelClick();
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            if (listener != null) listener.onConfirmClick();
            dismiss();
        });
    }

    /**
     * Returns the one shared instance until it is dismissed. While one exists for the same context,
     * earlier text and listener stay set; a different context gets a fresh dialog.
     */
    public static TipsDialog with(Context context) {
        // For example, calling with(a) twice returns the same object, while a later call with(b)
        // stores and returns a new dialog.
        if (dialog == null || dialog.ownerContext != context) {
            dialog = new TipsDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismiss resets the shared field, including one triggered by the buttons.
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * Sets whether the dialog can be cancelled by back press and touch outside.
     */
    public TipsDialog setCanceled(boolean canceled) {
        // A single flag controls both back-press cancelling and cancelling by touching outside the
        // dialog.
        setCanceledOnTouchOutside(canceled);
        setCancelable(canceled);
        return this;
    }

    public TipsDialog setTitle(String title) {
        // Empty input is ignored rather than clearing the view, so a reused instance keeps text
        // set by an earlier call.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public TipsDialog setMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public TipsDialog setConfirm(String confirm) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        return this;
    }

    public TipsDialog setCancel(String cancel) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        return this;
    }

    /**
     * Passing null removes the callback, but both buttons still dismiss the dialog.
     */
    public TipsDialog setDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
