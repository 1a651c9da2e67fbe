/*
 * Wraps the item_sms_footer layout, whose LinearLayout root holds one required Button, btn_add.
 * Both inflate overloads end in bind. bind finds the button and throws a NullPointerException
 * naming the id if it is absent; otherwise it returns a holder exposing btnAdd and the root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemSmsFooterBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final Button btnAdd;

  private ItemSmsFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the footer gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_footer, parent, false);
    // Adding to parent only after inflating keeps the return value the footer root. Passing true
    // for attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_add is missing, id is set and control leaves the block for the throw.
      Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btn_add);
      if (btnAdd == null) {
        id = R.id.btn_add;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSmsFooterBinding((LinearLayout) rootView, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
