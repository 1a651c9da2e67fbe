/*
 * Binds the fragment_hide_location layout and exposes its two included layouts as nested binding
 * objects rather than raw views. bind finds each include's view by id and binds it through
 * FragmentHideBinding.bind or FragmentUnHideBinding.bind before moving on to the two TextViews and
 * the NavigationView. A missing id at this level throws a NullPointerException naming it, while an
 * exception from a nested bind propagates unchanged.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentHideLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view under includeHide, so its getRoot is that included view, not this layout's
   * root.
   */
  @NonNull
  public final FragmentHideBinding includeHide;

  @NonNull
  public final FragmentUnHideBinding includeUnHide;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentHideLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentHideBinding includeHide, @NonNull FragmentUnHideBinding includeUnHide,
      @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.includeHide = includeHide;
    this.includeUnHide = includeUnHide;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hide_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.includeHide;
      // Looked up as a plain View because the id sits on the included root; its concrete class is
      // checked only by the nested bind.
      View includeHide = ViewBindings.findChildViewById(rootView, id);
      if (includeHide == null) {
        break missingId;
      }
      // Runs before includeUnHide is looked up, so a failure inside the includeHide tree is thrown
      // ahead of a missing includeUnHide; FragmentHideBinding.bind searches only below the
      // included view and needs it to be a ConstraintLayout.
      FragmentHideBinding binding_includeHide = FragmentHideBinding.bind(includeHide);

      id = R.id.includeUnHide;
      View includeUnHide = ViewBindings.findChildViewById(rootView, id);
      if (includeUnHide == null) {
        break missingId;
      }
      FragmentUnHideBinding binding_includeUnHide = FragmentUnHideBinding.bind(includeUnHide);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The nested bindings are stored instead of the include views, whose roots stay reachable
      // through includeHide.getRoot() and includeUnHide.getRoot().
      return new FragmentHideLocationBinding((ConstraintLayout) rootView, binding_includeHide,
          binding_includeUnHide, tvDesc, tvTime, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
