/*
 * Wraps the activity_voice_help layout, exposing its help text view and a NavigationView from the
 * app's widget package. inflate builds the tree without attaching it, adds it to a parent if
 * asked, then passes the root to bind. bind finds both children by id, in order, and stores them
 * with the root in a new binding whose fields are all final. A missing child ends in a
 * NullPointerException naming its id.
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

/**
 * View Binding 工具类
 */
public final class ActivityVoiceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityVoiceHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHelp,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the returned root is the layout's own view, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_voice_help, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break leaves id set to the lookup that failed; for example, a missing view_navigation
    // reports that name, not tv_help.
    missingId: {
      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVoiceHelpBinding((ConstraintLayout) rootView, tvHelp, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
