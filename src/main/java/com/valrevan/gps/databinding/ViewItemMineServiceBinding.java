/*
 * Binds the view_item_mine_service layout to typed fields. Here the root is a RoundCornerView and
 * getRoot returns that type. inflate builds the tree and bind resolves eight children: a
 * ConstraintLayout card background, a card icon, and six text views for buy, date, three labels
 * and name. All of them are stored together in one binding, and a missing ID throws before any
 * binding is made.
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
import com.valrevan.gps.widget.RoundCornerView;

public final class ViewItemMineServiceBinding implements ViewBinding {

  /**
   * getRoot returns this field typed as RoundCornerView rather than as a plain View.
   */
  @NonNull
  private final RoundCornerView rootView;

  /**
   * A ConstraintLayout child of the root, found by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bgCard;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only place instances are created, after every lookup has succeeded.
   */
  private ViewItemMineServiceBinding(@NonNull RoundCornerView rootView,
      @NonNull ConstraintLayout bgCard, @NonNull ImageView ivCardIcon, @NonNull TextView tvBuy,
      @NonNull TextView tvDate, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.ivCardIcon = ivCardIcon;
    this.tvBuy = tvBuy;
    this.tvDate = tvDate;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates as a standalone view: no parent, so no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attachment is handled separately by the check below.
    View root = inflater.inflate(R.layout.view_item_mine_service, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent when
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMineServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_card;
      ConstraintLayout bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The three label views are looked up in order 1, 2, 3. The first one missing is the one
      // reported.
      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundCornerView. All eight children are non-null
      // at this point.
      return new ViewItemMineServiceBinding((RoundCornerView) rootView, bgCard, ivCardIcon, tvBuy,
          tvDate, tvLabel1, tvLabel2, tvLabel3, tvName);
    }
    // id is the ID of the lookup that failed. For example, if tv_date is absent, the message names
    // tv_date even when tv_label_1 to tv_label_3 are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
