/*
 * Binds the fragment_logout layout, two round buttons, an explanation text and a navigation bar,
 * to typed fields. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind fills the fields only when every required child is present and otherwise throws, naming the
 * first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnLogout share one view class and differ only by id. Swapping R.id.btn_cancel
   * and R.id.btn_logout in bind would silently swap the two buttons.
   */
  @NonNull
  public final RoundCornerBtnView btnCancel;

  @NonNull
  public final RoundCornerBtnView btnLogout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnCancel, @NonNull RoundCornerBtnView btnLogout,
      @NonNull TextView tvExplain, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.tvExplain = tvExplain;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root takes its layout params from
    // parent but stays detached.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // The four ids are tried in the order btn_cancel, btn_logout, tv_explain, view_navigation. The
    // exception reports the first one absent in that order.
    missingId: {
      id = R.id.btn_cancel;
      RoundCornerBtnView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      RoundCornerBtnView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's outermost element is a ConstraintLayout.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, btnCancel, btnLogout, tvExplain,
          viewNavigation);
    }
    // The resource name is read only when a lookup has failed, so binding that succeeds does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
