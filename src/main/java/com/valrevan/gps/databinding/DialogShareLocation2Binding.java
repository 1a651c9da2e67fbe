/*
 * Binds the dialog_share_location_2 layout: a ConstraintLayout root with two Buttons and a
 * TextView. DialogShareLocationBinding binds it as the view under includeLocation2, and it can
 * also be inflated alone through the inflate overloads, both of which end in bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogShareLocation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvCountDown;

  private DialogShareLocation2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnShare, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnShare = btnShare;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_location_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLocation2Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order; the first one that returns null leaves its ID in id
    // and skips the remaining ones.
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnShare;
      // This layout shares the btnShare ID with dialog_share_location_1; the search stays under
      // rootView, so each binding gets its own button.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new DialogShareLocation2Binding((ConstraintLayout) rootView, btnEnd, btnShare,
          tvCountDown);
    }
    // Only the break path reaches this line, with id set to the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
