/*
 * Gives typed access to the inflated dialog_device_guide layout: a ConstraintLayout root holding a
 * Button, an ImageView and two TextViews. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up the four children in the order btn_setting, iv_cancel, tv_desc_ble,
 * tv_desc_device and builds the binding only if all of them are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_device_guide that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogDeviceGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSetting;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvDescBle;

    @NonNull
    public final TextView tvDescDevice;

    private DialogDeviceGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetting,
            @NonNull ImageView ivCancel, @NonNull TextView tvDescBle,
            @NonNull TextView tvDescDevice) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.ivCancel = ivCancel;
        this.tvDescBle = tvDescBle;
        this.tvDescDevice = tvDescDevice;
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps root equal to
        // the layout's top view. Passing true would make the inflater return parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_device_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_setting;
            // A view with this ID that is not a Button fails the implicit cast of the generic
            // result with ClassCastException.
            Button btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc_ble;
            TextView tvDescBle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescBle == null) {
                break missingId;
            }

            id = R.id.tv_desc_device;
            TextView tvDescDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDescDevice == null) {
                break missingId;
            }

            return new DialogDeviceGuideBinding((ConstraintLayout) rootView, btnSetting, ivCancel,
                    tvDescBle, tvDescDevice);
        }
        // Converts the ID of the first missing view into its resource name, such as one ending in
        // btn_setting, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
