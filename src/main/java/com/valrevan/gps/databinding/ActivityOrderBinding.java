/*
 * Collects the order screen's tab indicator, navigation bar and view pager into one holder.
 * inflate builds the layout and passes its root to bind; bind can also wrap a root inflated
 * elsewhere. bind checks the three children in the order indicator, navigation, pager and only
 * builds the holder when all exist, otherwise throwing for the first absent one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_order that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final ViewPager viewPager;

    private ActivityOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator magicIndicator, @NonNull NavigationView viewNavigation,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewNavigation = viewNavigation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's root as the return value; attaching
        // through addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides the error: if both indicator and pager are missing, the block
            // exits here and the message names magic_indicator.
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout at the top of the layout; a differently
            // typed root raises ClassCastException.
            return new ActivityOrderBinding((ConstraintLayout) rootView, magicIndicator,
                    viewNavigation, viewPager);
        }
        // Converts the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
