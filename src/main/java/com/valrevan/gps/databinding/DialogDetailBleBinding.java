/*
 * Binds the dialog_detail_ble layout to typed fields so callers reach its ten child views without
 * their own lookups. Both inflate methods end in bind, and bind can also take a view inflated
 * elsewhere. bind resolves each child by id in a fixed order and either builds the binding or
 * throws, so a returned instance always holds every view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogDetailBleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its narrowed RoundCornerView
   * type.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final MyBatteryView viewBattery;

  @NonNull
  public final RoundCornerView viewName;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogDetailBleBinding(@NonNull RoundCornerView rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivEdit, @NonNull RoundedImageView ivHeader, @NonNull TextView tvAddress,
      @NonNull RoundCornerTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvOffline,
      @NonNull MyBatteryView viewBattery, @NonNull RoundCornerView viewName,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.viewBattery = viewBattery;
    this.viewName = viewName;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, with the parent used only
    // for layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_detail_ble, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // was missing; if iv_cancel and iv_edit are found but iv_header is not, id is R.id.iv_header
    // here.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RoundCornerTextView tvLabel = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.view_battery;
      MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      id = R.id.view_name;
      RoundCornerView viewName = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RoundCornerView.
      return new DialogDetailBleBinding((RoundCornerView) rootView, ivCancel, ivEdit, ivHeader,
          tvAddress, tvLabel, tvName, tvOffline, viewBattery, viewName, viewRecycler);
    }
    // Turns the int id into a readable name of the form package:id/entry, so the iv_header case
    // above ends in a message ending in id/iv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
