/*
 * Binds a layout, given by raw resource id, that has a ConstraintLayout root and three typed
 * children: a FrameLayout, a NavigationView and a MapPanelView. inflate creates the tree without
 * attaching it, adds it to the parent if asked, then calls bind. bind looks up each child in order
 * and throws on the first one that is absent, naming it through the resources.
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
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentAlarm131Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout viewMap;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final MapPanelView viewPanel;

    private FragmentAlarm131Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout viewMap,
        @NonNull NavigationView viewNavigation,
        @NonNull MapPanelView viewPanel
    ) {
        this.rootView = rootView;
        this.viewMap = viewMap;
        this.viewNavigation = viewNavigation;
        this.viewPanel = viewPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarm131Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarm131Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is passed as a raw resource id. Whatever layout it names must contain the
        // three child ids looked up in bind, or bind throws.
        View root = inflater.inflate(2131558762, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarm131Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set, so the message names the first absent
        // view. For example, if viewMap is found but viewNavigation is not, id already holds the
        // navigation id and that id is reported.
        missingId: {
            id = R.id.view_map;
            FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_panel;
            MapPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
            if (viewPanel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view message.
            return new FragmentAlarm131Binding((ConstraintLayout) rootView, viewMap,
                    viewNavigation, viewPanel);
        }
        // getResourceName gives the package:type/name string for the failing id; an id unknown to
        // the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
