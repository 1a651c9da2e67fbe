/*
 * Wraps the dialog_pet_category tree and exposes a save button, a close image and the app's own
 * WheelView as typed fields. inflate creates the tree and passes it to bind. bind looks up
 * btn_save, iv_close and wheel_view in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelView;

/**
 * Holds the views of R.layout.dialog_pet_category that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogPetCategoryBinding implements ViewBinding {
    /**
     * Private root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView ivClose;

    /**
     * The app's WheelView from the pet module, so the layout must declare that class under
     * wheel_view.
     */
    @NonNull
    public final WheelView wheelView;

    /**
     * Private; bind is the only caller.
     */
    private DialogPetCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull ImageView ivClose, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ivClose = ivClose;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater does not attach; a non-null parent still gives
        // layout params, and a true attachToParent then adds the view by hand, requiring that
        // parent.
        View root = inflater.inflate(R.layout.dialog_pet_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetCategoryBinding bind(@NonNull View rootView) {
        // Carries the id being sought into the error code after a break.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            // The assignment casts to WheelView, so a different view type under this id throws
            // ClassCastException instead of reaching the null check.
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout.
            return new DialogPetCategoryBinding((ConstraintLayout) rootView, btnSave, ivClose,
                    wheelView);
        }
        // Reports the first missing id by its resource name; for example, a missing wheel_view
        // with the other two present names wheel_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
