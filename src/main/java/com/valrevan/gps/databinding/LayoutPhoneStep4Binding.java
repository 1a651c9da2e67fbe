/*
 * Binds the views of layout_phone_step4 to typed fields: two images, four text views and a nested
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind checks
 * the seven ids in a fixed order and throws a NullPointerException naming the first id that has no
 * matching view. The constructor is private, so instances come only from bind and every public
 * field is a view that was found.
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

public final class LayoutPhoneStep4Binding implements ViewBinding {
    /**
     * Handed out by getRoot. It is cast to ConstraintLayout only after all seven children are
     * found, so a root of another class fails with ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvGuideDel;

    @NonNull
    public final TextView tvGuideKeep;

    @NonNull
    public final TextView tvGuideTips;

    @NonNull
    public final TextView tvName;

    /**
     * The only bound child that is itself a ConstraintLayout. It is looked up last, so it is
     * reported missing only when the six other views were all found.
     */
    @NonNull
    public final ConstraintLayout viewAnchor;

    private LayoutPhoneStep4Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGuideArrow, @NonNull ImageView ivHeader,
            @NonNull TextView tvGuideDel, @NonNull TextView tvGuideKeep,
            @NonNull TextView tvGuideTips, @NonNull TextView tvName,
            @NonNull ConstraintLayout viewAnchor) {
        this.rootView = rootView;
        this.ivGuideArrow = ivGuideArrow;
        this.ivHeader = ivHeader;
        this.tvGuideDel = tvGuideDel;
        this.tvGuideKeep = tvGuideKeep;
        this.tvGuideTips = tvGuideTips;
        this.tvName = tvName;
        this.viewAnchor = viewAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static LayoutPhoneStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static LayoutPhoneStep4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching is done by the
        // addView below, so bind always gets the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.layout_phone_step4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhoneStep4Binding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_guide_arrow;
            ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideArrow == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_guide_del;
            TextView tvGuideDel = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDel == null) {
                break missingId;
            }

            id = R.id.tv_guide_keep;
            TextView tvGuideKeep = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideKeep == null) {
                break missingId;
            }

            id = R.id.tv_guide_tips;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_anchor;
            ConstraintLayout viewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchor == null) {
                break missingId;
            }

            return new LayoutPhoneStep4Binding((ConstraintLayout) rootView, ivGuideArrow, ivHeader,
                    tvGuideDel, tvGuideKeep, tvGuideTips, tvName, viewAnchor);
        }
        // Example: with tv_guide_del and view_anchor both missing, the search stops at
        // tv_guide_del, so id holds that id and the message names only it, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
