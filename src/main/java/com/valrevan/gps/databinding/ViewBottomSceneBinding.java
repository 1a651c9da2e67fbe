/*
 * Binds the view_bottom_scene layout: a ConstraintLayout root containing an ImageView, two
 * RecyclerViews, two TextViews and a PhoneSceneView. Both inflate overloads end in bind, which
 * resolves the six children by id in order. It throws a NullPointerException naming the first
 * missing one, so a built binding never has a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.PhoneSceneView;

public final class ViewBottomSceneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final RecyclerView recyclerGroup;

    @NonNull
    public final RecyclerView recyclerScene;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Typed as PhoneSceneView, so the layout element with this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PhoneSceneView viewScenePhone;

    /**
     * Private; bind constructs it only after every lookup succeeds.
     */
    private ViewBottomSceneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull RecyclerView recyclerGroup, @NonNull RecyclerView recyclerScene,
            @NonNull TextView tvAddress, @NonNull TextView tvUpdateTime,
            @NonNull PhoneSceneView viewScenePhone) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.recyclerGroup = recyclerGroup;
        this.recyclerScene = recyclerScene;
        this.tvAddress = tvAddress;
        this.tvUpdateTime = tvUpdateTime;
        this.viewScenePhone = viewScenePhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes do not become LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent by hand after inflation; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.view_bottom_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomSceneBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current search target, so on a break it is the first view not found; for
        // example, it is R.id.tv_address when iv1 and both RecyclerViews were found.
        missingId: {
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.recycler_group;
            RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGroup == null) {
                break missingId;
            }

            id = R.id.recycler_scene;
            RecyclerView recyclerScene = ViewBindings.findChildViewById(rootView, id);
            if (recyclerScene == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.view_scene_phone;
            PhoneSceneView viewScenePhone = ViewBindings.findChildViewById(rootView, id);
            if (viewScenePhone == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new ViewBottomSceneBinding((ConstraintLayout) rootView, iv1, recyclerGroup,
                                              recyclerScene, tvAddress, tvUpdateTime,
                                              viewScenePhone);
        }
        // The resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
