/*
 * Binds the views of the dialog_remote_capture layout to typed fields, with a LinearLayout as
 * root. The image field is a RoundedImageView from the makeramen library, so the child with id
 * iv_image must be that type or a subclass, or the cast in bind throws. inflate builds the tree
 * and passes it to bind, which checks four children in order before wrapping them. getRoot exposes
 * the root LinearLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class DialogRemoteCaptureBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; no public field refers to it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final TextView queryContentTv;

    @NonNull
    public final TextView queryTitleTv;

    private DialogRemoteCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RoundedImageView ivImage, @NonNull TextView queryContentTv,
            @NonNull TextView queryTitleTv) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.queryContentTv = queryContentTv;
        this.queryTitleTv = queryTitleTv;
    }

    @NonNull
    public static DialogRemoteCaptureBinding bind(@NonNull View view) {
        // The search order is iv_close, iv_image, query_content_tv, query_title_tv, and id always
        // holds the one being searched. So if query_content_tv is absent, the message names
        // query_content_tv even though the two earlier views were found.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_image;
            RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.query_content_tv;
                TextView queryContentTv = (TextView) ViewBindings.findChildViewById(view, R.id.query_content_tv);
                if (queryContentTv != null) {
                    id = R.id.query_title_tv;
                    TextView queryTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.query_title_tv);
                    if (queryTitleTv != null) {
                        // The root is cast only after all four children are found, so a missing
                        // child is reported before a wrong root type would be.
                        return new DialogRemoteCaptureBinding((LinearLayout) view, ivClose, ivImage, queryContentTv,
                                queryTitleTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRemoteCaptureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRemoteCaptureBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_remote_capture, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
