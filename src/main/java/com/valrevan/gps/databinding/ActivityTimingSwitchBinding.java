/*
 * Exposes the required views of the timing switch layout, whose root is a LinearLayout. These are
 * two check boxes, title and message text views for on and off, an on-time text view, two
 * RelativeLayout containers and a navigation view. The inflate overloads build the view tree and
 * pass its root to bind. bind finds ten children by ID in a fixed order and only then constructs
 * the object. Any absent child makes bind throw a NullPointerException naming that ID, so a
 * returned binding has no null fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTimingSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their IDs exactly in this layout; for example, cbOff is found under
   * R.id.cbOff.
   */
  @NonNull
  public final CheckBox cbOff;

  @NonNull
  public final CheckBox cbOn;

  @NonNull
  public final TextView tvOffMessage;

  @NonNull
  public final TextView tvOffTitle;

  @NonNull
  public final TextView tvOnMessage;

  /**
   * Only the on side has a time text view; the off side has no matching field.
   */
  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTitle;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewOff;

  @NonNull
  public final RelativeLayout viewOn;

  /**
   * Private: bind is the only caller and passes views already checked for null.
   */
  private ActivityTimingSwitchBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOff,
      @NonNull CheckBox cbOn, @NonNull TextView tvOffMessage, @NonNull TextView tvOffTitle,
      @NonNull TextView tvOnMessage, @NonNull TextView tvOnTime, @NonNull TextView tvOnTitle,
      @NonNull NavigationView viewNavigation, @NonNull RelativeLayout viewOff,
      @NonNull RelativeLayout viewOn) {
    this.rootView = rootView;
    this.cbOff = cbOff;
    this.cbOn = cbOn;
    this.tvOffMessage = tvOffMessage;
    this.tvOffTitle = tvOffTitle;
    this.tvOnMessage = tvOnMessage;
    this.tvOnTime = tvOnTime;
    this.tvOnTitle = tvOnTitle;
    this.viewNavigation = viewNavigation;
    this.viewOff = viewOff;
    this.viewOn = viewOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. The parent, if given, only supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_timing_switch, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Check boxes are looked up first, so if cbOff and viewOn are both missing, the error names
      // cbOff.
      id = R.id.cbOff;
      CheckBox cbOff = ViewBindings.findChildViewById(rootView, id);
      if (cbOff == null) {
        break missingId;
      }

      id = R.id.cbOn;
      CheckBox cbOn = ViewBindings.findChildViewById(rootView, id);
      if (cbOn == null) {
        break missingId;
      }

      id = R.id.tvOffMessage;
      TextView tvOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMessage == null) {
        break missingId;
      }

      id = R.id.tvOffTitle;
      TextView tvOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTitle == null) {
        break missingId;
      }

      id = R.id.tvOnMessage;
      TextView tvOnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMessage == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tvOnTitle;
      TextView tvOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTitle == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewOff;
      RelativeLayout viewOff = ViewBindings.findChildViewById(rootView, id);
      if (viewOff == null) {
        break missingId;
      }

      id = R.id.viewOn;
      RelativeLayout viewOn = ViewBindings.findChildViewById(rootView, id);
      if (viewOn == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-ID message.
      return new ActivityTimingSwitchBinding((LinearLayout) rootView, cbOff, cbOn, tvOffMessage,
          tvOffTitle, tvOnMessage, tvOnTime, tvOnTitle, viewNavigation, viewOff, viewOn);
    }
    // id keeps the failed ID because each break skips the assignments after it. getResourceName
    // then gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
