/*
 * Connects the fragment_data_overview layout to ten typed fields, nine text views and one linear
 * layout, under a ConstraintLayout root. inflate builds the view tree and passes its root to bind.
 * bind finds each required id in field order and builds the binding only once all ten are present.
 * If one is missing, it throws, naming the first missing id. Fields are final and non-null, so a
 * caller holding a binding can set texts on any of them without checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentDataOverviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached only through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvDrivingCarMileage;

  /**
   * tv_driving_car_time and tv_driving_car_times differ by one letter but are separate ids;
   * swapping them in the layout would bind the wrong view with no error, since both are TextView.
   */
  @NonNull
  public final TextView tvDrivingCarTime;

  @NonNull
  public final TextView tvDrivingCarTimes;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  /**
   * The only non-TextView field, so it can hold child views laid out in a row or column.
   */
  @NonNull
  public final LinearLayout viewDriving;

  /**
   * Private so instances exist only through bind, after each of the ten lookups returned a view.
   */
  private FragmentDataOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmType,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvDrivingCarMileage,
      @NonNull TextView tvDrivingCarTime, @NonNull TextView tvDrivingCarTimes,
      @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek, @NonNull TextView tvToday,
      @NonNull LinearLayout viewDriving) {
    this.rootView = rootView;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmType = tvAlarmType;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvDrivingCarMileage = tvDrivingCarMileage;
    this.tvDrivingCarTime = tvDrivingCarTime;
    this.tvDrivingCarTimes = tvDrivingCarTimes;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
    this.viewDriving = viewDriving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached, without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; bind needs
    // that root for its cast.
    View root = inflater.inflate(R.layout.fragment_data_overview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its search, so a break leaves id holding the missing view's id; if
    // tv_average_speed and tv_today are both absent, only tv_average_speed is reported.
    missingId: {
      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_mileage;
      TextView tvDrivingCarMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_time;
      TextView tvDrivingCarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTime == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_times;
      TextView tvDrivingCarTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTimes == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_driving;
      LinearLayout viewDriving = ViewBindings.findChildViewById(rootView, id);
      if (viewDriving == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentDataOverviewBinding((ConstraintLayout) rootView, tvAlarmCount, tvAlarmType,
          tvAverageSpeed, tvDrivingCarMileage, tvDrivingCarTime, tvDrivingCarTimes, tvThisMonth,
          tvThisWeek, tvToday, viewDriving);
    }
    // Converts the int id to a name such as <package>:id/tv_today so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
