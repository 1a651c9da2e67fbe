/*
 * Wraps the view_street_google layout, whose root is a WebView. The single public field wvCustom
 * points at that same root, so wvCustom and getRoot() return one object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ViewStreetGoogleBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvCustom;

  private ViewStreetGoogleBinding(@NonNull WebView rootView, @NonNull WebView wvCustom) {
    this.rootView = rootView;
    this.wvCustom = wvCustom;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreetGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreetGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_street_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreetGoogleBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup would otherwise dereference the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not looked up by id: wvCustom is the root cast to WebView. The cast throws
    // ClassCastException if the root is another class.
    WebView wvCustom = (WebView) rootView;

    return new ViewStreetGoogleBinding((WebView) rootView, wvCustom);
  }
}
