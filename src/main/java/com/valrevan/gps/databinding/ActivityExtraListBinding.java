/*
 * Wraps the activity_extra_list layout in a binding with typed access to the header image, the
 * tvName and tvImei text views, the navigation and status bar views, and three ExtraServiceView
 * instances. Both inflate overloads inflate the layout and delegate to bind. bind resolves each
 * required id in turn and either builds the binding or throws, naming the first absent id. Nothing
 * is cached between calls; each inflate or bind call yields a new binding over its own view tree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ExtraServiceView;
import com.valrevan.gps.widget.VipNaviView;

/**
 * All eight child fields are set together, or no instance is built at all.
 */
public final class ActivityExtraListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ExtraServiceView viewCommonVoiceService;

  @NonNull
  public final ExtraServiceView viewHighVoiceService;

  @NonNull
  public final VipNaviView viewNavigation;

  @NonNull
  public final FrameLayout viewStatusBar;

  @NonNull
  public final ExtraServiceView viewTrackService;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ActivityExtraListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvImei, @NonNull TextView tvName,
      @NonNull ExtraServiceView viewCommonVoiceService,
      @NonNull ExtraServiceView viewHighVoiceService, @NonNull VipNaviView viewNavigation,
      @NonNull FrameLayout viewStatusBar, @NonNull ExtraServiceView viewTrackService) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.viewCommonVoiceService = viewCommonVoiceService;
    this.viewHighVoiceService = viewHighVoiceService;
    this.viewNavigation = viewNavigation;
    this.viewStatusBar = viewStatusBar;
    this.viewTrackService = viewTrackService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static ActivityExtraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a standalone root, for example an activity's content view, since no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root this layout's own view even when a parent is given.
    View root = inflater.inflate(R.layout.activity_extra_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // iv_header is checked first, so it is the id reported when several are absent.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The three ExtraServiceView fields come from distinct ids. Only their presence and class
      // are checked, so the layout must keep each id on the intended view.
      id = R.id.view_common_voice_service;
      ExtraServiceView viewCommonVoiceService = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonVoiceService == null) {
        break missingId;
      }

      id = R.id.view_high_voice_service;
      ExtraServiceView viewHighVoiceService = ViewBindings.findChildViewById(rootView, id);
      if (viewHighVoiceService == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      VipNaviView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      FrameLayout viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_track_service;
      ExtraServiceView viewTrackService = ViewBindings.findChildViewById(rootView, id);
      if (viewTrackService == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ActivityExtraListBinding((ConstraintLayout) rootView, ivHeader, tvImei, tvName,
          viewCommonVoiceService, viewHighVoiceService, viewNavigation, viewStatusBar,
          viewTrackService);
    }
    // Gives the full resource name, e.g. "com.valrevan.gps:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id still holding the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
