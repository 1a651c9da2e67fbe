/*
 * Wraps the box popup layout, a ConstraintLayout root with two image views (one a
 * RoundedImageView), four text views and a plain View called viewLine, in typed fields. inflate
 * produces the tree and delegates to bind, which looks up all seven children in a fixed order
 * before calling the private constructor. The first absent ID ends the lookup with a
 * NullPointerException naming it. getRoot exposes the root with its ConstraintLayout type.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class LayoutBoxPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoxIcon;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget placed at view_line satisfies this binding.
   */
  @NonNull
  public final View viewLine;

  private LayoutBoxPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBoxIcon,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvKnow,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBoxIcon = ivBoxIcon;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params. With attachToParent
    // true, the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_box_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, with tv_know and view_line both missing, the loop
    // stops at tv_know, and that is the ID reported.
    missingId: {
      id = R.id.iv_box_icon;
      ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // Assigning to RoundedImageView inserts a cast, so a plain ImageView at iv_icon throws
      // ClassCastException instead of binding.
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast still fails if the root is not a
      // ConstraintLayout.
      return new LayoutBoxPopupBinding((ConstraintLayout) rootView, ivBoxIcon, ivIcon, tvContent,
          tvKnow, tvName, tvTitle, viewLine);
    }
    // Converts the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
