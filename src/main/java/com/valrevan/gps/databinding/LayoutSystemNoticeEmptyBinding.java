/*
 * Wraps a layout with a ConstraintLayout root holding two required descendants: an ImageView and a
 * TextView. Both inflate overloads call bind, which looks up the two ids in order. It returns an
 * instance only if both views exist, and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutSystemNoticeEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmpty;

    private LayoutSystemNoticeEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
                                           @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSystemNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSystemNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the ConstraintLayout root, which bind can
        // then cast; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_system_notice_empty, parent, false);
        // parent must be non-null when attachToParent is true, because it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSystemNoticeEmptyBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the failure path can name the missing view.
        int id;
        missingId: {
            // ivEmpty is checked before tvEmpty, so a layout missing both is reported as missing
            // ivEmpty.
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with a ClassCastException even
            // when both views were found.
            return new LayoutSystemNoticeEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
        }
        // For example, with only tvEmpty absent, id holds R.id.tvEmpty and the message ends with a
        // name of the form package:id/tvEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
