/*
 * Binds the activity_car_profile layout, whose root is a LinearLayout. It holds fourteen child
 * views (eleven LabeledClearEditText inputs, a ScrollView and two TextViews) plus the root itself.
 * inflate builds the tree and passes it to bind, which looks each id up in turn and constructs the
 * binding only when all are found. The first missing id stops the build with a
 * NullPointerException that names it. The root is held twice: as the private rootView for getRoot
 * and as the public field main.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.LabeledClearEditText;

public final class ActivityCarProfileBinding implements ViewBinding {

    @NonNull
    public final LabeledClearEditText edtBrand;

    @NonNull
    public final LabeledClearEditText edtCarModel;

    @NonNull
    public final LabeledClearEditText edtCarNumber;

    @NonNull
    public final LabeledClearEditText edtCarOwnerName;

    @NonNull
    public final LabeledClearEditText edtContactNumber;

    @NonNull
    public final LabeledClearEditText edtFrameNumber;

    @NonNull
    public final LabeledClearEditText edtInsuranceFirm;

    @NonNull
    public final LabeledClearEditText edtInsuranceNumber;

    @NonNull
    public final LabeledClearEditText edtRepairShopAddress;

    @NonNull
    public final LabeledClearEditText edtRepairShopName;

    @NonNull
    public final LabeledClearEditText edtShopContactNumber;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor parameters.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvRegisterDate;

    @NonNull
    public final TextView tvSave;

    /**
     * Eleven parameters share the type LabeledClearEditText, so position alone decides which field
     * each view lands in. bind passes them in the same order as its lookups, and the two must stay
     * aligned.
     */
    private ActivityCarProfileBinding(@NonNull LinearLayout linearLayout, @NonNull LabeledClearEditText labeledClearEditText, @NonNull LabeledClearEditText labeledClearEditText2, @NonNull LabeledClearEditText labeledClearEditText3, @NonNull LabeledClearEditText labeledClearEditText4, @NonNull LabeledClearEditText labeledClearEditText5, @NonNull LabeledClearEditText labeledClearEditText6, @NonNull LabeledClearEditText labeledClearEditText7, @NonNull LabeledClearEditText labeledClearEditText8, @NonNull LabeledClearEditText labeledClearEditText9, @NonNull LabeledClearEditText labeledClearEditText10, @NonNull LabeledClearEditText labeledClearEditText11, @NonNull LinearLayout linearLayout2, @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.edtBrand = labeledClearEditText;
        this.edtCarModel = labeledClearEditText2;
        this.edtCarNumber = labeledClearEditText3;
        this.edtCarOwnerName = labeledClearEditText4;
        this.edtContactNumber = labeledClearEditText5;
        this.edtFrameNumber = labeledClearEditText6;
        this.edtInsuranceFirm = labeledClearEditText7;
        this.edtInsuranceNumber = labeledClearEditText8;
        this.edtRepairShopAddress = labeledClearEditText9;
        this.edtRepairShopName = labeledClearEditText10;
        this.edtShopContactNumber = labeledClearEditText11;
        this.main = linearLayout2;
        this.svContent = scrollView;
        this.tvRegisterDate = textView;
        this.tvSave = textView2;
    }

    @NonNull
    public static ActivityCarProfileBinding bind(@NonNull View view) {
        // i always carries the id of the lookup in progress, so the throw at the end reports the
        // exact view that was missing.
        int i = R.id.edt_brand;
        // findChildViewById returns null when no view with this id exists under the root. The cast
        // throws ClassCastException if the layout declares another type for this id.
        LabeledClearEditText labeledClearEditText = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_brand);
        if (labeledClearEditText != null) {
            i = R.id.edt_car_model;
            LabeledClearEditText labeledClearEditText2 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_car_model);
            if (labeledClearEditText2 != null) {
                i = R.id.edt_car_number;
                LabeledClearEditText labeledClearEditText3 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_car_number);
                if (labeledClearEditText3 != null) {
                    i = R.id.edt_car_owner_name;
                    LabeledClearEditText labeledClearEditText4 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_car_owner_name);
                    if (labeledClearEditText4 != null) {
                        i = R.id.edt_contact_number;
                        LabeledClearEditText labeledClearEditText5 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_contact_number);
                        if (labeledClearEditText5 != null) {
                            i = R.id.edt_frame_number;
                            LabeledClearEditText labeledClearEditText6 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_frame_number);
                            if (labeledClearEditText6 != null) {
                                i = R.id.edt_insurance_firm;
                                LabeledClearEditText labeledClearEditText7 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_insurance_firm);
                                if (labeledClearEditText7 != null) {
                                    i = R.id.edt_insurance_number;
                                    LabeledClearEditText labeledClearEditText8 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_insurance_number);
                                    if (labeledClearEditText8 != null) {
                                        i = R.id.edt_repair_shop_address;
                                        LabeledClearEditText labeledClearEditText9 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_repair_shop_address);
                                        if (labeledClearEditText9 != null) {
                                            i = R.id.edt_repair_shop_name;
                                            LabeledClearEditText labeledClearEditText10 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_repair_shop_name);
                                            if (labeledClearEditText10 != null) {
                                                i = R.id.edt_shop_contact_number;
                                                LabeledClearEditText labeledClearEditText11 = (LabeledClearEditText) ViewBindings.findChildViewById(view, R.id.edt_shop_contact_number);
                                                if (labeledClearEditText11 != null) {
                                                    // The cast to LinearLayout sits between the
                                                    // edit-text lookups and sv_content. A root that is
                                                    // not a LinearLayout throws ClassCastException here,
                                                    // before sv_content, tv_register_date and tv_save
                                                    // are checked.
                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                    i = R.id.sv_content;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_content);
                                                    if (scrollView != null) {
                                                        i = R.id.tv_register_date;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_register_date);
                                                        if (textView != null) {
                                                            i = R.id.tv_save;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_save);
                                                            if (textView2 != null) {
                                                                // linearLayout is passed twice, first as rootView
                                                                // and later as main.
                                                                return new ActivityCarProfileBinding(linearLayout, labeledClearEditText, labeledClearEditText2, labeledClearEditText3, labeledClearEditText4, labeledClearEditText5, labeledClearEditText6, labeledClearEditText7, labeledClearEditText8, labeledClearEditText9, labeledClearEditText10, labeledClearEditText11, linearLayout, scrollView, textView, textView2);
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
        // Example: the eleven edit fields and sv_content are found, but tv_register_date is not. i
        // then equals R.id.tv_register_date, and the message ends with its resource name, of the
        // form package:id/tv_register_date.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment by delegating with null and false.
     */
    @NonNull
    public static ActivityCarProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is false so the parent only contributes layout params; the view is then added
     * by hand when z is true. A true z therefore needs a non-null viewGroup. bind always runs on
     * the inflated view itself, never on the parent.
     */
    @NonNull
    public static ActivityCarProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_car_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
