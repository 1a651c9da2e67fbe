/*
 * Wraps the spinner_pop_window layout, a LinearLayout root holding one required ListView, in a
 * typed object. Both inflate methods end in bind, which returns the binding only when the ListView
 * is found and otherwise throws with that id's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class SpinnerPopWindowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSpinner;

  private SpinnerPopWindowBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSpinner) {
    this.rootView = rootView;
    this.lvSpinner = lvSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used here only for the root's layout parameters; attaching is left to
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.spinner_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPopWindowBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.lvSpinner;
      ListView lvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lvSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though the
      // ListView was found.
      return new SpinnerPopWindowBinding((LinearLayout) rootView, lvSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
