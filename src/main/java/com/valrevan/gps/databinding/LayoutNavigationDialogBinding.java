/*
 * Binds the layout_navigation_dialog layout: a ConstraintLayout root with two buttons,
 * btn_baidu_map and btn_cancel. Both inflate overloads finish in bind, which finds the buttons in
 * that order. bind throws a NullPointerException naming the first id that is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutNavigationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBaiduMap;

  @NonNull
  public final Button btnCancel;

  private LayoutNavigationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBaiduMap, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnBaiduMap = btnBaiduMap;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so attachToParent alone decides whether the root is
    // added to parent, and it is added before bind runs.
    View root = inflater.inflate(R.layout.layout_navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both buttons are missing, only btn_baidu_map is reported, because it is checked first and
    // the block is left at once.
    missingId: {
      id = R.id.btn_baidu_map;
      Button btnBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (btnBaiduMap == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutNavigationDialogBinding((ConstraintLayout) rootView, btnBaiduMap,
          btnCancel);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
