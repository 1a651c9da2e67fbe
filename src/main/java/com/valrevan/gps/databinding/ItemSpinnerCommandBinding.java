/*
 * Exposes the views of item_spinner_command: an ImageView option_iv, a TextView option_tv, and the
 * LinearLayout root, which is also published as optionRL. bind finds the image first, then takes
 * the root as optionRL without a lookup, then finds the text. A missing image or text ends in a
 * NullPointerException carrying the resource name. Both inflate overloads create the hierarchy and
 * pass it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemSpinnerCommandBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView optionIv;
  
  /**
   * Points at the same LinearLayout that getRoot returns, so layout changes made through either
   * reference apply to the whole item.
   */
  @NonNull
  public final LinearLayout optionRL;
  
  @NonNull
  public final TextView optionTv;

  private ItemSpinnerCommandBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIv,
      @NonNull LinearLayout optionRL, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.optionRL = optionRL;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCommandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup runs before the text lookup, so if both are absent the error names
      // option_iv.
      ImageView optionIv = ViewBindings.findChildViewById(rootView, R.id.option_iv);
      if (optionIv == null) {
        id = R.id.option_iv;
        break missingId;
      }
      // The root layout itself is the optionRL view.
      LinearLayout optionRL = (LinearLayout) rootView;
      // Reached only once option_iv was found and the root cast above succeeded; a
      // non-LinearLayout root would already have thrown ClassCastException.
      TextView optionTv = ViewBindings.findChildViewById(rootView, R.id.option_tv);
      if (optionTv == null) {
        id = R.id.option_tv;
        break missingId;
      }
      // rootView and optionRL are passed as the same instance, both cast from the root.
      return new ItemSpinnerCommandBinding((LinearLayout) rootView, optionIv, optionRL, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
