/*
 * Wraps the fragment_pet_time_setting layout in final fields for a navigation view, a linear
 * options container, four ConstraintLayout rows with 15, 30, 5 and 60 suffixes, a matching check
 * image and label for each, a second label tied to the 5 suffix, and two description texts.
 * inflate expands the layout and delegates to bind. bind resolves every child by ID and also
 * exposes the ConstraintLayout root a second time as main. Any missing child makes bind throw a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentPetTimeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four row containers with the 15, 30, 5 and 60 suffixes; each pairs with the check image
   * and label view that share its suffix.
   */
  @NonNull
  public final ConstraintLayout cl15min;

  @NonNull
  public final ConstraintLayout cl30min;

  @NonNull
  public final ConstraintLayout cl5min;

  @NonNull
  public final ConstraintLayout cl60min;

  /**
   * Check images, one per row, looked up independently of their rows, so the binding does not
   * depend on how they are nested.
   */
  @NonNull
  public final ImageView iv15minCheck;

  @NonNull
  public final ImageView iv30minCheck;

  @NonNull
  public final ImageView iv5minCheck;

  @NonNull
  public final ImageView iv60minCheck;

  @NonNull
  public final LinearLayout llTimeOptions;

  /**
   * Holds the same object as rootView; it is taken from the root itself, not looked up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv15min;

  @NonNull
  public final TextView tv30min;

  @NonNull
  public final TextView tv5min;

  @NonNull
  public final TextView tv5minRecommend;

  @NonNull
  public final TextView tv60min;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentPetTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl15min, @NonNull ConstraintLayout cl30min,
      @NonNull ConstraintLayout cl5min, @NonNull ConstraintLayout cl60min,
      @NonNull ImageView iv15minCheck, @NonNull ImageView iv30minCheck,
      @NonNull ImageView iv5minCheck, @NonNull ImageView iv60minCheck,
      @NonNull LinearLayout llTimeOptions, @NonNull ConstraintLayout main,
      @NonNull TextView tv15min, @NonNull TextView tv30min, @NonNull TextView tv5min,
      @NonNull TextView tv5minRecommend, @NonNull TextView tv60min, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.cl15min = cl15min;
    this.cl30min = cl30min;
    this.cl5min = cl5min;
    this.cl60min = cl60min;
    this.iv15minCheck = iv15minCheck;
    this.iv30minCheck = iv30minCheck;
    this.iv5minCheck = iv5minCheck;
    this.iv60minCheck = iv60minCheck;
    this.llTimeOptions = llTimeOptions;
    this.main = main;
    this.tv15min = tv15min;
    this.tv30min = tv30min;
    this.tv5min = tv5min;
    this.tv5minRecommend = tv5minRecommend;
    this.tv60min = tv60min;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; with attachToParent true it must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pet_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetTimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the lexical order of the field names, so cl_15min is checked before cl_5min;
    // if both are missing, the message names cl_15min. id is reassigned before each lookup so a
    // break leaves it on the failing view.
    missingId: {
      id = R.id.cl_15min;
      ConstraintLayout cl15min = ViewBindings.findChildViewById(rootView, id);
      if (cl15min == null) {
        break missingId;
      }

      id = R.id.cl_30min;
      ConstraintLayout cl30min = ViewBindings.findChildViewById(rootView, id);
      if (cl30min == null) {
        break missingId;
      }

      id = R.id.cl_5min;
      ConstraintLayout cl5min = ViewBindings.findChildViewById(rootView, id);
      if (cl5min == null) {
        break missingId;
      }

      id = R.id.cl_60min;
      ConstraintLayout cl60min = ViewBindings.findChildViewById(rootView, id);
      if (cl60min == null) {
        break missingId;
      }

      id = R.id.iv_15min_check;
      ImageView iv15minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv15minCheck == null) {
        break missingId;
      }

      id = R.id.iv_30min_check;
      ImageView iv30minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv30minCheck == null) {
        break missingId;
      }

      id = R.id.iv_5min_check;
      ImageView iv5minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv5minCheck == null) {
        break missingId;
      }

      id = R.id.iv_60min_check;
      ImageView iv60minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv60minCheck == null) {
        break missingId;
      }

      id = R.id.ll_time_options;
      LinearLayout llTimeOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOptions == null) {
        break missingId;
      }

      // main is the root view's own ID, which a search limited to the root's descendants would not
      // find, so it is taken by casting the root directly. This step leaves id untouched, and the
      // cast throws ClassCastException before any later lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_15min;
      TextView tv15min = ViewBindings.findChildViewById(rootView, id);
      if (tv15min == null) {
        break missingId;
      }

      id = R.id.tv_30min;
      TextView tv30min = ViewBindings.findChildViewById(rootView, id);
      if (tv30min == null) {
        break missingId;
      }

      id = R.id.tv_5min;
      TextView tv5min = ViewBindings.findChildViewById(rootView, id);
      if (tv5min == null) {
        break missingId;
      }

      // This extra label is looked up like the others; a layout without it fails here even when
      // all four rows and checks are present.
      id = R.id.tv_5min_recommend;
      TextView tv5minRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tv5minRecommend == null) {
        break missingId;
      }

      id = R.id.tv_60min;
      TextView tv60min = ViewBindings.findChildViewById(rootView, id);
      if (tv60min == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every field has a non-null view and the
      // constructor below cannot receive null.
      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and main end up as the same ConstraintLayout
      // instance, and getRoot returns that same view.
      return new FragmentPetTimeSettingBinding((ConstraintLayout) rootView, cl15min, cl30min, cl5min,
          cl60min, iv15minCheck, iv30minCheck, iv5minCheck, iv60minCheck, llTimeOptions, main,
          tv15min, tv30min, tv5min, tv5minRecommend, tv60min, tvDescription, tvDescriptionTitle,
          viewNavigation);
    }
    // Only IDs set inside the block can reach here, e.g. a name ending in id/tv_description when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
