/*
 * Wraps the item_score_content layout, which is a single RoundCornerTextView with no children.
 * bind checks the root for null and casts it, so getRoot and tvContent refer to the same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ItemScoreContentBinding implements ViewBinding {
  @NonNull
  private final RoundCornerTextView rootView;

  @NonNull
  public final RoundCornerTextView tvContent;

  private ItemScoreContentBinding(@NonNull RoundCornerTextView rootView,
      @NonNull RoundCornerTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundCornerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the RoundCornerTextView, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_score_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreContentBinding bind(@NonNull View rootView) {
    // Needed because a null root would pass both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field is the root itself, not a looked-up child, so setting text on tvContent
    // changes the root view.
    RoundCornerTextView tvContent = (RoundCornerTextView) rootView;

    return new ItemScoreContentBinding((RoundCornerTextView) rootView, tvContent);
  }
}
