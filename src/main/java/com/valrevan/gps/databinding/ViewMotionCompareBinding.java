/*
 * Binds the eleven required children of the view_motion_compare layout to final fields: three
 * arrow images, a progressContainer, three tag texts, an info text and three plain views. inflate
 * produces the layout and passes its root to bind. bind resolves every id in a fixed order and
 * calls the private constructor only if none is missing. A missing id ends binding with an
 * exception that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMotionCompareBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView tagHigh;

  @NonNull
  public final TextView tagLow;

  @NonNull
  public final TextView tagNormal;

  @NonNull
  public final TextView tvInfo;

  /**
   * view1 to view3 are typed only as View, so any view class may sit under these ids without a
   * type error in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Callable only from bind, which has already checked each argument for null.
   */
  private ViewMotionCompareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull LinearLayout progressContainer, @NonNull TextView tagHigh, @NonNull TextView tagLow,
      @NonNull TextView tagNormal, @NonNull TextView tvInfo, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.progressContainer = progressContainer;
    this.tagHigh = tagHigh;
    this.tagLow = tagLow;
    this.tagNormal = tagNormal;
    this.tvInfo = tvInfo;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMotionCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotionCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. Attaching happens below only when
    // asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_motion_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotionCompareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if tagLow is the first missing view, the arrows,
    // progressContainer and tagHigh are found, and the exception names tagLow.
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tagHigh;
      TextView tagHigh = ViewBindings.findChildViewById(rootView, id);
      if (tagHigh == null) {
        break missingId;
      }

      id = R.id.tagLow;
      TextView tagLow = ViewBindings.findChildViewById(rootView, id);
      if (tagLow == null) {
        break missingId;
      }

      id = R.id.tagNormal;
      TextView tagNormal = ViewBindings.findChildViewById(rootView, id);
      if (tagNormal == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ViewMotionCompareBinding((ConstraintLayout) rootView, ivArrow1, ivArrow2, ivArrow3,
          progressContainer, tagHigh, tagLow, tagNormal, tvInfo, view1, view2, view3);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
