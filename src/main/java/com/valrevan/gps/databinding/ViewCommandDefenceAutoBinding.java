/*
 * Holds the four views of the view_command_defence_auto layout: a cancel button, an icon, a
 * description text and a tvSwitch text, all below a ConstraintLayout root. inflate and bind share
 * one path. The overloads inflate without attaching, optionally add the root to parent, then call
 * bind. bind resolves the children one at a time in field order and stops at the first missing
 * one.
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

public final class ViewCommandDefenceAutoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreviewCancel;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final TextView tvPreviewDescribe;

  @NonNull
  public final TextView tvSwitch;

  private ViewCommandDefenceAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreviewCancel, @NonNull ImageView ivPreviewIcon,
      @NonNull TextView tvPreviewDescribe, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnPreviewCancel = btnPreviewCancel;
    this.ivPreviewIcon = ivPreviewIcon;
    this.tvPreviewDescribe = tvPreviewDescribe;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandDefenceAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for an unattached inflate; the returned root has no parent, so the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandDefenceAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_command_defence_auto, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandDefenceAutoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared throw below while id still
    // records the lookup that failed. For example, a layout lacking tvPreviewDescribe passes the
    // first two checks and sets id to R.id.tvPreviewDescribe, and tvSwitch is never searched.
    missingId: {
      id = R.id.btnPreviewCancel;
      Button btnPreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewCancel == null) {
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

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the bound tree has a different
      // root type.
      return new ViewCommandDefenceAutoBinding((ConstraintLayout) rootView, btnPreviewCancel,
          ivPreviewIcon, tvPreviewDescribe, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
