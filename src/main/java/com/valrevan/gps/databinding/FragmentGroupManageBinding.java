/*
 * Gives typed references to the views of the fragment_group_manage layout so callers never look
 * them up by ID themselves. Both inflate overloads build the view tree and pass its root to bind,
 * which searches it for ten required child views in a fixed order. Only when every search succeeds
 * does bind pack the root and the ten views into one instance whose fields never change
 * afterwards. If a search comes back empty, bind stops at that view and throws with its resource
 * name, so a mismatch between layout and class shows up at binding time rather than at first use.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentGroupManageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once and never null, because bind builds no instance while
   * any lookup is still null.
   */
  @NonNull
  public final View indicatorDevices;

  @NonNull
  public final View indicatorMembers;

  @NonNull
  public final LinearLayout tabDevices;

  @NonNull
  public final LinearLayout tabMembers;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvDevicesCount;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private, so bind is the only way to create an instance and the non-null fields stay
   * guaranteed.
   */
  private FragmentGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorDevices, @NonNull View indicatorMembers,
      @NonNull LinearLayout tabDevices, @NonNull LinearLayout tabMembers,
      @NonNull TextView tvDevices, @NonNull TextView tvDevicesCount, @NonNull TextView tvMembers,
      @NonNull TextView tvMembersCount, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.indicatorDevices = indicatorDevices;
    this.indicatorMembers = indicatorMembers;
    this.tabDevices = tabDevices;
    this.tabMembers = tabMembers;
    this.tvDevices = tvDevices;
    this.tvDevicesCount = tvDevicesCount;
    this.tvMembers = tvMembers;
    this.tvMembersCount = tvMembersCount;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params here, while attaching is left to the next
    // step so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_group_manage, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so after a break id still holds the ID of the view
    // that was not found.
    missingId: {
      // Searches run in this order; if several views are missing, only the first one reached is
      // reported.
      id = R.id.indicator_devices;
      View indicatorDevices = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDevices == null) {
        break missingId;
      }

      id = R.id.indicator_members;
      View indicatorMembers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMembers == null) {
        break missingId;
      }

      id = R.id.tab_devices;
      LinearLayout tabDevices = ViewBindings.findChildViewById(rootView, id);
      if (tabDevices == null) {
        break missingId;
      }

      id = R.id.tab_members;
      LinearLayout tabMembers = ViewBindings.findChildViewById(rootView, id);
      if (tabMembers == null) {
        break missingId;
      }

      id = R.id.tv_devices;
      TextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      id = R.id.tv_devices_count;
      TextView tvDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesCount == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentGroupManageBinding((ConstraintLayout) rootView, indicatorDevices,
          indicatorMembers, tabDevices, tabMembers, tvDevices, tvDevicesCount, tvMembers,
          tvMembersCount, viewNavigation, viewRecycler);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_members_count yields a
    // message ending in ":id/tv_members_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
