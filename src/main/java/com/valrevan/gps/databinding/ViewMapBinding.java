/*
 * Binds the view_map layout to typed fields. inflate builds the tree and bind resolves two
 * children: a ConstraintLayout map container and a logo TextView. They are stored with the
 * ConstraintLayout root. If either ID is missing, bind throws NullPointerException naming it.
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

public final class ViewMapBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final TextView tvLogo;

  /**
   * Private, so instances are created only by bind after both lookups succeed.
   */
  private ViewMapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMap,
      @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies LayoutParams; attachment is decided by the check below.
    View root = inflater.inflate(R.layout.view_map, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ConstraintLayout.
      return new ViewMapBinding((ConstraintLayout) rootView, clMap, tvLogo);
    }
    // If cl_map is missing, tv_logo is never looked up and the message names cl_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
