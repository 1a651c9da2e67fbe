/*
 * Binds the fragment_healthy layout, a header holding back button and subtitle above a paging area
 * with its indicator, to five typed fields. inflate builds the tree and calls bind; bind looks up
 * each required view in turn and builds the instance only if all five are found, otherwise it
 * throws naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHealthyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout of its own inside the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout navigationView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Project pager type; the lookup result is assigned to it, so a view of another class under
   * view_pager throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentHealthyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout navigationView, @NonNull TextView tvSubTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.navigationView = navigationView;
    this.tvSubTitle = tvSubTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false; attaching, if asked for, is done by hand next so the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.fragment_healthy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null check breaks here, leaving id set to the ID that failed.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      ConstraintLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentHealthyBinding((ConstraintLayout) rootView, indicator, ivBack,
          navigationView, tvSubTitle, viewPager);
    }
    // For a missing iv_back the exception message ends in ":id/iv_back", taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
