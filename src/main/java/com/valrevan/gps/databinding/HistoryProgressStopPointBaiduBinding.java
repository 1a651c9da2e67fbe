/*
 * Exposes the views of the history_progress_stop_point_baidu layout under a LinearLayout root: the
 * address, start, end and stay-time TextViews, and the car-name and delete ImageViews. The inflate
 * overloads build the tree and call bind, which checks the six child ids in a fixed order and
 * builds the holder only when all are present. The root is stored twice, as the private rootView
 * and as the public historyPointLv, so getRoot and that field return the same object.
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

public final class HistoryProgressStopPointBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView carNameIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView endTv;

  /**
   * Same object as rootView. It needs no id lookup and can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout historyPointLv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView stayTimeTv;

  private HistoryProgressStopPointBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView carNameIv, @NonNull ImageView deleteIv,
      @NonNull TextView endTv, @NonNull LinearLayout historyPointLv, @NonNull TextView startTv,
      @NonNull TextView stayTimeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNameIv = carNameIv;
    this.deleteIv = deleteIv;
    this.endTv = endTv;
    this.historyPointLv = historyPointLv;
    this.startTv = startTv;
    this.stayTimeTv = stayTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens through addView
    // below, so a true flag with a null parent cannot proceed.
    View root = inflater.inflate(R.layout.history_progress_stop_point_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryProgressStopPointBaiduBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of checks decides the message. With end_tv and start_tv both missing, address_tv,
    // car_name_iv and delete_iv pass, end_tv breaks out, and the exception names end_tv.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.car_name_iv;
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // historyPointLv is the root layout itself.
      LinearLayout historyPointLv = (LinearLayout) rootView;

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stay_time_tv;
      TextView stayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeTv == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException at the earlier
      // historyPointLv cast, after address_tv through end_tv have been found. It therefore never
      // reaches this line.
      return new HistoryProgressStopPointBaiduBinding((LinearLayout) rootView, addressTv, carNameIv,
          deleteIv, endTv, historyPointLv, startTv, stayTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
