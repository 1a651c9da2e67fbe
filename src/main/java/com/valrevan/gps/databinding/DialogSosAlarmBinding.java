/*
 * Binds the dialog_sos_alarm layout: inflate builds the tree and delegates to bind, which finds
 * the command prompt view and the view_sos container by id. The container is not kept as a plain
 * view. It is handed to ViewSosAlarmBinding.bind, so callers reach its contents through the nested
 * binding in viewSos.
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
import com.valrevan.gps.widget.CommandPromptView;

/**
 * Holds the views of R.layout.dialog_sos_alarm that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogSosAlarmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommandPromptView viewPrompt;

    /**
     * Nested binding over the view with id view_sos, built in bind from that included root.
     */
    @NonNull
    public final ViewSosAlarmBinding viewSos;

    private DialogSosAlarmBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommandPromptView viewPrompt, @NonNull ViewSosAlarmBinding viewSos) {
        this.rootView = rootView;
        this.viewPrompt = viewPrompt;
        this.viewSos = viewSos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSosAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSosAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's layout parameters apply to the root without
        // adding it; adding is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_sos_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSosAlarmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_prompt;
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }

            id = R.id.view_sos;
            // Looked up as a plain View because only its nested binding is stored. The null check
            // here covers only the container itself, and what lies inside is left to
            // ViewSosAlarmBinding.bind.
            View viewSos = ViewBindings.findChildViewById(rootView, id);
            if (viewSos == null) {
                break missingId;
            }
            ViewSosAlarmBinding binding_viewSos = ViewSosAlarmBinding.bind(viewSos);

            return new DialogSosAlarmBinding((ConstraintLayout) rootView, viewPrompt,
                    binding_viewSos);
        }
        // Reached only through a break, so id names the first of view_prompt and view_sos that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
