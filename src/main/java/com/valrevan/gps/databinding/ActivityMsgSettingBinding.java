/*
 * Exposes the message settings screen's navigation bar, shared switch and list as typed fields.
 * Views come from inflate, which inflates the layout and hands its root to bind, or from bind
 * alone on a view that already exists. bind resolves the three children in a fixed order and
 * builds one holder only when all are present; otherwise it throws.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Binding for activity_msg_setting: navigation bar, the shared-device alarm switch and the list
 * of alarm kinds under a LinearLayout root.
 */
public final class ActivityMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final SwitchCompat switchShared;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMsgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView viewNavigation, @NonNull SwitchCompat switchShared,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.switchShared = switchShared;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; with false the view
    // comes back unattached whatever parent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }
      id = R.id.switch_shared;
      SwitchCompat switchShared = ViewBindings.findChildViewById(rootView, id);
      if (switchShared == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast requires the layout's top view to be a LinearLayout; any other root type
      // fails here with ClassCastException even though every child was found.
      return new ActivityMsgSettingBinding((LinearLayout) rootView, viewNavigation, switchShared,
          recyclerView);
    }
    // Turns the numeric id into its full resource name for the message; a missing switch, for
    // example, gives a name ending in id/switch_shared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
