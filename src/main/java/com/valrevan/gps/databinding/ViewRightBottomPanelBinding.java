/*
 * Binds the view_right_bottom_panel layout, a LinearLayout root with four menu children. inflate
 * builds the tree and delegates to bind. bind resolves iv_menu_1 through iv_menu_4 in numeric
 * order and returns a holder only when all four exist. Three of the four are typed as TextView and
 * one as ImageView, so the layout must match those classes exactly. The first id that is absent is
 * reported in a NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRightBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the iv prefix, this field and ivMenu3 and ivMenu4 are TextView; only ivMenu2 is an
   * ImageView.
   */
  @NonNull
  public final TextView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final TextView ivMenu3;

  @NonNull
  public final TextView ivMenu4;

  private ViewRightBottomPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMenu1,
      @NonNull ImageView ivMenu2, @NonNull TextView ivMenu3, @NonNull TextView ivMenu4) {
    this.rootView = rootView;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_right_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightBottomPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each cast must match the layout: iv_menu_1 declared as an ImageView would throw
      // ClassCastException here.
      TextView ivMenu1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_menu_1);
      if (ivMenu1 == null) {
        id = R.id.iv_menu_1;
        break missingId;
      }
      ImageView ivMenu2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_menu_2);
      if (ivMenu2 == null) {
        id = R.id.iv_menu_2;
        break missingId;
      }
      TextView ivMenu3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_menu_3);
      if (ivMenu3 == null) {
        id = R.id.iv_menu_3;
        break missingId;
      }
      TextView ivMenu4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_menu_4);
      if (ivMenu4 == null) {
        id = R.id.iv_menu_4;
        break missingId;
      }
      // The root is cast to LinearLayout, which matches the type returned by getRoot.
      return new ViewRightBottomPanelBinding((LinearLayout) rootView, ivMenu1, ivMenu2, ivMenu3,
          ivMenu4);
    }
    // With menus 1 and 2 present but 3 missing, id is R.id.iv_menu_3, and the later menu is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
