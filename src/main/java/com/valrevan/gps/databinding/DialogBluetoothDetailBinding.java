/*
 * Wraps the inflated Bluetooth-detail dialog layout and exposes fourteen required child views as
 * final fields. These include a SmartRefreshLayout and two SwitchView toggles from outside
 * libraries. inflate builds the view tree, bind looks up every child by id in declaration order,
 * and the private constructor receives them only when none is missing. A missing id ends the
 * lookups with a NullPointerException that names it. The root must be a ConstraintLayout for the
 * final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

public final class DialogBluetoothDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchView switchDisconnect;

  @NonNull
  public final SwitchView switchSearch;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogBluetoothDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCancel, @NonNull ImageView ivDot,
      @NonNull ImageView ivUnbind, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwitchView switchDisconnect, @NonNull SwitchView switchSearch,
      @NonNull TextView tvDisconnect, @NonNull TextView tvItem4, @NonNull TextView tvName,
      @NonNull TextView tvNotice, @NonNull TextView tvSearch, @NonNull View viewLine,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivDot = ivDot;
    this.ivUnbind = ivUnbind;
    this.refreshLayout = refreshLayout;
    this.switchDisconnect = switchDisconnect;
    this.switchSearch = switchSearch;
    this.tvDisconnect = tvDisconnect;
    this.tvItem4 = tvItem4;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params. addView below does the attaching and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bluetooth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break means a lookup returned null; the id variable then still holds
    // that lookup's id for the message.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      // A SmartRefreshLayout from an outside library; a view of any other class under this id
      // throws ClassCastException on assignment.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_disconnect;
      // Both toggles are SwitchView and are told apart only by id, so bind cannot catch
      // switch_disconnect and switch_search being swapped in the layout.
      SwitchView switchDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (switchDisconnect == null) {
        break missingId;
      }

      id = R.id.switch_search;
      SwitchView switchSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchSearch == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_line;
      // With View as the target type no cast can fail, so only the absence of view_line stops
      // binding here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // All fourteen views exist at this point. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException instead of returning.
      return new DialogBluetoothDetailBinding((ConstraintLayout) rootView, ivAvatar, ivCancel,
          ivDot, ivUnbind, refreshLayout, switchDisconnect, switchSearch, tvDisconnect, tvItem4,
          tvName, tvNotice, tvSearch, viewLine, viewRecycler);
    }
    // Only the first failure is reported: with iv_dot and tv_notice both gone, the lookup stops at
    // iv_dot and the message names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
