/*
 * Binds the custom_fence_add_popup layout: a LinearLayout root and one RoundCornerBtnView under
 * btn_add. bind fails with a NullPointerException naming btn_add if that view is absent, so btnAdd
 * is never null in a returned binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class CustomFenceAddPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RoundCornerBtnView. A view of another class under btn_add fails the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final RoundCornerBtnView btnAdd;

    private CustomFenceAddPopupBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerBtnView btnAdd) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomFenceAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFenceAddPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params. Attaching is done by the addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_fence_add_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomFenceAddPopupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is only one lookup, so a break here always reports btn_add.
        missingId: {
            id = R.id.btn_add;
            RoundCornerBtnView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            return new CustomFenceAddPopupBinding((LinearLayout) rootView, btnAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
