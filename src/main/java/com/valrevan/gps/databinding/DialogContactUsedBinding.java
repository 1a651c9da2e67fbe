/*
 * Gives typed access to the inflated dialog_contact_used layout: a ConstraintLayout root holding
 * an ImageView, ivClose, and two TextViews, tvBack and tvWechat. Both inflate overloads create the
 * tree and hand its root to bind, which builds the binding only when all three children are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_contact_used that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogContactUsedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvWechat;

    private DialogContactUsedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvBack, @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBack = tvBack;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactUsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactUsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_used, parent, false);
        // Needs a non-null parent whenever attachToParent is true; with a null parent and true,
        // addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactUsedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            // This ID is spelled in camel case, unlike the others here. It must match the
            // android:id in the layout exactly, or the lookup returns null.
            id = R.id.tvWechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            return new DialogContactUsedBinding((ConstraintLayout) rootView, ivClose, tvBack,
                    tvWechat);
        }
        // Reached only after a break. id then holds the first missing view in lookup order:
        // ivClose, then tvBack, then tvWechat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
