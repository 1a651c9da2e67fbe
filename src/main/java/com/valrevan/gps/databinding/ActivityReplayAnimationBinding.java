/*
 * Binds the activity_replay_animation layout under a ConstraintLayout root. bind resolves seven
 * views by ID into final fields: two CheckBoxes, two TextViews, two RelativeLayouts and a
 * NavigationView. It stops with an exception at the first one missing. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityReplayAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbNormal and cbRealTime are independent fields; nothing here links them, so any choice between
   * the two is left to the code that uses this binding.
   */
  @NonNull
  public final CheckBox cbNormal;

  @NonNull
  public final CheckBox cbRealTime;

  @NonNull
  public final TextView tvNormalName;

  @NonNull
  public final TextView tvRealTimeName;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * viewNormal and viewRealTime share a type, so only their IDs distinguish them; a swap in the
   * layout would bind without error.
   */
  @NonNull
  public final RelativeLayout viewNormal;

  @NonNull
  public final RelativeLayout viewRealTime;

  /**
   * Private; instances exist only after bind has found all seven views.
   */
  private ActivityReplayAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNormal, @NonNull CheckBox cbRealTime, @NonNull TextView tvNormalName,
      @NonNull TextView tvRealTimeName, @NonNull NavigationView viewNavigation,
      @NonNull RelativeLayout viewNormal, @NonNull RelativeLayout viewRealTime) {
    this.rootView = rootView;
    this.cbNormal = cbNormal;
    this.cbRealTime = cbRealTime;
    this.tvNormalName = tvNormalName;
    this.tvRealTimeName = tvRealTimeName;
    this.viewNavigation = viewNavigation;
    this.viewNormal = viewNormal;
    this.viewRealTime = viewRealTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_replay_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check leaves the labeled block with id set to the missing view's ID. Example: if
    // the checkboxes and both names are found but view_navigation is absent, the message names
    // view_navigation, and the two layouts are not searched.
    missingId: {
      id = R.id.cbNormal;
      // The type is inferred from the variable; a matching ID on a view of another class throws
      // ClassCastException rather than the missing-view message.
      CheckBox cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      id = R.id.cbRealTime;
      CheckBox cbRealTime = ViewBindings.findChildViewById(rootView, id);
      if (cbRealTime == null) {
        break missingId;
      }

      id = R.id.tvNormalName;
      TextView tvNormalName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalName == null) {
        break missingId;
      }

      id = R.id.tvRealTimeName;
      TextView tvRealTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_normal;
      RelativeLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_realTime;
      RelativeLayout viewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRealTime == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException if the tree has
      // another root type.
      return new ActivityReplayAnimationBinding((ConstraintLayout) rootView, cbNormal, cbRealTime,
          tvNormalName, tvRealTimeName, viewNavigation, viewNormal, viewRealTime);
    }
    // id holds the ID that broke out of the block; getResourceName throws
    // Resources.NotFoundException if it is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
