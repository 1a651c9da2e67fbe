/*
 * Wraps the dialog_join_success tree, exposing two text views and a nested binding for the layout
 * included as include_detail. inflate creates the tree and calls bind, which searches
 * include_detail, tv_confirm and tv_title in that order. The included root is wrapped by
 * ItemIdentityDetailBinding.bind before the text views are searched, and any id that comes back
 * empty stops the process with a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_join_success that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogJoinSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding over the included layout rather than a single view, so its children are
     * reached as includeDetail's own fields.
     */
    @NonNull
    public final ItemIdentityDetailBinding includeDetail;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind supplies its arguments.
     */
    private DialogJoinSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemIdentityDetailBinding includeDetail, @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.includeDetail = includeDetail;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only sets layout params here; the view is added by hand afterward when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_join_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinSuccessBinding bind(@NonNull View rootView) {
        // The id under lookup, reported when a break leaves the block.
        int id;
        missingId: {
            id = R.id.include_detail;
            // Looked up as a plain View because it is the root of the included layout;
            // findChildViewById searches beneath rootView, not rootView itself.
            View includeDetail = ViewBindings.findChildViewById(rootView, id);
            if (includeDetail == null) {
                break missingId;
            }
            // Builds the nested binding right away, so this runs before tv_confirm and tv_title
            // are searched, and whatever it throws propagates from here.
            ItemIdentityDetailBinding binding_includeDetail = ItemIdentityDetailBinding.bind(includeDetail);

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // If tv_confirm was already missing, this lookup does not run and only tv_confirm is
            // named.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogJoinSuccessBinding((ConstraintLayout) rootView, binding_includeDetail,
                    tvConfirm, tvTitle);
        }
        // Converts the absent id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
