/*
 * Binds the ten id-tagged children of the item_device_mine layout to public final fields: images,
 * texts, a plain View, a ConstraintLayout Group and a LinearLayout. inflate produces the root view
 * and always ends in bind, which resolves the children in a fixed order. bind either returns a
 * fully populated holder or throws naming the first absent id. The fields are final and set once
 * in the private constructor, so an instance never changes which views it refers to, and a new
 * view tree needs a new bind call.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemDeviceMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id, so changing its
   * visibility acts on those referenced views rather than on children of its own.
   */
  @NonNull
  public final Group viewGroup;

  @NonNull
  public final LinearLayout viewPackage;

  private ItemDeviceMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundedImageView ivLogo, @NonNull ImageView ivUnbind, @NonNull View line,
      @NonNull TextView tvAdd, @NonNull TextView tvBuy, @NonNull TextView tvImei,
      @NonNull TextView tvName, @NonNull Group viewGroup, @NonNull LinearLayout viewPackage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.ivUnbind = ivUnbind;
    this.line = line;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.viewGroup = viewGroup;
    this.viewPackage = viewPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the root pick up the
    // parent's layout params. The addView below does the attaching only when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_device_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If iv_arrow is present but iv_logo is not, id still holds
    // R.id.iv_logo at the break and the exception message names it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_package;
      LinearLayout viewPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewPackage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-id error.
      return new ItemDeviceMineBinding((ConstraintLayout) rootView, ivArrow, ivLogo, ivUnbind,
          line, tvAdd, tvBuy, tvImei, tvName, viewGroup, viewPackage);
    }
    // getResourceName turns the int id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
