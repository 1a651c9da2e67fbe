/*
 * Wraps the fragment_phone_book layout under a ConstraintLayout root, exposing a save button view
 * of type RoundCornerTextView, a navigation view and a RecyclerView as final fields. inflate
 * expands the layout and passes its root to bind, which resolves the three views by ID. bind
 * returns the binding only when all three are found, and otherwise throws a NullPointerException
 * naming the first ID missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class FragmentPhoneBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnSave;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentPhoneBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnSave, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent given keeps the parent's layout
    // parameters on the root; attaching is done below and fails at addView if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_save, view_navigation, view_recycler, and id keeps the one in progress; a
    // layout missing the navigation and recycler views reports only view_navigation.
    missingId: {
      id = R.id.btn_save;
      RoundCornerTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new FragmentPhoneBookBinding((ConstraintLayout) rootView, btnSave, viewNavigation,
          viewRecycler);
    }
    // The message uses the full resource name, of the form package:id/entry, for the last ID
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
