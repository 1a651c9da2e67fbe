/*
 * Binds the dialog_voice_control layout to three TextViews and a nested ViewVoiceSensitiveBinding,
 * plus its ConstraintLayout root. Both inflate overloads end in bind. bind looks up tvCancel,
 * tvInfo, tvLabel and then the included container, in that order, and throws naming the first one
 * missing. The nested binding is built only after all three text views are found.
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

public final class DialogVoiceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  /**
   * The container is found by R.id.viewVoiceControl but wrapped as a ViewVoiceSensitiveBinding;
   * the id and the binding type are independent.
   */
  @NonNull
  public final ViewVoiceSensitiveBinding viewVoiceControl;

  private DialogVoiceControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvLabel,
      @NonNull ViewVoiceSensitiveBinding viewVoiceControl) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.viewVoiceControl = viewVoiceControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves id set to the id that failed. For example, a missing tvLabel leaves
    // id as R.id.tvLabel for the message.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewVoiceControl;
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here instead of reaching the
      // missing-view message below.
      ViewVoiceSensitiveBinding binding_viewVoiceControl = ViewVoiceSensitiveBinding.bind(viewVoiceControl);

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogVoiceControlBinding((ConstraintLayout) rootView, tvCancel, tvInfo, tvLabel,
          binding_viewVoiceControl);
    }
    // getResourceName turns the failed numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
