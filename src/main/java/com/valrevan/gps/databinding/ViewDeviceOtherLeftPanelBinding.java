/*
 * Binds a layout with a ConstraintLayout root to six TextView children and a ConstraintLayout
 * Group. The inflate overloads create the tree and then call bind. bind resolves the seven
 * children in a fixed order and returns a binding with all of them set, or throws naming the first
 * id it could not find. The fields are final, so a binding keeps the same view references for its
 * whole life.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewDeviceOtherLeftPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem21;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem31;

  /**
   * Group is a ConstraintLayout helper view. It is located and required exactly like the text
   * views, so a layout without width_group fails to bind.
   */
  @NonNull
  public final Group widthGroup;

  /**
   * Reachable only through bind, which guarantees that none of the arguments are null.
   */
  private ViewDeviceOtherLeftPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItem1, @NonNull TextView tvItem11, @NonNull TextView tvItem2,
      @NonNull TextView tvItem21, @NonNull TextView tvItem3, @NonNull TextView tvItem31,
      @NonNull Group widthGroup) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
    this.tvItem11 = tvItem11;
    this.tvItem2 = tvItem2;
    this.tvItem21 = tvItem21;
    this.tvItem3 = tvItem3;
    this.tvItem31 = tvItem31;
    this.widthGroup = widthGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceOtherLeftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceOtherLeftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching is then done by hand below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_other_left_panel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceOtherLeftPanelBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item11;
      TextView tvItem11 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem11 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item21;
      TextView tvItem21 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem21 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item31;
      TextView tvItem31 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem31 == null) {
        break missingId;
      }

      id = R.id.width_group;
      // Group extends View, so the same child lookup that finds the text views also finds it.
      Group widthGroup = ViewBindings.findChildViewById(rootView, id);
      if (widthGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewDeviceOtherLeftPanelBinding((ConstraintLayout) rootView, tvItem1, tvItem11,
          tvItem2, tvItem21, tvItem3, tvItem31, widthGroup);
    }
    // id holds the id of the failed lookup. If all six text views resolve but width_group does
    // not, the message names width_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
