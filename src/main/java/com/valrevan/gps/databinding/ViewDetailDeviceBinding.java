/*
 * Binds view_detail_device, whose ConstraintLayout root contains six included rows, each wrapped
 * in an ItemDetailBinding. bind finds each row by its own ID and immediately hands it to
 * ItemDetailBinding.bind, so the rows are checked one after another in declaration order. The
 * resulting instance exposes only those nested bindings, and callers reach row contents through
 * them.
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

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.view_detail_device that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewDetailDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the six fields is a binding, not a view; the row's root view comes from its getRoot.
     */
    @NonNull
    public final ItemDetailBinding viewActivation;

    @NonNull
    public final ItemDetailBinding viewIcon;

    @NonNull
    public final ItemDetailBinding viewImei;

    @NonNull
    public final ItemDetailBinding viewModel;

    @NonNull
    public final ItemDetailBinding viewName;

    @NonNull
    public final ItemDetailBinding viewNum;

    private ViewDetailDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemDetailBinding viewActivation, @NonNull ItemDetailBinding viewIcon,
            @NonNull ItemDetailBinding viewImei, @NonNull ItemDetailBinding viewModel,
            @NonNull ItemDetailBinding viewName, @NonNull ItemDetailBinding viewNum) {
        this.rootView = rootView;
        this.viewActivation = viewActivation;
        this.viewIcon = viewIcon;
        this.viewImei = viewImei;
        this.viewModel = viewModel;
        this.viewName = viewName;
        this.viewNum = viewNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate plus a manual addView keeps bind independent of attachment.
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_detail_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailDeviceBinding bind(@NonNull View rootView) {
        // Tracks the ID being sought, so a break reports the first row absent from the layout.
        int id;
        missingId: {
            id = R.id.view_activation;
            // Found as a plain View. What the row contains is checked by ItemDetailBinding.bind,
            // not here.
            View viewActivation = ViewBindings.findChildViewById(rootView, id);
            if (viewActivation == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates unchanged, so a problem in the first
            // row surfaces before view_icon is ever looked up.
            ItemDetailBinding binding_viewActivation = ItemDetailBinding.bind(viewActivation);

            id = R.id.view_icon;
            View viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewIcon = ItemDetailBinding.bind(viewIcon);

            id = R.id.view_imei;
            View viewImei = ViewBindings.findChildViewById(rootView, id);
            if (viewImei == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewImei = ItemDetailBinding.bind(viewImei);

            id = R.id.view_model;
            View viewModel = ViewBindings.findChildViewById(rootView, id);
            if (viewModel == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewModel = ItemDetailBinding.bind(viewModel);

            id = R.id.view_name;
            View viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewName = ItemDetailBinding.bind(viewName);

            id = R.id.view_num;
            View viewNum = ViewBindings.findChildViewById(rootView, id);
            if (viewNum == null) {
                break missingId;
            }
            // Six separate nested binds mean ItemDetailBinding.bind runs six times, once per
            // include, each time on its own subtree.
            ItemDetailBinding binding_viewNum = ItemDetailBinding.bind(viewNum);

            // The cast needs a ConstraintLayout root. The plain row views are dropped here and
            // only their bindings are kept.
            return new ViewDetailDeviceBinding((ConstraintLayout) rootView, binding_viewActivation,
                    binding_viewIcon, binding_viewImei, binding_viewModel, binding_viewName,
                    binding_viewNum);
        }
        // Reached only by a break. For example, if view_model is the first row missing, id equals
        // R.id.view_model and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
