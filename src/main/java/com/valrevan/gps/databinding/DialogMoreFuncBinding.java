/*
 * Binds the dialog_more_func layout to typed fields. inflate builds the tree, and bind requires
 * five children under a ConstraintLayout root: a Banner, a cancel image, a rounded text view, a
 * title and a RecyclerView. IDs are drawn from two R classes, the imported one and the app's own
 * com.valrevan.gps.R, so each reference names its class where it is used. A missing child makes
 * bind throw, naming the first absent ID in lookup order.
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

import cn.jpush.client.android.R;

import com.valrevan.gps.widget.RoundCornerTextView;
import com.youth.banner.Banner;

public final class DialogMoreFuncBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Banner widget from an external library, required like every other child.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final RoundCornerTextView tvSms;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private: only bind constructs it, passing arguments in the order of the field assignments
     * below.
     */
    private DialogMoreFuncBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Banner banner2,
            @NonNull ImageView imageView,
            @NonNull RoundCornerTextView roundCornerTextView,
            @NonNull TextView textView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.banner = banner2;
        this.ivCancel = imageView;
        this.tvSms = roundCornerTextView;
        this.tvTitle = textView;
        this.viewRecycler = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMoreFuncBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMoreFuncBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout ID is written with the app's full R class name because the short name R in
        // this class refers to the imported class.
        View inflate = layoutInflater.inflate(com.valrevan.gps.R.layout.dialog_more_func, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogMoreFuncBinding bind(@NonNull View view) {
        // This ID comes from the R class imported above. The layout and the remaining IDs are
        // written as com.valrevan.gps.R. i must equal the ID actually passed to the lookup, or the
        // error would name a different view.
        int i = R.id.banner;
        Banner banner2 = (Banner) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner2 != null) {
            // Example: with banner present and iv_cancel absent, i holds
            // com.valrevan.gps.R.id.iv_cancel when the throw below runs.
            i = com.valrevan.gps.R.id.iv_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.valrevan.gps.R.id.iv_cancel);
            if (imageView != null) {
                i = com.valrevan.gps.R.id.tv_sms;
                RoundCornerTextView roundCornerTextView = (RoundCornerTextView) ViewBindings.findChildViewById(view, com.valrevan.gps.R.id.tv_sms);
                if (roundCornerTextView != null) {
                    i = com.valrevan.gps.R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.valrevan.gps.R.id.tv_title);
                    if (textView != null) {
                        i = com.valrevan.gps.R.id.view_recycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.valrevan.gps.R.id.view_recycler);
                        if (recyclerView != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root fails here with ClassCastException.
                            return new DialogMoreFuncBinding((ConstraintLayout) view, banner2, imageView, roundCornerTextView, textView, recyclerView);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the ID to a package:type/name string; for the first step, that
        // is the ID from the imported R class.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
