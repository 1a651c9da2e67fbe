/*
 * Gives typed access to the item_card_bottom layout, whose root view is itself a BottomDetailView,
 * so getRoot and the bottomSheet field return the same object. Both inflate overloads end in bind,
 * which checks for null and casts the root instead of searching for children.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BottomDetailView;

public final class ItemCardBottomBinding implements ViewBinding {

    @NonNull
    private final BottomDetailView rootView;

    @NonNull
    public final BottomDetailView bottomSheet;

    private ItemCardBottomBinding(@NonNull BottomDetailView rootView, @NonNull BottomDetailView bottomSheet) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
    }

    @Override
    @NonNull
    public BottomDetailView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBottomBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root passed in is not a BottomDetailView.
        BottomDetailView bottomSheet = (BottomDetailView) rootView;

        return new ItemCardBottomBinding((BottomDetailView) rootView, bottomSheet);
    }

    @NonNull
    public static ItemCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_card_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
