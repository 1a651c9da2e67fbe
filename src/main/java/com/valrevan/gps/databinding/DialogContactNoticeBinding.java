/*
 * Gives typed access to the views of the inflated dialog_contact_notice layout: the TextView
 * children tvKonw and tvTitle under a ConstraintLayout root. Either inflate overload builds the
 * tree and passes its root to bind, which returns a binding only when both children are found by
 * ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_contact_notice that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogContactNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvKonw;

    @NonNull
    public final TextView tvTitle;

    private DialogContactNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKonw,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvKonw = tvKonw;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout and returns the same root that bind
     * received, so callers can use it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_konw;
            // findChildViewById is generic over its result type. A view with this ID whose class
            // is not a TextView therefore fails here with ClassCastException rather than being
            // treated as missing.
            TextView tvKonw = ViewBindings.findChildViewById(rootView, id);
            if (tvKonw == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogContactNoticeBinding((ConstraintLayout) rootView, tvKonw, tvTitle);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the exception
        // message is readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
