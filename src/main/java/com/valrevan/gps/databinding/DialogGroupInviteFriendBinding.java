/*
 * Binds a dialog's face and invite buttons plus a cancel image to typed final fields. inflate
 * creates the tree and passes the root to bind. bind checks the three ids in order, builds the
 * holder once all are found, and otherwise throws a NullPointerException naming the first id
 * missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_group_invite_friend that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogGroupInviteFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFace;

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final ImageView ivCancel;

    private DialogGroupInviteFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnFace, @NonNull Button btnInvite, @NonNull ImageView ivCancel) {
        this.rootView = rootView;
        this.btnFace = btnFace;
        this.btnInvite = btnInvite;
        this.ivCancel = ivCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root itself because attachToParent is not passed on; attaching
        // happens just below.
        View root = inflater.inflate(R.layout.dialog_group_invite_friend, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupInviteFriendBinding bind(@NonNull View rootView) {
        int id;
        // Any break below exits this block and reaches the throw; only the return inside it avoids
        // the exception.
        missingId: {
            id = R.id.btn_face;
            // A view with this id that is not a Button throws ClassCastException at this
            // assignment instead of taking the missing-id path.
            Button btnFace = ViewBindings.findChildViewById(rootView, id);
            if (btnFace == null) {
                break missingId;
            }

            id = R.id.btn_invite;
            Button btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            // Reached only after both buttons are found; if all three ids are absent, the error
            // names btn_face.
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the root is a ConstraintLayout.
            return new DialogGroupInviteFriendBinding((ConstraintLayout) rootView, btnFace,
                    btnInvite, ivCancel);
        }
        // The id still holds the failed lookup, so its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
