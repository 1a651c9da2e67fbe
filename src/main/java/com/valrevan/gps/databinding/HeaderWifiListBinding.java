/*
 * Exposes the header_wifi_list layout: its LinearLayout root and the tv_up_to TextView inside it.
 * Both inflate overloads build the views and call bind, which resolves tv_up_to and then wraps
 * both in the holder. bind alone serves callers that already hold the inflated view.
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

public final class HeaderWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpTo;

  private HeaderWifiListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpTo) {
    this.rootView = rootView;
    this.tvUpTo = tvUpTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and a non-null parent only provides layout
    // params. Attachment is the addView below, which needs a parent when the flag is true.
    View root = inflater.inflate(R.layout.header_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWifiListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_up_to;
      // findChildViewById searches beneath the root. If tv_up_to is absent, the break lands after
      // the block, where the id's resource name goes into the exception message.
      TextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      return new HeaderWifiListBinding((LinearLayout) rootView, tvUpTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
