/*
 * Binds an item_travel_result_member tree and exposes eight required children as typed final
 * fields under a ConstraintLayout root: an avatar, a metrics layout and six text views. inflate
 * creates the tree and passes it to bind, and bind can also be called on an existing tree. bind
 * checks the ids in a fixed order and returns a binding only when all are present; otherwise it
 * throws naming the first missing id. The set of fields is a subset of the ones in the member-list
 * binding, with the same id names.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemTravelResultMemberBinding implements ViewBinding {
    /**
     * The root is private and is exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutMetrics;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvCreatorTag;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvStep;

    /**
     * This constructor is private, so bind is the only way an instance is created.
     */
    private ItemTravelResultMemberBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivAvatar,
            @NonNull LinearLayout layoutMetrics, @NonNull TextView tvCalorie, @NonNull TextView tvCreatorTag,
            @NonNull TextView tvDistance, @NonNull TextView tvDuration, @NonNull TextView tvNickName,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutMetrics = layoutMetrics;
        this.tvCalorie = tvCalorie;
        this.tvCreatorTag = tvCreatorTag;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvNickName = tvNickName;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelResultMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelResultMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, not the parent, while
        // layout params are still taken from the parent.
        View root = inflater.inflate(R.layout.item_travel_result_member, parent, false);
        // When attachToParent is true, parent must be non-null, because it is used directly in
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelResultMemberBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id left at the failing resource; falling
        // out of the block always means a view is missing.
        missingId: {
            id = R.id.iv_avatar;
            // The avatar must be a RoundedImageView or a subclass, because the generic lookup
            // result is assigned to that type.
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_metrics;
            LinearLayout layoutMetrics = ViewBindings.findChildViewById(rootView, id);
            if (layoutMetrics == null) {
                break missingId;
            }

            id = R.id.tv_calorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tv_creator_tag;
            TextView tvCreatorTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorTag == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new ItemTravelResultMemberBinding((ConstraintLayout) rootView, ivAvatar, layoutMetrics, tvCalorie,
                    tvCreatorTag, tvDistance, tvDuration, tvNickName, tvStep);
        }
        // For example, if iv_avatar and layout_metrics exist but tv_calorie does not, the message
        // names tv_calorie's resource in package:id/tv_calorie form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
