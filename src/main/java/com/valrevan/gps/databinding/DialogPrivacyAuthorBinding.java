/*
 * Gives typed access to the dialog_privacy_author layout: a ConstraintLayout root with four
 * TextViews for a title, content, a confirm action and a refuse action. inflate builds the view
 * tree and passes it to bind, and bind can also be used on an already inflated view. A binding is
 * returned only when all four views are found. Otherwise bind throws a NullPointerException that
 * names the first id it could not find.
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

public final class DialogPrivacyAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrivacyConfirm;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyRefuse;

  @NonNull
  public final TextView tvPrivacyTitle;

  /**
   * Private, so instances exist only after bind has checked every view, and this constructor never
   * receives null.
   */
  private DialogPrivacyAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrivacyConfirm, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyRefuse, @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvPrivacyConfirm = tvPrivacyConfirm;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyRefuse = tvPrivacyRefuse;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_privacy_author, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAuthorBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.tv_privacy_confirm;
      // The lookup order is confirm, content, refuse, title. When several views are missing, only
      // the first in this order is reported.
      TextView tvPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_refuse;
      TextView tvPrivacyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRefuse == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new DialogPrivacyAuthorBinding((ConstraintLayout) rootView, tvPrivacyConfirm,
          tvPrivacyContent, tvPrivacyRefuse, tvPrivacyTitle);
    }
    // Example message: "Missing required view with ID: com.valrevan.gps:id/tv_privacy_refuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
