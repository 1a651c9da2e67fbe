/*
 * Binds the view_bottom layout, a ConstraintLayout root holding five TextViews, and exposes them
 * as final fields. bind looks up each child by id in a fixed order and builds the binding only
 * after all five are found. The inflate overloads create the layout and then call bind. The
 * binding only stores these references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNavigation;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvReplay;

    private ViewBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetail, @NonNull TextView tvMore, @NonNull TextView tvNavigation, @NonNull TextView tvRecord, @NonNull TextView tvReplay) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvMore = tvMore;
        this.tvNavigation = tvNavigation;
        this.tvRecord = tvRecord;
        this.tvReplay = tvReplay;
    }

    @NonNull
    public static ViewBottomBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup in progress, so when a lookup returns null, the
        // error below names exactly that id.
        int i = R.id.tv_detail;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.tv_more;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.tv_navigation;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = R.id.tv_record;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        i = R.id.tv_replay;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView5 != null) {
                            // The root is cast only after every child has been found. If the root
                            // is not a ConstraintLayout, this cast throws ClassCastException, not
                            // the missing-view error.
                            return new ViewBottomBinding((ConstraintLayout) rootView, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }

        // Reached on the first missing child, and later ids are not checked. For example, if
        // tv_detail and tv_more exist but tv_navigation does not, i equals R.id.tv_navigation and
        // the message ends with a name of the form package:id/tv_navigation.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind needs. A non-null parent still supplies layout params. Attaching is then done by
        // hand, so parent must be non-null whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.view_bottom, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
