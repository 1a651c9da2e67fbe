/*
 * Resolves the alarm notice dialog's two images, date text, title text and map view into typed
 * fields. inflate builds the layout and passes its root to bind; bind looks up the five views in
 * order, returns a holder over them when all exist, and otherwise throws naming the first one
 * absent.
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
import com.valrevan.gps.widget.MapDelegateView;

/**
 * Holds the views of R.layout.dialog_alarm_notice that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogAlarmNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MapDelegateView viewMap;

    private DialogAlarmNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv2,
            @NonNull ImageView ivCancel, @NonNull TextView tvDate, @NonNull TextView tvTitle,
            @NonNull MapDelegateView viewMap) {
        this.rootView = rootView;
        this.iv2 = iv2;
        this.ivCancel = ivCancel;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.viewMap = viewMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false the returned view is the layout root, not parent; the
        // separate addView then attaches it when requested.
        View root = inflater.inflate(R.layout.dialog_alarm_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlarmNoticeBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and read only after a break, so it always names the
        // view whose search returned null.
        int id;
        missingId: {
            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // If the date text is missing, the two images have already been found, the block exits
            // here, and the title and map are never searched.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_map;
            MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; another root class throws
            // ClassCastException even with all children found.
            return new DialogAlarmNoticeBinding((ConstraintLayout) rootView, iv2, ivCancel, tvDate,
                    tvTitle, viewMap);
        }
        // The resource name of the missing id, such as one ending in id/tv_date, completes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
