/*
 * Wraps the layout_wifi_uncreate view tree, a ScrollView root with a LinearLayout, two TextViews
 * and an ImageView, in typed fields. inflate creates the tree and calls bind. bind finds the four
 * children by id, takes scrollView from the root itself, and throws naming the first id not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutWifiUncreateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  /**
   * Typed ImageView; the view under R.id.tv_top must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvTop;

  private LayoutWifiUncreateBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llMiddle,
      @NonNull ScrollView scrollView, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull ImageView tvTop) {
    this.rootView = rootView;
    this.llMiddle = llMiddle;
    this.scrollView = scrollView;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiUncreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiUncreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards returns the ScrollView itself to bind even when a
    // parent is given. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_wifi_uncreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiUncreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      // The root cast needs no lookup and cannot cause a break, so only ll_middle, tv_info1,
      // tv_info2 and tv_top can be reported missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      ImageView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new LayoutWifiUncreateBinding((ScrollView) rootView, llMiddle, scrollView, tvInfo1,
          tvInfo2, tvTop);
    }
    // For example, if only tv_info2 is absent, id was last set to R.id.tv_info2 and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
