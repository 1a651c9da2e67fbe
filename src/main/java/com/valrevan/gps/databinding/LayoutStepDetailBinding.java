/*
 * Wraps a step layout with a ConstraintLayout root and four required descendants: a
 * RoundCornerBtnView, an ImageView, a TextView and a RoundCornerView. Each inflate overload calls
 * bind, which finds every view by id in order. It returns a fully set instance, or throws a
 * NullPointerException naming the first id it could not find.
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
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerView;

public final class LayoutStepDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerBtnView btnNext;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RoundCornerView viewContent;

    /**
     * Private and called only from bind once every lookup has returned a view; it stores the
     * references as given.
     */
    private LayoutStepDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerBtnView btnNext,
                                    @NonNull ImageView ivHand, @NonNull TextView tvName, @NonNull RoundCornerView viewContent) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivHand = ivHand;
        this.tvName = tvName;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStepDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself. parent is still
        // passed, so the root gets LayoutParams suited to it.
        View root = inflater.inflate(R.layout.layout_step_detail, parent, false);
        // parent is used directly here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStepDetailBinding bind(@NonNull View rootView) {
        // Holds the most recent id looked up; on failure it identifies the view that was not
        // found.
        int id;
        missingId: {
            // The first null stops the lookups. With both ivHand and viewContent absent, the
            // exception names ivHand, since ivHand is checked earlier.
            id = R.id.btnNext;
            RoundCornerBtnView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.ivHand;
            ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.viewContent;
            RoundCornerView viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new LayoutStepDetailBinding((ConstraintLayout) rootView, btnNext, ivHand, tvName, viewContent);
        }
        // For example, a layout missing only tvName leaves id at R.id.tvName, and the message ends
        // with a name of the form package:id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
