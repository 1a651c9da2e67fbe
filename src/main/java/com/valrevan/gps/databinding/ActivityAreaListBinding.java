/*
 * Binds the area-list layout, which has three area rows, each pairing a LinearLayout with a
 * TextView, plus a list, a back image, a confirm button and a top view. The inflate methods build
 * the tree and call bind, which finds the ten children by id in a fixed order. When all are found
 * it builds the binding around the RelativeLayout root; when one is missing it throws, naming that
 * id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ActivityAreaListBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the given root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llFirstArea;

    @NonNull
    public final LinearLayout llSecondArea;

    @NonNull
    public final LinearLayout llThirdlyArea;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final TextView tvFirstArea;

    @NonNull
    public final TextView tvSecondArea;

    @NonNull
    public final TextView tvThirdlyArea;

    /**
     * Typed as plain View, so any view class carrying this id passes the lookup.
     */
    @NonNull
    public final View viewTop;

    /**
     * Private so that only bind creates instances, after every child lookup has succeeded.
     */
    private ActivityAreaListBinding(@NonNull RelativeLayout rootView, @NonNull Button btOk,
            @NonNull ImageView ivBack, @NonNull LinearLayout llFirstArea,
            @NonNull LinearLayout llSecondArea, @NonNull LinearLayout llThirdlyArea,
            @NonNull RecyclerView rvArea, @NonNull TextView tvFirstArea,
            @NonNull TextView tvSecondArea, @NonNull TextView tvThirdlyArea, @NonNull View viewTop) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.ivBack = ivBack;
        this.llFirstArea = llFirstArea;
        this.llSecondArea = llSecondArea;
        this.llThirdlyArea = llThirdlyArea;
        this.rvArea = rvArea;
        this.tvFirstArea = tvFirstArea;
        this.tvSecondArea = tvSecondArea;
        this.tvThirdlyArea = tvThirdlyArea;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller gets a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_area_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreaListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Any null lookup breaks to the throw below; the ten lookups run from btOk to viewTop.
        missingId: {
            // Ids here mix camelCase and snake_case names; each lookup must use the exact name
            // declared in the layout, or it returns null.
            id = R.id.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_first_area;
            LinearLayout llFirstArea = ViewBindings.findChildViewById(rootView, id);
            if (llFirstArea == null) {
                break missingId;
            }

            id = R.id.ll_second_area;
            LinearLayout llSecondArea = ViewBindings.findChildViewById(rootView, id);
            if (llSecondArea == null) {
                break missingId;
            }

            id = R.id.ll_thirdly_area;
            LinearLayout llThirdlyArea = ViewBindings.findChildViewById(rootView, id);
            if (llThirdlyArea == null) {
                break missingId;
            }

            id = R.id.rv_area;
            RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
            if (rvArea == null) {
                break missingId;
            }

            id = R.id.tv_first_area;
            TextView tvFirstArea = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstArea == null) {
                break missingId;
            }

            id = R.id.tv_second_area;
            TextView tvSecondArea = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondArea == null) {
                break missingId;
            }

            id = R.id.tv_thirdly_area;
            TextView tvThirdlyArea = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdlyArea == null) {
                break missingId;
            }

            id = R.id.view_top;
            // Needs only the id to match, as the local is a plain View.
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Fields are filled in lookup order; the cast throws ClassCastException unless the
            // root is a RelativeLayout.
            return new ActivityAreaListBinding((RelativeLayout) rootView, btOk, ivBack,
                    llFirstArea, llSecondArea, llThirdlyArea, rvArea, tvFirstArea, tvSecondArea,
                    tvThirdlyArea, viewTop);
        }
        // Names the id of the lookup that failed; if ll_second_area alone is absent, the message
        // ends with its id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
