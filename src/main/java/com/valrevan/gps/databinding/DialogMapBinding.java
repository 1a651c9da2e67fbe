/*
 * Holds typed references to the views of the dialog_map layout: a cancel image, a title, and a
 * radio group with two radio buttons, all under a RoundCornerView root. The static inflate methods
 * build the view tree and hand its root to bind. bind looks up each child by ID and returns a
 * binding only once all five are found. Otherwise it throws, naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogMapBinding implements ViewBinding {
    @NonNull
    private final RoundCornerView rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RadioButton rbBaidu;

    @NonNull
    public final RadioButton rbGoogle;

    @NonNull
    public final RadioGroup rgMap;

    @NonNull
    public final TextView tvTitle;

    private DialogMapBinding(@NonNull RoundCornerView roundCornerView, @NonNull ImageView ivCancel,
            @NonNull RadioButton rbBaidu, @NonNull RadioButton rbGoogle, @NonNull RadioGroup rgMap,
            @NonNull TextView tvTitle) {
        this.rootView = roundCornerView;
        this.ivCancel = ivCancel;
        this.rbBaidu = rbBaidu;
        this.rbGoogle = rbGoogle;
        this.rgMap = rgMap;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogMapBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so when one returns null the throw
        // below can name exactly that view. For example, with iv_cancel and rb_baidu present but
        // rb_google absent, i is R.id.rb_google when control leaves the nested ifs, and rg_map and
        // tv_title are never searched.
        int i = R.id.iv_cancel;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
        if (imageView != null) {
            i = R.id.rb_baidu;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_baidu);
            if (radioButton != null) {
                i = R.id.rb_google;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_google);
                if (radioButton2 != null) {
                    i = R.id.rg_map;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_map);
                    if (radioGroup != null) {
                        i = R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView != null) {
                            // The root is cast only after all five children are found, so a root
                            // of another type raises ClassCastException here rather than the
                            // missing-view error.
                            return new DialogMapBinding((RoundCornerView) view, imageView, radioButton, radioButton2, radioGroup, textView);
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed null check; getResourceName turns the numeric ID
        // in i into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogMapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflater
        // returns the layout's own root, which bind needs. Attaching is done by hand afterwards,
        // and when z is true the parent must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_map, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundCornerView getRoot() {
        return this.rootView;
    }
}
