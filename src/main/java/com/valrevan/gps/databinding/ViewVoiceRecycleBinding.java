/*
 * Binds the view_voice_recycle layout, whose LinearLayout root holds a ConstraintLayout row with a
 * title, a content text and an arrow image. The inflate overloads create the tree and pass it to
 * bind. bind requires four descendants by ID and casts the root to LinearLayout. A missing child
 * ends in a NullPointerException that names its resource, so a layout that loses an ID fails when
 * the binding is created, not later in use.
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

public final class ViewVoiceRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner row container is exposed separately from the root, so callers can act on the row,
   * for example its clicks or visibility, without touching the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRecycle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewVoiceRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecycle, @NonNull ImageView ivArrow, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecycle = clRecycle;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes from the layout file are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent.addView is only reached when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Checks cl_recycle, iv_arrow, tv_content, then tv_title. Each success moves id on to the next
    // ID, so after a break id is always the one that failed.
    missingId: {
      id = R.id.cl_recycle;
      ConstraintLayout clRecycle = ViewBindings.findChildViewById(rootView, id);
      if (clRecycle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the field type; a layout with a different root type
      // throws here.
      return new ViewVoiceRecycleBinding((LinearLayout) rootView, clRecycle, ivArrow, tvContent,
          tvTitle);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
