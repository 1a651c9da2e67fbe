/*
 * Binds the views of the activity_friend_edit layout to typed fields: a button, a text input, an
 * arrow image, an info text and a NavigationView, all under a LinearLayout root. inflate builds
 * the layout and hands it to bind. bind looks up each required child by id and either returns a
 * filled binding or throws an exception that names the first view it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFriendEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityFriendEditBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull EditText etName, @NonNull ImageView ivArrow, @NonNull TextView tvInfo,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etName = etName;
    this.ivArrow = ivArrow;
    this.tvInfo = tvInfo;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout parameters and bind receives the
    // inflated root itself; the view is attached by hand below only on request. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so when a view is missing the break leaves that id for
      // the error message; lookups stop at the first miss.
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFriendEditBinding((LinearLayout) rootView, btOk, etName, ivArrow, tvInfo,
          viewNavigation);
    }
    // getResourceName turns the id into its full resource name, for example one ending in
    // id/et_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
