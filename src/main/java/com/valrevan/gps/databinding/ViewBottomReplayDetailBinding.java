/*
 * Binds the replay detail bottom panel's layout to typed view references. inflate expands the
 * layout and hands the root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first view it could not find. The root is a ConstraintLayout, and
 * the ten public fields expose the play button and its icon, a divider, the replay seek bar and
 * five text views for callers to fill.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomReplayDetailBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar sbReplay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedMode;

  @NonNull
  public final TextView tvTime;

  private ViewBottomReplayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPlay, @NonNull ImageView ivPlay, @NonNull View line,
      @NonNull SeekBar sbReplay, @NonNull TextView tvAddress, @NonNull TextView tvMileage,
      @NonNull TextView tvName, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedMode,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivPlay = ivPlay;
    this.line = line;
    this.sbReplay = sbReplay;
    this.tvAddress = tvAddress;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvSpeedMode = tvSpeedMode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomReplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomReplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root itself afterwards, so the view
    // gets the parent's layout params but is attached only through addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_replay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomReplayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out past the return and leaves id holding the id
    // that was not found. For example, a layout without sb_replay reaches the throw with id equal
    // to R.id.sb_replay.
    missingId: {
      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sb_replay;
      SeekBar sbReplay = ViewBindings.findChildViewById(rootView, id);
      if (sbReplay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_mode;
      TextView tvSpeedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewBottomReplayDetailBinding((ConstraintLayout) rootView, btnPlay, ivPlay, line,
          sbReplay, tvAddress, tvMileage, tvName, tvSpeed, tvSpeedMode, tvTime);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
