/*
 * Binds the security layout: a navigation bar, a recycler list, a LinearLayout container, and an
 * included delete row held as an ItemMineFuncBinding. inflate builds the view tree and passes it
 * to bind, which resolves the four children in order and wraps the included row as soon as it is
 * found. A missing child aborts the whole call with an exception, so no instance ever exists with
 * a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under include_delete; the row's inner views are
   * reached through it, not through fields here.
   */
  @NonNull
  public final ItemMineFuncBinding includeDelete;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /** The web page's parent, for module.main.SecurityFragment. */
  @NonNull
  public final LinearLayout viewWeb;

  /**
   * Private, so bind is the only path to an instance; each argument has already passed its null
   * check there.
   */
  private FragmentSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMineFuncBinding includeDelete, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecycler, @NonNull LinearLayout viewWeb) {
    this.rootView = rootView;
    this.includeDelete = includeDelete;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
    this.viewWeb = viewWeb;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout parameters, and attaching happens below; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_delete;
      // Looked up as a plain View because its concrete type belongs to the included layout; the
      // search covers the root's descendants, not the root itself.
      View includeDelete = ViewBindings.findChildViewById(rootView, id);
      if (includeDelete == null) {
        break missingId;
      }
      ItemMineFuncBinding binding_includeDelete = ItemMineFuncBinding.bind(includeDelete);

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

      id = R.id.view_web;
      LinearLayout viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the outermost view and throws a ClassCastException
      // otherwise.
      return new FragmentSecurityBinding((ConstraintLayout) rootView, binding_includeDelete,
          viewNavigation, viewRecycler, viewWeb);
    }
    // id is the first missing view in lookup order; with view_recycler and view_web both absent,
    // the message names com.valrevan.gps:id/view_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
