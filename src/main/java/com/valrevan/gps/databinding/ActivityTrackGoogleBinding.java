/*
 * Gives typed, final references to the views of the activity_track_google layout, so callers do
 * not look each one up by id. Callers either use one of the inflate methods, which create the view
 * tree and hand it to bind, or call bind directly on a tree they already inflated. bind searches
 * for each required child under the root in a fixed order and builds the instance only when every
 * one is present. Otherwise it throws, naming the first id it could not find. Once built, the
 * object holds no other state and its fields never change.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.SectorView;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so each
 * public field is non-null for the life of the instance.
 */
public final class ActivityTrackGoogleBinding implements ViewBinding {
  /**
   * The top of the view tree, kept private and returned by getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final AppCompatImageView btnLight;

  @NonNull
  public final AppCompatImageView btnNavi;

  @NonNull
  public final AppCompatImageView btnSound;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llBack;

  @NonNull
  public final SectorView sectorView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout viewMap;

  /**
   * Stores the views exactly as bind passed them and does no checks of its own, which is why it
   * stays private.
   */
  private ActivityTrackGoogleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStart,
      @NonNull AppCompatImageView btnLight, @NonNull AppCompatImageView btnNavi,
      @NonNull AppCompatImageView btnSound, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivTimeIcon, @NonNull View line, @NonNull ConstraintLayout llBack,
      @NonNull SectorView sectorView, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvSpeed, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull FrameLayout viewMap) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.btnLight = btnLight;
    this.btnNavi = btnNavi;
    this.btnSound = btnSound;
    this.clBottom = clBottom;
    this.clTime = clTime;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivTimeIcon = ivTimeIcon;
    this.line = line;
    this.llBack = llBack;
    this.sectorView = sectorView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityTrackGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // always false here, so the call returns the layout root itself rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_track_google, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a view is missing, bind throws while the root stays added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Each call
   * returns a new binding. It throws NullPointerException if any of the nineteen child ids is
   * absent.
   */
  @NonNull
  public static ActivityTrackGoogleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and falls through to the throw below. Only the
    // return at the end of the block avoids it.
    missingId: {
      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.btnLight;
      AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      AppCompatImageView btnNavi = ViewBindings.findChildViewById(rootView, id);
      // Example: if btStart and btnLight resolve but btnNavi does not, id still holds R.id.btnNavi
      // when the break runs, so that name is reported and the later lookups never happen.
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnSound;
      AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The lookup uses the id ll_back while the field is llBack, so the field name does not spell
      // the id to search for in the layout.
      id = R.id.ll_back;
      ConstraintLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.sectorView;
      SectorView sectorView = ViewBindings.findChildViewById(rootView, id);
      if (sectorView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityTrackGoogleBinding((ConstraintLayout) rootView, btStart, btnLight, btnNavi,
          btnSound, clBottom, clTime, clTop, ivBack, ivTimeIcon, line, llBack, sectorView, tvAddress,
          tvDistance, tvName, tvSpeed, tvStatus, tvTime, viewMap);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name,
    // so the message shows that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
