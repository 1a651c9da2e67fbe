/*
 * Binds the fragment_member_info layout, a back icon, title and content texts, three label and
 * value text pairs, a constraint Group and an included member layout, to typed fields. inflate
 * creates the tree and calls bind, which resolves each child by id in a fixed order. The included
 * layout is bound in turn, so callers reach its views through a nested binding rather than a raw
 * View. Any required child that is absent stops binding with an exception naming its id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no content of its own. Setting its visibility or elevation
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupIdentity;

  /**
   * This field holds a binding, not a View: its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final ItemMemberJoinBinding includeMember;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupValue;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityValue;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleValue;

  private FragmentMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupIdentity, @NonNull ItemMemberJoinBinding includeMember,
      @NonNull ImageView ivBack, @NonNull TextView tvContent, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupValue, @NonNull TextView tvIdentity,
      @NonNull TextView tvIdentityValue, @NonNull TextView tvInviteTitle, @NonNull TextView tvRole,
      @NonNull TextView tvRoleValue) {
    this.rootView = rootView;
    this.groupIdentity = groupIdentity;
    this.includeMember = includeMember;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvGroup = tvGroup;
    this.tvGroupValue = tvGroupValue;
    this.tvIdentity = tvIdentity;
    this.tvIdentityValue = tvIdentityValue;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRole = tvRole;
    this.tvRoleValue = tvRoleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is created without being attached. When attachToParent is true it is added
    // afterwards, so a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that returned null, whichever of
    // the eleven checks failed.
    missingId: {
      id = R.id.group_identity;
      Group groupIdentity = ViewBindings.findChildViewById(rootView, id);
      if (groupIdentity == null) {
        break missingId;
      }

      id = R.id.include_member;
      // The view found under include_member is the included layout's root. The id comes from the
      // include tag or that root.
      View includeMember = ViewBindings.findChildViewById(rootView, id);
      if (includeMember == null) {
        break missingId;
      }
      // The included root is passed to ItemMemberJoinBinding.bind before the remaining lookups, so
      // that binding is built even if a later check, such as iv_back, then fails.
      ItemMemberJoinBinding binding_includeMember = ItemMemberJoinBinding.bind(includeMember);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_value;
      TextView tvGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupValue == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_identity_value;
      TextView tvIdentityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_value;
      TextView tvRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleValue == null) {
        break missingId;
      }

      // The nested binding is stored in place of the raw included view, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentMemberInfoBinding((ConstraintLayout) rootView, groupIdentity,
          binding_includeMember, ivBack, tvContent, tvGroup, tvGroupValue, tvIdentity,
          tvIdentityValue, tvInviteTitle, tvRole, tvRoleValue);
    }
    // The message takes the resource name of whichever id was current when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
