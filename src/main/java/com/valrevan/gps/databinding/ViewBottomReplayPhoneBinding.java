/*
 * Inflates or wraps the replay bottom-panel layout and exposes its ConstraintLayout root plus
 * fifteen child views as final fields. Both inflate overloads end in bind, which looks up every
 * child by ID in a fixed order. The private constructor runs only once all lookups have succeeded,
 * so no field of a built instance is null. Fields are assigned once and never reassigned, so
 * callers may read them at any time after creation.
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
import com.valrevan.gps.widget.AddressTextView;

public final class ViewBottomReplayPhoneBinding implements ViewBinding {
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

  /**
   * Declared as AddressTextView rather than TextView, so bind requires the view with this ID to be
   * of that class.
   */
  @NonNull
  public final AddressTextView tvAddress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AddressTextView tvEnd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedMode;

  @NonNull
  public final AddressTextView tvStart;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewBottomReplayPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPlay, @NonNull ImageView ivPlay, @NonNull View line,
      @NonNull SeekBar sbReplay, @NonNull AddressTextView tvAddress, @NonNull TextView tvDuration,
      @NonNull AddressTextView tvEnd, @NonNull TextView tvEndDate, @NonNull TextView tvMileage,
      @NonNull TextView tvName, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedMode,
      @NonNull AddressTextView tvStart, @NonNull TextView tvStartDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivPlay = ivPlay;
    this.line = line;
    this.sbReplay = sbReplay;
    this.tvAddress = tvAddress;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvEndDate = tvEndDate;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvSpeedMode = tvSpeedMode;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomReplayPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomReplayPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only shapes the
    // layout params and the view is added just below. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_bottom_replay_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing child is reported from inflate as well as from
    // bind.
    return bind(root);
  }

  @NonNull
  public static ViewBottomReplayPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows, while success
    // returns from inside, so the code after the block runs only on a miss.
    missingId: {
      // id is set before each lookup so that after a break it names the view not found. For
      // example, if sbReplay is absent, id equals R.id.sbReplay, and btnPlay, ivPlay and line were
      // found.
      id = R.id.btnPlay;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sbReplay;
      SeekBar sbReplay = ViewBindings.findChildViewById(rootView, id);
      if (sbReplay == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      // findChildViewById is generic, so the result is cast to AddressTextView at this assignment.
      // A view with this ID but of another class throws ClassCastException instead of breaking
      // out.
      AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      AddressTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedMode;
      TextView tvSpeedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMode == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AddressTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewBottomReplayPhoneBinding((ConstraintLayout) rootView, btnPlay, ivPlay, line,
          sbReplay, tvAddress, tvDuration, tvEnd, tvEndDate, tvMileage, tvName, tvSpeed,
          tvSpeedMode, tvStart, tvStartDate, tvTime);
    }
    // getResourceName returns the full package:type/name form, so the message identifies the exact
    // ID that was last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
