/*
 * Wraps the popup_report_setting layout's view tree in an object that holds typed references to
 * its ConstraintLayout root and six required child views. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both paths end
 * in bind, which finds every child by id before building the object. If a child is absent, it
 * throws an exception naming the first missing id, so a returned binding has all six fields set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class PopupReportSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the private constructor, so it points at the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final RoundCornerTextView btnKnow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final LinearLayout viewGuide;

  @NonNull
  public final LinearLayout viewSetting;

  private PopupReportSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnKnow, @NonNull ImageView ivArrow,
      @NonNull AppCompatTextView tvCalendar, @NonNull AppCompatTextView tvSetting,
      @NonNull LinearLayout viewGuide, @NonNull LinearLayout viewSetting) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivArrow = ivArrow;
    this.tvCalendar = tvCalendar;
    this.tvSetting = tvSetting;
    this.viewGuide = viewGuide;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes have no parent to
    // act on and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters
    // for the root, and addView below does any attaching, so the root is added at most once. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReportSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_know;
      RoundCornerTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_guide;
      LinearLayout viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.view_setting;
      LinearLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new PopupReportSettingBinding((ConstraintLayout) rootView, btnKnow, ivArrow,
          tvCalendar, tvSetting, viewGuide, viewSetting);
    }
    // Example: if btn_know is found but iv_arrow is not, id still holds R.id.iv_arrow after the
    // break, so the message names that resource and the lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
