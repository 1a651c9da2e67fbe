/*
 * Binds the fragment_base_command layout, whose root element is itself an XRecyclerView. The
 * binding therefore holds that one view twice, as the private root and as viewRecycler. inflate
 * inflates the layout without attaching it, attaches it only on request, then hands it to bind,
 * which checks for null and casts without any id lookup.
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

public final class FragmentBaseCommandBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView viewRecycler;

  private FragmentBaseCommandBinding(@NonNull XRecyclerView rootView,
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
  public static FragmentBaseCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCommandBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail on a null root, so the null check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the recycler. If the layout's root element is not an XRecyclerView, this
    // cast throws ClassCastException.
    XRecyclerView viewRecycler = (XRecyclerView) rootView;

    return new FragmentBaseCommandBinding((XRecyclerView) rootView, viewRecycler);
  }
}
