/*
 * Gives typed access to fourteen children of the view_video_multi_layout layout, whose root is a
 * RelativeLayout. Either inflate method builds the layout and passes its root to bind. bind looks
 * up every child by id in field order and builds the binding only once all are present. Otherwise
 * it throws an exception naming the first missing id. Callers reach views through the public
 * fields and the root through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.MyLoadView;

public final class ViewVideoMultiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MyLoadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView shotPic;

  @NonNull
  public final ImageView start;

  /**
   * This field is bound to the view with id surface_container; the field name is its camel-case
   * form.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private ViewVideoMultiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnVolume, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivStart, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull MyLoadView loading, @NonNull SeekBar progress,
      @NonNull ImageView shotPic, @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.btnVolume = btnVolume;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStart = ivStart;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.shotPic = shotPic;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoMultiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups share this one labelled block. The first null breaks out with id still set
    // to that view's id, so later children are not checked and not reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      MyLoadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This id, and those used for start and title, come from R classes of other packages.
      // findChildViewById compares only the int value, so a child matches only if the layout gave
      // it that same id.
      id = com.stripe.android.ui.core.R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shotPic;
      ImageView shotPic = ViewBindings.findChildViewById(rootView, id);
      if (shotPic == null) {
        break missingId;
      }

      id = com.huawei.ads.R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.huawei.ads.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a RelativeLayout then
      // fails with ClassCastException.
      return new ViewVideoMultiLayoutBinding((RelativeLayout) rootView, back, btnVolume, current,
          fullscreen, ivStart, layoutBottom, layoutTop, loading, progress, shotPic, start,
          surfaceContainer, title, total);
    }
    // getResourceName maps the failed id back to its name for the message. The exception prevents
    // a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved, so the caller sets layout
    // params if the root is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView, so
    // an attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_video_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
