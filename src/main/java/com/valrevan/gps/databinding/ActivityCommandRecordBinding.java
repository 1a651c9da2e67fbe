/*
 * Gives typed access to the activity_command_record layout, whose root is a DrawerLayout holding a
 * header with device details, copy icons, a navigation view, a record panel and a list. Callers
 * either inflate through the two inflate overloads, which both end in bind, or pass an existing
 * root to bind directly. bind looks up eleven children by id in a fixed order and throws with the
 * first missing id's name. It does not look up the drawer, which is the root itself. A returned
 * binding therefore has all thirteen fields filled, and two of them refer to the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RecordPanelView;

public final class ActivityCommandRecordBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopySimno;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSimno;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final DrawerLayout viewDrawer;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecordPanelView viewPanel;

  /**
   * This holds the layout's XRecyclerView as found by id. bind only resolves it and sets nothing
   * on it.
   */
  @NonNull
  public final XRecyclerView viewRecycler;

  private ActivityCommandRecordBinding(@NonNull DrawerLayout rootView, @NonNull ImageView ivCopyImei,
      @NonNull ImageView ivCopySimno, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSimno, @NonNull TextView tvDeviceStatus,
      @NonNull DrawerLayout viewDrawer, @NonNull ConstraintLayout viewHeader,
      @NonNull NavigationView viewNavigation, @NonNull RecordPanelView viewPanel,
      @NonNull XRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivCopyImei = ivCopyImei;
    this.ivCopySimno = ivCopySimno;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSimno = tvDeviceSimno;
    this.tvDeviceStatus = tvDeviceStatus;
    this.viewDrawer = viewDrawer;
    this.viewHeader = viewHeader;
    this.viewNavigation = viewNavigation;
    this.viewPanel = viewPanel;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the DrawerLayout root gets no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout's own root. With true, the inflater
    // would return the parent and the DrawerLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_command_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivCopyImei;
      // Lookups search the root's descendants, so each id must belong to a view inside the drawer,
      // not to the drawer itself.
      ImageView ivCopyImei = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyImei == null) {
        break missingId;
      }

      id = R.id.ivCopySimno;
      ImageView ivCopySimno = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySimno == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceImei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSimno;
      TextView tvDeviceSimno = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSimno == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // The drawer is the root, so it needs no lookup and cannot trigger a break. id keeps
      // R.id.tvDeviceStatus across this step without effect. If the layout's root is not a
      // DrawerLayout, this cast throws ClassCastException rather than the missing-view exception.
      DrawerLayout viewDrawer = (DrawerLayout) rootView;

      // Lookups resume here after the drawer step. Each later miss still overwrites id before
      // breaking, so the message never names the drawer.
      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewPanel;
      RecordPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside viewDrawer. Both fields therefore end up
      // pointing at the same DrawerLayout.
      return new ActivityCommandRecordBinding((DrawerLayout) rootView, ivCopyImei, ivCopySimno,
          ivDeviceIcon, tvDeviceImei, tvDeviceName, tvDeviceSimno, tvDeviceStatus, viewDrawer,
          viewHeader, viewNavigation, viewPanel, viewRecycler);
    }
    // For example, if every view through viewNavigation is found but viewPanel is not, id is
    // R.id.viewPanel and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
