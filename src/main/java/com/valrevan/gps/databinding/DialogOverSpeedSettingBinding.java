/*
 * Binds the dialog_over_speed_setting layout: a LinearLayout root with the etOverSpeed EditText
 * and tvCancel, tvContentTitle, tvSubmit and tvTitle text views. bind looks up the five children
 * once and throws on the first one absent. The binding only holds references; setting the input
 * type and parsing the entered value are left to the caller.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogOverSpeedSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any EditText subclass under et_over_speed binds here, since the field is typed to the base
   * EditText.
   */
  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogOverSpeedSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOverSpeed, @NonNull TextView tvCancel, @NonNull TextView tvContentTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOverSpeed = etOverSpeed;
    this.tvCancel = tvCancel;
    this.tvContentTitle = tvContentTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced false so that inflate returns the layout root, and addView attaches it
    // afterwards. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_over_speed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverSpeedSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_over_speed;
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      // The cancel id uses the name tvCancel while the others use snake_case; each must match the
      // layout exactly or its lookup returns null and bind throws.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException here.
      return new DialogOverSpeedSettingBinding((LinearLayout) rootView, etOverSpeed, tvCancel,
          tvContentTitle, tvSubmit, tvTitle);
    }
    // If tv_content_title and tv_submit are both absent, only tv_content_title is named, because
    // the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
