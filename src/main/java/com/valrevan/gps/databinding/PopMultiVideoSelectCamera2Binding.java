/*
 * Wraps the pop_multi_video_select_camera2 layout, a LinearLayout root whose descendants include a
 * FlexboxLayout, a LinearLayout and six TextViews, and exposes them as final fields. inflate
 * creates the view tree and delegates to bind. bind looks up each view by id in a fixed order and
 * fails fast with a NullPointerException naming the first id not found. Only after all eight
 * lookups succeed does it run the private constructor, so a returned binding never holds a null
 * field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;

public final class PopMultiVideoSelectCamera2Binding implements ViewBinding {
    /**
     * Not looked up. It is the view handed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flowLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCamera1;

    @NonNull
    public final TextView tvCamera2;

    @NonNull
    public final TextView tvCamera3;

    @NonNull
    public final TextView tvCamera4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Private, so the only way in is bind, after every lookup has returned a view.
     */
    private PopMultiVideoSelectCamera2Binding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llBottom,
            @NonNull TextView tvCamera1, @NonNull TextView tvCamera2, @NonNull TextView tvCamera3,
            @NonNull TextView tvCamera4, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.llBottom = llBottom;
        this.tvCamera1 = tvCamera1;
        this.tvCamera2 = tvCamera2;
        this.tvCamera3 = tvCamera3;
        this.tvCamera4 = tvCamera4;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding inflate(@NonNull LayoutInflater inflater) {
        // Supplies a null parent and false, so the root is neither attached nor given layout
        // params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it provide layout params without
        // attaching. The attach is done below and needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.pop_multi_video_select_camera2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break carries control to the throw with id set to the lookup that failed. For
        // example, if tv_cancel and tv_ok are both absent, tv_cancel is named because it is tried
        // first.
        missingId: {
            id = R.id.flowLayout;
            // The lookup's generic return is assigned to FlexboxLayout, so a view of another type
            // under this id throws a ClassCastException here instead of being reported as missing.
            FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_camera_1;
            TextView tvCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera1 == null) {
                break missingId;
            }

            id = R.id.tv_camera_2;
            TextView tvCamera2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera2 == null) {
                break missingId;
            }

            id = R.id.tv_camera_3;
            TextView tvCamera3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera3 == null) {
                break missingId;
            }

            id = R.id.tv_camera_4;
            TextView tvCamera4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera4 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups pass. A non-LinearLayout root
            // therefore fails here with a ClassCastException.
            return new PopMultiVideoSelectCamera2Binding((LinearLayout) rootView, flowLayout,
                    llBottom, tvCamera1, tvCamera2, tvCamera3, tvCamera4, tvCancel, tvOk);
        }
        // Resolves the failing id to its resource name so the exception text is readable; this
        // runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
