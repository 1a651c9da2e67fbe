/*
 * Binds dialog_track_hint: a ConstraintLayout root with a CheckBox, a top RelativeLayout, title,
 * content, cancel and confirm texts, and two separator Views. inflate creates the tree and passes
 * its root to bind, which resolves the eight children in field order. bind returns a binding only
 * when all of them exist; the first missing one is reported by resource name in a
 * NullPointerException. After construction the binding only exposes the references and keeps no
 * other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogTrackHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored; reading cbIn's checked state always reflects the view's current
   * state, not a value captured at bind time.
   */
  @NonNull
  public final CheckBox cbIn;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Callers cannot construct a binding directly; bind is the only path, and it passes each
   * argument only after its lookup returned non-null.
   */
  private DialogTrackHintBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbIn,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cbIn = cbIn;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived LayoutParams, while
    // the returned View stays this layout's root for bind.
    View root = inflater.inflate(R.layout.dialog_track_hint, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in order; the view with ID cbIn must be a CheckBox, or the typed assignment
   * throws ClassCastException.
   */
  @NonNull
  public static DialogTrackHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbIn;
      CheckBox cbIn = ViewBindings.findChildViewById(rootView, id);
      if (cbIn == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogTrackHintBinding((ConstraintLayout) rootView, cbIn, rlTop, tvCancel,
          tvConfirm, tvContent, tvTitle, viewLine, viewLine2);
    }
    // id holds the first ID that was not found, so the message names exactly one view even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
