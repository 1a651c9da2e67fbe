/*
 * Binds the views of the dialog_reward layout: two images, two text views and the root
 * ConstraintLayout. inflate turns the layout into views and passes the root to bind. bind finds
 * iv_activity, iv_close, tv_time and tv_title in that order and throws on the first absent one.
 * The returned object only keeps references, so reading a field reaches the live view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogRewardBinding implements ViewBinding {
    /**
     * The cast root passed to the constructor. Unlike some other bindings here, no public field
     * refers to it, so callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActivity,
            @NonNull ImageView ivClose, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivActivity = ivActivity;
        this.ivClose = ivClose;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogRewardBinding bind(@NonNull View view) {
        // Suppose iv_activity and iv_close are present but tv_time is missing. The chain stops at
        // the third check, and the message names tv_time, the value id holds at that point.
        int id = R.id.iv_activity;
        ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_activity);
        if (ivActivity != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                if (tvTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout last, only once all four children
                        // are found.
                        return new DialogRewardBinding((ConstraintLayout) view, ivActivity, ivClose, tvTime,
                                tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only contributes layout params during inflation. Attaching waits for
        // attachToParent, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_reward, viewGroup, false);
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
