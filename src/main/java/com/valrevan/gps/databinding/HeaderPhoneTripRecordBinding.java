/*
 * Gives typed access to the header_phone_trip_record layout: a root LinearLayout, the ll_mileage
 * container and the tv_date, tv_mileage and tv_step texts. The inflate overloads create the tree
 * and pass it to bind, which finds the four children in a fixed order. It builds the holder only
 * when all four are present, so no field of an instance is null.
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

public final class HeaderPhoneTripRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvStep;

  private HeaderPhoneTripRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMileage, @NonNull TextView tvDate, @NonNull TextView tvMileage,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.llMileage = llMileage;
    this.tvDate = tvDate;
    this.tvMileage = tvMileage;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPhoneTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPhoneTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent provide layout params. The addView below then
    // attaches the view, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.header_phone_trip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPhoneTripRecordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first absent id. If tv_date and tv_step were both missing, ll_mileage
    // passes and tv_date breaks out before the later checks run, so the error names only tv_date.
    missingId: {
      id = R.id.ll_mileage;
      LinearLayout llMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMileage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new HeaderPhoneTripRecordBinding((LinearLayout) rootView, llMileage, tvDate, tvMileage,
          tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
