/*
 * Gives typed access to the item_share_location layout. inflate builds the view tree and hands its
 * root to bind. bind finds the tv_name child and stores it with the root in a holder whose fields
 * are final. Callers read tvName directly and get the whole row from getRoot; bind can also be
 * called on a view that was inflated elsewhere.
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

public final class ItemShareLocationBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final TextView tvName;

  private ItemShareLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters.
    // Attaching is done on the next lines instead, which keeps the returned view the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.item_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup in this labeled block records its id and breaks out to the throw below.
    // Only a complete set of views reaches the return.
    missingId: {
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new ItemShareLocationBinding((ConstraintLayout) rootView, tvName);
    }
    // Turns the numeric id into its package-qualified resource name, so the message names the
    // view, for example ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
