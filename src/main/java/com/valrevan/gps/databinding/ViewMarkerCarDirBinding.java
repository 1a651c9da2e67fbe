/*
 * Wraps a layout whose root is a single ImageView, so the binding has no children to look up. bind
 * only checks that the root is not null and casts it, and getRoot returns that image view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewMarkerCarDirBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private ViewMarkerCarDirBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewMarkerCarDirBinding bind(@NonNull View view) {
        // With no child IDs to resolve, the only failure bind guards against is a null root, which
        // it reports as "rootView".
        if (view != null) {
            // A root that is not an ImageView fails at this cast.
            return new ViewMarkerCarDirBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewMarkerCarDirBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMarkerCarDirBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate returns the ImageView root itself because attachToRoot is false.
        View root = layoutInflater.inflate(2131559346, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
