/*
 * Binds the views of the dialog_score_bad layout: seven required children under a ConstraintLayout
 * root. They are a RoundCornerTextView and a TextView named as buttons, a RoundCornerView
 * container, a RoundedImageView, a close image, a RecyclerView and a text view. inflate builds the
 * tree and calls bind, which checks the children one at a time and builds the holder only when all
 * seven exist. The RecyclerView is returned as found, with no adapter or layout manager set here.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogScoreBadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerTextView btnButton1;

    @NonNull
    public final TextView btnButton2;

    /**
     * A RoundCornerView found as a child, distinct from the root. bind searches among all
     * descendants of the root, so this container may itself hold other bound views.
     */
    @NonNull
    public final RoundCornerView clContent;

    @NonNull
    public final RoundedImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView tvText1;

    private DialogScoreBadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerTextView btnButton1, @NonNull TextView btnButton2,
            @NonNull RoundCornerView clContent, @NonNull RoundedImageView ivBg,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerList,
            @NonNull TextView tvText1) {
        this.rootView = rootView;
        this.btnButton1 = btnButton1;
        this.btnButton2 = btnButton2;
        this.clContent = clContent;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.recyclerList = recyclerList;
        this.tvText1 = tvText1;
    }

    @NonNull
    public static DialogScoreBadBinding bind(@NonNull View view) {
        // Seven checks run in the order btn_button_1, btn_button_2, cl_content, iv_bg, iv_close,
        // recycler_list, tv_text_1. For example, if the first five exist but recycler_list is
        // missing, id is R.id.recycler_list at the throw and the message carries that full
        // resource name.
        int id = R.id.btn_button_1;
        // btn_button_1 must be a RoundCornerTextView, while btn_button_2 is read as a plain
        // TextView. A type mismatch in the layout throws ClassCastException here rather than
        // reaching the null check.
        RoundCornerTextView btnButton1 = (RoundCornerTextView) ViewBindings.findChildViewById(view, R.id.btn_button_1);
        if (btnButton1 != null) {
            id = R.id.btn_button_2;
            TextView btnButton2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_button_2);
            if (btnButton2 != null) {
                id = R.id.cl_content;
                RoundCornerView clContent = (RoundCornerView) ViewBindings.findChildViewById(view, R.id.cl_content);
                if (clContent != null) {
                    id = R.id.iv_bg;
                    RoundedImageView ivBg = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
                    if (ivBg != null) {
                        id = R.id.iv_close;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                        if (ivClose != null) {
                            id = R.id.recycler_list;
                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list);
                            if (recyclerList != null) {
                                id = R.id.tv_text_1;
                                TextView tvText1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_1);
                                if (tvText1 != null) {
                                    // The root must itself be a ConstraintLayout, and it is cast
                                    // only after all seven children were found.
                                    return new DialogScoreBadBinding((ConstraintLayout) view, btnButton1,
                                            btnButton2, clContent, ivBg, ivClose, recyclerList,
                                            tvText1);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogScoreBadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the layout's root is inflated without parent layout params and
        // stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogScoreBadBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_score_bad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
