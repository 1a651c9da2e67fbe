/*
 * Binds the item_trip_record_2 layout, a ConstraintLayout root, to typed fields for two images, an
 * AddressTextView, two text views and an oval view. The inflate overloads parse the layout and
 * hand its root to bind. bind checks the six IDs in order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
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
import com.valrevan.gps.widget.AddressTextView;

public final class ItemTripRecord2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final AddressTextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewOval;

  /**
   * The constructor is private, so instances only come from bind, which guarantees every argument
   * is non-null.
   */
  private ItemTripRecord2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivState, @NonNull AddressTextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvTime, @NonNull View viewOval) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the root rather than the parent. The
    // optional addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_trip_record_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripRecord2Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById is generic, so the result is cast to AddressTextView at this assignment.
      // A view with this ID of another class throws ClassCastException instead of taking the null
      // branch.
      AddressTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_oval;
      View viewOval = ViewBindings.findChildViewById(rootView, id);
      if (viewOval == null) {
        break missingId;
      }

      return new ItemTripRecord2Binding((ConstraintLayout) rootView, ivLine, ivState, tvContent,
          tvDuration, tvTime, viewOval);
    }
    // id still holds the value set just before the failed lookup. For example, a layout without
    // iv_state but with every other ID reports iv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
