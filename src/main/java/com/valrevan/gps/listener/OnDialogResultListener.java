/*
 * Click callback handing over the dialog that fired and a string value.
 */
package com.valrevan.gps.listener;

import android.app.Dialog;

public interface OnDialogResultListener {

    void onClick(Dialog dialog, String value);
}
