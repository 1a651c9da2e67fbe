/*
 * Wraps the view_voice_time layout, whose root is a LinearLayout, and exposes its seventeen
 * required child views as final fields. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each child by id and calls the private constructor only when all of them are
 * present. Callers keep the returned object and reach the views through its fields instead of
 * repeated lookups, and getRoot gives the top view to place on screen or add to a container. The
 * object only holds references and changes no view state itself.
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

public final class ViewVoiceTimeBinding implements ViewBinding {
  /**
   * The layout's top view. bind supplies it by casting the view it was given, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tv120s;

  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv60s;

  @NonNull
  public final TextView tv90s;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView view120s;

  @NonNull
  public final ImageView view15s;

  @NonNull
  public final ImageView view30s;

  @NonNull
  public final ImageView view60s;

  @NonNull
  public final ImageView view90s;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ConstraintLayout viewTimeBar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is set
   * once and is never null.
   */
  private ViewVoiceTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tv120s, @NonNull TextView tv15s, @NonNull TextView tv30s,
      @NonNull TextView tv60s, @NonNull TextView tv90s, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ImageView view120s,
      @NonNull ImageView view15s, @NonNull ImageView view30s, @NonNull ImageView view60s,
      @NonNull ImageView view90s, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull ConstraintLayout viewTimeBar) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tv120s = tv120s;
    this.tv15s = tv15s;
    this.tv30s = tv30s;
    this.tv60s = tv60s;
    this.tv90s = tv90s;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view120s = view120s;
    this.view15s = view15s;
    this.view30s = view30s;
    this.view60s = view60s;
    this.view90s = view90s;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewTimeBar = viewTimeBar;
  }

  /**
   * Returns the same LinearLayout on every call; it is the view to put on screen, since all the
   * child fields live inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the layout's root
   * are not resolved against any container.
   */
  @NonNull
  public static ViewVoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is
    // always false here. Attaching is done by addView below, so bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.view_voice_time, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so control reaches the throw below instead of the return.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_120s;
      TextView tv120s = ViewBindings.findChildViewById(rootView, id);
      if (tv120s == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_60s;
      TextView tv60s = ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
        break missingId;
      }

      id = R.id.tv_90s;
      TextView tv90s = ViewBindings.findChildViewById(rootView, id);
      if (tv90s == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_120s;
      ImageView view120s = ViewBindings.findChildViewById(rootView, id);
      if (view120s == null) {
        break missingId;
      }

      id = R.id.view_15s;
      ImageView view15s = ViewBindings.findChildViewById(rootView, id);
      if (view15s == null) {
        break missingId;
      }

      id = R.id.view_30s;
      ImageView view30s = ViewBindings.findChildViewById(rootView, id);
      if (view30s == null) {
        break missingId;
      }

      id = R.id.view_60s;
      ImageView view60s = ViewBindings.findChildViewById(rootView, id);
      if (view60s == null) {
        break missingId;
      }

      id = R.id.view_90s;
      ImageView view90s = ViewBindings.findChildViewById(rootView, id);
      if (view90s == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_time_bar;
      ConstraintLayout viewTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all seventeen lookups have succeeded.
      return new ViewVoiceTimeBinding((LinearLayout) rootView, ivArrow, tv120s, tv15s, tv30s, tv60s,
          tv90s, tvContent, tvTime, tvTitle, view120s, view15s, view30s, view60s, view90s, viewLine,
          viewLine1, viewTimeBar);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_time gives
    // a message ending in ":id/tv_time" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
