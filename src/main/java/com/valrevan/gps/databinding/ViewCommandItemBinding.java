/*
 * Binds view_command_item, a titled input row: a TextView title and a ClearEditText under a
 * ConstraintLayout root. inflate creates the row and passes it to bind. bind looks up edtContent,
 * then tvTitle, and returns the holder or throws naming the missing id.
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
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCommandItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final TextView tvTitle;

  private ViewCommandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is left unattached, with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the row's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.view_command_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edtContent is checked first, so a row missing both views reports edtContent.
      id = R.id.edtContent;
      ClearEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a row with another root type throws
      // ClassCastException here.
      return new ViewCommandItemBinding((ConstraintLayout) rootView, edtContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
