/*
 * Binds the item_trip_record_4 layout, a ConstraintLayout root, to a line image, two text views
 * and an oval view. Both inflate overloads funnel into bind. bind resolves the four IDs in
 * declaration order and throws a NullPointerException naming the first one not found.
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

public final class ItemTripRecord4Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewOval;

  private ItemTripRecord4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View viewOval) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripRecord4Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripRecord4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent. The later addView performs any
    // attaching and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_trip_record_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripRecord4Binding bind(@NonNull View rootView) {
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

      // The root must be a ConstraintLayout, or this cast throws even though every lookup passed.
      return new ItemTripRecord4Binding((ConstraintLayout) rootView, ivLine, tvContent, tvTime,
          viewOval);
    }
    // id names the failed lookup. For example, if only tv_time is absent, iv_line and tv_content
    // pass and tv_time is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
