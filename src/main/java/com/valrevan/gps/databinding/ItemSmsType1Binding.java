/*
 * Binds the item_sms_type_1 layout, a ConstraintLayout root with a single required TextView,
 * tv_name. inflate produces the view tree and passes the root to bind, which is also the entry
 * point for views a caller inflated itself. The holder keeps final references, so the lookup
 * happens once per binding.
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

public final class ItemSmsType1Binding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final TextView tvName;

  private ItemSmsType1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; because attach is false, it only informs layout parameters.
    View root = inflater.inflate(R.layout.item_sms_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is searched among the root's children; a null result means the layout lacks that
      // id.
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      return new ItemSmsType1Binding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
