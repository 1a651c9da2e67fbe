/*
 * Binds the pop_speed layout, whose root is a RadioGroup, to five RadioButton fields. inflate
 * builds the layout and calls bind. bind looks up tv_speed01, tv_speed05, tv_speed1, tv_speed2 and
 * tv_speed4 in that order and throws a NullPointerException naming the first one absent. Otherwise
 * it returns a binding whose getRoot gives the RadioGroup.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class PopSpeedBinding implements ViewBinding {
    /**
     * Typed as RadioGroup rather than a general layout. bind casts the given view, so a root of
     * any other type gives a ClassCastException after the five lookups succeed.
     */
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton tvSpeed01;

    @NonNull
    public final RadioButton tvSpeed05;

    @NonNull
    public final RadioButton tvSpeed1;

    @NonNull
    public final RadioButton tvSpeed2;

    @NonNull
    public final RadioButton tvSpeed4;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private PopSpeedBinding(@NonNull RadioGroup rootView, @NonNull RadioButton tvSpeed01,
            @NonNull RadioButton tvSpeed05, @NonNull RadioButton tvSpeed1,
            @NonNull RadioButton tvSpeed2, @NonNull RadioButton tvSpeed4) {
        this.rootView = rootView;
        this.tvSpeed01 = tvSpeed01;
        this.tvSpeed05 = tvSpeed05;
        this.tvSpeed1 = tvSpeed1;
        this.tvSpeed2 = tvSpeed2;
        this.tvSpeed4 = tvSpeed4;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated RadioGroup is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. Attaching happens next, and with
        // attachToParent true a null parent fails there.
        View root = inflater.inflate(R.layout.pop_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSpeedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup exits to the throw with id naming that button. If tv_speed1 and
        // tv_speed4 are both missing, tv_speed1 is reported because it is checked first.
        missingId: {
            id = R.id.tv_speed01;
            // findChildViewById searches below rootView. A view under this id that is not a
            // RadioButton throws a ClassCastException here.
            RadioButton tvSpeed01 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed01 == null) {
                break missingId;
            }

            id = R.id.tv_speed05;
            RadioButton tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed05 == null) {
                break missingId;
            }

            id = R.id.tv_speed1;
            RadioButton tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed1 == null) {
                break missingId;
            }

            id = R.id.tv_speed2;
            RadioButton tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed2 == null) {
                break missingId;
            }

            id = R.id.tv_speed4;
            RadioButton tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed4 == null) {
                break missingId;
            }

            // All five buttons are non-null here, and the root is cast to RadioGroup for the
            // constructor.
            return new PopSpeedBinding((RadioGroup) rootView, tvSpeed01, tvSpeed05, tvSpeed1,
                    tvSpeed2, tvSpeed4);
        }
        // Reached only by a break. The message shows the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
