/*
 * Binds the dialog_inactivated layout, exposing three text views and a LinearLayout under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which resolves
 * tv_1, tv_2, tv_3 and view_1 in that order and throws on the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogInactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final LinearLayout view1;

  private DialogInactivatedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the root is attached afterwards by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInactivatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }

      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
      if (tv3 == null) {
        id = R.id.tv_3;
        break missingId;
      }

      // view_1 is checked last, so it is reported missing only when all three text views were
      // found.
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, R.id.view_1);
      if (view1 == null) {
        id = R.id.view_1;
        break missingId;
      }

      // The root is cast without a type check, so a different root type fails with
      // ClassCastException.
      return new DialogInactivatedBinding((ConstraintLayout) rootView, tv1, tv2, tv3, view1);
    }
    // The resource name is looked up only on failure, so a successful bind costs just the four id
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
