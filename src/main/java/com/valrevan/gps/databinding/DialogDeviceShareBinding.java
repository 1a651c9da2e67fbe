/*
 * Binds the dialog_device_share layout to fields for its share button, cancel and device images,
 * description, share label and title. The two inflate overloads build the view tree and hand its
 * root to bind. bind looks up the six children in turn and constructs the binding only when none
 * is missing. A missing child stops the search at that point and surfaces as a
 * NullPointerException naming its resource.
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
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogDeviceShareBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, typed as RoundCornerView because bind casts the root
   * to that class.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RoundCornerBtnView btnShare;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivShareDevice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundCornerTextView tvShareLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceShareBinding(@NonNull RoundCornerView rootView,
      @NonNull RoundCornerBtnView btnShare, @NonNull ImageView ivCancel,
      @NonNull ImageView ivShareDevice, @NonNull TextView tvDesc,
      @NonNull RoundCornerTextView tvShareLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivCancel = ivCancel;
    this.ivShareDevice = ivShareDevice;
    this.tvDesc = tvDesc;
    this.tvShareLabel = tvShareLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater; a requested attach is done by addView below, so the
    // value given to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceShareBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id first, so after a break the name looked up below belongs to the
    // earliest missing child in the order btnShare through tv_title.
    missingId: {
      id = R.id.btnShare;
      RoundCornerBtnView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivShareDevice;
      ImageView ivShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDevice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_shareLabel;
      RoundCornerTextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than RoundCornerView throws ClassCastException here.
      return new DialogDeviceShareBinding((RoundCornerView) rootView, btnShare, ivCancel,
          ivShareDevice, tvDesc, tvShareLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
