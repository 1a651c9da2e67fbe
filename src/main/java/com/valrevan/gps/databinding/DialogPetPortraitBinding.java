/*
 * Wraps the dialog_pet_portrait tree and exposes a close image, a portrait image and two text
 * views, tv_album and tv_default. inflate builds the tree and hands it to bind, which can also
 * wrap an existing tree. bind searches the four ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds no null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_pet_portrait that PetPortraitDialog uses.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogPetPortraitBinding implements ViewBinding {
    /**
     * Private root, handed out through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvDefault;

    /**
     * Private; only bind calls it, with four non-null views.
     */
    private DialogPetPortraitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivPortrait, @NonNull TextView tvAlbum, @NonNull TextView tvDefault) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPortrait = ivPortrait;
        this.tvAlbum = tvAlbum;
        this.tvDefault = tvDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only shapes layout params; the manual addView
        // runs when attachToParent is true and then needs that parent.
        View root = inflater.inflate(R.layout.dialog_pet_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetPortraitBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches beneath rootView and returns null when no child carries
            // the id.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            // Example: if iv_close and iv_portrait exist but tv_album does not, the message names
            // tv_album and tv_default is never searched.
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new DialogPetPortraitBinding((ConstraintLayout) rootView, ivClose, ivPortrait, tvAlbum,
                    tvDefault);
        }
        // Converts the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
