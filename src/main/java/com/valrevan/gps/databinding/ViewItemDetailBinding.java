/*
 * Wraps the view_item_detail layout, whose root is a CardView, and exposes its linear_info
 * container and two text views. The inflate overloads pass the inflated root to bind. bind returns
 * a holder only after finding all three children.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewItemDetailBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the layout root to it; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ViewItemDetailBinding(@NonNull CardView rootView, @NonNull LinearLayout linearInfo,
      @NonNull TextView tvExperience, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearInfo = linearInfo;
    this.tvExperience = tvExperience;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card itself as the result, which bind needs for its cast. The
    // parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.view_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a CardView.
      return new ViewItemDetailBinding((CardView) rootView, linearInfo, tvExperience, tvTitle);
    }
    // The message names the first child missing in the order linear_info, tv_experience, tv_title.
    // For example, it names tv_experience when that view and tv_title are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
