/*
 * Gives typed access to the views of the fragment_person_detail layout, so fragment code uses
 * fields instead of repeating id lookups. A caller gets an instance either from inflate, which
 * builds the view tree and passes its root to bind, or from bind on a tree that already exists.
 * bind looks up every required id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. When all are found, it passes most views to the private
 * constructor and then assigns seven more fields on the new instance before returning it. getRoot
 * hands back the top ConstraintLayout for the fragment to display.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.BottomFunView;
import com.valrevan.gps.widget.DetailRightTopView;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.ScrollCornerView;
import com.valrevan.gps.widget.StreetView;

public final class FragmentPersonDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is private and exposed only through getRoot, which is why bind
     * casts its argument to ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This field and the following ones down to viewStreet are final and set only by the
     * constructor, so each binding keeps the same view objects for its whole life.
     */
    @NonNull
    public final ScrollCornerView bottomSheet;
    @NonNull
    public final BottomFunView bottomView;
    @NonNull
    public final AppCompatImageView btnLayer;
    @NonNull
    public final AppCompatImageView btnLocation;
    @NonNull
    public final AppCompatImageView btnShare;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RoundedImageView ivHeader;
    @NonNull
    public final ConstraintLayout rightActions;
    @NonNull
    public final DetailRightTopView topView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final RoundCornerTextView tvCreator;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOffline;
    @NonNull
    public final TextView tvPermission;
    @NonNull
    public final TextView tvPush;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvWifi;
    @NonNull
    public final MyBatteryView viewBattery;
    @NonNull
    public final FrameLayout viewMap;
    @NonNull
    public final RoundCornerView viewName;
    @NonNull
    public final ConstraintLayout viewPermission;
    @NonNull
    public final StreetView viewStreet;
    /** The battery row (its level, charging mark and push switch) and the function grid. */
    @NonNull
    public RelativeLayout rlBattery;
    /**
     * Like rlBattery, this field and those below it are not final, and the constructor does not
     * set them. bind assigns all seven right after construction, so an instance returned by bind
     * has every one filled before any caller sees it.
     */
    @NonNull
    public CheckBox batteryPush;
    @NonNull
    public ImageView ivCoulomb;
    /**
     * Declared as plain View, so bind stores whatever view carries v_coulomb without casting it to
     * a narrower type.
     */
    @NonNull
    public View vCoulomb;
    @NonNull
    public ImageView ivCharge;
    @NonNull
    public TextView tvCoulomb;
    @NonNull
    public RecyclerView viewRecycler;

    /**
     * Private, so instances come only from bind. It stores its arguments as given without checking
     * them, and leaves the battery and grid fields for bind to fill.
     */
    private FragmentPersonDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollCornerView bottomSheet,
            @NonNull BottomFunView bottomView, @NonNull AppCompatImageView btnLayer,
            @NonNull AppCompatImageView btnLocation, @NonNull AppCompatImageView btnShare, @NonNull ImageButton ibBack,
            @NonNull ImageView ivClose, @NonNull RoundedImageView ivHeader, @NonNull ConstraintLayout rightActions,
            @NonNull DetailRightTopView topView, @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvCreator,
            @NonNull TextView tvName, @NonNull TextView tvOffline, @NonNull TextView tvPermission,
            @NonNull TextView tvPush, @NonNull TextView tvStep, @NonNull TextView tvWifi,
            @NonNull MyBatteryView viewBattery, @NonNull FrameLayout viewMap, @NonNull RoundCornerView viewName,
            @NonNull ConstraintLayout viewPermission, @NonNull StreetView viewStreet) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.bottomView = bottomView;
        this.btnLayer = btnLayer;
        this.btnLocation = btnLocation;
        this.btnShare = btnShare;
        this.ibBack = ibBack;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.rightActions = rightActions;
        this.topView = topView;
        this.tvAddress = tvAddress;
        this.tvCreator = tvCreator;
        this.tvName = tvName;
        this.tvOffline = tvOffline;
        this.tvPermission = tvPermission;
        this.tvPush = tvPush;
        this.tvStep = tvStep;
        this.tvWifi = tvWifi;
        this.viewBattery = viewBattery;
        this.viewMap = viewMap;
        this.viewName = viewName;
        this.viewPermission = viewPermission;
        this.viewStreet = viewStreet;
    }

    /**
     * Searches rootView's descendants for each id with ViewBindings.findChildViewById and casts
     * every hit to its field's declared type. A view that has the right id but a different class
     * makes the cast throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static FragmentPersonDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // id always holds the id tried last, so after a break it names the view that was not
        // found. Example: if both tv_name and tv_wifi are absent, tv_name is tested first, and the
        // exception names tv_name.
        missingId: {
            id = R.id.bottom_sheet;
            ScrollCornerView bottomSheet = (ScrollCornerView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            BottomFunView bottomView = (BottomFunView) ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btn_layer;
            AppCompatImageView btnLayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnLayer == null) {
                break missingId;
            }

            id = R.id.btn_location;
            AppCompatImageView btnLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatImageView btnShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_header;
            RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.right_actions;
            ConstraintLayout rightActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightActions == null) {
                break missingId;
            }

            id = R.id.top_view;
            DetailRightTopView topView = (DetailRightTopView) ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_creator;
            RoundCornerTextView tvCreator = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreator == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_offline;
            TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_push;
            TextView tvPush = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPush == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_wifi;
            TextView tvWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWifi == null) {
                break missingId;
            }

            id = R.id.view_battery;
            MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            id = R.id.view_map;
            FrameLayout viewMap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_name;
            RoundCornerView viewName = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            id = R.id.view_permission;
            ConstraintLayout viewPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPermission == null) {
                break missingId;
            }

            id = R.id.view_street;
            StreetView viewStreet = (StreetView) ViewBindings.findChildViewById(rootView, id);
            if (viewStreet == null) {
                break missingId;
            }

            // These last lookups are just as required as the earlier ones. A layout that lacks
            // rl_battery, the coulomb views or the recycler makes bind throw, even though their
            // fields are filled in only after construction.
            id = R.id.rl_battery;
            RelativeLayout rlBattery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBattery == null) {
                break missingId;
            }

            id = R.id.battery_push;
            CheckBox batteryPush = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (batteryPush == null) {
                break missingId;
            }

            id = R.id.iv_coulomb;
            ImageView ivCoulomb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCoulomb == null) {
                break missingId;
            }

            id = R.id.v_coulomb;
            // No cast is needed here, because the field type is View.
            View vCoulomb = ViewBindings.findChildViewById(rootView, id);
            if (vCoulomb == null) {
                break missingId;
            }

            id = R.id.iv_charge;
            ImageView ivCharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCharge == null) {
                break missingId;
            }

            id = R.id.tv_coulomb;
            TextView tvCoulomb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoulomb == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has succeeded. If the root passed in is
            // not a ConstraintLayout, it throws ClassCastException at this point instead of the
            // missing-view exception.
            FragmentPersonDetailBinding binding = new FragmentPersonDetailBinding((ConstraintLayout) rootView, bottomSheet, bottomView, btnLayer,
                    btnLocation, btnShare, ibBack, ivClose, ivHeader, rightActions, topView, tvAddress, tvCreator,
                    tvName, tvOffline, tvPermission, tvPush, tvStep, tvWifi, viewBattery, viewMap, viewName,
                    viewPermission, viewStreet);
            // These seven fields have no constructor parameters, so they are set on the finished
            // instance. The return below comes only after all of them are assigned.
            binding.rlBattery = rlBattery;
            binding.batteryPush = batteryPush;
            binding.ivCoulomb = ivCoulomb;
            binding.vCoulomb = vCoulomb;
            binding.ivCharge = ivCharge;
            binding.tvCoulomb = tvCoulomb;
            binding.viewRecycler = viewRecycler;
            return binding;
        }
        // Reached only by a break out of the labeled block. getResourceName turns the numeric id
        // into its package:type/name form, so the message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * not attached anywhere, and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it. The returned view is then the layout's own root,
        // which bind can cast.
        View root = inflater.inflate(R.layout.fragment_person_detail, parent, false);
        // Attaching is a separate step. parent must be non-null whenever attachToParent is true,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Returns the exact view handed to bind, whether it came from inflate or from the caller.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
