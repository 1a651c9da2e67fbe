/*
 * Wraps R.layout.fragment_travel_result in an object with one final field per view it needs. The
 * flow is inflate, then bind, then the private constructor. bind checks eight IDs in a fixed order
 * and stops at the first one that is absent. It then throws a NullPointerException carrying that
 * ID's resource name, so callers never see a partly filled binding. Callers reach the views
 * through the public fields and the top-level RelativeLayout through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * 出行结果页
 */
public final class FragmentTravelResultBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. Every other field refers to a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final ConstraintLayout layoutActivitySummary;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvMemberCountHeader;

  @NonNull
  public final TextView tvStatusTag;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private FragmentTravelResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGotIt, @NonNull ConstraintLayout layoutActivitySummary,
      @NonNull NavigationView navigationView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvActivityTime, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvMemberCountHeader, @NonNull TextView tvStatusTag) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.layoutActivitySummary = layoutActivitySummary;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvMemberCountHeader = tvMemberCountHeader;
    this.tvStatusTag = tvStatusTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The root's layout_ attributes then have no container to resolve against,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the view is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_travel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelResultBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, the ID being searched is stored in id. So when a lookup fails and
    // control breaks out of this block, id still names the missing view. Because lookups run in
    // the listed order, only the first absent one is reported. For example, if both
    // tv_activity_time and tv_status_tag are gone, the error names tv_activity_time.
    missingId: {
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.layout_activity_summary;
      ConstraintLayout layoutActivitySummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySummary == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_count_header;
      TextView tvMemberCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCountHeader == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's top element
      // is a RelativeLayout.
      return new FragmentTravelResultBinding((RelativeLayout) rootView, btnGotIt,
          layoutActivitySummary, navigationView, recyclerView, tvActivityTime, tvActivityTitle,
          tvMemberCountHeader, tvStatusTag);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
