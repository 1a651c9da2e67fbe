/*
 * Binds the dialog_share_location_1 layout, a ConstraintLayout root with a Button and a
 * RecyclerView. Besides standalone inflation, its bind is called by DialogShareLocationBinding on
 * the view found under includeLocation1, so the tree passed in there must pass the same checks and
 * cast.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogShareLocation1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogShareLocation1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLocation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root carries the parent's layout params;
    // the attach happens on the next lines if requested.
    View root = inflater.inflate(R.layout.dialog_share_location_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLocation1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnShare is looked up below rootView only, so when this layout is embedded, a btnShare
      // elsewhere in the outer tree is not picked up.
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new DialogShareLocation1Binding((ConstraintLayout) rootView, btnShare, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
