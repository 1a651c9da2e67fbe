/*
 * Binds the dialog_sos_command layout and its included view_sos block to final fields set once by
 * the private constructor. inflate builds the tree and always ends in bind. bind fetches each
 * required view by id in a fixed order and stops at the first absent one. Otherwise it wraps
 * view_sos in a ViewSosNumBinding before constructing the instance.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

/**
 * Holds the views of R.layout.dialog_sos_command that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogSosCommandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final EditText edtSosOne;

    @NonNull
    public final EditText edtSosThree;

    @NonNull
    public final EditText edtSosTwo;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final CommandPromptView viewPrompt;

    /**
     * Binding for the included view_sos layout rather than the raw view; its inner views are
     * reached through it.
     */
    @NonNull
    public final ViewSosNumBinding viewSos;

    private DialogSosCommandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
            @NonNull EditText edtSosOne, @NonNull EditText edtSosThree, @NonNull EditText edtSosTwo,
            @NonNull TextView tvCancel, @NonNull CommandPromptView viewPrompt,
            @NonNull ViewSosNumBinding viewSos) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.edtSosOne = edtSosOne;
        this.edtSosThree = edtSosThree;
        this.edtSosTwo = edtSosTwo;
        this.tvCancel = tvCancel;
        this.viewPrompt = viewPrompt;
        this.viewSos = viewSos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSosCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSosCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given, so layout parameters come from parent but
        // the tree is added only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.dialog_sos_command, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSosCommandBinding bind(@NonNull View rootView) {
        // Shared by every step: each lookup writes its id first, so on break it names the first
        // view not found.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.edt_sos_one;
            EditText edtSosOne = ViewBindings.findChildViewById(rootView, id);
            if (edtSosOne == null) {
                break missingId;
            }

            // Lookups run one, three, two. If both edt_sos_two and edt_sos_three are absent, the
            // error names edt_sos_three because it is checked first.
            id = R.id.edt_sos_three;
            EditText edtSosThree = ViewBindings.findChildViewById(rootView, id);
            if (edtSosThree == null) {
                break missingId;
            }

            id = R.id.edt_sos_two;
            EditText edtSosTwo = ViewBindings.findChildViewById(rootView, id);
            if (edtSosTwo == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view_prompt;
            // The generic lookup returns the type the variable asks for, so a view with this id
            // but another class throws ClassCastException rather than giving null.
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }

            id = R.id.view_sos;
            View viewSos = ViewBindings.findChildViewById(rootView, id);
            if (viewSos == null) {
                break missingId;
            }
            // Built only after the container is known to exist, so this path never passes null to
            // the nested bind.
            ViewSosNumBinding binding_viewSos = ViewSosNumBinding.bind(viewSos);

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all lookups have succeeded.
            return new DialogSosCommandBinding((ConstraintLayout) rootView, btnAction, edtSosOne,
                    edtSosThree, edtSosTwo, tvCancel, viewPrompt, binding_viewSos);
        }
        // getResourceName yields the package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
