/*
 * Inflates or wraps the view_command_preview1 layout and exposes its buttons, icon and text views
 * as non-null typed fields. Both inflate overloads end in bind, which looks each child up by id
 * under the root and builds the binding only when every lookup succeeds, otherwise throwing a
 * NullPointerException that names the first id not found. A binding holds only final references,
 * so it stays tied to the view tree it was built from.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandPreview1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which hands back the same instance bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreviewCancel;

  @NonNull
  public final Button btnPreviewSend;

  @NonNull
  public final Button btnPreviewSwitch;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final TextView tvPreviewDescribe;

  @NonNull
  public final TextView tvPreviewDescribeContent;

  @NonNull
  public final TextView tvPreviewTitle;

  private ViewCommandPreview1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreviewCancel, @NonNull Button btnPreviewSend,
      @NonNull Button btnPreviewSwitch, @NonNull ImageView ivPreviewIcon,
      @NonNull TextView tvPreviewDescribe, @NonNull TextView tvPreviewDescribeContent,
      @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.btnPreviewCancel = btnPreviewCancel;
    this.btnPreviewSend = btnPreviewSend;
    this.btnPreviewSwitch = btnPreviewSwitch;
    this.ivPreviewIcon = ivPreviewIcon;
    this.tvPreviewDescribe = tvPreviewDescribe;
    this.tvPreviewDescribeContent = tvPreviewDescribeContent;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPreview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPreview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching stays false
    // because inflating with attach true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.view_command_preview1, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPreview1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnPreviewCancel;
      Button btnPreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewCancel == null) {
        break missingId;
      }

      id = R.id.btnPreviewSend;
      Button btnPreviewSend = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewSend == null) {
        break missingId;
      }

      id = R.id.btnPreviewSwitch;
      Button btnPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
      // Example: if both earlier buttons are found but this returns null, id is
      // R.id.btnPreviewSwitch when the break runs, so the message names btnPreviewSwitch even if
      // later views are absent too.
      if (btnPreviewSwitch == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.tvPreviewDescribe;
      TextView tvPreviewDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDescribe == null) {
        break missingId;
      }

      id = R.id.tvPreviewDescribeContent;
      TextView tvPreviewDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDescribeContent == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewCommandPreview1Binding((ConstraintLayout) rootView, btnPreviewCancel,
          btnPreviewSend, btnPreviewSwitch, ivPreviewIcon, tvPreviewDescribe,
          tvPreviewDescribeContent, tvPreviewTitle);
    }
    // The message reads like "Missing required view with ID:
    // com.valrevan.gps:id/btnPreviewCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
