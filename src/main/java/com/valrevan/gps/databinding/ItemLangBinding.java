/*
 * Binds the item_lang layout to a holder with its ConstraintLayout root, a selection CheckBox and
 * a language text. inflate creates the tree and delegates to bind. bind looks up iv_checked, then
 * language_tv, and throws for the first one missing. Callers toggle ivChecked and set languageTv
 * through the public final fields.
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

public final class ItemLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named like an image, ivChecked is typed as a CheckBox, so its checked state is read
   * and set through CheckBox methods.
   */
  @NonNull
  public final CheckBox ivChecked;

  @NonNull
  public final TextView languageTv;

  private ItemLangBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivChecked,
      @NonNull TextView languageTv) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.languageTv = languageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here. Attachment is done
    // manually next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with that view's id still in place
    // for the error message.
    missingId: {
      id = R.id.iv_checked;
      CheckBox ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException.
      return new ItemLangBinding((ConstraintLayout) rootView, ivChecked, languageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
