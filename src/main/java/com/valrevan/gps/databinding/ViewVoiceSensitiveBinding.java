/*
 * Exposes the voice-sensitive custom view of its layout. The inflate overloads build the tree,
 * optionally attach it, and end in bind, which finds the view with id voice_sensitive below the
 * root. Only when it is found does bind wrap the root and view; otherwise it throws with the id's
 * resource name.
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
import com.valrevan.gps.widget.VoiceSensitiveView;

/**
 * Holds the views of R.layout.view_voice_sensitive that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewVoiceSensitiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VoiceSensitiveView voiceSensitive;

    private ViewVoiceSensitiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull VoiceSensitiveView voiceSensitive) {
        this.rootView = rootView;
        this.voiceSensitive = voiceSensitive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceSensitiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceSensitiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the root afterwards gives the same result as attaching,
        // while still letting parent size the layout params. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.view_voice_sensitive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceSensitiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.voice_sensitive;
            // The generic lookup is typed by this assignment, so a view of another type carrying
            // this id fails here with a ClassCastException.
            VoiceSensitiveView voiceSensitive = ViewBindings.findChildViewById(rootView, id);
            if (voiceSensitive == null) {
                break missingId;
            }

            return new ViewVoiceSensitiveBinding((ConstraintLayout) rootView, voiceSensitive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
