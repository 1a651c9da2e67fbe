/*
 * Wraps a step layout whose root is a RoundCornerView and holds nine required descendants: a
 * RoundCornerBtnView, three ImageViews, three TextViews, a nested RoundCornerView and a
 * ConstraintLayout. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then call bind. bind checks the ids one by one in a fixed order and builds the
 * object only when all nine are found. Otherwise it throws a NullPointerException naming the first
 * id that is absent.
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
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerView;

public final class LayoutStep3Binding implements ViewBinding {
    /**
     * Unlike the other step layouts here, the root is a RoundCornerView, so getRoot returns that
     * type and bind casts to it.
     */
    @NonNull
    private final RoundCornerView rootView;

    @NonNull
    public final RoundCornerBtnView btnNext;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvTitle;

    /**
     * A second RoundCornerView that is looked up by id under the root. It is a different view from
     * rootView, even though both have the same type.
     */
    @NonNull
    public final RoundCornerView viewContent;

    /**
     * A ConstraintLayout that is a descendant of the root, looked up by id like the other fields
     * and not the root itself.
     */
    @NonNull
    public final ConstraintLayout viewSetting;

    /**
     * Private. bind is its only caller and passes it views already checked to be non-null.
     */
    private LayoutStep3Binding(@NonNull RoundCornerView rootView, @NonNull RoundCornerBtnView btnNext,
                               @NonNull ImageView ivCancel, @NonNull ImageView ivHand, @NonNull ImageView ivSetting,
                               @NonNull TextView tvName, @NonNull TextView tvStep, @NonNull TextView tvTitle,
                               @NonNull RoundCornerView viewContent, @NonNull ConstraintLayout viewSetting) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivCancel = ivCancel;
        this.ivHand = ivHand;
        this.ivSetting = ivSetting;
        this.tvName = tvName;
        this.tvStep = tvStep;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
        this.viewSetting = viewSetting;
    }

    @Override
    @NonNull
    public RoundCornerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Raw integer layout resource. attachToRoot is false so that bind receives the
        // RoundCornerView root rather than parent.
        View root = inflater.inflate(2131559113, parent, false);
        // Adding happens here instead of in the inflater, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStep3Binding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the code after the labeled block can name the missing
        // view.
        int id;
        missingId: {
            // Nine lookups run in this order and stop at the first null. For example, a layout
            // missing ivSetting and tvTitle is reported as missing ivSetting, because ivSetting is
            // looked up first.
            id = R.id.btnNext;
            RoundCornerBtnView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.ivHand;
            ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }
            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvStep;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewContent;
            RoundCornerView viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            id = R.id.viewSetting;
            ConstraintLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewSetting == null) {
                break missingId;
            }
            // rootView must be a RoundCornerView. A root of any other type fails here with a
            // ClassCastException.
            return new LayoutStep3Binding((RoundCornerView) rootView, btnNext, ivCancel, ivHand, ivSetting, tvName,
                    tvStep, tvTitle, viewContent, viewSetting);
        }
        // Reached only by a break. If viewSetting is the only view missing, id holds
        // R.id.viewSetting and the message ends with a name of the form package:id/viewSetting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
