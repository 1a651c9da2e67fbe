package com.valrevan.gps.listener;

/** Clicks on a tips dialog's two buttons. */
public interface OnDialogListener {
    void onCancelClick();

    void onConfirmClick();
}
