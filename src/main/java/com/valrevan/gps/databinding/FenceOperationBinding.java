/*
 * Holds typed references to the views of the fence_operation layout, so callers can reach each
 * view without repeated lookups. The inflate overloads build the view tree without attaching it,
 * add it to a parent only when asked, and pass the root to bind. bind looks up each required child
 * by id in a fixed order and builds the immutable holder only when every lookup succeeds. The
 * first failed lookup leaves the labeled block with id still holding the failing id, which becomes
 * the resource name in the exception. The root must be a LinearLayout, and it also serves as
 * polyPanelLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceOperationBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; after bind it is the same object as polyPanelLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox alarmNotificationCB;

    @NonNull
    public final LinearLayout alarmNotificationLv;

    @NonNull
    public final LinearLayout associationLy;

    @NonNull
    public final LinearLayout clArea;

    @NonNull
    public final CheckBox fleetFenceCB;

    @NonNull
    public final CheckBox inCB;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final CheckBox outCB;

    @NonNull
    public final LinearLayout polyPanelLayout;

    @NonNull
    public final LinearLayout supplierLv;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvCurrentArea;

    @NonNull
    public final TextView tvCurrentAreaContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so the only way to get an instance is through bind, which passes a non-null view
     * for every parameter.
     */
    private FenceOperationBinding(
        @NonNull LinearLayout rootView,
        @NonNull CheckBox alarmNotificationCB,
        @NonNull LinearLayout alarmNotificationLv,
        @NonNull LinearLayout associationLy,
        @NonNull LinearLayout clArea,
        @NonNull CheckBox fleetFenceCB,
        @NonNull CheckBox inCB,
        @NonNull EditText nameEt,
        @NonNull CheckBox outCB,
        @NonNull LinearLayout polyPanelLayout,
        @NonNull LinearLayout supplierLv,
        @NonNull TextView tvContact,
        @NonNull TextView tvCurrentArea,
        @NonNull TextView tvCurrentAreaContent,
        @NonNull TextView tvDelete,
        @NonNull TextView tvReset,
        @NonNull TextView tvSubmit
    ) {
        this.rootView = rootView;
        this.alarmNotificationCB = alarmNotificationCB;
        this.alarmNotificationLv = alarmNotificationLv;
        this.associationLy = associationLy;
        this.clArea = clArea;
        this.fleetFenceCB = fleetFenceCB;
        this.inCB = inCB;
        this.nameEt = nameEt;
        this.outCB = outCB;
        this.polyPanelLayout = polyPanelLayout;
        this.supplierLv = supplierLv;
        this.tvContact = tvContact;
        this.tvCurrentArea = tvCurrentArea;
        this.tvCurrentAreaContent = tvCurrentAreaContent;
        this.tvDelete = tvDelete;
        this.tvReset = tvReset;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the view a caller attaches or sets as content; the other fields are all inside
        // it or equal to it.
        return rootView;
    }

    @NonNull
    public static FenceOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are resolved without a parent, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceOperationBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false here, so bind receives the layout's own root rather than the
        // parent; any attaching happens in the next step.
        View root = inflater.inflate(R.layout.fence_operation, parent, false);
        // parent is used only in this branch, so passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenceOperationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read the last id that
        // was tried.
        int id;
        // Any break skips the return and falls through to the exception. Lookups run top to
        // bottom, so the reported id is the first missing one: if nameEt is absent but every
        // earlier view exists, id holds the nameEt id when the break happens.
        missingId: {
            id = 2131361901;
            // The result type is inferred from the variable, so a view of another class at this id
            // throws ClassCastException on assignment instead of reaching the null check.
            CheckBox alarmNotificationCB = ViewBindings.findChildViewById(rootView, id);
            if (alarmNotificationCB == null) {
                break missingId;
            }

            id = 2131361902;
            LinearLayout alarmNotificationLv = ViewBindings.findChildViewById(rootView, id);
            if (alarmNotificationLv == null) {
                break missingId;
            }

            id = 2131361932;
            LinearLayout associationLy = ViewBindings.findChildViewById(rootView, id);
            if (associationLy == null) {
                break missingId;
            }

            id = 2131362274;
            LinearLayout clArea = ViewBindings.findChildViewById(rootView, id);
            if (clArea == null) {
                break missingId;
            }

            id = 2131362589;
            CheckBox fleetFenceCB = ViewBindings.findChildViewById(rootView, id);
            if (fleetFenceCB == null) {
                break missingId;
            }

            id = 2131362729;
            CheckBox inCB = ViewBindings.findChildViewById(rootView, id);
            if (inCB == null) {
                break missingId;
            }

            id = 2131363279;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = 2131363324;
            CheckBox outCB = ViewBindings.findChildViewById(rootView, id);
            if (outCB == null) {
                break missingId;
            }

            // No lookup is done here. polyPanelLayout is the root itself, so a root that is not a
            // LinearLayout fails at this cast with ClassCastException, not with the missing-view
            // message.
            LinearLayout polyPanelLayout = (LinearLayout) rootView;

            id = 2131363713;
            LinearLayout supplierLv = ViewBindings.findChildViewById(rootView, id);
            if (supplierLv == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_current_area;
            TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentArea == null) {
                break missingId;
            }

            id = R.id.tv_current_area_content;
            TextView tvCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAreaContent == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; the root passed first and
            // polyPanelLayout are the same object.
            return new FenceOperationBinding((LinearLayout) rootView, alarmNotificationCB,
                    alarmNotificationLv, associationLy, clArea, fleetFenceCB, inCB, nameEt, outCB,
                    polyPanelLayout, supplierLv, tvContact, tvCurrentArea, tvCurrentAreaContent,
                    tvDelete, tvReset, tvSubmit);
        }
        // Reached only through a break. getResourceName turns the id into its package:type/name
        // form, and it throws Resources.NotFoundException instead if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
