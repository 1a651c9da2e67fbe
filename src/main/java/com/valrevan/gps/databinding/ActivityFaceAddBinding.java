/*
 * Binds the children of the activity_face_add layout, whose root is a LinearLayout, to typed
 * fields. Callers inflate through either inflate method or call bind on an existing root. bind
 * checks fourteen children one by one and throws naming the first one it cannot find. One field,
 * clParent, is not looked up at all but is the root itself, so rootView and clParent point to the
 * same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ActivityFaceAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching both getRoot's return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The same object as rootView, exposed publicly under the layout's cl_parent name.
   */
  @NonNull
  public final LinearLayout clParent;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still required: a layout without
   * guideline_divider fails bind.
   */
  @NonNull
  public final Guideline guidelineDivider;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeFrame;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfoBottom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundCornerTextView tvSave;

  @NonNull
  public final RoundCornerBtnView tvScan;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as clParent.
   */
  private ActivityFaceAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout clParent,
      @NonNull Guideline guidelineDivider, @NonNull ImageView ivCode, @NonNull ImageView ivCodeFrame,
      @NonNull RoundedImageView ivLogo, @NonNull ImageView ivLogo2, @NonNull TextView tvFamily,
      @NonNull TextView tvInfo, @NonNull TextView tvInfo2, @NonNull TextView tvInfoBottom,
      @NonNull TextView tvName, @NonNull RoundCornerTextView tvSave,
      @NonNull RoundCornerBtnView tvScan, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clParent = clParent;
    this.guidelineDivider = guidelineDivider;
    this.ivCode = ivCode;
    this.ivCodeFrame = ivCodeFrame;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.tvFamily = tvFamily;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvInfoBottom = tvInfoBottom;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while inflate
    // still returns the root itself. addView attaches it only on request, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_face_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks out with id still naming that view.
    // For example, if tv_info2 is absent after tv_info was found, the exception reports tv_info2
    // and no later ID is tried.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root view itself is the cl_parent layout.
      LinearLayout clParent = (LinearLayout) rootView;

      // id is only reassigned here, so across the root cast above it still holds cl_container.
      // That cast adds no missing-ID case, but it throws a ClassCastException if the root is not a
      // LinearLayout.
      id = R.id.guideline_divider;
      Guideline guidelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivider == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_code_frame;
      ImageView ivCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeFrame == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_bottom;
      TextView tvInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundCornerTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      RoundCornerBtnView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the root field, matching the clParent cast made
      // earlier.
      return new ActivityFaceAddBinding((LinearLayout) rootView, clContainer, clParent,
          guidelineDivider, ivCode, ivCodeFrame, ivLogo, ivLogo2, tvFamily, tvInfo, tvInfo2,
          tvInfoBottom, tvName, tvSave, tvScan, viewNavigation);
    }
    // Reached only through a break. The resource name turns the failed id into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
