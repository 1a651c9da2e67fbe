/*
 * Connects the fragment_base_service layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up seven required child views by id and
 * passes them, with the root, to the private constructor. All fields are final and set once, so a
 * binding exists only when every one of the seven views was found; otherwise bind throws before
 * any object is created. Callers keep the instance and reach views through its fields, with
 * getRoot giving the top-level view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paypal.android.paymentbuttons.PayPalButton;
import com.valrevan.gps.R;

public final class FragmentBaseServiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final PayPalButton layoutPaypalPay;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPaypalFeeTips;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentBaseServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox cbAgree, @NonNull PayPalButton layoutPaypalPay, @NonNull TextView tvDiscount,
      @NonNull TextView tvPaypalFeeTips, @NonNull LinearLayout viewBottom,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAgree = cbAgree;
    this.layoutPaypalPay = layoutPaypalPay;
    this.tvDiscount = tvDiscount;
    this.tvPaypalFeeTips = tvPaypalFeeTips;
    this.viewBottom = viewBottom;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view tree is built without layout params from any parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind needs for its cast; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_base_service, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break the id variable names exactly
    // the missing view. Lookups run in field order and stop at the first gap: if both cb_agree and
    // tv_discount are absent, only cb_agree is reported.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.layout_paypal_pay;
      PayPalButton layoutPaypalPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaypalPay == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_paypal_fee_tips;
      TextView tvPaypalFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypalFeeTips == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBaseServiceBinding((ConstraintLayout) rootView, btnPay, cbAgree,
          layoutPaypalPay, tvDiscount, tvPaypalFeeTips, viewBottom, viewRecycler);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example <package>:id/btn_pay, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
