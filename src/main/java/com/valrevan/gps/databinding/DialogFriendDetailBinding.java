/*
 * Binds the dialog_friend_detail layout, a ConstraintLayout root, to typed fields for its child
 * views, including a nested binding for an included bottom section. inflate builds the tree and
 * passes its root to bind; bind looks up each of twenty children by ID in a fixed order, hands the
 * included view to DialogFriendDetailBottomBinding.bind, and constructs the immutable binding only
 * once every lookup has succeeded. The first ID that cannot be found is reported through a
 * NullPointerException carrying its resource name.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class DialogFriendDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not the included view itself; that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final DialogFriendDetailBottomBinding includeBottom;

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

  /**
   * Typed as the custom AddressTextView, so the view found at tv_address must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AddressTextView tvAddress;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogFriendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogFriendDetailBottomBinding includeBottom, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDot, @NonNull ImageView ivUnbind,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AddressTextView tvAddress,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvItem4, @NonNull TextView tvItem5, @NonNull TextView tvItem6,
      @NonNull TextView tvItem7, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvOffTime, @NonNull TextView tvPhone, @NonNull View viewLine,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivDot = ivDot;
    this.ivUnbind = ivUnbind;
    this.refreshLayout = refreshLayout;
    this.tvAddress = tvAddress;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvOffTime = tvOffTime;
    this.tvPhone = tvPhone;
    this.viewLine = viewLine;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is unattached and the caller adds it to a window
    // or hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation so that root stays the layout's own
    // ConstraintLayout for bind; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return to the error path with id still set to the ID just tried;
    // for example, a missing iv_cancel leaves id as R.id.iv_cancel and skips all remaining
    // lookups.
    missingId: {
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which runs its own lookups and can throw its
      // own missing-view exception before any later ID here is checked; the raw included view is
      // not stored in a field here.
      DialogFriendDetailBottomBinding binding_includeBottom = DialogFriendDetailBottomBinding.bind(includeBottom);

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

      id = R.id.refresh_layout;
      // SmartRefreshLayout comes from an external refresh library; a view of another class at this
      // ID fails the implicit cast with ClassCastException rather than taking the missing-view
      // path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item6;
      TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_item7;
      TextView tvItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem7 == null) {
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

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, matching the type getRoot
      // returns.
      return new DialogFriendDetailBinding((ConstraintLayout) rootView, binding_includeBottom,
          ivAvatar, ivCancel, ivDot, ivUnbind, refreshLayout, tvAddress, tvItem1, tvItem2, tvItem3,
          tvItem4, tvItem5, tvItem6, tvItem7, tvName, tvNotice, tvOffTime, tvPhone, viewLine,
          viewRecycler);
    }
    // Only reachable through a break; the numeric ID is turned into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
