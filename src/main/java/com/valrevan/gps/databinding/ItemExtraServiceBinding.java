/*
 * Binds the item_extra_service layout, rooted at a ConstraintLayout, to an icon ImageView and two
 * TextViews. inflate produces the view tree and passes its root to bind. bind resolves
 * iv_function_icon, tv_function_info and tv_function_name in that order through
 * ViewBindings.findChildViewById. A returned instance has all three fields set; otherwise bind
 * throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final TextView tvFunctionInfo;

  @NonNull
  public final TextView tvFunctionName;

  private ItemExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunctionIcon, @NonNull TextView tvFunctionInfo,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.tvFunctionInfo = tvFunctionInfo;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the failing id. For example,
    // id is R.id.tv_function_info if only the icon was found.
    missingId: {
      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_info;
      TextView tvFunctionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionInfo == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ItemExtraServiceBinding((ConstraintLayout) rootView, ivFunctionIcon,
          tvFunctionInfo, tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
