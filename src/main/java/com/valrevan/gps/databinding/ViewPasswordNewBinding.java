/*
 * Wraps the view_password_new layout and gives typed access to its ConstraintLayout root, a
 * ClearEditText, an ImageView and a TextView. Inflating goes through bind, which checks each child
 * id in turn. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ViewPasswordNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText edtPsw;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final TextView tvIc;

    /**
     * Private, so bind is the only way to build one, and bind passes only references it has
     * already null-checked.
     */
    private ViewPasswordNewBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtPsw,
            @NonNull ImageView ivEye, @NonNull TextView tvIc) {
        this.rootView = rootView;
        this.edtPsw = edtPsw;
        this.ivEye = ivEye;
        this.tvIc = tvIc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens afterwards via
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_password_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPasswordNewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // If edt_psw is present but iv_eye is not, the break below iv_eye leaves id set to
            // R.id.iv_eye, and tv_ic is never looked up.
            id = R.id.edt_psw;
            ClearEditText edtPsw = ViewBindings.findChildViewById(rootView, id);
            if (edtPsw == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.tv_ic;
            TextView tvIc = ViewBindings.findChildViewById(rootView, id);
            if (tvIc == null) {
                break missingId;
            }

            // Throws ClassCastException when the supplied root is not a ConstraintLayout.
            return new ViewPasswordNewBinding((ConstraintLayout) rootView, edtPsw, ivEye, tvIc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
