/*
 * Binds the views of the activity_base_service layout to typed fields, so callers reach the pay
 * button, text views, scroll view, recycler and navigation view without repeated lookups. Callers
 * either inflate the layout through an inflate overload or pass an already inflated root to bind.
 * Both paths end in bind, which checks every required id and builds the instance through the
 * private constructor. The binding holds only final references into one view tree and keeps no
 * other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.VipNaviView;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class ActivityBaseServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final VipNaviView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final RelativeLayout viewWechatPay;

  /**
   * Private so that no instance can skip the id checks in bind. It only stores the references it
   * is given.
   */
  private ActivityBaseServiceBinding(@NonNull FrameLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivDefault, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvDeviceName, @NonNull TextView tvImei,
      @NonNull TextView tvPayWay, @NonNull TextView tvRemark, @NonNull VipNaviView viewNavigation,
      @NonNull RecyclerView viewRecycler, @NonNull RelativeLayout viewTop,
      @NonNull RelativeLayout viewWechatPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivDefault = ivDefault;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDeviceName = tvDeviceName;
    this.tvImei = tvImei;
    this.tvPayWay = tvPayWay;
    this.tvRemark = tvRemark;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
    this.viewTop = viewTop;
    this.viewWechatPay = viewWechatPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view handed to bind, so changes made through it show in the live layout.
    return rootView;
  }

  @NonNull
  public static ActivityBaseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout params. Attaching is done by
    // hand below, which keeps the returned view the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_base_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws before
      // bind runs.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseServiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btn_pay and tv_imei are absent, only btn_pay
      // is named in the error.
      id = R.id.btn_pay;
      // The generic return type is taken from the variable, so a view of another class under this
      // id fails with a ClassCastException instead of the missing-view message.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      VipNaviView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_wechat_pay;
      RelativeLayout viewWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatPay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the root given to bind to
      // be a FrameLayout, or it throws a ClassCastException.
      return new ActivityBaseServiceBinding((FrameLayout) rootView, btnPay, ivDefault, scrollView,
          tvContent, tvDeviceName, tvImei, tvPayWay, tvRemark, viewNavigation, viewRecycler,
          viewTop, viewWechatPay);
    }
    // Gives the full resource name for the message, e.g. "com.valrevan.gps:id/tv_imei".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
