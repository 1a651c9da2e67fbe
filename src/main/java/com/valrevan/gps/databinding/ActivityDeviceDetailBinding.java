/*
 * Turns the activity_device_detail layout into a typed holder of its widgets. inflate builds the
 * view tree from the layout resource and hands the root to bind, which looks up six required
 * children by ID, casts each to its widget type and stores them in final fields. Any missing child
 * stops bind with an exception before a binding is built, so every field of a returned instance is
 * set. Callers use getRoot as the screen's content and reach widgets through the public fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BottomPanelView;
import com.valrevan.gps.widget.LeftTopPanelView;
import com.valrevan.gps.widget.RightTopPanelView;
import com.valrevan.gps.widget.StreetView;

public final class ActivityDeviceDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final BottomPanelView viewBottomPanel;
    @NonNull
    public final LeftTopPanelView viewLeftTopPanel;
    @NonNull
    public final FrameLayout viewMap;
    @NonNull
    public final RightTopPanelView viewRightTopPanel;
    @NonNull
    public final StreetView viewStreet;

    /**
     * Private: instances come only from bind, after each argument has passed its null check.
     */
    private ActivityDeviceDetailBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull BottomPanelView bottomPanelView,
            @NonNull LeftTopPanelView leftTopPanelView,
            @NonNull FrameLayout frameLayout,
            @NonNull RightTopPanelView rightTopPanelView,
            @NonNull StreetView streetView) {
        this.rootView = constraintLayout;
        this.ivBack = imageView;
        this.viewBottomPanel = bottomPanelView;
        this.viewLeftTopPanel = leftTopPanelView;
        this.viewMap = frameLayout;
        this.viewRightTopPanel = rightTopPanelView;
        this.viewStreet = streetView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, matching the cast
     * done in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is passed even when attaching, so viewGroup only supplies layout params here and
        // the view is added by hand below. With attachToParent true, viewGroup must not be null,
        // because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_device_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDeviceDetailBinding bind(@NonNull View view) {
        // i tracks the ID of the lookup being tried, so a failed check reports that view. Example:
        // if iv_back is found but view_bottom_panel is missing, i is R.id.view_bottom_panel when
        // the throw is reached.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (imageView != null) {
            i = R.id.view_bottom_panel;
            BottomPanelView bottomPanelView = (BottomPanelView) ViewBindings.findChildViewById(view, R.id.view_bottom_panel);
            if (bottomPanelView != null) {
                i = R.id.view_left_top_panel;
                LeftTopPanelView leftTopPanelView = (LeftTopPanelView) ViewBindings.findChildViewById(view, R.id.view_left_top_panel);
                if (leftTopPanelView != null) {
                    i = R.id.view_map;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_map);
                    if (frameLayout != null) {
                        i = R.id.view_right_top_panel;
                        RightTopPanelView rightTopPanelView = (RightTopPanelView) ViewBindings.findChildViewById(view, R.id.view_right_top_panel);
                        if (rightTopPanelView != null) {
                            i = R.id.view_street;
                            StreetView streetView = (StreetView) ViewBindings.findChildViewById(view, R.id.view_street);
                            if (streetView != null) {
                                // The root itself is cast to ConstraintLayout, so a layout with
                                // another root type fails here with ClassCastException.
                                return new ActivityDeviceDetailBinding((ConstraintLayout) view, imageView, bottomPanelView, leftTopPanelView, frameLayout, rightTopPanelView, streetView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
