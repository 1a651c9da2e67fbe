/*
 * Binds the children of the activity_emergency_empty layout to typed fields. Both inflate methods
 * end in bind, and callers may also call bind on a root they inflated themselves. bind looks up
 * all eight required children in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;

public final class ActivityEmergencyEmptyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv110;

  @NonNull
  public final TextView tv119;

  @NonNull
  public final TextView tv120;

  @NonNull
  public final DrawableCenterTextView tvContact;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final DrawableCenterTextView tvWechat;

  @NonNull
  public final LinearLayout viewCall;

  private ActivityEmergencyEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv110,
      @NonNull TextView tv119, @NonNull TextView tv120,
      @NonNull DrawableCenterTextView tvContact, @NonNull TextView tvEmpty,
      @NonNull TextView tvTips, @NonNull DrawableCenterTextView tvWechat,
      @NonNull LinearLayout viewCall) {
    this.rootView = rootView;
    this.tv110 = tv110;
    this.tv119 = tv119;
    this.tv120 = tv120;
    this.tvContact = tvContact;
    this.tvEmpty = tvEmpty;
    this.tvTips = tvTips;
    this.tvWechat = tvWechat;
    this.viewCall = viewCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emergency_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return and leaves id on the view being
    // sought. For example, if tv_110 is found but tv_119 is not, id stays R.id.tv_119 and that
    // name is reported.
    missingId: {
      id = R.id.tv_110;
      TextView tv110 = ViewBindings.findChildViewById(rootView, id);
      if (tv110 == null) {
        break missingId;
      }

      id = R.id.tv_119;
      TextView tv119 = ViewBindings.findChildViewById(rootView, id);
      if (tv119 == null) {
        break missingId;
      }

      id = R.id.tv_120;
      TextView tv120 = ViewBindings.findChildViewById(rootView, id);
      if (tv120 == null) {
        break missingId;
      }

      id = R.id.tvContact;
      DrawableCenterTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      DrawableCenterTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_call;
      LinearLayout viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even when
      // every child was found.
      return new ActivityEmergencyEmptyBinding((ConstraintLayout) rootView, tv110, tv119, tv120,
          tvContact, tvEmpty, tvTips, tvWechat, viewCall);
    }
    // getResourceName yields the package:type/entry name, so the message shows a readable ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
