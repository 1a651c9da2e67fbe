/*
 * Holds typed references to the six required views of the fragment_join_circle layout: two
 * RoundCornerBtnView buttons, a back icon, two text views and a RecyclerView. Either inflate
 * method produces the view tree and routes its root through bind. bind resolves each ID in a fixed
 * order and fails on the first that is absent. On success, the private constructor stores the
 * references and the root, which getRoot returns.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class FragmentJoinCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnCancel;

  @NonNull
  public final RoundCornerBtnView btnJoin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentJoinCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnCancel, @NonNull RoundCornerBtnView btnJoin,
      @NonNull ImageView ivBack, @NonNull TextView tvCircleName, @NonNull TextView tvInviteTitle,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.ivBack = ivBack;
    this.tvCircleName = tvCircleName;
    this.tvInviteTitle = tvInviteTitle;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root. When attachToParent is
    // true, the explicit addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_join_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCircleBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block gives every failed lookup one exit. id always holds the ID being searched
    // for, so after a break it names the missing view.
    missingId: {
      id = R.id.btn_cancel;
      RoundCornerBtnView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_join;
      // btnCancel and btnJoin share the RoundCornerBtnView type. The lookup result is cast to that
      // class, and any other view class with this ID throws ClassCastException.
      RoundCornerBtnView btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, R.id.tv_circle_name);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, R.id.tv_invite_title);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, R.id.view_recycler);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new FragmentJoinCircleBinding((ConstraintLayout) rootView, btnCancel, btnJoin, ivBack,
          tvCircleName, tvInviteTitle, viewRecycler);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
