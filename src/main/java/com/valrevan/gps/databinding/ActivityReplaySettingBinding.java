/*
 * Binds layout activity_replay_setting to a typed object holding its ConstraintLayout root and
 * twelve children: five RelativeLayouts, two SwitchCompats, four TextViews and a NavigationView.
 * Both inflate methods end in bind, which looks up each child below the root in a fixed order and
 * builds the binding only when none is missing. The first absent id stops the lookups, and its
 * resource name goes into a NullPointerException, so a partly filled binding never escapes. The
 * fields are final and set once in the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityReplaySettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a ConstraintLayout, since bind casts the view passed to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlDriftFilter;

  @NonNull
  public final RelativeLayout rlLocationType;

  @NonNull
  public final RelativeLayout rlReplayAnimation;

  @NonNull
  public final RelativeLayout rlStayLogo;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final SwitchCompat switchFilter;

  @NonNull
  public final SwitchCompat switchThumbnail;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvLocationTypeTitle;

  @NonNull
  public final TextView tvReplayAnimation;

  @NonNull
  public final TextView tvStayLogo;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Only bind calls this, after checking all twelve children. Adding a view to the layout needs a
   * field, a parameter here and a matching lookup in bind, with the argument order kept in step.
   */
  private ActivityReplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlDriftFilter, @NonNull RelativeLayout rlLocationType,
      @NonNull RelativeLayout rlReplayAnimation, @NonNull RelativeLayout rlStayLogo,
      @NonNull RelativeLayout rlThumbnail, @NonNull SwitchCompat switchFilter,
      @NonNull SwitchCompat switchThumbnail, @NonNull TextView tvLocationType,
      @NonNull TextView tvLocationTypeTitle, @NonNull TextView tvReplayAnimation,
      @NonNull TextView tvStayLogo, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.rlDriftFilter = rlDriftFilter;
    this.rlLocationType = rlLocationType;
    this.rlReplayAnimation = rlReplayAnimation;
    this.rlStayLogo = rlStayLogo;
    this.rlThumbnail = rlThumbnail;
    this.switchFilter = switchFilter;
    this.switchThumbnail = switchThumbnail;
    this.tvLocationType = tvLocationType;
    this.tvLocationTypeTitle = tvLocationTypeTitle;
    this.tvReplayAnimation = tvReplayAnimation;
    this.tvStayLogo = tvStayLogo;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no layout params
    // from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent. Bind needs that root. A null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_replay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss, so id always holds the id that
    // failed. If rl_drift_filter through rl_thumbnail are all found but switch_filter is not, the
    // block is left with id equal to R.id.switch_filter. switch_thumbnail and the later views are
    // never looked up, so a later missing view is not reported in the same run.
    missingId: {
      id = R.id.rl_drift_filter;
      RelativeLayout rlDriftFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlDriftFilter == null) {
        break missingId;
      }

      id = R.id.rl_location_type;
      RelativeLayout rlLocationType = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationType == null) {
        break missingId;
      }

      id = R.id.rl_replay_animation;
      RelativeLayout rlReplayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlReplayAnimation == null) {
        break missingId;
      }

      id = R.id.rl_stay_logo;
      RelativeLayout rlStayLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlStayLogo == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.switch_filter;
      SwitchCompat switchFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }

      id = R.id.switch_thumbnail;
      SwitchCompat switchThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (switchThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_location_type_title;
      TextView tvLocationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_replay_animation;
      TextView tvReplayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayAnimation == null) {
        break missingId;
      }

      id = R.id.tv_stay_logo;
      TextView tvStayLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvStayLogo == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException instead of the missing-view error.
      return new ActivityReplaySettingBinding((ConstraintLayout) rootView, rlDriftFilter,
          rlLocationType, rlReplayAnimation, rlStayLogo, rlThumbnail, switchFilter, switchThumbnail,
          tvLocationType, tvLocationTypeTitle, tvReplayAnimation, tvStayLogo, viewNavigation);
    }
    // Resolves the id to its full resource name, which is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull promise on bind and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
