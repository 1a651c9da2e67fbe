/*
 * Holds typed references to the required views of the fragment_home layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass its root to bind; bind can
 * also wrap a root that is already inflated. bind looks each view up in a fixed order and wraps
 * the included layout_switch_guide in its own ViewHomeLayoutGuideBinding. If any view is absent,
 * bind throws and names the first missing ID, so an instance is only created once every view has
 * been found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BottomGroupView;
import com.valrevan.gps.widget.HomeGuideView;
import com.valrevan.gps.widget.HomePanelView;
import com.valrevan.gps.widget.HomeTopView;
import com.valrevan.gps.widget.MapBoundaryOverlay;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomGroupView bottomSheet;

  @NonNull
  public final HomeGuideView homeGuide;

  @NonNull
  public final ViewHomeLayoutGuideBinding layoutSwitchGuide;

  @NonNull
  public final MapBoundaryOverlay mapBoundaryOverlay;

  @NonNull
  public final HomePanelView rightActions;

  /**
   * This field holds the same object as rootView, because bind casts the root itself into it
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout viewConstraintLayout;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final HomeTopView viewTop;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomGroupView bottomSheet, @NonNull HomeGuideView homeGuide,
      @NonNull ViewHomeLayoutGuideBinding layoutSwitchGuide,
      @NonNull MapBoundaryOverlay mapBoundaryOverlay, @NonNull HomePanelView rightActions,
      @NonNull ConstraintLayout viewConstraintLayout, @NonNull FrameLayout viewMap,
      @NonNull HomeTopView viewTop) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.homeGuide = homeGuide;
    this.layoutSwitchGuide = layoutSwitchGuide;
    this.mapBoundaryOverlay = mapBoundaryOverlay;
    this.rightActions = rightActions;
    this.viewConstraintLayout = viewConstraintLayout;
    this.viewMap = viewMap;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when the caller wants to attach, so the returned View
    // is the layout root and not the parent. The parent only supplies layout params, and the
    // addView call below does the attaching. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block and reaches the single throw below. id is
    // assigned before each lookup, so on an early exit it holds the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view that has this ID but a different class therefore fails with ClassCastException, not
      // with the missing-view error.
      BottomGroupView bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.home_guide;
      HomeGuideView homeGuide = ViewBindings.findChildViewById(rootView, R.id.home_guide);
      if (homeGuide == null) {
        break missingId;
      }

      id = R.id.layout_switch_guide;
      View layoutSwitchGuide = ViewBindings.findChildViewById(rootView, R.id.layout_switch_guide);
      if (layoutSwitchGuide == null) {
        break missingId;
      }
      // The include is bound through its own binding class, which checks its own children and can
      // throw for them separately.
      ViewHomeLayoutGuideBinding binding_layoutSwitchGuide = ViewHomeLayoutGuideBinding.bind(layoutSwitchGuide);

      id = R.id.mapBoundaryOverlay;
      MapBoundaryOverlay mapBoundaryOverlay = ViewBindings.findChildViewById(rootView, R.id.mapBoundaryOverlay);
      if (mapBoundaryOverlay == null) {
        break missingId;
      }

      id = R.id.right_actions;
      HomePanelView rightActions = ViewBindings.findChildViewById(rootView, R.id.right_actions);
      if (rightActions == null) {
        break missingId;
      }

      // The root is cast here, before view_map and view_top are looked up. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even if those later views are
      // missing.
      ConstraintLayout viewConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, R.id.view_map);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_top;
      HomeTopView viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomSheet, homeGuide,
          binding_layoutSwitchGuide, mapBoundaryOverlay, rightActions, viewConstraintLayout, viewMap,
          viewTop);
    }
    // getResourceName turns the numeric ID into a readable resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
