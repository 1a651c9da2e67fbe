/*
 * Binds the item_emergency_assistance layout, rooted at a RoundCornerView, to one ImageView and
 * three TextViews. inflate creates the view tree and always finishes with bind, which resolves
 * iv_call, tv_message, tv_name and tv_navi in that order. Either all four are found and the holder
 * is returned, or the first absent one is reported in a NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemEmergencyAssistanceBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavi;

  private ItemEmergencyAssistanceBinding(@NonNull RoundCornerView rootView,
      @NonNull ImageView ivCall, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNavi) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNavi = tvNavi;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added to it
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emergency_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, such as R.id.tv_name when iv_call and
    // tv_message were found.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navi;
      TextView tvNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvNavi == null) {
        break missingId;
      }

      // The root must be a RoundCornerView for this cast to succeed; any other type throws
      // ClassCastException.
      return new ItemEmergencyAssistanceBinding((RoundCornerView) rootView, ivCall, tvMessage,
          tvName, tvNavi);
    }
    // The int id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
