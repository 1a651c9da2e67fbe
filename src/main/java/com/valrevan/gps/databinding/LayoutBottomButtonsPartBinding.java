/*
 * Wraps the bottom buttons layout, a LinearLayout root with the text views cancelBtn and okBtn, in
 * typed fields. Instances come only from inflate, which builds and then binds a tree, or from bind
 * on an existing root. Either way, both views are looked up by ID before the object exists, so a
 * binding never has a null button.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutBottomButtonsPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  private LayoutBottomButtonsPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root comes back detached, with no container to size its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. attachToParent triggers a manual addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_buttons_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding bind(@NonNull View rootView) {
    int id;
    // cancel_btn is checked before ok_btn, so if both are absent, the exception names cancel_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a LinearLayout.
      return new LayoutBottomButtonsPartBinding((LinearLayout) rootView, cancelBtn, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
