/*
 * Binds the item_voice_recycle_list layout, a ConstraintLayout root, to an unread image, three
 * text views and a line image. Both inflate overloads parse the layout and pass the root to bind.
 * bind resolves the five IDs in order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException with the resource name of the first missing ID.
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

public final class ItemVoiceRecycleListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView viewLine;

  /**
   * Reached only from bind, so every field is a checked, non-null view from the same root.
   */
  private ItemVoiceRecycleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnread, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvDuration, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.ivUnread = ivUnread;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDuration = tvDuration;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. The optional addView then
    // attaches it and throws if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.item_voice_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRecycleListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The view_line ID is typed as ImageView, so a view of another class with this ID throws
      // ClassCastException at this assignment.
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, even after all five
      // lookups succeed.
      return new ItemVoiceRecycleListBinding((ConstraintLayout) rootView, ivUnread, tvDate, tvDay,
          tvDuration, viewLine);
    }
    // id holds the first failed ID. For example, with tv_day and view_line both absent, tv_day is
    // named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
