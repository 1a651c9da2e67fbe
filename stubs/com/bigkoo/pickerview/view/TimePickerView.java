// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served here): the picker laid into the decor view: the
// custom layout (its year/month/day/hour/min/second WheelViews, made when the layout has none) with the wheels the
// type switches on, starting at now, each value followed by its label. returnData hands the chosen date to
// the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final View root;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private boolean keyBackCancelable = true;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        View inflated = options.layoutRes != 0 ? View.inflate(context, options.layoutRes, null) : null;
        LinearLayout made = null;
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
            View found = inflated != null && id != 0 ? inflated.findViewById(id) : null;
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else {
                if (made == null) made = new LinearLayout(context);
                wheels[i] = new WheelView(context);
                made.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        if (inflated == null) {
            root = made;
        } else {
            root = inflated;
            if (made != null && inflated instanceof ViewGroup) ((ViewGroup) inflated).addView(made);
        }
        if (options.customListener != null) options.customListener.customLayout(root);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) fill(i, now);
        root.setVisibility(View.GONE);
        // If decorView is null the stub attaches the picker nowhere, while the library uses the
        // activity's content view.
        if (options.decorView != null) options.decorView.addView(root);
    }

    private void fill(int index, Calendar now) {
        WheelView wheel = wheels[index];
        wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.contentTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextColor(options.textColorCenter);
        int from, to, current = now.get(FIELDS[index]);
        switch (index) {
            case 0:
                // The library defaults to years 1900 to 2100; the stub spans a hundred years
                // either side of the current year.
                from = current - 100;
                to = current + 100;
                break;
            case 1:
                from = 1;
                to = 12;
                current += 1;
                break;
            case 2:
                from = 1;
                // Fixed at the current month's length; unlike the library, the stub never resizes
                // this wheel when year or month changes.
                to = now.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                from = 0;
                to = 23;
                break;
            default:
                from = 0;
                to = 59;
                break;
        }
        List<String> values = new ArrayList<>();
        for (int v = from; v <= to; v++) values.add(String.format(Locale.US, "%02d", v) + options.labels[index]);
        firstValue[index] = from;
        wheel.setAdapter(new ArrayWheelAdapter<>(values));
        wheel.setCurrentItem(current - from);
    }

    /** Shows the picker in its decor view. */
    public void show(boolean withAnim) {
        root.setVisibility(View.VISIBLE);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        // Stored but never read here; in the library it lets the back key dismiss the picker.
        keyBackCancelable = cancelable;
    }

    /** Hands the date the wheels show (switched-off wheels keep now's value) to the listener. */
    public void returnData() {
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            int value = firstValue[i] + wheels[i].getCurrentItem();
            cal.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (!options.type[5]) cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date date = cal.getTime();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date, root);
    }
}
