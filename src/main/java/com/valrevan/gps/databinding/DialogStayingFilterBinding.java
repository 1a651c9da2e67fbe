/*
 * Wraps the dialog_staying_filter layout in typed references, so callers reach its root and
 * fifteen child views without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.dialog_staying_filter and hands its root to bind. bind resolves every child ID in a
 * fixed order and then calls the private constructor; it can also be called directly on a tree
 * inflated elsewhere. The binding keeps no state besides these final references, so each instance
 * stays tied to the one tree it was bound to. A missing child stops the whole bind with a
 * NullPointerException naming that ID instead of yielding a partly filled binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogStayingFilterBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns the RoundCornerView
   * type rather than a plain View.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RoundCornerTextView btnConfirm;

  @NonNull
  public final RoundCornerTextView btnReset;

  @NonNull
  public final EditText edtDuration;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RoundCornerView rcvInputDuration;

  @NonNull
  public final RoundCornerTextView tvEndTime;

  @NonNull
  public final TextView tvLabelDuration;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelStart;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final RoundCornerTextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private DialogStayingFilterBinding(@NonNull RoundCornerView rootView,
      @NonNull RoundCornerTextView btnConfirm, @NonNull RoundCornerTextView btnReset,
      @NonNull EditText edtDuration, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutButtons, @NonNull RoundCornerView rcvInputDuration,
      @NonNull RoundCornerTextView tvEndTime, @NonNull TextView tvLabelDuration,
      @NonNull TextView tvLabelEnd, @NonNull TextView tvLabelStart, @NonNull TextView tvLabelTime,
      @NonNull TextView tvOperator, @NonNull RoundCornerTextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.edtDuration = edtDuration;
    this.ivClose = ivClose;
    this.layoutButtons = layoutButtons;
    this.rcvInputDuration = rcvInputDuration;
    this.tvEndTime = tvEndTime;
    this.tvLabelDuration = tvLabelDuration;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelStart = tvLabelStart;
    this.tvLabelTime = tvLabelTime;
    this.tvOperator = tvOperator;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * The covariant return type lets callers use RoundCornerView members on the root without
   * casting.
   */
  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root receives no LayoutParams
   * generated from a parent.
   */
  @NonNull
  public static DialogStayingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStayingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_*
    // attributes. Attachment is always left false here and done by addView below, so bind receives
    // this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_staying_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order. rootView must itself be a RoundCornerView,
   * or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static DialogStayingFilterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a run where
    // all fifteen lookups succeed reaches the return.
    missingId: {
      id = R.id.btnConfirm;
      // The field type must match the layout's view class; findChildViewById's result is cast on
      // assignment, so a mismatch throws ClassCastException here.
      RoundCornerTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      RoundCornerTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edtDuration;
      EditText edtDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtDuration == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.rcvInputDuration;
      RoundCornerView rcvInputDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcvInputDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      RoundCornerTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLabelDuration;
      TextView tvLabelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDuration == null) {
        break missingId;
      }

      id = R.id.tvLabelEnd;
      TextView tvLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.id.tvLabelStart;
      TextView tvLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStart == null) {
        break missingId;
      }

      id = R.id.tvLabelTime;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      RoundCornerTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogStayingFilterBinding((RoundCornerView) rootView, btnConfirm, btnReset,
          edtDuration, ivClose, layoutButtons, rcvInputDuration, tvEndTime, tvLabelDuration,
          tvLabelEnd, tvLabelStart, tvLabelTime, tvOperator, tvStartTime, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/tvUnit when tvUnit is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required view fails at bind time
    // rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
