/*
 * Wraps the view_phone_bottom_panel layout, a LinearLayout root with two TextView children exposed
 * as tvItem1 and tvItem2. The inflate overloads inflate the layout and delegate to bind. bind
 * returns a binding only when both children are found; otherwise it throws with the missing id's
 * resource name.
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

public final class ViewPhoneBottomPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    /**
     * Called only from bind with both TextViews already checked for null.
     */
    private ViewPhoneBottomPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem1,
            @NonNull TextView tvItem2) {
        this.rootView = rootView;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhoneBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhoneBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets parent supply layout params. If attachToParent
        // is true with a null parent, addView fails.
        View root = inflater.inflate(R.layout.view_phone_bottom_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhoneBottomPanelBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // tv_item1 is checked before tv_item2, so if both are missing, the message names
            // tv_item1.
            id = R.id.tv_item1;
            TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item2;
            TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2 == null) {
                break missingId;
            }

            // Unlike most panels in this package, the root here is cast to LinearLayout. Any other
            // root type throws ClassCastException.
            return new ViewPhoneBottomPanelBinding((LinearLayout) rootView, tvItem1, tvItem2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
