/*
 * Wraps the view_marker_cluster layout in a typed holder. inflate builds the view tree and passes
 * its root to bind, which looks up each required child by ID. bind returns a binding holding all
 * of them, or throws with the name of the first one not found. The three avatar children are
 * themselves wrapped in ViewMarkerClusterAvatarBinding objects, so callers reach their inner views
 * through avatar1 to avatar3. All fields are final and set once in the private constructor, so a
 * binding keeps the views found when bind ran.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewMarkerClusterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMarkerClusterAvatarBinding avatar1;

  @NonNull
  public final ViewMarkerClusterAvatarBinding avatar2;

  @NonNull
  public final ViewMarkerClusterAvatarBinding avatar3;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final RoundCornerTextView tvStatus;

  @NonNull
  public final RelativeLayout viewContent;

  private ViewMarkerClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMarkerClusterAvatarBinding avatar1,
      @NonNull ViewMarkerClusterAvatarBinding avatar2,
      @NonNull ViewMarkerClusterAvatarBinding avatar3, @NonNull ImageView ivCircle,
      @NonNull ImageView ivMore, @NonNull ImageView ivSos, @NonNull RoundCornerTextView tvStatus,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.ivCircle = ivCircle;
    this.ivMore = ivMore;
    this.ivSos = ivSos;
    this.tvStatus = tvStatus;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. Passing parent still lets the
    // inflater build layout params for it. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_marker_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerClusterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the code after it, with id still holding the
    // ID that failed. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.avatar_1;
      View avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }
      // Each avatar view is wrapped as soon as it is found, so the constructor receives bindings,
      // not raw views, for all three avatars.
      ViewMarkerClusterAvatarBinding binding_avatar1 = ViewMarkerClusterAvatarBinding.bind(avatar1);

      id = R.id.avatar_2;
      View avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }
      ViewMarkerClusterAvatarBinding binding_avatar2 = ViewMarkerClusterAvatarBinding.bind(avatar2);

      id = R.id.avatar_3;
      View avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }
      ViewMarkerClusterAvatarBinding binding_avatar3 = ViewMarkerClusterAvatarBinding.bind(avatar3);

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sos;
      ImageView ivSos = ViewBindings.findChildViewById(rootView, id);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundCornerTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and every reference passed here has
      // passed its null check.
      return new ViewMarkerClusterBinding((ConstraintLayout) rootView, binding_avatar1,
          binding_avatar2, binding_avatar3, ivCircle, ivMore, ivSos, tvStatus, viewContent);
    }
    // Example: if iv_more is the first absent child, id equals R.id.iv_more here. The message then
    // ends with that ID's resource name, even if a later ID such as iv_sos is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
