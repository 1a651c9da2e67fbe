/*
 * Wraps the view_detail_card layout in a typed holder whose fields point straight at its title
 * text and two included detail rows. inflate builds the view tree and passes it to bind. bind can
 * also be called on a tree that is already inflated. Either way, bind looks up each required child
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id.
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

public final class ViewDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ItemDetailBinding viewIccid;

  @NonNull
  public final ItemDetailBinding viewSim;

  private ViewDetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull ItemDetailBinding viewIccid, @NonNull ItemDetailBinding viewSim) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewIccid = viewIccid;
    this.viewSim = viewSim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static ViewDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attaching
    // is always done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.view_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View viewIccid = ViewBindings.findChildViewById(rootView, R.id.view_iccid);
      if (viewIccid == null) {
        id = R.id.view_iccid;
        break missingId;
      }
      // The view_iccid child is wrapped in its own ItemDetailBinding as soon as it is found, so
      // this happens before view_sim is looked up.
      ItemDetailBinding binding_viewIccid = ItemDetailBinding.bind(viewIccid);
      View viewSim = ViewBindings.findChildViewById(rootView, R.id.view_sim);
      if (viewSim == null) {
        id = R.id.view_sim;
        break missingId;
      }
      ItemDetailBinding binding_viewSim = ItemDetailBinding.bind(viewSim);
      return new ViewDetailCardBinding((ConstraintLayout) rootView, tvTitle, binding_viewIccid,
          binding_viewSim);
    }
    // Only the first missing id reaches this point. For example, if tv_title is present but
    // view_iccid is not, id holds R.id.view_iccid, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
