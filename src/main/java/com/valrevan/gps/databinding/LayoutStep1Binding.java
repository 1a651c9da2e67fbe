/*
 * Wraps a step layout with a ConstraintLayout root and four required descendants: a
 * RoundCornerBtnView, an ImageView and two TextViews. Both inflate overloads end in bind, which
 * looks up each view by id, builds the object only if all four exist and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutStep1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerBtnView btnNext;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStep;

    /**
     * Private so that only bind, after checking every lookup, can create an instance; it just
     * stores the references.
     */
    private LayoutStep1Binding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerBtnView btnNext,
                               @NonNull ImageView ivHand, @NonNull TextView tvName, @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivHand = ivHand;
        this.tvName = tvName;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is given as a plain integer rather than through R.layout.
        // attachToRoot is false so that the returned view is the layout root, not parent.
        View root = inflater.inflate(2131559111, parent, false);
        // parent is added to by hand here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStep1Binding bind(@NonNull View rootView) {
        // Records the id being looked up, so the failure path after the labeled block can report
        // which view was absent.
        int id;
        missingId: {
            // Order matters only for error reporting: if btnNext and tvStep were both missing, the
            // exception would name btnNext.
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
            id = R.id.tvStep;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }
            // The root has to be a ConstraintLayout, or this cast throws a ClassCastException
            // after all lookups have passed.
            return new LayoutStep1Binding((ConstraintLayout) rootView, btnNext, ivHand, tvName, tvStep);
        }
        // For example, if only tvName is missing, id still holds R.id.tvName here and the message
        // ends with a name of the form package:id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
