/*
 * Binds the dialog_pet_detail layout, a LinearLayout root with 23 required children, to typed
 * public fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up each child by ID in a fixed order, casts it and, once all are found, calls the
 * private constructor. The first absent ID ends bind with an exception naming it, so no binding
 * exists with a missing field. The children are a ConstraintLayout, a nested LinearLayout, three
 * images, sixteen text views, a battery widget and a plain divider view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;

public final class DialogPetDetailBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, so getRoot and the cast in bind use that type rather than
     * ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A ConstraintLayout child found by ID, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout clBaseProfile;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivEdit;
    /**
     * RoundedImageView from an external library; the cast in bind needs the layout element to be
     * that class or a subclass.
     */
    @NonNull
    public final RoundedImageView ivPortrait;
    /**
     * A nested LinearLayout located by its own ID; it is not the root passed to bind.
     */
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvGpsStatus;
    @NonNull
    public final TextView tvNetworkStatus;
    @NonNull
    public final TextView tvOnlineStatus;
    @NonNull
    public final TextView tvPetName;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUpdateTime;
    /**
     * Although named view*, this field and most of the later view* fields are typed TextView; only
     * viewBattery and viewDivider differ.
     */
    @NonNull
    public final TextView viewAlarmSetting;
    @NonNull
    public final TextView viewBaseInformation;
    /**
     * Custom battery widget; bind casts the found view to MyBatteryView.
     */
    @NonNull
    public final MyBatteryView viewBattery;
    @NonNull
    public final TextView viewCommonQuestion;
    /**
     * Kept as a plain View, so the layout element may be of any view type; bind applies no cast to
     * it.
     */
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView viewLocationMode;
    @NonNull
    public final TextView viewPetInformation;
    @NonNull
    public final TextView viewRemove;
    @NonNull
    public final TextView viewRestartTracker;
    @NonNull
    public final TextView viewUnbind;

    /**
     * Private: only bind calls it. Sixteen of the parameters are TextView, so passing two of them
     * in swapped order compiles but stores each in the other's field. The call in bind must match
     * this order exactly.
     */
    private DialogPetDetailBinding(@NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull RoundedImageView roundedImageView,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9,
            @NonNull TextView textView10,
            @NonNull MyBatteryView myBatteryView,
            @NonNull TextView textView11,
            @NonNull View view,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TextView textView16) {
        // Each parameter is stored in the field at the same position, so the nth TextView
        // parameter maps to the nth TextView field; for example, textView9 goes to
        // viewAlarmSetting.
        this.rootView = linearLayout;
        this.clBaseProfile = constraintLayout;
        this.ivCancel = imageView;
        this.ivEdit = imageView2;
        this.ivPortrait = roundedImageView;
        this.llSetting = linearLayout2;
        this.tvAddress = textView;
        this.tvGpsStatus = textView2;
        this.tvNetworkStatus = textView3;
        this.tvOnlineStatus = textView4;
        this.tvPetName = textView5;
        this.tvShare = textView6;
        this.tvStatus = textView7;
        this.tvUpdateTime = textView8;
        this.viewAlarmSetting = textView9;
        this.viewBaseInformation = textView10;
        this.viewBattery = myBatteryView;
        this.viewCommonQuestion = textView11;
        this.viewDivider = view;
        this.viewLocationMode = textView12;
        this.viewPetInformation = textView13;
        this.viewRemove = textView14;
        this.viewRestartTracker = textView15;
        this.viewUnbind = textView16;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static DialogPetDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPetDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so viewGroup only shapes layout params. The
        // explicit addView below needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_pet_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPetDetailBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so at the throw it holds the ID that failed.
        // Example: if the first four lookups succeed and ll_setting is absent, the message names
        // ll_setting.
        int i = R.id.cl_base_profile;
        // ViewBindings.findChildViewById returns null for an absent ID, and each if below tests
        // for that before moving on.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_base_profile);
        if (constraintLayout != null) {
            i = R.id.iv_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
            if (imageView != null) {
                i = R.id.iv_edit;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit);
                if (imageView2 != null) {
                    i = R.id.iv_portrait;
                    // Cast to RoundedImageView; an element of another type at this ID raises
                    // ClassCastException rather than the missing-view exception.
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_portrait);
                    if (roundedImageView != null) {
                        i = R.id.ll_setting;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting);
                        if (linearLayout != null) {
                            i = R.id.tv_address;
                            // The text views are all cast to TextView, so any subclass of TextView
                            // at these IDs is also accepted.
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                            if (textView != null) {
                                i = R.id.tv_gps_status;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gps_status);
                                if (textView2 != null) {
                                    i = R.id.tv_network_status;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_network_status);
                                    if (textView3 != null) {
                                        i = R.id.tv_online_status;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_online_status);
                                        if (textView4 != null) {
                                            i = R.id.tv_pet_name;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pet_name);
                                            if (textView5 != null) {
                                                i = R.id.tv_share;
                                                // Checks run in this fixed order, and only the first
                                                // missing ID is reported. Example: if tv_share and
                                                // view_unbind are both absent, the message names
                                                // tv_share, and view_unbind surfaces only after
                                                // tv_share is added.
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_share);
                                                if (textView6 != null) {
                                                    i = R.id.tv_status;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                                    if (textView7 != null) {
                                                        i = R.id.tv_update_time;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_update_time);
                                                        if (textView8 != null) {
                                                            i = R.id.view_alarm_setting;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.view_alarm_setting);
                                                            if (textView9 != null) {
                                                                i = R.id.view_base_information;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.view_base_information);
                                                                if (textView10 != null) {
                                                                    i = R.id.view_battery;
                                                                    // The battery widget is cast to MyBatteryView, so
                                                                    // the layout must declare that class or a subclass
                                                                    // at this ID.
                                                                    MyBatteryView myBatteryView = (MyBatteryView) ViewBindings.findChildViewById(view, R.id.view_battery);
                                                                    if (myBatteryView != null) {
                                                                        i = R.id.view_common_question;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.view_common_question);
                                                                        if (textView11 != null) {
                                                                            i = R.id.view_divider;
                                                                            // No cast here: the divider is stored as a plain
                                                                            // View. A null result still ends bind like any other
                                                                            // missing child.
                                                                            View divider = ViewBindings.findChildViewById(view, R.id.view_divider);
                                                                            if (divider != null) {
                                                                                i = R.id.view_location_mode;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.view_location_mode);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.view_pet_information;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.view_pet_information);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.view_remove;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.view_remove);
                                                                                        if (textView14 != null) {
                                                                                            i = R.id.view_restart_tracker;
                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.view_restart_tracker);
                                                                                            if (textView15 != null) {
                                                                                                i = R.id.view_unbind;
                                                                                                // This is the last of the 23 checks; reaching the
                                                                                                // constructor means every child was found.
                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.view_unbind);
                                                                                                if (textView16 != null) {
                                                                                                    // The root is cast to LinearLayout, so a layout
                                                                                                    // whose root is another type fails here with
                                                                                                    // ClassCastException. Arguments follow the
                                                                                                    // constructor's order; divider sits between
                                                                                                    // textView11 and textView12, just as viewDivider
                                                                                                    // does among the fields.
                                                                                                    return new DialogPetDetailBinding((LinearLayout) view, constraintLayout, imageView, imageView2, roundedImageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, myBatteryView, textView11, divider, textView12, textView13, textView14, textView15, textView16);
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
        // Reached from any failed check; getResourceName converts i to its package:type/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
