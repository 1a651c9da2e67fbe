/*
 * Binds dialog_tips_record: a ConstraintLayout root holding a cancel icon, an included separator
 * layout, an agree text, title and content texts, and a RelativeLayout container. bind looks up
 * each child by ID in order and wraps the included line1 root in LineF6f6f61DpHeightBinding. It
 * builds the binding only if every lookup succeeded; otherwise it throws with the missing resource
 * name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogTipsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds a nested binding rather than a View, so the included layout is reached through line1.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding line1;

  @NonNull
  public final TextView tvAgree;

  /**
   * AppCompatTextView here, while tvAgree is a plain TextView. Each field type must match the
   * layout's class, or the assignment from findChildViewById throws ClassCastException at bind
   * time.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  private DialogTipsRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LineF6f6f61DpHeightBinding line1, @NonNull TextView tvAgree,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.line1 = line1;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root; when attachment is requested,
    // addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line1;
      // Taken as a plain View since only the presence of the include's root is checked before it
      // is wrapped.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Wrapped before the later lookups run, so if tvAgree or any later view is missing, this
      // nested binding is discarded along with the rest.
      LineF6f6f61DpHeightBinding binding_line1 = LineF6f6f61DpHeightBinding.bind(line1);

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new DialogTipsRecordBinding((ConstraintLayout) rootView, ivCancel, binding_line1,
          tvAgree, tvContent, tvTitle, viewContent);
    }
    // id still holds the last attempted ID, which is the missing one, because each successful
    // lookup is followed by the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
