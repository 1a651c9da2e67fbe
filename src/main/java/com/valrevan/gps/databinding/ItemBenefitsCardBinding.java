/*
 * Wraps the item_benefits_card layout, whose root is a single ImageView. Inflation and bind work
 * as in the other bindings here but have no children to resolve. getRoot narrows its return type
 * to ImageView, so callers can set the image without casting.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.item_benefits_card that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemBenefitsCardBinding implements ViewBinding {
    /**
     * The layout root itself; no other views are stored.
     */
    @NonNull
    private final ImageView rootView;

    private ItemBenefitsCardBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_benefits_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitsCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be an ImageView; otherwise this cast throws ClassCastException.
        return new ItemBenefitsCardBinding((ImageView) rootView);
    }
}
