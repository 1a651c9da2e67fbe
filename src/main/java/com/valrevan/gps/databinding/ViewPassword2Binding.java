/*
 * Wraps the view_password2 layout: a ConstraintLayout root holding a ClearEditText, an ImageView
 * and a TextView, each exposed as a public final field. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the three children in a fixed order and throws on the
 * first one absent. Otherwise it casts the root and calls the private constructor, so a returned
 * binding never holds a null child.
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
import com.valrevan.gps.widget.ClearEditText;

public final class ViewPassword2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText edtContent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only once all three lookups have succeeded.
     */
    private ViewPassword2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText edtContent, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPassword2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPassword2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; addView below does it, so parent may
        // be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.view_password2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPassword2Binding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several children are missing, the
            // exception names the first absent one in this sequence: edt_content, then iv_icon,
            // then tv_title.
            id = R.id.edt_content;
            ClearEditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewPassword2Binding((ConstraintLayout) rootView, edtContent, ivIcon,
                    tvTitle);
        }
        // id is the id of the failed lookup, and getResourceName turns it into a readable resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
