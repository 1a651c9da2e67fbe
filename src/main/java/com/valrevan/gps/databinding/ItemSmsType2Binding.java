/*
 * Holds the three required views of the item_sms_type_2 layout under a ConstraintLayout root: a
 * CheckBox iv_check and two TextViews, tv_name and tv_num. bind resolves them in that order and
 * stops at the first one missing, so the exception names only that id even when later ones are
 * also absent. Both inflate overloads create the root and finish through bind.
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

public final class ItemSmsType2Binding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final CheckBox ivCheck;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvNum;

  private ItemSmsType2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivCheck,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; with attach false it only shapes layout parameters, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_sms_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so when iv_check is absent the later lookups never run. For
      // example, a layout missing both iv_check and tv_num reports iv_check.
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // Reached only after iv_check and tv_name were both found.
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }
      // Reached only when all three lookups returned non-null views, which matches the @NonNull
      // fields.
      return new ItemSmsType2Binding((ConstraintLayout) rootView, ivCheck, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
