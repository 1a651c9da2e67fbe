/*
 * Binds fence_generic_widget_collection_baidu, a RelativeLayout holding plus and minus images
 * inside a LinearLayout, plus custom PositionCarView, PositionItselfView and ZoomView widgets.
 * bind looks up the six children one after another, tracking the current ID so that a missing
 * child is named in the thrown exception. It returns a binding only when all six are present. The
 * inflate overloads create the tree and route its root through bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

public final class FenceGenericWidgetCollectionBaiduBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout object as rootView; bind passes the root for both, and
     * this field is never looked up by ID.
     */
    @NonNull
    public final RelativeLayout fenceGenericWidgetCollectionRv;

    @NonNull
    public final ImageView imageMinus2;

    @NonNull
    public final ImageView imagePlus2;

    @NonNull
    public final LinearLayout plusMinus2;

    @NonNull
    public final PositionCarView vPositionCar;

    @NonNull
    public final PositionItselfView vPositionItself;

    @NonNull
    public final ZoomView vZoom;

    private FenceGenericWidgetCollectionBaiduBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull RelativeLayout fenceGenericWidgetCollectionRv, @NonNull ImageView imageMinus2, @NonNull ImageView imagePlus2, @NonNull LinearLayout plusMinus2, @NonNull PositionCarView vPositionCar,
            @NonNull PositionItselfView vPositionItself, @NonNull ZoomView vZoom) {
        this.rootView = relativeLayout;
        this.fenceGenericWidgetCollectionRv = fenceGenericWidgetCollectionRv;
        this.imageMinus2 = imageMinus2;
        this.imagePlus2 = imagePlus2;
        this.plusMinus2 = plusMinus2;
        this.vPositionCar = vPositionCar;
        this.vPositionItself = vPositionItself;
        this.vZoom = vZoom;
    }

    @NonNull
    public static FenceGenericWidgetCollectionBaiduBinding bind(@NonNull View view) {
        // The root is cast before any lookup. A root of another type therefore fails with
        // ClassCastException even when every child is present, and before a missing child could be
        // reported.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i holds the ID being looked up. For example, if image_minus2, image_plus2 and
        // plus_minus2 exist but v_position_car is missing, i stays R.id.v_position_car, the last
        // two lookups are skipped, and the message names v_position_car.
        int i = R.id.image_minus2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_minus2);
        if (imageView != null) {
            i = R.id.image_plus2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_plus2);
            if (imageView2 != null) {
                i = R.id.plus_minus2;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.plus_minus2);
                if (linearLayout != null) {
                    i = R.id.v_position_car;
                    PositionCarView positionCarView = (PositionCarView) ViewBindings.findChildViewById(view, R.id.v_position_car);
                    if (positionCarView != null) {
                        i = R.id.v_position_itself;
                        PositionItselfView positionItselfView = (PositionItselfView) ViewBindings.findChildViewById(view, R.id.v_position_itself);
                        if (positionItselfView != null) {
                            i = R.id.v_zoom;
                            ZoomView zoomView = (ZoomView) ViewBindings.findChildViewById(view, R.id.v_zoom);
                            if (zoomView != null) {
                                // Reached only when all six lookups returned non-null views; the
                                // root is passed twice, filling both rootView and
                                // fenceGenericWidgetCollectionRv.
                                return new FenceGenericWidgetCollectionBaiduBinding(relativeLayout, relativeLayout, imageView, imageView2, linearLayout, positionCarView, positionItselfView, zoomView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FenceGenericWidgetCollectionBaiduBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FenceGenericWidgetCollectionBaiduBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the layout's root, which the cast in bind
        // needs; the optional parent only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fence_generic_widget_collection_baidu, viewGroup, false);
        if (z) {
            // Requires a non-null parent whenever z is true, and the view is added before bind, so
            // it remains in the parent even if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
