/*
 * Binds the header_stay_person layout: a LinearLayout root holding an included sub-layout plus the
 * tv_total_mileage_number and tv_total_mileage_number_title TextViews. inflate creates the tree
 * and delegates to bind. bind locates the include first and wraps it in its own
 * LayoutStatisticTimeNewBinding, then looks up the two texts. Callers reach the included views
 * through the include field's own members rather than through this class.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class HeaderStayPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a View but the nested binding built from the included layout's root, so its children are
   * read as fields of this object.
   */
  @NonNull
  public final LayoutStatisticTimeNewBinding include;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  private HeaderStayPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeNewBinding include,
      @NonNull TextView tvTotalMileageNumber, @NonNull TextView tvTotalMileageNumberTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStayPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStayPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only contributes layout params. The addView
    // below then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_stay_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStayPersonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The include is found as a plain View first, so its absence is reported by this layout's
      // id. Only then is it handed to LayoutStatisticTimeNewBinding.bind. Any exception thrown
      // there leaves this method before the mileage texts are checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticTimeNewBinding binding_include = LayoutStatisticTimeNewBinding.bind(include);

      id = R.id.tv_total_mileage_number;
      TextView tvTotalMileageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_number_title;
      TextView tvTotalMileageNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      return new HeaderStayPersonBinding((LinearLayout) rootView, binding_include,
          tvTotalMileageNumber, tvTotalMileageNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
