/*
 * Binds the item_video_back_date layout, whose root is a LinearLayout, to two text views. The same
 * root is also exposed as llParent. The inflate overloads parse the layout and hand the root to
 * bind. bind looks up the two text IDs and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemVideoBackDateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and rootView reference the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private ItemVideoBackDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBackDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBackDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself. addView attaches it afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_back_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBackDateBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // llParent is the root cast directly instead of looked up, so it can never cause the
      // missing-view error. A non-LinearLayout root fails here with ClassCastException before any
      // ID is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemVideoBackDateBinding((LinearLayout) rootView, llParent, tvDate, tvWeek);
    }
    // Only tv_date or tv_week can be named here, and tv_date wins if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
