// Stand-in for jzxiang TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview, not served here).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerDialog, long millseconds);
}
