/*
 * Wraps the fragment_feedback layout, exposing its ConstraintLayout root and six required children
 * through final fields. The children include a nested input ConstraintLayout, two tab TextViews, a
 * NoScrollViewPager and a plain View indicator. inflate creates the tree and hands it to bind,
 * which looks up each child by id in the order the fields are declared. bind builds the binding
 * only if every child is present and otherwise throws on the first one missing. The object keeps
 * no state beyond these references, which never change after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.NoScrollViewPager;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout of its own, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutFeedbackInput;

  @NonNull
  public final TextView tvTabAbnormal;

  @NonNull
  public final TextView tvTabSuggestion;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTabIndicator;

  /**
   * Private, so instances exist only through bind after every child has been found.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFeedbackInput, @NonNull TextView tvTabAbnormal,
      @NonNull TextView tvTabSuggestion, @NonNull NavigationView viewNavigation,
      @NonNull NoScrollViewPager viewPager, @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.layoutFeedbackInput = layoutFeedbackInput;
    this.tvTabAbnormal = tvTabAbnormal;
    this.tvTabSuggestion = tvTabSuggestion;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout's own root for bind. The parent is
    // still passed so the inflater can build fitting layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // The view is then added here, which needs a non-null parent whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the absent view. For example,
      // if tv_tab_suggestion is missing, the message names it and the three later lookups are
      // skipped.
      id = R.id.layout_feedback_input;
      // findChildViewById searches the descendants of rootView and returns null, not an exception,
      // when no view has this id.
      ConstraintLayout layoutFeedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackInput == null) {
        break missingId;
      }

      id = R.id.tv_tab_abnormal;
      TextView tvTabAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_tab_suggestion;
      TextView tvTabSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSuggestion == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // Only reached with all six children found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, layoutFeedbackInput,
          tvTabAbnormal, tvTabSuggestion, viewNavigation, viewPager, viewTabIndicator);
    }
    // Looks up the package:id/entry name of the missing id so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
