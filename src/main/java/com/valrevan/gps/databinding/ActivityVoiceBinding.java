/*
 * Wraps the activity_voice layout so callers reach its views through typed fields instead of
 * repeated lookups. Callers normally start with inflate, which builds the view tree and hands its
 * root to bind. bind can also be called alone on a tree that already exists. bind looks up eleven
 * child views by id in a fixed order and passes them, with the root, to the private constructor,
 * so every binding it returns holds non-null references. The object keeps only these final
 * references and no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

/**
 * View Binding 工具类
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView radioCommonVoice;

  @NonNull
  public final TextView radioCommonVoiceLine;

  @NonNull
  public final TextView radioHighVoice;

  @NonNull
  public final TextView radioHighVoiceLine;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final ConstraintLayout viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivBack, @NonNull TextView radioCommonVoice,
      @NonNull TextView radioCommonVoiceLine, @NonNull TextView radioHighVoice,
      @NonNull TextView radioHighVoiceLine, @NonNull TextView tvSetting, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewGroup, @NonNull ConstraintLayout viewNavigation,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
    this.ivBack = ivBack;
    this.radioCommonVoice = radioCommonVoice;
    this.radioCommonVoiceLine = radioCommonVoiceLine;
    this.radioHighVoice = radioHighVoice;
    this.radioHighVoiceLine = radioHighVoiceLine;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.viewGroup = viewGroup;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate; the returned root belongs to no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling inflate not to attach lets the parent supply layout params
    // without adding the view. Attachment happens just below instead, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before each lookup, so after a break out of this labelled block it still
    // holds the id that failed. For example, if iv_back is absent, id equals R.id.iv_back and the
    // message names that view.
    missingId: {
      id = R.id.iv_animation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_common_voice;
      TextView radioCommonVoice = ViewBindings.findChildViewById(rootView, id);
      if (radioCommonVoice == null) {
        break missingId;
      }

      id = R.id.radio_common_voice_line;
      TextView radioCommonVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (radioCommonVoiceLine == null) {
        break missingId;
      }

      id = R.id.radio_high_voice;
      TextView radioHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (radioHighVoice == null) {
        break missingId;
      }

      id = R.id.radio_high_voice_line;
      TextView radioHighVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (radioHighVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVoiceBinding((ConstraintLayout) rootView, ivAnimation, ivBack,
          radioCommonVoice, radioCommonVoiceLine, radioHighVoice, radioHighVoiceLine, tvSetting,
          tvTitle, viewGroup, viewNavigation, viewPager);
    }
    // Turns the numeric id into its full resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
