/*
 * Binds the fragment_hide_time_foot layout, whose whole tree is one Button, so btnPermanent and
 * getRoot refer to the same view. inflate inflates the layout and hands the root to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentHideTimeFootBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnPermanent;

  private FragmentHideTimeFootBinding(@NonNull Button rootView, @NonNull Button btnPermanent) {
    this.rootView = rootView;
    this.btnPermanent = btnPermanent;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideTimeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideTimeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hide_time_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideTimeFootBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView, and a non-null root that is
    // not a Button fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    Button btnPermanent = (Button) rootView;

    return new FragmentHideTimeFootBinding((Button) rootView, btnPermanent);
  }
}
