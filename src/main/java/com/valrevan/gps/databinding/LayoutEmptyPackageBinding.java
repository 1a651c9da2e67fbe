/*
 * Binds the layout_empty_package layout, a ConstraintLayout root holding a required TextView
 * tvPackEmpty. inflate inflates detached, optionally attaches to parent, then calls bind, which
 * looks up the child and either builds the binding or throws.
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

public final class LayoutEmptyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in bind from the R.id.tvPackEmpty child and never null afterwards, since bind throws
   * instead of constructing without it.
   */
  @NonNull
  public final TextView tvPackEmpty;

  private LayoutEmptyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPackEmpty) {
    this.rootView = rootView;
    this.tvPackEmpty = tvPackEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.tvPackEmpty;
      TextView tvPackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPackEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyPackageBinding((ConstraintLayout) rootView, tvPackEmpty);
    }
    // Reached only through the labeled break, so id still holds R.id.tvPackEmpty; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
