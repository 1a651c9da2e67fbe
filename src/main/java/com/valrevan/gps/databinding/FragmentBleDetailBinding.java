/*
 * Holds typed references to the views of the fragment_ble_detail layout: a map FrameLayout, image
 * buttons, text views, a nested ConstraintLayout, custom widgets from the app's widget package,
 * third-party rounded image and switch views, a RecyclerView and a plain View. bind walks the
 * children one ID at a time, stops at the first absent one, and throws with that view's resource
 * name. Only after every lookup succeeds does it cast the root and build the binding. The inflate
 * overloads create the layout and pass its root to bind, and getRoot hands that root back.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.BottomFunView;
import com.valrevan.gps.widget.DetailRightTopView;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.ScrollCornerView;
import com.valrevan.gps.widget.StreetView;

/**
 * Binding for R.layout.fragment_ble_detail with thirty-one required children. A missing one makes
 * bind throw, so every configuration of that layout must contain all of them.
 */
public final class FragmentBleDetailBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its ID constant is taken from com.stripe.android.payments.R rather than the app's R class,
     * so both the lookup and the error message use that constant.
     */
    @NonNull
    public final ScrollCornerView bottomSheet;

    @NonNull
    public final BottomFunView bottomView;

    /**
     * btnLayer, btnLocation and btnRefresh are AppCompatImageView, so the views at those IDs must
     * be that class or a subclass for the casts in bind to succeed.
     */
    @NonNull
    public final AppCompatImageView btnLayer;

    @NonNull
    public final AppCompatImageView btnLocation;

    @NonNull
    public final AppCompatImageView btnRefresh;

    /**
     * ibBack (an ImageButton at ib_back) and ivBack (an ImageView at iv_back) are two distinct
     * required views, and both must exist.
     */
    @NonNull
    public final ImageButton ibBack;

    /**
     * iv1, ivAlpha and ivEdit are all plain ImageView fields, so swapping their lookup IDs would
     * compile and bind silently to the wrong views.
     */
    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivAlpha;

    @NonNull
    public final ImageView ivEdit;

    /**
     * RoundedImageView comes from the com.makeramen library; the view at iv_header must be of that
     * type.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    /**
     * A nested ConstraintLayout, separate from the root ConstraintLayout held in rootView.
     */
    @NonNull
    public final ConstraintLayout rightActions;

    /**
     * DetailRightTopView, MyBatteryView, StreetView, RoundCornerView and RoundCornerTextView are
     * app widget classes. Each needs the layout to use that class, or a subclass, at its ID.
     */
    @NonNull
    public final DetailRightTopView topView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final RoundCornerTextView tvLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final MyBatteryView viewBattery;

    @NonNull
    public final FrameLayout viewMap;

    @NonNull
    public final RoundCornerView viewName;

    @NonNull
    public final StreetView viewStreet;

    /** The views of the detail screen's actions, alarm switches and feature grid, looked up after the others. */
    @NonNull
    public final ImageView ivBack;

    /**
     * Both switches are SwitchView from com.github.iielse.switchbutton; a different switch class
     * at these IDs would fail the cast.
     */
    @NonNull
    public final SwitchView switchDisconnect;

    @NonNull
    public final SwitchView switchSearch;

    @NonNull
    public final TextView tvDisconnect;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final RoundCornerTextView tvRemove;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final RoundCornerTextView tvUnbind;

    /**
     * Typed as plain View, so bind does no cast for it and any view class at view_line is
     * accepted.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private, so instances come only from bind, which supplies a non-null view for every
     * parameter.
     */
    private FragmentBleDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ScrollCornerView bottomSheet,
            @NonNull BottomFunView bottomView, @NonNull AppCompatImageView btnLayer,
            @NonNull AppCompatImageView btnLocation, @NonNull AppCompatImageView btnRefresh,
            @NonNull ImageButton ibBack, @NonNull ImageView iv1, @NonNull ImageView ivAlpha, @NonNull ImageView ivEdit,
            @NonNull RoundedImageView ivHeader, @NonNull ConstraintLayout rightActions,
            @NonNull DetailRightTopView topView, @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvLabel,
            @NonNull TextView tvName, @NonNull TextView tvOffline, @NonNull TextView tvState,
            @NonNull MyBatteryView viewBattery, @NonNull FrameLayout viewMap, @NonNull RoundCornerView viewName,
            @NonNull StreetView viewStreet, @NonNull ImageView ivBack, @NonNull SwitchView switchDisconnect, @NonNull SwitchView switchSearch, @NonNull TextView tvDisconnect, @NonNull TextView tvQuestion, @NonNull RoundCornerTextView tvRemove, @NonNull TextView tvSearch, @NonNull RoundCornerTextView tvUnbind, @NonNull View viewLine, @NonNull RecyclerView viewRecycler) {
        // Each parameter is stored unchanged. bind passes the views in field declaration order, so
        // swapping same-typed parameters such as tvName and tvOffline would bind the wrong views
        // without any error.
        this.rootView = constraintLayout;
        this.bottomSheet = bottomSheet;
        this.bottomView = bottomView;
        this.btnLayer = btnLayer;
        this.btnLocation = btnLocation;
        this.btnRefresh = btnRefresh;
        this.ibBack = ibBack;
        this.iv1 = iv1;
        this.ivAlpha = ivAlpha;
        this.ivEdit = ivEdit;
        this.ivHeader = ivHeader;
        this.rightActions = rightActions;
        this.topView = topView;
        this.tvAddress = tvAddress;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvOffline = tvOffline;
        this.tvState = tvState;
        this.viewBattery = viewBattery;
        this.viewMap = viewMap;
        this.viewName = viewName;
        this.viewStreet = viewStreet;
        this.ivBack = ivBack;
        this.switchDisconnect = switchDisconnect;
        this.switchSearch = switchSearch;
        this.tvDisconnect = tvDisconnect;
        this.tvQuestion = tvQuestion;
        this.tvRemove = tvRemove;
        this.tvSearch = tvSearch;
        this.tvUnbind = tvUnbind;
        this.viewLine = viewLine;
        this.viewRecycler = viewRecycler;
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout containing every
     * required ID; it neither inflates nor attaches anything.
     */
    @NonNull
    public static FragmentBleDetailBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so whenever a lookup returns null it holds that
        // view's ID for the message at the end. Example: if bottom_sheet through iv_edit are found
        // but iv_header is not, i equals R.id.iv_header, every remaining lookup is skipped, and
        // the exception names iv_header.
        int i = com.stripe.android.payments.R.id.bottom_sheet;
        // ViewBindings.findChildViewById searches the children of the given view, not the view
        // itself, and returns null when nothing has the ID.
        ScrollCornerView bottomSheet = (ScrollCornerView) ViewBindings.findChildViewById(view, com.stripe.android.payments.R.id.bottom_sheet);
        if (bottomSheet != null) {
            i = R.id.bottom_view;
            // The cast throws ClassCastException if the layout places a different class at this
            // ID, which is a separate failure from a missing view.
            BottomFunView bottomView = (BottomFunView) ViewBindings.findChildViewById(view, R.id.bottom_view);
            if (bottomView != null) {
                i = R.id.btn_layer;
                AppCompatImageView btnLayer = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_layer);
                if (btnLayer != null) {
                    i = R.id.btn_location;
                    AppCompatImageView btnLocation = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_location);
                    if (btnLocation != null) {
                        i = R.id.btn_refresh;
                        AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_refresh);
                        if (btnRefresh != null) {
                            i = R.id.ib_back;
                            ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_back);
                            if (ibBack != null) {
                                // Lookups run in a fixed order, and when several views are missing
                                // only the first in this order is reported, so fixing one may
                                // reveal the next.
                                i = R.id.iv_1;
                                ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_1);
                                if (iv1 != null) {
                                    i = R.id.iv_alpha;
                                    ImageView ivAlpha = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_alpha);
                                    if (ivAlpha != null) {
                                        i = R.id.iv_edit;
                                        ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit);
                                        if (ivEdit != null) {
                                            i = R.id.iv_header;
                                            RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_header);
                                            if (ivHeader != null) {
                                                i = R.id.right_actions;
                                                ConstraintLayout rightActions = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.right_actions);
                                                if (rightActions != null) {
                                                    i = R.id.top_view;
                                                    DetailRightTopView topView = (DetailRightTopView) ViewBindings.findChildViewById(view, R.id.top_view);
                                                    if (topView != null) {
                                                        i = R.id.tv_address;
                                                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                                                        if (tvAddress != null) {
                                                            i = R.id.tv_label;
                                                            RoundCornerTextView tvLabel = (RoundCornerTextView) ViewBindings.findChildViewById(view, R.id.tv_label);
                                                            if (tvLabel != null) {
                                                                i = R.id.tv_name;
                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                if (tvName != null) {
                                                                    i = R.id.tv_offline;
                                                                    TextView tvOffline = (TextView) ViewBindings.findChildViewById(view, R.id.tv_offline);
                                                                    if (tvOffline != null) {
                                                                        i = R.id.tv_state;
                                                                        TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                                                                        if (tvState != null) {
                                                                            i = R.id.view_battery;
                                                                            MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(view, R.id.view_battery);
                                                                            if (viewBattery != null) {
                                                                                i = R.id.view_map;
                                                                                FrameLayout viewMap = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_map);
                                                                                if (viewMap != null) {
                                                                                    i = R.id.view_name;
                                                                                    RoundCornerView viewName = (RoundCornerView) ViewBindings.findChildViewById(view, R.id.view_name);
                                                                                    if (viewName != null) {
                                                                                        i = R.id.view_street;
                                                                                        StreetView viewStreet = (StreetView) ViewBindings.findChildViewById(view, R.id.view_street);
                                                                                        if (viewStreet != null) {
                                                                                            // Reached only when all thirty-one lookups
                                                                                            // succeeded. The root cast assumes a
                                                                                            // ConstraintLayout root.
                                                                                            i = R.id.iv_back;
                                                                                            // The last ten required views follow the same
                                                                                            // pattern: reassign i, look up and cast, then
                                                                                            // continue only on non-null.
                                                                                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                                                                                            if (ivBack != null) {
                                                                                                i = R.id.switch_disconnect;
                                                                                                // switch_disconnect and switch_search differ only by
                                                                                                // ID, so their order in the constructor call decides
                                                                                                // which field receives which switch.
                                                                                                SwitchView switchDisconnect = (SwitchView) ViewBindings.findChildViewById(view, R.id.switch_disconnect);
                                                                                                if (switchDisconnect != null) {
                                                                                                    i = R.id.switch_search;
                                                                                                    SwitchView switchSearch = (SwitchView) ViewBindings.findChildViewById(view, R.id.switch_search);
                                                                                                    if (switchSearch != null) {
                                                                                                        i = R.id.tv_disconnect;
                                                                                                        TextView tvDisconnect = (TextView) ViewBindings.findChildViewById(view, R.id.tv_disconnect);
                                                                                                        if (tvDisconnect != null) {
                                                                                                            i = R.id.tv_question;
                                                                                                            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question);
                                                                                                            if (tvQuestion != null) {
                                                                                                                i = R.id.tv_remove;
                                                                                                                // tvRemove and tvUnbind are both RoundCornerTextView
                                                                                                                // and are passed to the constructor in the same
                                                                                                                // relative order as they are looked up.
                                                                                                                RoundCornerTextView tvRemove = (RoundCornerTextView) ViewBindings.findChildViewById(view, R.id.tv_remove);
                                                                                                                if (tvRemove != null) {
                                                                                                                    i = R.id.tv_search;
                                                                                                                    TextView tvSearch = (TextView) ViewBindings.findChildViewById(view, R.id.tv_search);
                                                                                                                    if (tvSearch != null) {
                                                                                                                        i = R.id.tv_unbind;
                                                                                                                        // Looked up after tv_search. A layout lacking both
                                                                                                                        // tv_remove and tv_unbind reports only tv_remove,
                                                                                                                        // since the search stops there.
                                                                                                                        RoundCornerTextView tvUnbind = (RoundCornerTextView) ViewBindings.findChildViewById(view, R.id.tv_unbind);
                                                                                                                        if (tvUnbind != null) {
                                                                                                                            i = R.id.view_line;
                                                                                                                            View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                                                                                                                            if (viewLine != null) {
                                                                                                                                i = R.id.view_recycler;
                                                                                                                                // The final lookup; if it succeeds the binding is
                                                                                                                                // built and returned, otherwise control drops
                                                                                                                                // through every closing brace to the throw.
                                                                                                                                RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.view_recycler);
                                                                                                                                if (viewRecycler != null) {
                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                    // order: the root first, then the twenty-one views
                                                                                                                                    // found first, then the ten found last. The root is
                                                                                                                                    // cast only now, after all lookups.
                                                                                                                                    return new FragmentBleDetailBinding((ConstraintLayout) view,
                                                                                                                                            bottomSheet, bottomView, btnLayer, btnLocation, btnRefresh, ibBack,
                                                                                                                                            iv1, ivAlpha, ivEdit, ivHeader, rightActions, topView, tvAddress, tvLabel,
                                                                                                                                            tvName, tvOffline, tvState, viewBattery, viewMap, viewName, viewStreet,
                                                                                                                                            ivBack, switchDisconnect, switchSearch, tvDisconnect, tvQuestion, tvRemove, tvSearch, tvUnbind, viewLine, viewRecycler);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every failed lookup. getResourceName turns the numeric ID in i into
        // a package:type/entry string, whose entry is tv_state if tv_state was the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBleDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the layout_ attributes on the layout's root are not turned
        // into LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBleDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs for
        // its ConstraintLayout cast; a non-null parent still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_ble_detail, viewGroup, false);
        if (z) {
            // Attaching happens before bind, so if bind throws, the view has already been added to
            // the parent; z true also requires a non-null parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to the constructor, narrowing the ViewBinding return
        // type so callers need no cast.
        return this.rootView;
    }
}
