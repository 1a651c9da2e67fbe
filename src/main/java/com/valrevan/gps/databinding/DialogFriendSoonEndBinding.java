/*
 * Exposes a dialog's buy button, cancel image and content text as typed final fields, with the
 * same field names and lookup order as DialogFriendEndBinding but for the dialog_friend_soon_end
 * layout. inflate builds the tree and passes the root to bind. bind constructs the holder only
 * when all three ids resolve, else throws naming the first missing one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_friend_soon_end that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFriendSoonEndBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btBuy;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvContent;

    private DialogFriendSoonEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBuy,
            @NonNull ImageView ivCancel, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btBuy = btBuy;
        this.ivCancel = ivCancel;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFriendSoonEndBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendSoonEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root; attaching is done separately
        // below when requested.
        View root = inflater.inflate(R.layout.dialog_friend_soon_end, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFriendSoonEndBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
        missingId: {
            id = R.id.bt_buy;
            Button btBuy = ViewBindings.findChildViewById(rootView, id);
            if (btBuy == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            // If bt_buy and iv_cancel were found but tv_content was not, id now equals
            // R.id.tv_content and the error names it.
            if (tvContent == null) {
                break missingId;
            }

            // Succeeds only if the root is a ConstraintLayout; any other root type throws here.
            return new DialogFriendSoonEndBinding((ConstraintLayout) rootView, btBuy, ivCancel,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
