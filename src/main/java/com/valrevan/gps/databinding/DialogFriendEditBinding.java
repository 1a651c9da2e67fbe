/*
 * Gives callers typed access to a dialog's name input, cancel image and OK button. Both inflate
 * overloads end in bind, which looks the three ids up in a fixed order and either builds the
 * holder or throws on the first one absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_friend_edit that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFriendEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final Button btOk;

    private DialogFriendEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
            @NonNull ImageView ivCancel, @NonNull Button btOk) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.ivCancel = ivCancel;
        this.btOk = btOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFriendEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout's root attributes get no parent to resolve layout params
        // against, and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, which is
        // the view bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_friend_edit, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFriendEditBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the first view found
        // missing.
        int id;
        missingId: {
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.bt_ok;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all three children were found.
            return new DialogFriendEditBinding((ConstraintLayout) rootView, edtName, ivCancel, btOk);
        }
        // Example: with no edt_name view, id stays R.id.edt_name and the message ends with its
        // resource name, of the form package:id/edt_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
