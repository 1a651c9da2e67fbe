/*
 * Binds the fragment_sleep_time layout to typed fields. inflate creates the view tree from the
 * layout and hands its root to bind. bind resolves each required child by id, stops at the first
 * one that is absent, and otherwise builds the object through the private constructor. Callers
 * then use getRoot as the content view and the fields for four WheelView pickers, the confirm
 * button, the labels, a NavigationView and a plain marker view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Every field is final and checked non-null in bind, so holders can read them without null checks
 * for the binding's lifetime.
 */
public final class FragmentSleepTimeBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout; a layout whose root element has another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView hourEnd;

  @NonNull
  public final WheelView hourStart;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView minStart;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so bind's checks are the only way to obtain an instance.
   */
  private FragmentSleepTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull WheelView hourEnd, @NonNull WheelView hourStart, @NonNull WheelView minEnd,
      @NonNull WheelView minStart, @NonNull LinearLayout timepicker, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull NavigationView viewNavigation, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.minEnd = minEnd;
    this.minStart = minStart;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.viewNavigation = viewNavigation;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind needs; parent
    // only supplies LayoutParams when present.
    View root = inflater.inflate(R.layout.fragment_sleep_time, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view for the
    // error message.
    int id;
    // Leaving this block by break skips the construction and falls through to the throw.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.hourEnd;
      WheelView hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.hourStart;
      WheelView hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.minEnd;
      WheelView minEnd = ViewBindings.findChildViewById(rootView, id);
      if (minEnd == null) {
        break missingId;
      }

      id = R.id.minStart;
      WheelView minStart = ViewBindings.findChildViewById(rootView, id);
      if (minStart == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      // The result is assigned to a NavigationView, so a view with this id of another class throws
      // ClassCastException here rather than returning null.
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentSleepTimeBinding((ConstraintLayout) rootView, btnConfirm, hourEnd,
          hourStart, minEnd, minStart, timepicker, tvTitle, tvTo, viewNavigation, viewSelected);
    }
    // Example: with tvTo absent, id equals R.id.tvTo and the message ends with the resource name
    // :id/tvTo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
