/*
 * Binds the layout_error_info_dialog_fragment layout: a LinearLayout root with the ImageView
 * ivClose and three TextViews, contentTv, okTv and titleTv. bind resolves the four children in a
 * fixed order inside a labeled block; success returns the binding, while the first missing child
 * exits the block and is reported by its ID name. Callers reach the views through the public final
 * fields and the root through getRoot.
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

public final class LayoutErrorInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleTv;

  private LayoutErrorInfoDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView ivClose, @NonNull TextView okTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.ivClose = ivClose;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorInfoDialogFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // id is updated just before each lookup, so after a break it names the child that failed; e.g.
    // if contentTv and ivClose are found but okTv is absent, id is R.id.okTv and titleTv is never
    // searched.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new LayoutErrorInfoDialogFragmentBinding((LinearLayout) rootView, contentTv, ivClose,
          okTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
