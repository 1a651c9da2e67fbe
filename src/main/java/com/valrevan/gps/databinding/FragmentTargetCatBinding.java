/*
 * Wraps the fragment_target_cat layout so callers get its root ConstraintLayout and eleven child
 * views as typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves every child id once and hands them all to the private constructor. An instance
 * therefore exists only when every listed child was found, and any absent id aborts binding with
 * an exception that names it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentTargetCatBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private, so instances come only from bind after each argument was checked non-null; the
   * constructor itself validates nothing.
   */
  private FragmentTargetCatBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull SeekBar seekBar, @NonNull TextView tv2,
      @NonNull TextView tvHint, @NonNull TextView tvText1, @NonNull TextView tvValue,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHeader = ivHeader;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.seekBar = seekBar;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvText1 = tvText1;
    this.tvValue = tvValue;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentTargetCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // for the root from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_target_cat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetCatBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so a break leaves id
    // holding the first missing id; for example, if btn_add is found but iv_header is not, the
    // block exits with id set to R.id.iv_header and no later lookup runs.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound root itself to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentTargetCatBinding((ConstraintLayout) rootView, btnAdd, ivHeader, ll1, ll2,
          ll3, seekBar, tv2, tvHint, tvText1, tvValue, viewNavigation);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
