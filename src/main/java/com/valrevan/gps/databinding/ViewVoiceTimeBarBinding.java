/*
 * Binds the view_voice_time_bar layout: five checkboxes, each with a text label, for the 15s, 30s,
 * 60s, 90s and 120s options, and five separator views. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves all fifteen children in a fixed order and builds the
 * binding only if every one exists, so each public field is non-null. Fields and constructor
 * parameters list the 120s entries first, so argument order must be kept in step with the field
 * order when the layout changes.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewVoiceTimeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkboxes and labels are declared in the order 120s, 15s, 30s, 60s, 90s; the constructor
   * and the call in bind pass them in this same order.
   */
  @NonNull
  public final CheckBox cb120s;

  @NonNull
  public final CheckBox cb15s;

  @NonNull
  public final CheckBox cb30s;

  @NonNull
  public final CheckBox cb60s;

  @NonNull
  public final CheckBox cb90s;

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

  /**
   * The five separator views have no narrower type, so only plain View methods are available on
   * them.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Each parameter is assigned to the field of the same name. Swapping two same-typed arguments at
   * the call in bind would still compile but bind the wrong views.
   */
  private ViewVoiceTimeBarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb120s,
      @NonNull CheckBox cb15s, @NonNull CheckBox cb30s, @NonNull CheckBox cb60s,
      @NonNull CheckBox cb90s, @NonNull TextView tv120s, @NonNull TextView tv15s,
      @NonNull TextView tv30s, @NonNull TextView tv60s, @NonNull TextView tv90s,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.cb120s = cb120s;
    this.cb15s = cb15s;
    this.cb30s = cb30s;
    this.cb60s = cb60s;
    this.cb90s = cb90s;
    this.tv120s = tv120s;
    this.tv15s = tv15s;
    this.tv30s = tv30s;
    this.tv60s = tv60s;
    this.tv90s = tv90s;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the root view is returned and
    // can be cast in bind; attaching happens only through addView.
    View root = inflater.inflate(R.layout.view_voice_time_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceTimeBarBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run as checkboxes, then labels, then the separator lines. If view_line3
    // is missing, thirteen lookups succeed and the fourteenth breaks out with id equal to
    // R.id.view_line3.
    missingId: {
      // The 120s checkbox is checked first, in the same order as the fields.
      id = R.id.cb_120s;
      CheckBox cb120s = ViewBindings.findChildViewById(rootView, id);
      if (cb120s == null) {
        break missingId;
      }

      id = R.id.cb_15s;
      CheckBox cb15s = ViewBindings.findChildViewById(rootView, id);
      if (cb15s == null) {
        break missingId;
      }

      id = R.id.cb_30s;
      CheckBox cb30s = ViewBindings.findChildViewById(rootView, id);
      if (cb30s == null) {
        break missingId;
      }

      id = R.id.cb_60s;
      CheckBox cb60s = ViewBindings.findChildViewById(rootView, id);
      if (cb60s == null) {
        break missingId;
      }

      id = R.id.cb_90s;
      CheckBox cb90s = ViewBindings.findChildViewById(rootView, id);
      if (cb90s == null) {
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

      // The separator lines are required just like the checkboxes, so a layout without them fails
      // in bind even though they are typed as plain View.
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

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters one for one; the cast requires the
      // layout root to be a ConstraintLayout.
      return new ViewVoiceTimeBarBinding((ConstraintLayout) rootView, cb120s, cb15s, cb30s, cb60s,
          cb90s, tv120s, tv15s, tv30s, tv60s, tv90s, viewLine, viewLine1, viewLine2, viewLine3,
          viewLine4);
    }
    // Only the first missing child is named; later IDs in the sequence are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
