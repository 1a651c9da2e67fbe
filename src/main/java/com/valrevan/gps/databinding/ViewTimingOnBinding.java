/*
 * Holds typed references to the view_timing_on layout: send and cancel buttons, five text views
 * (title, message, explanation, start and end), and a LinearLayout input container. Both inflate
 * overloads build the tree and end in bind. bind looks up all eight children by id in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewTimingOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * This container is a child found by the id view_input, not the root; the root is a separate
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout viewInput;

  private ViewTimingOnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull TextView tvEnd, @NonNull TextView tvExplain,
      @NonNull TextView tvMessage, @NonNull TextView tvStart, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.tvEnd = tvEnd;
    this.tvExplain = tvExplain;
    this.tvMessage = tvMessage;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimingOnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimingOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root rather than the parent;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_timing_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimingOnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view; if
    // tv_explain and view_input are both absent, the message names tv_explain.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; another root class
      // throws ClassCastException.
      return new ViewTimingOnBinding((ConstraintLayout) rootView, btnCancel, btnSend, tvEnd,
          tvExplain, tvMessage, tvStart, tvTitle, viewInput);
    }
    // getResourceName converts the id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
