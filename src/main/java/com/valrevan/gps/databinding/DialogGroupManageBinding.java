/*
 * Binds the group management dialog to typed final fields: create and join buttons, a
 * constraintlayout Group, cancel and setting images, a nested binding for an included view, and a
 * MaxHeightRecyclerView. bind looks the ids up in declaration order. For view_anchor it finds the
 * raw view and passes it to LayoutStep3Binding.bind, so viewAnchor holds that binding rather than
 * the view. view_recycler is checked only after that nested bind returns, and the first id absent
 * ends bind with a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.valrevan.gps.widget.MaxHeightRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_group_manage that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogGroupManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final Button btnJoin;

    /**
     * A constraintlayout Group, which applies its visibility to the views it lists by id.
     */
    @NonNull
    public final Group groupBtn;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivSetting;

    /**
     * Holds the result of LayoutStep3Binding.bind on the view_anchor view, not that view itself.
     */
    @NonNull
    public final LayoutStep3Binding viewAnchor;

    @NonNull
    public final MaxHeightRecyclerView viewRecycler;

    private DialogGroupManageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
            @NonNull Button btnJoin, @NonNull Group groupBtn, @NonNull ImageView ivCancel,
            @NonNull ImageView ivSetting, @NonNull LayoutStep3Binding viewAnchor,
            @NonNull MaxHeightRecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnJoin = btnJoin;
        this.groupBtn = groupBtn;
        this.ivCancel = ivCancel;
        this.ivSetting = ivSetting;
        this.viewAnchor = viewAnchor;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of parent; attaching is done
        // by addView below.
        View root = inflater.inflate(R.layout.dialog_group_manage, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupManageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the view that came back null.
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btn_join;
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            // Found like any other child; the cast to Group fails with ClassCastException if the
            // view with this id has another class.
            id = R.id.group_btn;
            Group groupBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupBtn == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.view_anchor;
            // Fetched as a plain View because its concrete class matters only to
            // LayoutStep3Binding.bind below.
            View viewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchor == null) {
                break missingId;
            }
            // Runs before view_recycler is looked up; an exception thrown here propagates
            // unchanged instead of going through the missing-id message below.
            LayoutStep3Binding binding_viewAnchor = LayoutStep3Binding.bind(viewAnchor);

            id = R.id.view_recycler;
            // Typed as the project's MaxHeightRecyclerView, so a view of another class with this
            // id throws ClassCastException at this assignment.
            MaxHeightRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // Stores the nested binding, not the raw anchor view, and requires the root to be a
            // ConstraintLayout.
            return new DialogGroupManageBinding((ConstraintLayout) rootView, btnCreate, btnJoin,
                    groupBtn, ivCancel, ivSetting, binding_viewAnchor, viewRecycler);
        }
        // Example: if only iv_setting is absent, id is R.id.iv_setting here, and the message ends
        // with its resource name, of the form package:id/iv_setting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
