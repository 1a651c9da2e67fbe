/*
 * Wraps the fragment_xrecycler layout, whose root is the app's XRecyclerView. bind casts that root
 * and stores the one object both as the root and as viewRecycler, so no child lookup takes place
 * and there is no missing-id path.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;

public final class FragmentXrecyclerBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  /**
   * The same instance that getRoot returns, not a view nested inside it.
   */
  @NonNull
  public final XRecyclerView viewRecycler;

  private FragmentXrecyclerBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXrecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXrecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns the XRecyclerView root itself. A requested attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_xrecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXrecyclerBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly. A root of any type other than XRecyclerView instead throws
    // ClassCastException at the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XRecyclerView viewRecycler = (XRecyclerView) rootView;

    return new FragmentXrecyclerBinding((XRecyclerView) rootView, viewRecycler);
  }
}
