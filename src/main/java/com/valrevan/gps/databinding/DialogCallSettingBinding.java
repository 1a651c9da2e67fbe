/*
 * Binds the dialog_call_setting layout, a ConstraintLayout that contains an included sub-layout
 * and a CommandPromptView. Unlike the flat bindings, the view_call_setting child is not stored as
 * a view. Instead, it is handed to ViewCallSettingBinding.bind, and the resulting nested binding
 * becomes a field. Callers therefore reach the sub-layout's views through viewCallSetting rather
 * than through lookups of their own.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCallSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view_call_setting child, not the child view itself.
   */
  @NonNull
  public final ViewCallSettingBinding viewCallSetting;

  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogCallSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCallSettingBinding viewCallSetting, @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewCallSetting = viewCallSetting;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; addView below attaches, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_call_setting;
      // Looked up as a plain View because its children are typed by the nested binding, not here.
      View viewCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewCallSetting == null) {
        break missingId;
      }
      // The nested bind runs before view_prompt is searched, so the sub-layout is processed even
      // if view_prompt turns out to be missing.
      ViewCallSettingBinding binding_viewCallSetting = ViewCallSettingBinding.bind(viewCallSetting);

      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCallSettingBinding((ConstraintLayout) rootView, binding_viewCallSetting,
          viewPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
