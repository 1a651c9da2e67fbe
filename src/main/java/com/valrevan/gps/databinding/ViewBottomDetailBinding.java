/*
 * Binds view_bottom_detail, a ConstraintLayout root holding an ImageView, a RecyclerView and a
 * custom DetailInfoView. bind resolves these three children in that order, and each lookup runs
 * only if the one before it succeeded. The inflate overloads build the view tree detached and hand
 * its root to bind.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DetailInfoView;

public final class ViewBottomDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final RecyclerView recyclerMenu;

    @NonNull
    public final DetailInfoView viewDetailInfo;

    private ViewBottomDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1, @NonNull RecyclerView recyclerMenu, @NonNull DetailInfoView viewDetailInfo) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.recyclerMenu = recyclerMenu;
        this.viewDetailInfo = viewDetailInfo;
    }

    @NonNull
    public static ViewBottomDetailBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so the error path reports the first child that could
        // not be found.
        int i = R.id.iv1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.recycler_menu;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                i = R.id.view_detail_info;
                // The cast expects the view with this id to be a DetailInfoView. A view of another
                // type throws ClassCastException instead of the missing-view message.
                DetailInfoView detailInfoView = (DetailInfoView) ViewBindings.findChildViewById(rootView, i);
                if (detailInfoView != null) {
                    return new ViewBottomDetailBinding((ConstraintLayout) rootView, imageView, recyclerView, detailInfoView);
                }
            }
        }

        // Example: if iv1 is found but recycler_menu is absent, i is still R.id.recycler_menu. The
        // message then names that id, and view_detail_info is never searched.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewBottomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that bind receives the layout root itself. It is added
        // to parent only on request, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.view_bottom_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
