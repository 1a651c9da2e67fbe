/*
 * Holds typed references to the eight required child views of the fragment_invite_group layout,
 * including a navigation bar, name and avatar views, a RecyclerView and two buttons of different
 * classes. inflate produces the view tree and hands its root to bind. bind checks each ID in turn
 * and either returns a complete binding or throws for the first missing view. The references are
 * final, so the binding never changes after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class FragmentInviteGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnJoin is a plain Button while btnNotJoin is a RoundCornerBtnView. The layout must declare
   * each with a matching class, or the cast in bind fails.
   */
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final RoundCornerBtnView btnNotJoin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewName;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * No adapter is set here, so any list content must be supplied by the code that uses this
   * binding.
   */
  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentInviteGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoin,
      @NonNull RoundCornerBtnView btnNotJoin, @NonNull ImageView ivAvatar,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvName, @NonNull LinearLayout viewName,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnNotJoin = btnNotJoin;
    this.ivAvatar = ivAvatar;
    this.tvInviteTitle = tvInviteTitle;
    this.tvName = tvName;
    this.viewName = viewName;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root. A non-null parent still
    // supplies layout params, and the explicit addView then attaches the root. Passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_invite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. Because id is set just before each
    // lookup, the code after the block knows which view was missing.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_not_join;
      RoundCornerBtnView btnNotJoin = ViewBindings.findChildViewById(rootView, R.id.btn_not_join);
      if (btnNotJoin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, R.id.tv_invite_title);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_name;
      // viewName is a LinearLayout container, which is a separate lookup from the tvName text
      // view.
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, R.id.view_name);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, R.id.view_recycler);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new FragmentInviteGroupBinding((ConstraintLayout) rootView, btnJoin, btnNotJoin,
          ivAvatar, tvInviteTitle, tvName, viewName, viewNavigation, viewRecycler);
    }
    // getResourceName converts the numeric ID held in id into its resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
