/*
 * Gives typed access to the views of the activity_pet_alarm_setting layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind checks six child ids in order
 * and either returns an instance holding all of them or throws, naming the first missing id.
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

import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPetAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout rlAlarmType;

  @NonNull
  public final SwitchView scItem1;

  @NonNull
  public final SwitchView scItem2;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityPetAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull LinearLayout rlAlarmType, @NonNull SwitchView scItem1, @NonNull SwitchView scItem2,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.main = main;
    this.rlAlarmType = rlAlarmType;
    this.scItem1 = scItem1;
    this.scItem2 = scItem2;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetAlarmSettingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can report which one was absent.
    int id;
    // The cast inside this block runs before any lookup, so a root that is not a LinearLayout
    // fails with ClassCastException before any id is checked.
    missingId: {
      // The root layout itself is the "main" view.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_alarm_type;
      LinearLayout rlAlarmType = ViewBindings.findChildViewById(rootView, R.id.rl_alarm_type);
      if (rlAlarmType == null) {
        break missingId;
      }

      id = R.id.sc_item_1;
      SwitchView scItem1 = ViewBindings.findChildViewById(rootView, R.id.sc_item_1);
      if (scItem1 == null) {
        break missingId;
      }

      id = R.id.sc_item_2;
      SwitchView scItem2 = ViewBindings.findChildViewById(rootView, R.id.sc_item_2);
      if (scItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, R.id.tv_item_1);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, R.id.tv_item_2);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
      if (viewNavigation == null) {
        break missingId;
      }

      // main and the cast root are passed as two separate arguments, so getRoot() and the main
      // field refer to the same LinearLayout.
      return new ActivityPetAlarmSettingBinding((LinearLayout) rootView, main, rlAlarmType, scItem1,
          scItem2, tvItem1, tvItem2, viewNavigation);
    }
    // Example: if rl_alarm_type and both switches are found but tv_item_1 is absent, id holds
    // R.id.tv_item_1 and getResourceName turns it into the full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
