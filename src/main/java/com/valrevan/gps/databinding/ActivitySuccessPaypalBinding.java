/*
 * Gives direct access to the required views of this success screen layout: two buttons, six text
 * views and a navigation view under a ConstraintLayout root. The inflate overloads build the view
 * tree and pass its root to bind. bind finds the nine children by ID in a fixed order and
 * constructs the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID, so callers can use any field without null
 * checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivitySuccessPaypalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrice;

  /**
   * Found under R.id.tvTitle, unlike its neighbours, whose IDs use underscores, such as
   * R.id.tv_pay_way.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private ActivitySuccessPaypalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOrder,
      @NonNull Button btnReturn, @NonNull TextView tvCharge, @NonNull TextView tvExplain,
      @NonNull TextView tvName, @NonNull TextView tvPayWay, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnReturn = btnReturn;
    this.tvCharge = tvCharge;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout root itself. The parent only lends layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_success_paypal, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPaypalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The order below decides which ID the error names when several are missing: btn_order is
      // checked first and viewNavigation last.
      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException.
      return new ActivitySuccessPaypalBinding((ConstraintLayout) rootView, btnOrder, btnReturn,
          tvCharge, tvExplain, tvName, tvPayWay, tvPrice, tvTitle, viewNavigation);
    }
    // id holds the ID whose lookup broke out of the block. For a missing tv_price, the message
    // names it as package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
