/*
 * Wraps one inflated item_travel_activity layout and exposes its twelve required child views as
 * typed final fields, so callers can reach them without repeated lookups. An instance comes either
 * from inflate, which builds the view tree and then hands it to bind, or from calling bind
 * directly on an existing tree. bind looks up each child in a fixed order and constructs the
 * object only after every lookup succeeds. The first missing child ends the search with an
 * exception naming that id. The fields are final, so an instance stays tied to the one tree it was
 * bound to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemTravelActivityBinding implements ViewBinding {
    /**
     * The tree's top view is kept private and returned by getRoot, which narrows the ViewBinding
     * return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final ImageView btnStart;

    @NonNull
    public final ImageView btnStop;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llCreatorInfo;

    @NonNull
    public final TextView tvCreatorName;

    @NonNull
    public final TextView tvCreatorTag;

    @NonNull
    public final TextView tvRoute;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private and is called from bind, which has already checked every argument
     * for null.
     */
    private ItemTravelActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
            @NonNull ImageView btnEdit, @NonNull ImageView btnStart, @NonNull ImageView btnStop,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llActions, @NonNull LinearLayout llCreatorInfo,
            @NonNull TextView tvCreatorName, @NonNull TextView tvCreatorTag, @NonNull TextView tvRoute,
            @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.ivAvatar = ivAvatar;
        this.llActions = llActions;
        this.llCreatorInfo = llCreatorInfo;
        this.tvCreatorName = tvCreatorName;
        this.tvCreatorTag = tvCreatorTag;
        this.tvRoute = tvRoute;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so nothing is attached and the root's layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root,
        // which bind needs, rather than the parent; the parent is still used to create matching
        // layout params.
        View root = inflater.inflate(R.layout.item_travel_activity, parent, false);
        // The view is attached by hand afterwards, so parent must be non-null whenever
        // attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the resource
        // that was not found; the return inside is reached only when all twelve views are present.
        missingId: {
            id = R.id.btn_delete;
            // findChildViewById searches below the root, not the root itself, and yields null when
            // no child carries this id.
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_start;
            ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_actions;
            LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
            if (llActions == null) {
                break missingId;
            }

            id = R.id.ll_creator_info;
            LinearLayout llCreatorInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCreatorInfo == null) {
                break missingId;
            }

            id = R.id.tv_creator_name;
            TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorName == null) {
                break missingId;
            }

            id = R.id.tv_creator_tag;
            TextView tvCreatorTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorTag == null) {
                break missingId;
            }

            id = R.id.tv_route;
            TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvRoute == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ItemTravelActivityBinding((LinearLayout) rootView, btnDelete, btnEdit, btnStart, btnStop,
                    ivAvatar, llActions, llCreatorInfo, tvCreatorName, tvCreatorTag, tvRoute, tvStatus, tvTitle);
        }
        // This is reached only through a break. For example, if btn_delete and btn_edit exist but
        // btn_start does not, id still holds R.id.btn_start and the message ends with its full
        // resource name, of the form package:id/btn_start.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
