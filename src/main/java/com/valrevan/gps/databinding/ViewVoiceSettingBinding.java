/*
 * Binds the view_voice_setting layout, a ConstraintLayout row with a title, a content text, an
 * arrow and a second image stored as viewSetting. inflate creates the tree and hands it to bind,
 * which requires all four children. Once built, the binding only holds final references; its views
 * are reached through the public fields and getRoot.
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

import com.valrevan.gps.R;

public final class ViewVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ImageView even though its ID reads like a generic view, so the layout must declare an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView viewSetting;

  private ViewVoiceSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull ImageView viewSetting) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Looks up iv_arrow, tv_content, tv_title and view_setting in that order. For example, with
    // only view_setting missing, three lookups succeed and the fourth breaks with id equal to
    // R.id.view_setting.
    missingId: {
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

      id = R.id.view_setting;
      ImageView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // All four references are non-null here, which is what the @NonNull fields promise.
      return new ViewVoiceSettingBinding((ConstraintLayout) rootView, ivArrow, tvContent, tvTitle,
          viewSetting);
    }
    // Reports the first missing child by resource name; the remaining IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
