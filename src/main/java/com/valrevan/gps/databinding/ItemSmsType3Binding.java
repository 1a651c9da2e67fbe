/*
 * Gives typed handles to item_sms_type_3: two ImageViews, iv_del and iv_edit, and two TextViews,
 * tv_name and tv_num, inside a ConstraintLayout root. inflate creates the hierarchy and defers to
 * bind. bind looks up the four ids in that order and either builds the holder or throws for the
 * first missing id. The fields are final and public, so a caller can keep one instance and reach
 * the views without further lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemSmsType3Binding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView ivDel;
  
  @NonNull
  public final ImageView ivEdit;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvNum;

  private ItemSmsType3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsType3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the error: ivDel, ivEdit, tvName, then tvNum. The first null
      // sets id and exits the block.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (ivDel == null) {
        id = R.id.iv_del;
        break missingId;
      }
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
      if (ivEdit == null) {
        id = R.id.iv_edit;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }
      // Every view passed here came from a non-null lookup, matching the @NonNull fields.
      return new ItemSmsType3Binding((ConstraintLayout) rootView, ivDel, ivEdit, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
