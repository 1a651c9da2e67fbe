/*
 * Holds typed references to the views of the dialog_platform_setting layout: a LinearLayout root
 * and five TextViews. Both inflate overloads build the view tree and pass its root to bind, and
 * bind can also be called directly on a view that was inflated elsewhere. The constructor is
 * private, so bind is the only place instances are created. bind either returns a binding with
 * every view found or throws, so a binding never holds a null view field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogPlatformSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvRemindWay;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogPlatformSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContentTitle, @NonNull TextView tvRemindWay, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContentTitle = tvContentTitle;
    this.tvRemindWay = tvRemindWay;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no container layout params; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is left false here and done by hand below, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_platform_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformSettingBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_way;
      TextView tvRemindWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWay == null) {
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

      // The cast assumes the layout's top element is a LinearLayout. Any other root class throws
      // ClassCastException here, after all five lookups have succeeded.
      return new DialogPlatformSettingBinding((LinearLayout) rootView, tvCancel, tvContentTitle,
          tvRemindWay, tvSubmit, tvTitle);
    }
    // Turns the numeric id into its resource name, such as "com.valrevan.gps:id/tv_submit", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so the message names that first missing view and not
    // any that follow it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
