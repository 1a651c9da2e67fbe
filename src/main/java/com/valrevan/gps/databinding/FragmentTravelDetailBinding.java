/*
 * Binds the fragment_travel_detail layout, rooted in a RelativeLayout, to ten typed fields, one of
 * which is itself a binding for a nested header layout. Inflation and direct binding both end in
 * bind, which looks each id up in order and either builds the instance from all of them or throws
 * naming the first absent id. The header is located as a plain view and then wrapped by
 * ViewTravelDetailHeaderBinding.bind, so callers reach the header's children through
 * layoutTopHeader rather than through this class.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.travel.TravelLongPressStopButton;

public final class FragmentTravelDetailBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMemberList;

  @NonNull
  public final ImageView btnSos;

  @NonNull
  public final TravelLongPressStopButton btnStartStop;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final RelativeLayout layoutBottomControl;

  @NonNull
  public final LinearLayout layoutCarouselBanner;

  @NonNull
  public final LinearLayout layoutLeftActionButtons;

  /**
   * Holds a nested binding rather than a view; that binding was built over the view found under
   * layout_top_header.
   */
  @NonNull
  public final ViewTravelDetailHeaderBinding layoutTopHeader;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, after every lookup succeeded and the header binding was created.
   */
  private FragmentTravelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMemberList, @NonNull ImageView btnSos,
      @NonNull TravelLongPressStopButton btnStartStop, @NonNull ImageView ivBannerIcon,
      @NonNull RelativeLayout layoutBottomControl, @NonNull LinearLayout layoutCarouselBanner,
      @NonNull LinearLayout layoutLeftActionButtons,
      @NonNull ViewTravelDetailHeaderBinding layoutTopHeader, @NonNull FrameLayout mapContainer,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnMemberList = btnMemberList;
    this.btnSos = btnSos;
    this.btnStartStop = btnStartStop;
    this.ivBannerIcon = ivBannerIcon;
    this.layoutBottomControl = layoutBottomControl;
    this.layoutCarouselBanner = layoutCarouselBanner;
    this.layoutLeftActionButtons = layoutLeftActionButtons;
    this.layoutTopHeader = layoutTopHeader;
    this.mapContainer = mapContainer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses the parent for layout params; the addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.fragment_travel_detail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each lookup first records its id, so a break leaves id at the first failure; if
    // btn_member_list and btn_sos exist but btn_start_stop does not, id stays R.id.btn_start_stop
    // and the exception names it.
    missingId: {
      id = R.id.btn_member_list;
      ImageView btnMemberList = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberList == null) {
        break missingId;
      }

      id = R.id.btn_sos;
      ImageView btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.btn_start_stop;
      TravelLongPressStopButton btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.iv_banner_icon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_control;
      RelativeLayout layoutBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControl == null) {
        break missingId;
      }

      id = R.id.layout_carousel_banner;
      LinearLayout layoutCarouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarouselBanner == null) {
        break missingId;
      }

      id = R.id.layout_left_action_buttons;
      LinearLayout layoutLeftActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_top_header;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested binding.
      View layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }
      // The nested binding is built before map_container and viewFlipper are checked, so it is
      // discarded if either of those lookups then breaks out.
      ViewTravelDetailHeaderBinding binding_layoutTopHeader = ViewTravelDetailHeaderBinding.bind(layoutTopHeader);

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a RelativeLayout for this cast.
      return new FragmentTravelDetailBinding((RelativeLayout) rootView, btnMemberList, btnSos,
          btnStartStop, ivBannerIcon, layoutBottomControl, layoutCarouselBanner,
          layoutLeftActionButtons, binding_layoutTopHeader, mapContainer, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
