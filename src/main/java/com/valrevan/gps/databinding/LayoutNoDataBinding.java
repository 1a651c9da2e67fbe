/*
 * Binds the layout_no_data layout, whose root is a LinearLayout. Both inflate methods end in bind,
 * which looks up iv_no_data, tv_no_data and view_empty by id. It exposes the root a second time as
 * rlNoData without a lookup, and builds the binding only if all three lookups succeed. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_no_data, the first lookup in bind.
   */
  @NonNull
  public final ImageView ivNoData;

  /**
   * The same object as rootView and getRoot(), not a separate child; bind assigns the root here
   * directly.
   */
  @NonNull
  public final LinearLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Found under R.id.view_empty, the last lookup; it is a child LinearLayout distinct from the
   * root.
   */
  @NonNull
  public final LinearLayout viewEmpty;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout rlNoData, @NonNull TextView tvNoData,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; a true attachToParent adds
    // the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup or null check: rlNoData is the root itself, cast to LinearLayout, so it cannot
      // be missing; a root of another type fails here with ClassCastException.
      LinearLayout rlNoData = (LinearLayout) rootView;

      // If both tv_no_data and view_empty are absent, this check fails first, so the message names
      // tv_no_data.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // rootView and rlNoData are passed as the same instance, so the root is stored in two
      // fields.
      return new LayoutNoDataBinding((LinearLayout) rootView, ivNoData, rlNoData, tvNoData,
          viewEmpty);
    }
    // id holds whichever of the three looked-up ids failed; rl_no_data is never reported, because
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
