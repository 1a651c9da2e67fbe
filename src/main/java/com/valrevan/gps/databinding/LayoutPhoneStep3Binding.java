/*
 * Binds the views of layout_phone_step3 to typed fields. Both inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up the arrow image and the two text views
 * by id, and throws a NullPointerException naming the first one it cannot find. The constructor is
 * private, so bind is the only way to get an instance and every public field holds a view that was
 * found.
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

public final class LayoutPhoneStep3Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout only after all three lookups
     * pass, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final TextView tvGuideNext;

    @NonNull
    public final TextView tvGuideTips;

    private LayoutPhoneStep3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGuideArrow, @NonNull TextView tvGuideNext,
            @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.ivGuideArrow = ivGuideArrow;
        this.tvGuideNext = tvGuideNext;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached to a container nor given layout
     * params by one.
     */
    @NonNull
    public static LayoutPhoneStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhoneStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets matching layout params. Attaching
        // is left to addView below, so bind always receives the layout's own root and not parent.
        View root = inflater.inflate(R.layout.layout_phone_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhoneStep3Binding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_guide_arrow;
            ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideArrow == null) {
                break missingId;
            }

            id = R.id.tv_guide_next;
            TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideNext == null) {
                break missingId;
            }

            id = R.id.tv_guide_tips;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            return new LayoutPhoneStep3Binding((ConstraintLayout) rootView, ivGuideArrow,
                    tvGuideNext, tvGuideTips);
        }
        // Example: if tv_guide_next and tv_guide_tips are both absent, id still holds
        // tv_guide_next here, so only that name, in package:type/entry form, reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
