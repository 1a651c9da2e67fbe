/*
 * Binds R.layout.fragment_wifi_list: an add button, a recycler, a navigation view and an included
 * layout wrapped in LayoutWifiUncreateBinding. inflate creates the layout and passes it to bind.
 * bind looks up the four children in order, wraps the included one, and builds the instance only
 * when all four are present; otherwise it throws with the first missing id.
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
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class FragmentWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnAdd;

  /**
   * A nested binding, not a view. Its root and inner views come from
   * LayoutWifiUncreateBinding.bind applied to the view found under R.id.emptyUncreate.
   */
  @NonNull
  public final LayoutWifiUncreateBinding emptyUncreate;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnAdd, @NonNull LayoutWifiUncreateBinding emptyUncreate,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyUncreate = emptyUncreate;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      RoundCornerBtnView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.emptyUncreate;
      // Looked up as a plain View, since only its presence is checked before the nested bind takes
      // over.
      View emptyUncreate = ViewBindings.findChildViewById(rootView, id);
      if (emptyUncreate == null) {
        break missingId;
      }
      // Runs before viewNavigation is looked up; anything this call throws is not caught here.
      LayoutWifiUncreateBinding binding_emptyUncreate = LayoutWifiUncreateBinding.bind(emptyUncreate);

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
      // class.
      return new FragmentWifiListBinding((ConstraintLayout) rootView, btnAdd, binding_emptyUncreate,
          viewNavigation, viewRecycler);
    }
    // id is the last id tried. For example, with btnAdd present and emptyUncreate missing, the
    // message names emptyUncreate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
