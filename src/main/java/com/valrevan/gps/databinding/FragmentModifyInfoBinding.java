/*
 * Binds the fragment_modify_info layout, giving typed, final references to its nick edit field,
 * four text views and a navigation container under a ConstraintLayout root. inflate creates the
 * view tree and then delegates to bind. bind resolves the six child ids in order and builds the
 * instance only once all are found. A missing id aborts with a NullPointerException naming that
 * id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class FragmentModifyInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText edtNick;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZishu;

    @NonNull
    public final ConstraintLayout viewNavigation;

    /**
     * Only reachable from bind, after each argument has been checked for null.
     */
    private FragmentModifyInfoBinding(@NonNull ConstraintLayout rootView,
        @NonNull ClearEditText edtNick, @NonNull TextView tvCancel, @NonNull TextView tvSave,
        @NonNull TextView tvTitle, @NonNull TextView tvZishu,
        @NonNull ConstraintLayout viewNavigation) {
        this.rootView = rootView;
        this.edtNick = edtNick;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvZishu = tvZishu;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The explicit addView below handles attachment, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_modify_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view,
        // skipping the constructor call.
        missingId: {
            id = R.id.edt_nick;
            // The generic lookup casts to ClearEditText on assignment, so a different view type
            // under edt_nick throws ClassCastException instead of reaching the missing-id path.
            ClearEditText edtNick = ViewBindings.findChildViewById(rootView, id);
            if (edtNick == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zishu;
            TextView tvZishu = ViewBindings.findChildViewById(rootView, id);
            if (tvZishu == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            // view_navigation is looked up as a descendant and is a separate view from the root,
            // even though the root is also a ConstraintLayout.
            ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            return new FragmentModifyInfoBinding((ConstraintLayout) rootView, edtNick, tvCancel,
                tvSave, tvTitle, tvZishu, viewNavigation);
        }
        // Reports only the first absent id in lookup order, converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
