/*
 * Wraps the inflated mine-device dialog layout, whose root is a RelativeLayout rather than the
 * ConstraintLayout of the other layouts here, and exposes six required child views as final
 * fields. inflate builds the view tree and passes its root to bind. bind finds each child by id in
 * declaration order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogMineDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btBluetooth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlTop is a RelativeLayout child found under the root, never the root itself, since the search
   * skips rootView.
   */
  @NonNull
  public final RelativeLayout rlTop;

  private DialogMineDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btBluetooth, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btBluetooth = btBluetooth;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, which Java permits for an override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogMineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. With a parent, the root is
    // inflated using its layout params and then attached.
    View root = inflater.inflate(R.layout.dialog_mine_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_bluetooth;
      Button btBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // llBottom must be a LinearLayout or a subclass, or the generic assignment throws
      // ClassCastException.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; bind called on a view of another class throws
      // ClassCastException after all six lookups succeed.
      return new DialogMineDeviceBinding((RelativeLayout) rootView, btAdd, btBluetooth, ivBack,
          llBottom, recyclerView, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
