/*
 * Binds the item_trip_record_1 layout, whose root is a ConstraintLayout, to typed fields for its
 * line image, four text views and oval view. Either inflate overload parses the layout and passes
 * the root to bind. bind looks up each required ID in a fixed order and then calls the private
 * constructor. If any ID is absent, binding stops with a NullPointerException that names it.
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

public final class ItemTripRecord1Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewOval;

  /**
   * Every field is final and set only here, so a binding stays tied to the one view tree that bind
   * checked.
   */
  private ItemTripRecord1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvReplay,
      @NonNull TextView tvTime, @NonNull View viewOval) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so that the call returns the layout's own root, which bind
    // needs. Attaching happens afterwards with addView, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_trip_record_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripRecord1Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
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

      // The cast requires the root to be a ConstraintLayout. Any other root fails here, even after
      // all six lookups have succeeded.
      return new ItemTripRecord1Binding((ConstraintLayout) rootView, ivLine, tvContent, tvDuration,
          tvReplay, tvTime, viewOval);
    }
    // This line is reached only through a break, so id holds the first ID that failed. For
    // example, if tv_duration and view_oval are both absent, tv_duration is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
