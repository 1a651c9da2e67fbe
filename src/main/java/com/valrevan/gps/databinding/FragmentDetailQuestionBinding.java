/*
 * Inflates a small layout and binds its three required descendant views, a TextView, a
 * NavigationView and a plain View, through the same inflate-then-bind path. It throws a
 * NullPointerException with the resource name of the first view that is missing.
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

public final class FragmentDetailQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final View viewSpace;

  /**
   * Private; bind is its only caller, so an instance exists only when all three lookups have found
   * a view.
   */
  private FragmentDetailQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContact, @NonNull NavigationView viewNavigation,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.viewNavigation = viewNavigation;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so bind receives the layout root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_space;
      // view_space is typed as plain View, so its class in the layout is not checked, only its
      // presence.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new FragmentDetailQuestionBinding((ConstraintLayout) rootView, tvContact,
          viewNavigation, viewSpace);
    }
    // If only view_navigation is missing, tv_contact has already passed and id holds
    // R.id.view_navigation, so that entry's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
