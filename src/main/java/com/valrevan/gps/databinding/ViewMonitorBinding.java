/*
 * Holds references to the eighteen child views of an inflated view_monitor layout, whose root is a
 * CardView. inflate creates the tree and passes it to bind, which looks up every child id in a
 * fixed order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Constructor parameters follow the
 * order of the fields, so a new view needs a field, a parameter, a lookup and an argument in
 * matching positions.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapView;

public final class ViewMonitorBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot typed as CardView, the class bind casts
   * it to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerTitle;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvRemoteTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class under view_action is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewAction;

  /**
   * Held as an ImageView, so the view with id view_lock must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView viewLock;

  @NonNull
  public final MapView viewMap;

  @NonNull
  public final RelativeLayout viewMode;

  @NonNull
  public final RelativeLayout viewMonitor;

  @NonNull
  public final RelativeLayout viewPower;

  @NonNull
  public final RelativeLayout viewRemote;

  @NonNull
  public final LinearLayout viewS16l;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or RelativeLayout
   * arguments still compiles but binds the wrong views. bind passes them in field order.
   */
  private ViewMonitorBinding(@NonNull CardView rootView, @NonNull ImageView ivMode,
      @NonNull ImageView ivPower, @NonNull ImageView ivRemote, @NonNull TextView tvMode,
      @NonNull TextView tvPower, @NonNull TextView tvPowerTitle, @NonNull TextView tvRemote,
      @NonNull TextView tvRemoteTitle, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View viewAction, @NonNull ImageView viewLock, @NonNull MapView viewMap,
      @NonNull RelativeLayout viewMode, @NonNull RelativeLayout viewMonitor,
      @NonNull RelativeLayout viewPower, @NonNull RelativeLayout viewRemote,
      @NonNull LinearLayout viewS16l) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.ivPower = ivPower;
    this.ivRemote = ivRemote;
    this.tvMode = tvMode;
    this.tvPower = tvPower;
    this.tvPowerTitle = tvPowerTitle;
    this.tvRemote = tvRemote;
    this.tvRemoteTitle = tvRemoteTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewAction = viewAction;
    this.viewLock = viewLock;
    this.viewMap = viewMap;
    this.viewMode = viewMode;
    this.viewMonitor = viewMonitor;
    this.viewPower = viewPower;
    this.viewRemote = viewRemote;
    this.viewS16l = viewS16l;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and takes no layout params from a
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root.
    // Attachment happens through addView below, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the order listed, from iv_mode to view_s16l, and the first absent one
    // ends the search: if tv_status and view_power are both absent, only tv_status is reported.
    missingId: {
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_remote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_title;
      TextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.tv_remote_title;
      TextView tvRemoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action;
      // findChildViewById is generic, so the declared type of each local sets the cast, and here
      // View accepts anything.
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_lock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.view_map;
      // This is com.valrevan.gps.widget.MapView. A view of another class with this id throws
      // ClassCastException at this assignment, not the missing-view error.
      MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_mode;
      RelativeLayout viewMode = ViewBindings.findChildViewById(rootView, id);
      if (viewMode == null) {
        break missingId;
      }

      id = R.id.view_monitor;
      RelativeLayout viewMonitor = ViewBindings.findChildViewById(rootView, id);
      if (viewMonitor == null) {
        break missingId;
      }

      id = R.id.view_power;
      RelativeLayout viewPower = ViewBindings.findChildViewById(rootView, id);
      if (viewPower == null) {
        break missingId;
      }

      id = R.id.view_remote;
      RelativeLayout viewRemote = ViewBindings.findChildViewById(rootView, id);
      if (viewRemote == null) {
        break missingId;
      }

      id = R.id.view_s16l;
      LinearLayout viewS16l = ViewBindings.findChildViewById(rootView, id);
      if (viewS16l == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, even after all
      // eighteen children were found.
      return new ViewMonitorBinding((CardView) rootView, ivMode, ivPower, ivRemote, tvMode, tvPower,
          tvPowerTitle, tvRemote, tvRemoteTitle, tvStatus, tvTitle, viewAction, viewLock, viewMap,
          viewMode, viewMonitor, viewPower, viewRemote, viewS16l);
    }
    // getResourceName gives the package-qualified name, for example package:id/tv_status, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
