/*
 * Binds the layout_identity_detail layout, a ConstraintLayout root holding two included item
 * layouts and an IdentityDetailView. For each included child, bind finds its root view by the
 * include ID and wraps it in its own ItemIdentityDetailBinding, so callers reach the nested views
 * through includeDetail1 and includeDetail2. The IdentityDetailView is found by ID like a plain
 * child, and any missing ID ends in a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.IdentityDetailView;

public final class LayoutIdentityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with includeDetail2, but each is bound to a separate included subtree,
   * include_detail1 and include_detail2, so they refer to different views.
   */
  @NonNull
  public final ItemIdentityDetailBinding includeDetail1;

  @NonNull
  public final ItemIdentityDetailBinding includeDetail2;

  @NonNull
  public final IdentityDetailView viewItemDetail;

  private LayoutIdentityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemIdentityDetailBinding includeDetail1,
      @NonNull ItemIdentityDetailBinding includeDetail2,
      @NonNull IdentityDetailView viewItemDetail) {
    this.rootView = rootView;
    this.includeDetail1 = includeDetail1;
    this.includeDetail2 = includeDetail2;
    this.viewItemDetail = viewItemDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_identity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentityDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.include_detail1;
      View includeDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (includeDetail1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and nothing here catches exceptions, so a
      // failure inside it leaves this method at once and include_detail2 and view_item_detail are
      // never searched.
      ItemIdentityDetailBinding binding_includeDetail1 = ItemIdentityDetailBinding.bind(includeDetail1);

      id = R.id.include_detail2;
      View includeDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (includeDetail2 == null) {
        break missingId;
      }
      ItemIdentityDetailBinding binding_includeDetail2 = ItemIdentityDetailBinding.bind(includeDetail2);

      id = R.id.view_item_detail;
      IdentityDetailView viewItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDetail == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // all three children were found and both nested binds succeeded.
      return new LayoutIdentityDetailBinding((ConstraintLayout) rootView, binding_includeDetail1,
          binding_includeDetail2, viewItemDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
