/*
 * Gives typed access to the two text views of the home guide layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id. It then either wraps
 * the root and its children in one binding or throws, naming the first id it could not find.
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
 * Holds the views of R.layout.view_home_guide that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewHomeGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSkip;

    private ViewHomeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNext,
            @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is left to the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_home_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeGuideBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup breaks out it still holds the id that
        // failed. For example, with tv_next present and tv_skip absent, the message names tv_skip.
        missingId: {
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            return new ViewHomeGuideBinding((ConstraintLayout) rootView, tvNext, tvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
