/*
 * Holds direct references to the views of the item_group_email layout: a ConstraintLayout root
 * with a check box, two text views and a divider. Both inflate overloads inflate the layout and
 * then pass the root to bind, and callers that already have a root can call bind directly. bind
 * looks up each child by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. The binding keeps no state beyond the final view references, so each instance
 * maps to one view tree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemGroupEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private ItemGroupEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivCheck,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes parent supply only layout parameters, and the call
    // returns the inflated root rather than the parent; attaching is done separately below so the
    // returned root is always the item view.
    View root = inflater.inflate(R.layout.item_group_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent; the one-argument overload passes null together with false and never gets
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding exactly the
    // ID that failed; for example, if iv_check is found but tv_email is not, the message names
    // tv_email.
    missingId: {
      id = R.id.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all four children were found.
      return new ItemGroupEmailBinding((ConstraintLayout) rootView, ivCheck, tvEmail, tvName,
          viewDivider);
    }
    // getResourceName turns the integer ID back into its full name in package:type/entry form, so
    // the exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
