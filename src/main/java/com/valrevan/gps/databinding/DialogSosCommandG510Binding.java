/*
 * Binds the dialog_sos_command_g510 layout to typed fields. Inflation builds the tree detached,
 * optionally adds it to the parent, and then calls bind. bind resolves each required child by id
 * in turn and wraps the included view_sos block in a ViewSosNumG510Binding. Unlike the three-input
 * SOS command variant, this layout has a single number input with previous and next images and a
 * title text.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

/**
 * Holds the views of R.layout.dialog_sos_command_g510 that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogSosCommandG510Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final EditText edtSosNum;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPrev;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRemoteTitle;

    @NonNull
    public final CommandPromptView viewPrompt;

    /**
     * Nested binding for the included view_sos block, typed to the G510 variant.
     */
    @NonNull
    public final ViewSosNumG510Binding viewSos;

    private DialogSosCommandG510Binding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAction, @NonNull EditText edtSosNum, @NonNull ImageView ivNext,
            @NonNull ImageView ivPrev, @NonNull TextView tvCancel, @NonNull TextView tvRemoteTitle,
            @NonNull CommandPromptView viewPrompt, @NonNull ViewSosNumG510Binding viewSos) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.edtSosNum = edtSosNum;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.tvCancel = tvCancel;
        this.tvRemoteTitle = tvRemoteTitle;
        this.viewPrompt = viewPrompt;
        this.viewSos = viewSos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSosCommandG510Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate: a null parent means no parent layout parameters, and
        // false skips the addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSosCommandG510Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false at inflation time, so the root is added only in the branch below, after
        // inflation completes. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_sos_command_g510, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSosCommandG510Binding bind(@NonNull View rootView) {
        // Assigned before each lookup. If a layout lacks only iv_prev, the break leaves iv_prev
        // here even though btn_action through iv_next were found.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.edt_sos_num;
            EditText edtSosNum = ViewBindings.findChildViewById(rootView, id);
            if (edtSosNum == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_prev;
            ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_remote_title;
            TextView tvRemoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteTitle == null) {
                break missingId;
            }

            id = R.id.view_prompt;
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }

            id = R.id.view_sos;
            // Found as a plain View because the field stores a nested binding, not the container
            // itself.
            View viewSos = ViewBindings.findChildViewById(rootView, id);
            if (viewSos == null) {
                break missingId;
            }
            ViewSosNumG510Binding binding_viewSos = ViewSosNumG510Binding.bind(viewSos);

            // Reached only when all eight lookups succeeded; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogSosCommandG510Binding((ConstraintLayout) rootView, btnAction,
                    edtSosNum, ivNext, ivPrev, tvCancel, tvRemoteTitle, viewPrompt,
                    binding_viewSos);
        }
        // Reached only through a break, so id is always the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
