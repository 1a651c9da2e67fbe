// Stand-in for jzxiang TimePickerDialog's TimePickerDialog (com.jzxiang.pickerview, not served here): a dialog of year, month, day, hour
// and minute wheels (android NumberPickers, each labelled) between the configured limits, starting at the current
// time; sure hands the chosen moment to the callback, cancel closes. Colours are colour resources.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private PickerConfig config = new PickerConfig();
    private NumberPicker year, month, day, hour, minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (config.mThemeColor != 0) bar.setBackgroundColor(ContextCompat.getColor(context, config.mThemeColor));
        Button cancel = new Button(context);
        cancel.setText(config.mCancelString);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView title = new TextView(context);
        title.setText(config.mTitleString);
        title.setGravity(Gravity.CENTER);
        Button sure = new Button(context);
        sure.setText(config.mSureString);
        sure.setOnClickListener(v -> {
            if (config.mCallBack != null) config.mCallBack.onDateSet(this, getCurrentMillSeconds());
            dismissAllowingStateLoss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // mType is never read, so all five wheels are always shown. The library shows only the
        // wheels that its Type names.
        year = wheel(wheels, config.mYear);
        month = wheel(wheels, config.mMonth);
        day = wheel(wheels, config.mDay);
        hour = wheel(wheels, config.mHour);
        minute = wheel(wheels, config.mMinute);
        root.addView(bar);
        root.addView(wheels);
        // Only the year wheel follows the limits. Month, day, hour and minute always span their
        // full ranges, and the chosen moment is clamped when sure is pressed. The library instead
        // narrows those wheels at the first and last allowed dates.
        WheelCalendar min = config.mMinCalendar, max = config.mMaxCalendar;
        year.setMinValue(min.year);
        year.setMaxValue(Math.max(min.year, max.year));
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        WheelCalendar current = config.mCurrentCalendar;
        year.setValue(current.year);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(current.month);
        updateDays();
        day.setValue(current.day);
        hour.setValue(current.hour);
        minute.setValue(current.minute);
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> updateDays();
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        dialog.setContentView(root);
        return dialog;
    }

    private NumberPicker wheel(LinearLayout parent, String label) {
        Context context = parent.getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(config.cyclic);
        // NumberPicker can only change its text size and colour from API 29, so on older versions
        // the wheels keep the default look. Here the selector colour tints every item, and the
        // normal colour only tints the unit labels, whereas the library colours the selected item
        // and the other items differently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(config.mWheelTVSize * context.getResources().getDisplayMetrics().scaledDensity);
            if (config.mWheelTVSelectorColor != 0) {
                picker.setTextColor(ContextCompat.getColor(context, config.mWheelTVSelectorColor));
            }
        }
        parent.addView(picker);
        TextView unit = new TextView(context);
        unit.setText(label);
        if (config.mWheelTVNormalColor != 0) unit.setTextColor(ContextCompat.getColor(context, config.mWheelTVNormalColor));
        parent.addView(unit);
        return picker;
    }

    private void updateDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The moment the wheels show, kept within the limits. */
    private long getCurrentMillSeconds() {
        if (year == null) return config.mCurrentCalendar.millis;
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        long millis = cal.getTimeInMillis();
        return Math.max(config.mMinCalendar.millis, Math.min(config.mMaxCalendar.millis, millis));
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setThemeColor(int colorRes) {
            config.mThemeColor = colorRes;
            return this;
        }

        public Builder setCancelStringId(String text) {
            config.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            config.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            config.mTitleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            config.mYear = text;
            return this;
        }

        public Builder setMonthText(String text) {
            config.mMonth = text;
            return this;
        }

        public Builder setDayText(String text) {
            config.mDay = text;
            return this;
        }

        public Builder setHourText(String text) {
            config.mHour = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            config.mMinute = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            config.mMaxCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            config.mCurrentCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setWheelItemTextNormalColor(int colorRes) {
            config.mWheelTVNormalColor = colorRes;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int colorRes) {
            config.mWheelTVSelectorColor = colorRes;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            config.mWheelTVSize = size;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
