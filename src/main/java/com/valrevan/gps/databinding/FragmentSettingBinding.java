/*
 * Binds the settings layout, giving typed access to its log-out button, navigation bar and
 * recycler list. inflate builds the view tree and hands it to bind. bind finds the three children
 * in order and throws as soon as one is missing, so a built instance holds a reference to every
 * one of them.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginOut,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built; attaching happens
    // below, and a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login_out;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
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

      // The cast throws a ClassCastException unless the layout's outermost view is a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnLoginOut, viewNavigation,
          viewRecycler);
    }
    // If btn_login_out and view_navigation are both missing, btn_login_out is reported, because
    // lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
