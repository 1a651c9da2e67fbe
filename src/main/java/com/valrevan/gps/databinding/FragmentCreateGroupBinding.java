/*
 * Connects the fragment_create_group layout to three typed fields. inflate builds the view tree
 * and passes its root to bind, which finds each required view by id in a fixed order. bind either
 * returns a binding holding all three views plus the ConstraintLayout root, or throws naming the
 * first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentCreateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the result is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its search, so after a break id holds the missing view's id; with
    // both view_navigation and view_recycler absent, only view_navigation is reported.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentCreateGroupBinding((ConstraintLayout) rootView, btnDone, viewNavigation,
          viewRecycler);
    }
    // Converts the id to a name such as <package>:id/btn_done so the error names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
