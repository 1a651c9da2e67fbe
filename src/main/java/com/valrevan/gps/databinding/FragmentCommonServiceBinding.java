/*
 * Binds the fragment_common_service layout, whose root element is itself the CommonServiceView, so
 * there are no child lookups. bind casts the given view and stores it twice, as rootView and as
 * viewExtraService, so both fields refer to the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommonServiceView;

public final class FragmentCommonServiceBinding implements ViewBinding {
  @NonNull
  private final CommonServiceView rootView;

  @NonNull
  public final CommonServiceView viewExtraService;

  private FragmentCommonServiceBinding(@NonNull CommonServiceView rootView,
      @NonNull CommonServiceView viewExtraService) {
    this.rootView = rootView;
    this.viewExtraService = viewExtraService;
  }

  @Override
  @NonNull
  public CommonServiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonServiceBinding bind(@NonNull View rootView) {
    // The root is the only required view here, so an explicit null check stands in for the
    // missing-id path the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CommonServiceView.
    CommonServiceView viewExtraService = (CommonServiceView) rootView;

    return new FragmentCommonServiceBinding((CommonServiceView) rootView, viewExtraService);
  }
}
