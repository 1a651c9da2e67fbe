/*
 * Binds the view_device_bottom_panel layout, a LinearLayoutCompat root with two required
 * TextViews, through the same inflate-then-bind path as the other bindings. bind throws if either
 * child is missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewDeviceBottomPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvItem1;
    @NonNull
    public final TextView tvItem2;

    /**
     * Private: created only by bind, with tvItem1 and tvItem2 in that order, since both share the
     * TextView type.
     */
    private ViewDeviceBottomPanelBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = linearLayoutCompat;
        this.tvItem1 = textView;
        this.tvItem2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDeviceBottomPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDeviceBottomPanelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so viewGroup only supplies layout params; when attachToParent is
        // true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.view_device_bottom_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewDeviceBottomPanelBinding bind(@NonNull View view) {
        // i follows the current lookup: with tv_item1 present and tv_item2 absent, the message
        // names tv_item2.
        int i = R.id.tv_item1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item1);
        if (textView != null) {
            i = R.id.tv_item2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item2);
            if (textView2 != null) {
                // The root cast requires a LinearLayoutCompat; another root type fails here with
                // ClassCastException.
                return new ViewDeviceBottomPanelBinding((LinearLayoutCompat) view, textView, textView2);
            }
        }
        // getResourceName gives the ID's package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
