/*
 * Binds the fragment_msg layout under a ConstraintLayout root, exposing three image views, a
 * RecyclerView, a SmartRefreshLayout, custom navigation and search views, and an included layout
 * wrapped in its own binding. inflate builds the tree and hands it to bind. bind resolves the
 * eight ids in order, binds the included layout as soon as it is found, and only then builds this
 * object. The first missing id ends the process with a NullPointerException carrying its resource
 * name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MsgSearchView;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentMsgBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the view found at include_bottom_del, so its children are reached through
     * this object rather than by separate lookups.
     */
    @NonNull
    public final LayoutMainMessageDelBinding includeBottomDel;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final MsgSearchView viewSearch;

    private FragmentMsgBinding(@NonNull ConstraintLayout rootView,
        @NonNull LayoutMainMessageDelBinding includeBottomDel, @NonNull ImageView ivCancel,
        @NonNull ImageView ivClean, @NonNull ImageView ivSetting,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull NavigationView viewNavigation, @NonNull MsgSearchView viewSearch) {
        this.rootView = rootView;
        this.includeBottomDel = includeBottomDel;
        this.ivCancel = ivCancel;
        this.ivClean = ivClean;
        this.ivSetting = ivSetting;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.viewNavigation = viewNavigation;
        this.viewSearch = viewSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_bottom_del;
            // The include is found as a plain View first; if it is missing, the code breaks out
            // before the nested bind is attempted.
            View includeBottomDel = ViewBindings.findChildViewById(rootView, id);
            if (includeBottomDel == null) {
                break missingId;
            }
            // The nested layout is bound immediately, so any exception from its own bind surfaces
            // before the remaining ids here are checked.
            LayoutMainMessageDelBinding binding_includeBottomDel = LayoutMainMessageDelBinding.bind(includeBottomDel);

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_clean;
            ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // SmartRefreshLayout comes from a third-party library, but it is looked up and checked
            // like any other view.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_search;
            MsgSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            // Reaching this point means all eight lookups succeeded; the root is cast to
            // ConstraintLayout, which throws ClassCastException for any other type.
            return new FragmentMsgBinding((ConstraintLayout) rootView, binding_includeBottomDel,
                ivCancel, ivClean, ivSetting, recyclerView, refreshLayout, viewNavigation,
                viewSearch);
        }
        // Only the first failing id in lookup order is named in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
