/*
 * Binds view_extra_item, a ConstraintLayout root with an image and three text children, all
 * required. inflate always produces a detached root and attaches it on request, then bind looks up
 * the four children in order.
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
 * Holds the views of R.layout.view_extra_item that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewExtraItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRight;

    private ViewExtraItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against, so a
        // caller that adds it later supplies its own layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExtraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_extra_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExtraItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so a break leaves it on the first missing child. For
        // instance, if only tvRight is absent, the three earlier lookups pass and the message
        // names tvRight.
        int id;
        missingId: {
            id = R.id.iv_icon;
            // The generic result is cast to ImageView on assignment, so a view with this ID of
            // another class throws ClassCastException.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Called only when all four children are found. A root of any class other than
            // ConstraintLayout fails this cast.
            return new ViewExtraItemBinding((ConstraintLayout) rootView, ivIcon, tvDate, tvName,
                    tvRight);
        }
        // Converts the integer ID into its resource name so the exception text names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
