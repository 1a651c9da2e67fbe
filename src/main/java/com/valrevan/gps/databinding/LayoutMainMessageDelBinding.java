/*
 * Binds the layout_main_message_del layout: a ConstraintLayout root with one Button and one
 * CheckBox. Both inflate methods end in bind, which looks up btn_message_del and then checkBox,
 * and builds the binding only if both are found. If one is absent, it throws a
 * NullPointerException naming that id, so both public fields are non-null on every instance.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutMainMessageDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btn_message_del, the first of the two lookups in bind.
   */
  @NonNull
  public final Button btnMessageDel;

  @NonNull
  public final CheckBox checkBox;

  private LayoutMainMessageDelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMessageDel, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.btnMessageDel = btnMessageDel;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMessageDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMessageDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; a true attachToParent adds
    // the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_message_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMessageDelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This lookup is checked first, so if both views are absent the exception names
      // btn_message_del.
      id = R.id.btn_message_del;
      Button btnMessageDel = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageDel == null) {
        break missingId;
      }

      // Camel-case id R.id.checkBox, which the XML must match exactly.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new LayoutMainMessageDelBinding((ConstraintLayout) rootView, btnMessageDel, checkBox);
    }
    // id is still the failing id, for example R.id.checkBox, which getResourceName renders as
    // pkg:id/checkBox in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
