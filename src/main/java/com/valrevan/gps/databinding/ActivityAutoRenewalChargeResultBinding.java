/*
 * Binds the auto-renewal charge result layout: two TextViews for actions, an image, three result
 * texts and the navigation view. The inflate methods build the tree and call bind, which looks up
 * the seven children by id in order and passes them to the private constructor with the
 * ConstraintLayout root. A binding exists only when every lookup succeeds; otherwise bind throws,
 * naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAutoRenewalChargeResultBinding implements ViewBinding {
    /**
     * Its type is ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so any TextView or subclass with this id satisfies the lookup.
     */
    @NonNull
    public final TextView btnOrder;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvMemberValidity;

    @NonNull
    public final TextView tvResultDesc;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Private so that instances come only from bind, once all seven children are non-null.
     */
    private ActivityAutoRenewalChargeResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnOrder, @NonNull TextView btnReturn, @NonNull ImageView ivSuccess,
            @NonNull TextView tvMemberValidity, @NonNull TextView tvResultDesc,
            @NonNull TextView tvResultTitle, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.btnOrder = btnOrder;
        this.btnReturn = btnReturn;
        this.ivSuccess = ivSuccess;
        this.tvMemberValidity = tvMemberValidity;
        this.tvResultDesc = tvResultDesc;
        this.tvResultTitle = tvResultTitle;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoRenewalChargeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoRenewalChargeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added with addView, so the returned root is the layout's
        // own top view; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auto_renewal_charge_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoRenewalChargeResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // A null lookup breaks to the throw below, skipping the rest of the lookups and the
        // constructor.
        missingId: {
            id = R.id.btn_order;
            TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.iv_success;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.tv_member_validity;
            TextView tvMemberValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberValidity == null) {
                break missingId;
            }

            id = R.id.tv_result_desc;
            TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // Arguments follow lookup order; the cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            return new ActivityAutoRenewalChargeResultBinding((ConstraintLayout) rootView, btnOrder,
                    btnReturn, ivSuccess, tvMemberValidity, tvResultDesc, tvResultTitle,
                    viewNavigation);
        }
        // Converts the failed id to its resource name; if tv_result_desc alone is missing, the
        // message ends with that id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
