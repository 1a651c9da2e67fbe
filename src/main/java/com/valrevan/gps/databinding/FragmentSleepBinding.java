/*
 * Binds the fragment_sleep layout to typed fields so callers reach its views without repeated id
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each required child by id and hands the views to the private constructor, so every
 * instance holds non-null references. Callers either inflate a new tree or bind an existing one,
 * use getRoot as the content view, and work with the public fields: four WheelView pickers, a
 * switch, buttons, text labels and plain marker views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;

/**
 * Instances come only from bind, so the public final fields never change after creation and are
 * never null.
 */
public final class FragmentSleepBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so the layout's root element
   * must be that class or bind throws ClassCastException after all lookups succeed.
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
  public final ImageView ivBack;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView minStart;

  @NonNull
  public final SwitchView switchTime;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final View viewNavigation;

  @NonNull
  public final View viewSelected;

  @NonNull
  public final View viewSwitchEnable;

  /**
   * Private so that the null checks in bind cannot be bypassed; it only stores references and does
   * no further lookup.
   */
  private FragmentSleepBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull WheelView hourEnd, @NonNull WheelView hourStart, @NonNull ImageView ivBack,
      @NonNull WheelView minEnd, @NonNull WheelView minStart, @NonNull SwitchView switchTime,
      @NonNull LinearLayout timepicker, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull View viewNavigation, @NonNull View viewSelected, @NonNull View viewSwitchEnable) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.ivBack = ivBack;
    this.minEnd = minEnd;
    this.minStart = minStart;
    this.switchTime = switchTime;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.viewNavigation = viewNavigation;
    this.viewSelected = viewSelected;
    this.viewSwitchEnable = viewSwitchEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no LayoutParams from a container and is not
    // added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, LayoutInflater would return the
    // parent instead of the layout's root, and the cast in bind would then fail or bind the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when the labeled block is left by break, id still names the
    // view that was not found.
    int id;
    // The normal path returns from inside this block; only a break reaches the throw below it.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView for the id and yields null when nothing matches;
      // lookups run in this fixed order, so only the first missing id is reported.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.switchTime;
      SwitchView switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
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
      View viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.viewSwitchEnable;
      View viewSwitchEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchEnable == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentSleepBinding((ConstraintLayout) rootView, btnConfirm, hourEnd, hourStart,
          ivBack, minEnd, minStart, switchTime, timepicker, tvTitle, tvTo, viewNavigation,
          viewSelected, viewSwitchEnable);
    }
    // Example: if btnConfirm is found but hourEnd is not, id holds R.id.hourEnd and
    // getResourceName gives a name in package:type/entry form, so the message ends with
    // :id/hourEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
