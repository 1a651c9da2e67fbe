/*
 * Binds the fragment_new_user layout, exposing two buttons, two image views and two
 * RoundCornerView views under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind. bind checks the six ids in a fixed order and builds the binding only when all are present,
 * otherwise it throws with the first missing id's name.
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
import com.valrevan.gps.widget.RoundCornerView;

public final class FragmentNewUserBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBind;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final ImageView ivBind;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final RoundCornerView viewBind;

    @NonNull
    public final RoundCornerView viewHome;

    /**
     * Private, so every instance comes from bind with all views already verified non-null.
     */
    private FragmentNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
        @NonNull Button btnHome, @NonNull ImageView ivBind, @NonNull ImageView ivHome,
        @NonNull RoundCornerView viewBind, @NonNull RoundCornerView viewHome) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.btnHome = btnHome;
        this.ivBind = ivBind;
        this.ivHome = ivHome;
        this.viewBind = viewBind;
        this.viewHome = viewHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false here, the inflater only uses parent for layout params. The
        // view is attached by addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewUserBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it pointing at the missing view; the
        // throw after the block relies on this.
        missingId: {
            id = R.id.btn_bind;
            Button btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.btn_home;
            Button btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.iv_bind;
            ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
            if (ivBind == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.view_bind;
            // The assignment casts the lookup result to RoundCornerView, so a different view type
            // at view_bind fails with ClassCastException.
            RoundCornerView viewBind = ViewBindings.findChildViewById(rootView, id);
            if (viewBind == null) {
                break missingId;
            }

            id = R.id.view_home;
            RoundCornerView viewHome = ViewBindings.findChildViewById(rootView, id);
            if (viewHome == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout requires the layout's top element to be one.
            return new FragmentNewUserBinding((ConstraintLayout) rootView, btnBind, btnHome, ivBind,
                ivHome, viewBind, viewHome);
        }
        // For example, if btn_home and iv_home are both missing, only btn_home is named, since the
        // check for btn_home runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
