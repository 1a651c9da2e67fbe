/*
 * Binds view_bottom_group, whose root is a LinearLayoutCompat rather than a ConstraintLayout, so
 * getRoot returns that type. bind resolves eight children: bar_sticky, three indicator TextViews,
 * indicator_group_type, two ImageViews and recycler_group. Each lookup sits inside the previous
 * one's null check, so a binding is built only when all eight exist. A failure names the first
 * absent id in that order. inflate creates the layout detached and passes its root to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Same type as the root but a separate child, found by id bar_sticky. It is never the root
     * itself.
     */
    @NonNull
    public final LinearLayoutCompat barSticky;

    @NonNull
    public final TextView indicator1;

    @NonNull
    public final TextView indicator2;

    @NonNull
    public final TextView indicator3;

    /**
     * A ConstraintLayout child looked up after the three indicator text views. Its own children
     * are not exposed by this binding.
     */
    @NonNull
    public final ConstraintLayout indicatorGroupType;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivGroupMore;

    @NonNull
    public final RecyclerView recyclerGroup;

    private ViewBottomGroupBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat barSticky, @NonNull TextView indicator1, @NonNull TextView indicator2, @NonNull TextView indicator3, @NonNull ConstraintLayout indicatorGroupType, @NonNull ImageView iv1, @NonNull ImageView ivGroupMore, @NonNull RecyclerView recyclerGroup) {
        this.rootView = rootView;
        this.barSticky = barSticky;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicatorGroupType = indicatorGroupType;
        this.iv1 = iv1;
        this.ivGroupMore = ivGroupMore;
        this.recyclerGroup = recyclerGroup;
    }

    @NonNull
    public static ViewBottomGroupBinding bind(@NonNull View rootView) {
        // i always equals the id of the current lookup, which lets the shared error path below
        // report the right resource.
        int i = R.id.bar_sticky;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
        if (linearLayoutCompat != null) {
            i = R.id.indicator1;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.indicator2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = R.id.indicator3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        i = R.id.indicator_group_type;
                        // The lookup returns a plain View, so this cast fails with
                        // ClassCastException if indicator_group_type is some other layout type.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (constraintLayout != null) {
                            i = R.id.iv1;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView != null) {
                                i = R.id.iv_group_more;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView2 != null) {
                                    i = R.id.recycler_group;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                    if (recyclerView != null) {
                                        // The root is cast to LinearLayoutCompat only here, after
                                        // all eight children are found. Binding a root of another
                                        // type fails at this point.
                                        return new ViewBottomGroupBinding((LinearLayoutCompat) rootView, linearLayoutCompat, textView, textView2, textView3, constraintLayout, imageView, imageView2, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if bar_sticky and indicator1 to indicator3 are found but indicator_group_type
        // is not, i holds R.id.indicator_group_type. The exception text ends with a name like
        // package:id/indicator_group_type, and iv1, iv_group_more and recycler_group are not
        // searched.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root that bind needs, not parent.
        // Attaching follows by hand and needs a non-null parent.
        View rootView = inflater.inflate(R.layout.view_bottom_group, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
