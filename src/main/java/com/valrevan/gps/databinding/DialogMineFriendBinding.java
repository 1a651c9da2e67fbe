/*
 * Wraps the dialog_mine_friend tree and exposes five children: an add button, a back image, a
 * recycler list and two text views. Either inflate overload builds the tree and hands it to bind,
 * and bind can also wrap a tree made elsewhere. bind searches bt_add, iv_back, recycler_view,
 * tv_buy and tv_hint in that order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding has all five fields set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_mine_friend that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogMineFriendBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvHint;

    /**
     * Private and fed only by bind after all five lookups succeed.
     */
    private DialogMineFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAdd,
            @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvBuy,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvBuy = tvBuy;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using a non-null parent for
        // layout params; the later addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_mine_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineFriendBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; a break leaves it set to the missing one.
        int id;
        missingId: {
            // Lookups run top to bottom, and the first absent id is the one the error message
            // names.
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Example: if bt_add and iv_back exist but recycler_view does not, id stays at
            // recycler_view and tv_buy and tv_hint are never searched.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            // Assigned to TextView, so a view of another type with this id throws
            // ClassCastException here instead of reaching the null check.
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout; otherwise the cast throws after
            // every lookup succeeded.
            return new DialogMineFriendBinding((ConstraintLayout) rootView, btAdd, ivBack,
                    recyclerView, tvBuy, tvHint);
        }
        // Resolves the absent id to its readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
