/*
 * Binds the activity_client layout: inflate creates it, and bind gathers an EditText, three
 * RadioButtons, a TextView, a RadioGroup and a NavigationView by id into final fields. Each lookup
 * is checked in turn. The first absent id triggers a NullPointerException naming it, and only a
 * complete set yields an instance. getRoot returns the root ConstraintLayout passed to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityClientBinding implements ViewBinding {

    @NonNull
    public final EditText edtClient;

    @NonNull
    public final RadioButton radioCustom;

    @NonNull
    public final RadioButton radioDebug;

    @NonNull
    public final RadioButton radioRelease;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvClient;

    /**
     * Typed RadioGroup despite the name; it is unrelated to the ViewGroup parameter of inflate.
     */
    @NonNull
    public final RadioGroup viewGroup;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * The three RadioButton parameters are told apart only by position (custom, debug, release, in
     * that order), so bind must pass them the same way.
     */
    private ActivityClientBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull TextView textView, @NonNull RadioGroup radioGroup, @NonNull NavigationView navigationView) {
        this.rootView = constraintLayout;
        this.edtClient = editText;
        this.radioCustom = radioButton;
        this.radioDebug = radioButton2;
        this.radioRelease = radioButton3;
        this.tvClient = textView;
        this.viewGroup = radioGroup;
        this.viewNavigation = navigationView;
    }

    @NonNull
    public static ActivityClientBinding bind(@NonNull View view) {
        // i is set before every lookup, so when one returns null the throw names that id.
        int i = R.id.edt_client;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edt_client);
        if (editText != null) {
            i = R.id.radio_custom;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_custom);
            if (radioButton != null) {
                i = R.id.radio_debug;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_debug);
                if (radioButton2 != null) {
                    i = R.id.radio_release;
                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_release);
                    if (radioButton3 != null) {
                        i = R.id.tv_client;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_client);
                        if (textView != null) {
                            i = R.id.view_group;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.view_group);
                            if (radioGroup != null) {
                                i = R.id.view_navigation;
                                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.view_navigation);
                                if (navigationView != null) {
                                    // The root cast to ConstraintLayout happens only once all
                                    // seven children are found, and throws ClassCastException if
                                    // the root is another type.
                                    return new ActivityClientBinding((ConstraintLayout) view, editText, radioButton, radioButton2, radioButton3, textView, radioGroup, navigationView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: edt_client and the three radio buttons exist but tv_client does not, so i is
        // R.id.tv_client. The message then ends with a name of the form package:id/tv_client.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityClientBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, then calls addView on viewGroup when z is true, so that case needs a
     * non-null parent. The inflated view, not the parent, is what bind receives.
     */
    @NonNull
    public static ActivityClientBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_client, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
