/*
 * Binds the CheckBox cb_status and the TextView tv_name of layout item_voice_setting, whose root
 * is a ConstraintLayout. Both inflate overloads lead into bind, which looks up each view by id and
 * passes them to the private constructor, so an instance exists only once every required view has
 * been found.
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

public final class ItemVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStatus;

  @NonNull
  public final TextView tvName;

  private ItemVoiceSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbStatus = cbStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the addView call below does that when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the first missing id, and the
    // message below names that view.
    missingId: {
      id = R.id.cb_status;
      CheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVoiceSettingBinding((ConstraintLayout) rootView, cbStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
