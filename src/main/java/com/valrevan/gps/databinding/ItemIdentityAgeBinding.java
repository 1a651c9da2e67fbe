/*
 * Wraps the item_identity_age layout, whose root is itself a TextView, so the holder has no child
 * fields and getRoot returns that TextView. inflate creates the view and passes it to bind, which
 * only checks for null and casts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ItemIdentityAgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemIdentityAgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_identity_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityAgeBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup runs that would otherwise fail first. A
    // null rootView throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast fails with a ClassCastException.
    return new ItemIdentityAgeBinding((TextView) rootView);
  }
}
