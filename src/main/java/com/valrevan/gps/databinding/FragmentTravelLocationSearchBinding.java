/*
 * Binds the fragment_travel_location_search layout, rooted in a LinearLayout, to ten typed
 * children including an EditText, two FrameLayouts, a RelativeLayout and a NavigationView. Both
 * inflate overloads produce the view tree and defer to bind, which resolves each id in a fixed
 * order. Every child is required: the instance is built only if all ten are found, and otherwise
 * binding throws a NullPointerException naming the first id that was absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentTravelLocationSearchBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtSearchInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final FrameLayout layoutBottomConfirm;

  @NonNull
  public final LinearLayout layoutCenterPin;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView tvBubbleAddress;

  @NonNull
  public final FrameLayout viewMapContainer;

  /**
   * Private, so only bind creates instances, after each child was confirmed non-null.
   */
  private FragmentTravelLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtSearchInput, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearchIcon, @NonNull FrameLayout layoutBottomConfirm,
      @NonNull LinearLayout layoutCenterPin, @NonNull RelativeLayout layoutSearchBar,
      @NonNull NavigationView navigationView, @NonNull TextView tvBubbleAddress,
      @NonNull FrameLayout viewMapContainer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSearchInput = edtSearchInput;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutBottomConfirm = layoutBottomConfirm;
    this.layoutCenterPin = layoutCenterPin;
    this.layoutSearchBar = layoutSearchBar;
    this.navigationView = navigationView;
    this.tvBubbleAddress = tvBubbleAddress;
    this.viewMapContainer = viewMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach false so layout params can be derived from it without the
    // inflater adding the view; attaching is the addView below.
    View root = inflater.inflate(R.layout.fragment_travel_location_search, parent, false);
    // A true flag needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelLocationSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The id variable is overwritten before each search, so when a lookup returns null the break
    // carries that id out; for example, if the first six children exist but layout_search_bar does
    // not, id is R.id.layout_search_bar and the remaining three lookups are skipped.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_search_input;
      // Typed as EditText, so a view under edt_search_input of another type would fail the
      // assignment rather than return null.
      EditText edtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_confirm;
      FrameLayout layoutBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomConfirm == null) {
        break missingId;
      }

      id = R.id.layout_center_pin;
      LinearLayout layoutCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterPin == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      RelativeLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_bubble_address;
      TextView tvBubbleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleAddress == null) {
        break missingId;
      }

      id = R.id.view_map_container;
      FrameLayout viewMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMapContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for this cast
      // to hold.
      return new FragmentTravelLocationSearchBinding((LinearLayout) rootView, btnConfirm,
          edtSearchInput, ivClear, ivSearchIcon, layoutBottomConfirm, layoutCenterPin,
          layoutSearchBar, navigationView, tvBubbleAddress, viewMapContainer);
    }
    // The resource name, rather than the integer, makes the exception message identify which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
