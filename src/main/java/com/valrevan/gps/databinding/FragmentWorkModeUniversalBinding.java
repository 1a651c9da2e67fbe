/*
 * Wraps the fragment_work_mode_universal layout, whose root is itself the RecyclerView. bind
 * therefore does no child lookups: it casts the root and stores the same object twice, once as the
 * root and once as viewRecycler.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentWorkModeUniversalBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance that getRoot returns, not a child of it.
   */
  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentWorkModeUniversalBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkModeUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkModeUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the RecyclerView itself; attaching is done on the
    // next lines if requested.
    View root = inflater.inflate(R.layout.fragment_work_mode_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkModeUniversalBinding bind(@NonNull View rootView) {
    // Null is rejected with this explicit check. A root that is not a RecyclerView throws
    // ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView viewRecycler = (RecyclerView) rootView;

    return new FragmentWorkModeUniversalBinding((RecyclerView) rootView, viewRecycler);
  }
}
