/*
 * Wraps a step layout with a ConstraintLayout root and five required descendants: a
 * RoundCornerBtnView, an ImageView, two TextViews and a RoundCornerView. Creation always goes
 * through bind, either directly or from an inflate overload. bind looks up each id in turn and
 * throws a NullPointerException naming the first one it cannot find, so a returned instance has
 * every field set.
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

public final class LayoutStep2Binding implements ViewBinding {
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
     * A RoundCornerView found by id under the root. It is a separate view from the root, which
     * here is a plain ConstraintLayout.
     */
    @NonNull
    public final RoundCornerView viewContent;

    /**
     * Only reachable from bind once all five views were found; it stores the references without
     * checking them again.
     */
    private LayoutStep2Binding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerBtnView btnNext,
                               @NonNull ImageView ivHand, @NonNull TextView tvName, @NonNull TextView tvStep,
                               @NonNull RoundCornerView viewContent) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivHand = ivHand;
        this.tvName = tvName;
        this.tvStep = tvStep;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Raw integer layout resource. Passing parent with attachToRoot false gives the root its
        // LayoutParams but still returns the root itself.
        View root = inflater.inflate(2131559112, parent, false);
        // When attachToParent is true, parent must be non-null because it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStep2Binding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        missingId: {
            // Lookups stop at the first null. A layout lacking both ivHand and viewContent is
            // reported as missing ivHand, since that id is checked first.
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
            id = R.id.viewContent;
            RoundCornerView viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            // Casts the given root to ConstraintLayout. A root of another type throws a
            // ClassCastException here rather than the missing-view exception.
            return new LayoutStep2Binding((ConstraintLayout) rootView, btnNext, ivHand, tvName, tvStep, viewContent);
        }
        // For instance, a layout with every view except viewContent leaves id at R.id.viewContent,
        // and the message ends with a name of the form package:id/viewContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
