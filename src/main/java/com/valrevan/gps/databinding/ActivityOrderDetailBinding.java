/*
 * Binds the order-detail layout, R.layout.activity_order_detail, to typed view references. inflate
 * builds the view tree and hands its root to bind. bind looks up forty-four child views by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. Each reference
 * is then held in a final field, so callers read views through fields instead of repeating id
 * lookups. If any required id is not found under the root, bind throws a NullPointerException
 * naming the first id that failed, and no binding is returned.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerTextView;

/**
 * Holds one final reference per required child view, plus the root. Every field is assigned once
 * in the constructor. None is null once bind returns, because bind refuses to build an instance
 * when any lookup fails.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RoundCornerTextView, so bind's lookup of btn_auto_renewal is cast to that
   * class on assignment. A different view type under that id makes bind throw ClassCastException
   * instead of returning a binding.
   */
  @NonNull
  public final RoundCornerTextView btnAutoRenewal;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final ImageView ivRefundMore;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountContent;

  @NonNull
  public final TextView tvAmountContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeContent;

  @NonNull
  public final TextView tvDiscountContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdContent;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiContent;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeContent;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeContent;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayWayContent;

  @NonNull
  public final TextView tvPriceContent;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountContent;

  @NonNull
  public final TextView tvRefundDate;

  @NonNull
  public final TextView tvRefundDateContent;

  @NonNull
  public final TextView tvRefundFail;

  @NonNull
  public final TextView tvRefundFailContent;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReasonContent;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as a WebView although its name shares the tv prefix of the TextView fields. bind
   * assigns whatever view carries tv_tip to a WebView variable, so the layout must put a WebView
   * under that id.
   */
  @NonNull
  public final WebView tvTip;

  @NonNull
  public final TextView tvTotalInfo;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvTradeNoContent;

  @NonNull
  public final TextView tvTypeContent;

  /**
   * Held as a RelativeLayout container found by id like the leaf views. Through this one reference
   * a caller reaches the whole group rather than a single text view.
   */
  @NonNull
  public final RelativeLayout viewCombo;

  /**
   * Typed as the app's own NavigationView from its widget package, and bind casts the
   * view_navigation lookup to that class.
   */
  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewRefund;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. The
   * argument order must match what bind passes: almost all arguments are TextViews, so swapping
   * two of them would compile silently and wire the wrong views to the fields.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnAutoRenewal, @NonNull TextView btnRefund,
      @NonNull ImageView ivRefundMore, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountContent, @NonNull TextView tvAmountContent,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeContent, @NonNull TextView tvDiscountContent,
      @NonNull TextView tvExplain, @NonNull TextView tvFee, @NonNull TextView tvFeeInfo,
      @NonNull TextView tvId, @NonNull TextView tvIdContent, @NonNull TextView tvImei,
      @NonNull TextView tvImeiContent, @NonNull TextView tvNameContent,
      @NonNull TextView tvOpenTime, @NonNull TextView tvOpenTimeContent,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeContent, @NonNull TextView tvPayWay,
      @NonNull TextView tvPayWayContent, @NonNull TextView tvPriceContent,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundAmountContent,
      @NonNull TextView tvRefundDate, @NonNull TextView tvRefundDateContent,
      @NonNull TextView tvRefundFail, @NonNull TextView tvRefundFailContent,
      @NonNull TextView tvRefundInfo, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundReasonContent, @NonNull TextView tvStatus, @NonNull WebView tvTip,
      @NonNull TextView tvTotalInfo, @NonNull TextView tvTradeNo,
      @NonNull TextView tvTradeNoContent, @NonNull TextView tvTypeContent,
      @NonNull RelativeLayout viewCombo, @NonNull NavigationView viewNavigation,
      @NonNull RelativeLayout viewRefund) {
    this.rootView = rootView;
    this.btnAutoRenewal = btnAutoRenewal;
    this.btnRefund = btnRefund;
    this.ivRefundMore = ivRefundMore;
    this.tvAccount = tvAccount;
    this.tvAccountContent = tvAccountContent;
    this.tvAmountContent = tvAmountContent;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeContent = tvCreateTimeContent;
    this.tvDiscountContent = tvDiscountContent;
    this.tvExplain = tvExplain;
    this.tvFee = tvFee;
    this.tvFeeInfo = tvFeeInfo;
    this.tvId = tvId;
    this.tvIdContent = tvIdContent;
    this.tvImei = tvImei;
    this.tvImeiContent = tvImeiContent;
    this.tvNameContent = tvNameContent;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeContent = tvOpenTimeContent;
    this.tvOrderInfo = tvOrderInfo;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeContent = tvPayTimeContent;
    this.tvPayWay = tvPayWay;
    this.tvPayWayContent = tvPayWayContent;
    this.tvPriceContent = tvPriceContent;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountContent = tvRefundAmountContent;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundDateContent = tvRefundDateContent;
    this.tvRefundFail = tvRefundFail;
    this.tvRefundFailContent = tvRefundFailContent;
    this.tvRefundInfo = tvRefundInfo;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonContent = tvRefundReasonContent;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTotalInfo = tvTotalInfo;
    this.tvTradeNo = tvTradeNo;
    this.tvTradeNoContent = tvTradeNoContent;
    this.tvTypeContent = tvTypeContent;
    this.viewCombo = viewCombo;
    this.viewNavigation = viewNavigation;
    this.viewRefund = viewRefund;
  }

  /**
   * Returns the exact view bind received, already narrowed to ConstraintLayout, so no lookup or
   * cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching. Without a parent, the
   * inflater has no ViewGroup to generate layout params from, so the layout root's width and
   * height attributes are not turned into params.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, so the call returns
    // the new layout root instead of parent; parent is still passed so its layout params apply.
    // Attaching through the inflater would return parent, and bind's id lookups and
    // ConstraintLayout cast would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation. bind searches only beneath the root it is given,
      // so attaching does not change which views it finds.
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException from bind, possibly after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, not only one returned by inflate.
   * The root itself must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup. When a lookup fails and control leaves the labeled block, id
    // still holds the resource id of the view that was not found.
    int id;
    // The labeled block serves as a single failure exit. Each null check breaks to the code after
    // the block instead of repeating the error construction forty-four times, and the success path
    // leaves only through the return inside it.
    missingId: {
      id = R.id.btn_auto_renewal;
      // ViewBindings.findChildViewById searches rootView's children for the id and returns null
      // when nothing matches. Its generic result is cast to the variable's declared type on
      // assignment.
      RoundCornerTextView btnAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss. For example, if both btn_refund and
      // tv_status were absent, the exception would name only btn_refund.
      if (btnAutoRenewal == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      TextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.iv_refund_more;
      ImageView ivRefundMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundMore == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_content;
      TextView tvAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_amount_content;
      TextView tvAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_content;
      TextView tvCreateTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_discount_content;
      TextView tvDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_info;
      TextView tvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_content;
      TextView tvIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContent == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imei_content;
      TextView tvImeiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiContent == null) {
        break missingId;
      }

      id = R.id.tv_name_content;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_content;
      TextView tvOpenTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_content;
      TextView tvPayTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_content;
      TextView tvPayWayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayContent == null) {
        break missingId;
      }

      id = R.id.tv_price_content;
      TextView tvPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_content;
      TextView tvRefundAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_date;
      TextView tvRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDate == null) {
        break missingId;
      }

      id = R.id.tv_refund_date_content;
      TextView tvRefundDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDateContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_fail;
      TextView tvRefundFail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFail == null) {
        break missingId;
      }

      id = R.id.tv_refund_fail_content;
      TextView tvRefundFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFailContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_info;
      TextView tvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason_content;
      TextView tvRefundReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The tv_tip result goes into a WebView variable. A TextView carrying this id would be found
      // by the lookup but throw ClassCastException on this assignment.
      WebView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_trade_no_content;
      TextView tvTradeNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNoContent == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.view_combo;
      RelativeLayout viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_refund;
      RelativeLayout viewRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewRefund == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to ConstraintLayout
      // is the last check, so a wrong root type is reported only after all child ids were found.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, btnAutoRenewal, btnRefund,
          ivRefundMore, tvAccount, tvAccountContent, tvAmountContent, tvContent, tvCreateTime,
          tvCreateTimeContent, tvDiscountContent, tvExplain, tvFee, tvFeeInfo, tvId, tvIdContent,
          tvImei, tvImeiContent, tvNameContent, tvOpenTime, tvOpenTimeContent, tvOrderInfo,
          tvPayTime, tvPayTimeContent, tvPayWay, tvPayWayContent, tvPriceContent, tvRefundAmount,
          tvRefundAmountContent, tvRefundDate, tvRefundDateContent, tvRefundFail,
          tvRefundFailContent, tvRefundInfo, tvRefundReason, tvRefundReasonContent, tvStatus, tvTip,
          tvTotalInfo, tvTradeNo, tvTradeNoContent, tvTypeContent, viewCombo, viewNavigation,
          viewRefund);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows the id as written in resources rather than an integer. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing required view. Callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
