/*
 * Wraps the dialog_search_candidates layout, a LinearLayout root holding one RecyclerView, and
 * gives callers typed access to both. Both inflate overloads end in bind, which either returns a
 * complete binding or throws.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogSearchCandidatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCandidates;

  private DialogSearchCandidatesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCandidates) {
    this.rootView = rootView;
    this.rvCandidates = rvCandidates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params shape the root without adding it;
    // the add happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchCandidatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCandidates;
      RecyclerView rvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidates == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind accepts only
      // a root of that type.
      return new DialogSearchCandidatesBinding((LinearLayout) rootView, rvCandidates);
    }
    // Reached only through the break; getResourceName turns the unfound ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
