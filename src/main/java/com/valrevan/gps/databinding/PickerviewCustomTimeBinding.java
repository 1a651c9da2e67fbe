/*
 * Gives typed access to the six wheel views of the pickerview_custom_time layout. A binding is
 * built either by inflate, which creates the layout and then calls bind, or by bind on an existing
 * root. bind finds each wheel by id in the order day, hour, min, month, second, year, and throws a
 * NullPointerException naming the first id it cannot find. The root itself, cast to LinearLayout,
 * also fills the timepicker field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrevan.gps.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * The same object as rootView, assigned directly in bind rather than looked up among the
     * children.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
            @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
            @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next lines. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup jumps to the throw with id holding the id just tried. So if month and
        // year are both missing, the message names month, because it is checked first.
        missingId: {
            id = R.id.day;
            // findChildViewById searches below rootView. If a found view is not a WheelView, this
            // assignment throws a ClassCastException instead of returning null.
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            // No lookup is done here, because the root is this view. The cast fails with a
            // ClassCastException if the layout's top element is not a LinearLayout.
            LinearLayout timepicker = (LinearLayout) rootView;

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Every wheel is non-null here, so the constructor receives no null arguments.
            return new PickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month,
                    second, timepicker, year);
        }
        // Reached only by a break. The message carries the readable resource name rather than the
        // raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
