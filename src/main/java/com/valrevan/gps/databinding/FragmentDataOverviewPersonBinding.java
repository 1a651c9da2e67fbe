/*
 * Inflates one layout resource and collects nine required descendant views into public final
 * fields, with one of them wrapped in a nested binding. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order and calls the private constructor only when every
 * lookup has succeeded. A missing view stops the lookups at once and becomes a
 * NullPointerException that names that view's resource entry, so a constructed instance never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentDataOverviewPersonBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, narrowed to ConstraintLayout; getRoot returns it so
   * the caller can attach or show the whole inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a nested binding built from the ll_not_buy view, so the children of that included
   * layout are reached through this object's fields rather than through a raw view.
   */
  @NonNull
  public final LayoutBuyHintBinding llNotBuy;

  @NonNull
  public final TextView tvMoveDis;

  @NonNull
  public final TextView tvMoveSpeed;

  @NonNull
  public final TextView tvStopCount;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final LinearLayout viewTab;

  private FragmentDataOverviewPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBuyHintBinding llNotBuy, @NonNull TextView tvMoveDis,
      @NonNull TextView tvMoveSpeed, @NonNull TextView tvStopCount, @NonNull TextView tvStopTime,
      @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek, @NonNull TextView tvToday,
      @NonNull LinearLayout viewTab) {
    this.rootView = rootView;
    this.llNotBuy = llNotBuy;
    this.tvMoveDis = tvMoveDis;
    this.tvMoveSpeed = tvMoveSpeed;
    this.tvStopCount = tvStopCount;
    this.tvStopTime = tvStopTime;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataOverviewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataOverviewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true. A given parent only supplies
    // layout params, addView below does the attaching, and bind therefore receives the inflated
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_data_overview_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataOverviewPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_not_buy;
      View llNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (llNotBuy == null) {
        break missingId;
      }
      // The found view goes straight into the nested bind, so any failure inside that call
      // surfaces before tv_move_dis or any later id is looked up.
      LayoutBuyHintBinding binding_llNotBuy = LayoutBuyHintBinding.bind(llNotBuy);

      id = R.id.tv_move_dis;
      TextView tvMoveDis = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDis == null) {
        break missingId;
      }

      id = R.id.tv_move_speed;
      TextView tvMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveSpeed == null) {
        break missingId;
      }

      id = R.id.tv_stop_count;
      TextView tvStopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCount == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_tab;
      LinearLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      return new FragmentDataOverviewPersonBinding((ConstraintLayout) rootView, binding_llNotBuy,
          tvMoveDis, tvMoveSpeed, tvStopCount, tvStopTime, tvThisMonth, tvThisWeek, tvToday,
          viewTab);
    }
    // Example: with ll_not_buy present and tv_move_dis absent, id still holds R.id.tv_move_dis at
    // the break. The message then reads "Missing required view with ID: <package>:id/tv_move_dis",
    // and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
