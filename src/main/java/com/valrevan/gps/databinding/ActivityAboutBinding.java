/*
 * Holds typed references to every required view in the about-screen layout, so callers read fields
 * instead of searching the tree by id again. An instance comes from one of the inflate methods,
 * which build the tree and pass its root on, or from bind called with an already inflated root;
 * every path ends in bind. bind resolves each child by id, in a fixed order, and hands them all to
 * the private constructor. The fields are final and set once, so a binding stays tied to the one
 * view tree it was built from. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Implements ViewBinding, whose getRoot contract exposes the top view of the bound tree to code
 * that only knows the interface.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; its type is ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBackup;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvRelease;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdate;

    /**
     * A ConstraintLayout Group, which changes the visibility of the views it references all
     * together rather than holding them as children.
     */
    @NonNull
    public final Group viewGroup;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Private so that instances come only from bind, after each argument has been checked against
     * null.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivLine, @NonNull ScrollView scrollView,
            @NonNull TextView tvAgreement, @NonNull TextView tvBackup, @NonNull TextView tvDesc,
            @NonNull TextView tvName, @NonNull TextView tvPolicy, @NonNull TextView tvPublish,
            @NonNull TextView tvRelease, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
            @NonNull Group viewGroup, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivLine = ivLine;
        this.scrollView = scrollView;
        this.tvAgreement = tvAgreement;
        this.tvBackup = tvBackup;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPolicy = tvPolicy;
        this.tvPublish = tvPublish;
        this.tvRelease = tvRelease;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.viewGroup = viewGroup;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater returns a detached tree whose root has
        // no parent to resolve its layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so root is the layout's
        // own top view rather than the parent; when attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Labeled block: any failed lookup jumps past the constructor to the throw below. Lookups
        // run in field order, so when several views are missing only the first is named.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            // This id comes from a library package's R class rather than the app's own, so the
            // scroll view in this layout must carry that exact id.
            id = com.stripe.android.payments.R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_backup;
            TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
            if (tvBackup == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_release;
            TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
            if (tvRelease == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.view_group;
            Group viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a ConstraintLayout,
            // for example a root taken from some other layout.
            return new ActivityAboutBinding((ConstraintLayout) rootView, ivIcon, ivLine, scrollView,
                    tvAgreement, tvBackup, tvDesc, tvName, tvPolicy, tvPublish, tvRelease, tvTitle,
                    tvUpdate, viewGroup, viewNavigation);
        }
        // getResourceName turns the int id into a full resource name for the message; if iv_line
        // alone is missing, the text ends with the id entry for iv_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
