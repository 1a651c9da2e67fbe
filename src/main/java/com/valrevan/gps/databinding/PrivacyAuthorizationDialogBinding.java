/*
 * Wraps the privacy_authorization_dialog layout in an object holding its RelativeLayout root and
 * four required children, one of them a WebView. Both inflate methods route to bind, which finds
 * each child by id and throws at the first one missing, naming its id. A returned binding
 * therefore never holds a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class PrivacyAuthorizationDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final WebView wvWebPageWeb;

  private PrivacyAuthorizationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull WebView wvWebPageWeb) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.wvWebPageWeb = wvWebPageWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional parent only gives the root its layout
    // parameters. The addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_authorization_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that failed.
      // The order below decides which missing view is reported when several are absent.
      id = R.id.bottom_ly;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.wv_web_page_web;
      WebView wvWebPageWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWebPageWeb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException after every child has been found.
      return new PrivacyAuthorizationDialogBinding((RelativeLayout) rootView, bottomLy, cancelTv,
          confirmTv, wvWebPageWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
