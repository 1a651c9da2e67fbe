/*
 * Binds the dialog_experience layout, rooted in a RoundCornerView, to two RoundCornerTextView
 * buttons, a RoundedImageView background and a text view. inflate creates the tree and forwards
 * its root to bind, which requires all four children and throws for the first one it cannot find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogExperienceBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RoundCornerTextView btnButton1;

  @NonNull
  public final RoundCornerTextView btnButton2;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview package; the layout's ivBg view
   * must be of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvText1;

  private DialogExperienceBinding(@NonNull RoundCornerView rootView,
      @NonNull RoundCornerTextView btnButton1, @NonNull RoundCornerTextView btnButton2,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.btnButton1 = btnButton1;
    this.btnButton2 = btnButton2;
    this.ivBg = ivBg;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is standalone until a dialog or container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, which keeps the value given
    // to bind equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExperienceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight past the constructor to the error
    // path, with id naming the view that was null, such as R.id.btnButton2 if only the second
    // button is absent.
    missingId: {
      id = R.id.btnButton1;
      RoundCornerTextView btnButton1 = ViewBindings.findChildViewById(rootView, id);
      if (btnButton1 == null) {
        break missingId;
      }

      id = R.id.btnButton2;
      RoundCornerTextView btnButton2 = ViewBindings.findChildViewById(rootView, id);
      if (btnButton2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      return new DialogExperienceBinding((RoundCornerView) rootView, btnButton1, btnButton2, ivBg,
          tvText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
