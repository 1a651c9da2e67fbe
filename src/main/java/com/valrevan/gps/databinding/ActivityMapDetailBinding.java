/*
 * Binds the map detail screen: close icon, buy text, banner, map container, navigation view and
 * map panel. inflate creates the tree detached, attaches it only if asked, and leaves all lookups
 * to bind, which checks the six ids in order and builds the holder only after every one resolves,
 * so callers can use the fields without null checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.NavigationView;

/**
 * Holds the views of R.layout.activity_map_detail that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ActivityMapDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final LinearLayout viewBanner;

    @NonNull
    public final FrameLayout viewMap;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final MapPanelView viewPanel;

    private ActivityMapDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvBuy, @NonNull LinearLayout viewBanner, @NonNull FrameLayout viewMap,
            @NonNull NavigationView viewNavigation, @NonNull MapPanelView viewPanel) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBuy = tvBuy;
        this.viewBanner = viewBanner;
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
    public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, a null parent
        // makes the addView below throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_map_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapDetailBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed and skips the ones after it; if view_map
        // is absent, iv_close, tv_buy and viewBanner are found, id becomes R.id.view_map, and
        // view_navigation and view_panel are never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            // This id is written viewBanner, in camel case, so renaming it in the layout means
            // changing this reference too.
            id = R.id.viewBanner;
            LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewBanner == null) {
                break missingId;
            }

            id = R.id.view_map;
            FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            // The generic lookup casts the found view to the declared type, so a view with this id
            // but another class throws ClassCastException here instead of reaching the missing-id
            // path.
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_panel;
            MapPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
            if (viewPanel == null) {
                break missingId;
            }

            return new ActivityMapDetailBinding((ConstraintLayout) rootView, ivClose, tvBuy,
                    viewBanner, viewMap, viewNavigation, viewPanel);
        }
        // The message carries the resource name of the missing id, which tells which of the six
        // views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
