/*
 * Wraps the run overview marker layout, a LinearLayout root containing two LinearLayout
 * containers, llBlue and llCyan, plus three text views. inflate builds the tree and hands it to
 * bind. bind finds each of the five children by ID and throws a NullPointerException naming the
 * first absent one. Only a complete set reaches the private constructor, so every public field of
 * a returned binding is non-null.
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

public final class LayoutCustomRunOverviewMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llCyan;

  @NonNull
  public final TextView tvBlueContent;

  @NonNull
  public final TextView tvCyanContent;

  @NonNull
  public final TextView tvTime;

  private LayoutCustomRunOverviewMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlue, @NonNull LinearLayout llCyan, @NonNull TextView tvBlueContent,
      @NonNull TextView tvCyanContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBlue = llBlue;
    this.llCyan = llCyan;
    this.tvBlueContent = tvBlueContent;
    this.tvCyanContent = tvCyanContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent shapes the root's LayoutParams,
    // and attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.layout_custom_run_overview_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks decides the reported ID. For example, if ll_cyan and tv_time are both
    // missing, ll_cyan is named because it is looked up earlier.
    missingId: {
      id = R.id.ll_blue;
      // The containers are typed as LinearLayout, so a different ViewGroup at ll_blue or ll_cyan
      // fails with ClassCastException.
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_cyan;
      LinearLayout llCyan = ViewBindings.findChildViewById(rootView, id);
      if (llCyan == null) {
        break missingId;
      }

      id = R.id.tv_blue_content;
      TextView tvBlueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueContent == null) {
        break missingId;
      }

      id = R.id.tv_cyan_content;
      TextView tvCyanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCyanContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutCustomRunOverviewMarkerViewBinding((LinearLayout) rootView, llBlue, llCyan,
          tvBlueContent, tvCyanContent, tvTime);
    }
    // id still holds the failed lookup's ID, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
