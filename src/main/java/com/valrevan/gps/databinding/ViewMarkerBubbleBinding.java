/*
 * Binds seven children of a ConstraintLayout marker bubble layout, including a RoundedImageView
 * from a library and the RoundCornerTextView widget from this app. inflate creates the layout and
 * passes its root to bind. bind checks each child in a fixed order and builds the binding only
 * when all seven are present. Otherwise it throws a NullPointerException that names the first
 * missing resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewMarkerBubbleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAlpha;

    @NonNull
    public final ImageView ivCircle;

    /**
     * ivIcon uses the same ID and type as in ViewMarkerCarBinding and
     * ViewMarkerClusterAvatarBinding, so code that works on that icon can treat all three bindings
     * alike.
     */
    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final TextView tvName;

    /**
     * The cast makes bind fail with ClassCastException if this ID refers to anything other than a
     * RoundCornerTextView.
     */
    @NonNull
    public final RoundCornerTextView tvStatus;

    @NonNull
    public final RelativeLayout viewContent;

    @NonNull
    public final LinearLayout viewLocation;

    private ViewMarkerBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlpha, @NonNull ImageView ivCircle, @NonNull RoundedImageView ivIcon, @NonNull TextView tvName, @NonNull RoundCornerTextView tvStatus, @NonNull RelativeLayout viewContent, @NonNull LinearLayout viewLocation) {
        this.rootView = rootView;
        this.ivAlpha = ivAlpha;
        this.ivCircle = ivCircle;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.viewContent = viewContent;
        this.viewLocation = viewLocation;
    }

    @NonNull
    public static ViewMarkerBubbleBinding bind(@NonNull View view) {
        // i records the ID of the current lookup. If the first four children are found but
        // tvStatus is missing, i is 2131364403 when the chain ends, and that name goes into the
        // exception.
        int i = 2131362804;
        ImageView ivAlpha = (ImageView) ViewBindings.findChildViewById(view, 2131362804);
        if (ivAlpha != null) {
            i = 2131362834;
            ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(view, 2131362834);
            if (ivCircle != null) {
                i = 2131362889;
                RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362889);
                if (ivIcon != null) {
                    i = 2131364222;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, 2131364222);
                    if (tvName != null) {
                        i = 2131364403;
                        RoundCornerTextView tvStatus = (RoundCornerTextView) ViewBindings.findChildViewById(view, 2131364403);
                        if (tvStatus != null) {
                            i = 2131364618;
                            // viewContent must be a RelativeLayout and viewLocation a LinearLayout
                            // in this layout, or the casts throw.
                            RelativeLayout viewContent = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364618);
                            if (viewContent != null) {
                                i = 2131364664;
                                LinearLayout viewLocation = (LinearLayout) ViewBindings.findChildViewById(view, 2131364664);
                                if (viewLocation != null) {
                                    // All seven lookups succeeded; the root is then cast to
                                    // ConstraintLayout.
                                    return new ViewMarkerBubbleBinding((ConstraintLayout) view, ivAlpha, ivCircle, ivIcon, tvName, tvStatus, viewContent, viewLocation);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMarkerBubbleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the bubble's own root for bind, while
        // viewGroup, if given, supplies layout parameters.
        View root = layoutInflater.inflate(2131559344, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
