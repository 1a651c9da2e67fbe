/*
 * Binds fence_circle_centre1, a LinearLayout whose one required child is the text_raduis TextView.
 * bind throws when that child is absent, and the inflate overloads create the layout before
 * binding it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceCircleCentre1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textRaduis;

    private FenceCircleCentre1Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.textRaduis = textView;
    }

    @NonNull
    public static FenceCircleCentre1Binding bind(@NonNull View view) {
        // With a single child there is no running ID variable; the failure message uses
        // R.id.text_raduis directly.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_raduis);
        if (textView != null) {
            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new FenceCircleCentre1Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_raduis));
    }

    @NonNull
    public static FenceCircleCentre1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FenceCircleCentre1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent, which the cast in bind relies on.
        View inflate = layoutInflater.inflate(R.layout.fence_circle_centre1, viewGroup, false);
        // Passing z true with a null parent makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
