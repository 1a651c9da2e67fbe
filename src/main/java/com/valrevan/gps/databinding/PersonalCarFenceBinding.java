/*
 * Holds typed references to the views of the personal_car_fence layout, so callers can reach them
 * without doing their own id lookups. A binding comes from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when the view was inflated elsewhere. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it call the
 * private constructor. The fields are final and set once, so a binding stays tied to one view
 * tree.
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

public final class PersonalCarFenceBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a root of another type ends in a ClassCastException once the earlier
     * lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clPersonArea;

    @NonNull
    public final LinearLayout llPersonalAssociation;

    @NonNull
    public final CheckBox personInCB;

    @NonNull
    public final EditText personNameEt;

    @NonNull
    public final CheckBox personOutCB;

    @NonNull
    public final TextView personSubmitTv;

    /**
     * This is not a child view. It is the same object as rootView, because bind assigns the root
     * itself here instead of looking it up.
     */
    @NonNull
    public final LinearLayout personalCarFenceLv;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvPersonCurrentArea;

    @NonNull
    public final TextView tvPersonCurrentAreaContent;

    @NonNull
    public final TextView tvPersonModify;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private PersonalCarFenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clPersonArea, @NonNull LinearLayout llPersonalAssociation, @NonNull CheckBox personInCB, @NonNull EditText personNameEt, @NonNull CheckBox personOutCB, @NonNull TextView personSubmitTv, @NonNull LinearLayout personalCarFenceLv, @NonNull TextView tvContactNumber, @NonNull TextView tvPersonCurrentArea, @NonNull TextView tvPersonCurrentAreaContent, @NonNull TextView tvPersonModify) {
        this.rootView = rootView;
        this.clPersonArea = clPersonArea;
        this.llPersonalAssociation = llPersonalAssociation;
        this.personInCB = personInCB;
        this.personNameEt = personNameEt;
        this.personOutCB = personOutCB;
        this.personSubmitTv = personSubmitTv;
        this.personalCarFenceLv = personalCarFenceLv;
        this.tvContactNumber = tvContactNumber;
        this.tvPersonCurrentArea = tvPersonCurrentArea;
        this.tvPersonCurrentAreaContent = tvPersonCurrentAreaContent;
        this.tvPersonModify = tvPersonModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes get no container to build params from
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it can supply layout params for the
        // root while this method keeps control of attaching. When attachToParent is true the
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.personal_car_fence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCarFenceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out to the throw below with id still holding
        // the id that was not found, so the error names the first missing view in this order. For
        // example, if both person_nameEt and tv_person_modify are absent, only person_nameEt is
        // reported.
        missingId: {
            id = R.id.cl_person_area;
            // The search runs beneath rootView. A found view of the wrong widget type shows up as
            // a ClassCastException on this assignment, not as a null.
            LinearLayout clPersonArea = ViewBindings.findChildViewById(rootView, id);
            if (clPersonArea == null) {
                break missingId;
            }

            id = R.id.ll_personal_association;
            LinearLayout llPersonalAssociation = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalAssociation == null) {
                break missingId;
            }

            id = R.id.person_in_CB;
            CheckBox personInCB = ViewBindings.findChildViewById(rootView, id);
            if (personInCB == null) {
                break missingId;
            }

            id = R.id.person_nameEt;
            EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
            if (personNameEt == null) {
                break missingId;
            }

            id = R.id.person_out_CB;
            CheckBox personOutCB = ViewBindings.findChildViewById(rootView, id);
            if (personOutCB == null) {
                break missingId;
            }

            id = R.id.person_submitTv;
            TextView personSubmitTv = ViewBindings.findChildViewById(rootView, id);
            if (personSubmitTv == null) {
                break missingId;
            }

            // No lookup is needed, because the root serves as this field. The cast assumes the
            // layout's top element is a LinearLayout.
            LinearLayout personalCarFenceLv = (LinearLayout) rootView;

            id = R.id.tv_contact_number;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_person_current_area;
            TextView tvPersonCurrentArea = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonCurrentArea == null) {
                break missingId;
            }

            id = R.id.tv_person_current_area_content;
            TextView tvPersonCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonCurrentAreaContent == null) {
                break missingId;
            }

            id = R.id.tv_person_modify;
            TextView tvPersonModify = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonModify == null) {
                break missingId;
            }

            // All ten looked-up views are non-null at this point. The root is cast again for the
            // private rootView field.
            return new PersonalCarFenceBinding((LinearLayout) rootView, clPersonArea, llPersonalAssociation,
                    personInCB, personNameEt, personOutCB, personSubmitTv, personalCarFenceLv,
                    tvContactNumber, tvPersonCurrentArea, tvPersonCurrentAreaContent, tvPersonModify);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
