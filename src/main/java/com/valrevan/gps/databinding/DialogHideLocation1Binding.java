/*
 * Binds the dialog_hide_location_1 layout, a ConstraintLayout root with a hide button and a
 * RecyclerView. The same bind method serves both standalone inflation and the include_location_1
 * section of DialogHideLocationBinding, which passes the included view here instead of inflating
 * it.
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

public final class DialogHideLocation1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final RecyclerView viewRecycler;

  private DialogHideLocation1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnHide,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideLocation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hide_location_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout, so any include of this layout must keep a
   * ConstraintLayout root. Any other root type throws ClassCastException instead of the missing-id
   * NullPointerException.
   */
  @NonNull
  public static DialogHideLocation1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnHide = ViewBindings.findChildViewById(rootView, R.id.btn_hide);
      if (btnHide == null) {
        id = R.id.btn_hide;
        break missingId;
      }

      // The RecyclerView is returned as found and no adapter is set here, so whoever uses the
      // binding must supply one before it shows items.
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, R.id.view_recycler);
      if (viewRecycler == null) {
        id = R.id.view_recycler;
        break missingId;
      }

      return new DialogHideLocation1Binding((ConstraintLayout) rootView, btnHide, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
