/*
 * Binds the activity_work_mode layout. inflate builds the tree, and bind finds a FrameLayout under
 * fragment_container and a NavigationView under view_navigation. If either is missing, bind throws
 * a NullPointerException that names the first id not found. The root must be a ConstraintLayout,
 * since bind casts it before constructing the binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * 工作模式
 */
public final class ActivityWorkModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain FrameLayout reference. Anything placed into it is managed by callers, not by this
     * binding.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityWorkModeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_work_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a break it still holds the failing id. For example,
        // a layout with fragment_container but no view_navigation reports view_navigation.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a ConstraintLayout,
            // even when both children exist.
            return new ActivityWorkModeBinding((ConstraintLayout) rootView, fragmentContainer,
                    viewNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
