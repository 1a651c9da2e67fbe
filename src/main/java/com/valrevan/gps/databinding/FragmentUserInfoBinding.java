/*
 * Binds R.layout.fragment_user_info: a ConstraintLayout root with three UserItemViews, one
 * HeaderItemView and one NavigationView. inflate loads the layout and calls bind. bind finds the
 * five views by ID in a fixed order and passes them to the private constructor. If any view is
 * absent, it throws a NullPointerException naming the first missing ID, so no binding exists with
 * an unset field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.HeaderItemView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.UserItemView;

/**
 * 用户信息页面
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewDate, viewNickName and viewSex share the UserItemView type. They differ only by the ID
   * each was found under.
   */
  @NonNull
  public final UserItemView viewDate;

  @NonNull
  public final HeaderItemView viewHeader;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final UserItemView viewNickName;

  @NonNull
  public final UserItemView viewSex;

  /**
   * Private; bind is the only caller and has already confirmed all five views exist.
   */
  private FragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserItemView viewDate, @NonNull HeaderItemView viewHeader,
      @NonNull NavigationView viewNavigation, @NonNull UserItemView viewNickName,
      @NonNull UserItemView viewSex) {
    this.rootView = rootView;
    this.viewDate = viewDate;
    this.viewHeader = viewHeader;
    this.viewNavigation = viewNavigation;
    this.viewNickName = viewNickName;
    this.viewSex = viewSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so that adding happens in one place below. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so that after a break, id identifies exactly the view
    // that was missing.
    missingId: {
      id = R.id.view_date;
      UserItemView viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_header;
      HeaderItemView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_nick_name;
      UserItemView viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }

      id = R.id.view_sex;
      UserItemView viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentUserInfoBinding((ConstraintLayout) rootView, viewDate, viewHeader,
          viewNavigation, viewNickName, viewSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
