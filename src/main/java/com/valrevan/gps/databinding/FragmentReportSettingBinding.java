/*
 * Gives typed access to the report settings layout: a navigation bar, the device and member
 * section headings, the device section header row with its info icon, and seven reusable setting
 * rows. Each setting row is held as its own nested binding. Three rows use
 * ItemSettingSwitchBinding and four use ItemSettingArrowBinding, so callers reach a row's inner
 * views through that binding and not through fields here. inflate creates the view tree and passes
 * it to bind. bind resolves all twelve children in a fixed order, wraps each row as soon as it is
 * found, and builds the instance only when none is missing.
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
import com.valrevan.gps.widget.NavigationView;

public final class FragmentReportSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceSectionInfo;

  @NonNull
  public final LinearLayout llDeviceSectionHeader;

  @NonNull
  public final TextView tvDeviceSectionTitle;

  @NonNull
  public final TextView tvMemberSectionTitle;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * The all, device-all and member-all rows use the switch binding, so their inner views are those
   * of the switch row layout.
   */
  @NonNull
  public final ItemSettingSwitchBinding viewSwitchAll;

  @NonNull
  public final ItemSettingSwitchBinding viewSwitchDeviceAll;

  /**
   * The device-history, device-push, his and my rows use the arrow binding despite sharing the
   * viewSwitch prefix, so they expose a different set of inner views than the switch rows.
   */
  @NonNull
  public final ItemSettingArrowBinding viewSwitchDeviceHis;

  @NonNull
  public final ItemSettingArrowBinding viewSwitchDevicePush;

  @NonNull
  public final ItemSettingArrowBinding viewSwitchHis;

  @NonNull
  public final ItemSettingSwitchBinding viewSwitchMemberAll;

  @NonNull
  public final ItemSettingArrowBinding viewSwitchMy;

  /**
   * Private, so bind is the only way to make an instance; the constructor performs no checks of
   * its own and relies on bind having found every view.
   */
  private FragmentReportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceSectionInfo, @NonNull LinearLayout llDeviceSectionHeader,
      @NonNull TextView tvDeviceSectionTitle, @NonNull TextView tvMemberSectionTitle,
      @NonNull NavigationView viewNavigation, @NonNull ItemSettingSwitchBinding viewSwitchAll,
      @NonNull ItemSettingSwitchBinding viewSwitchDeviceAll,
      @NonNull ItemSettingArrowBinding viewSwitchDeviceHis,
      @NonNull ItemSettingArrowBinding viewSwitchDevicePush,
      @NonNull ItemSettingArrowBinding viewSwitchHis,
      @NonNull ItemSettingSwitchBinding viewSwitchMemberAll,
      @NonNull ItemSettingArrowBinding viewSwitchMy) {
    this.rootView = rootView;
    this.ivDeviceSectionInfo = ivDeviceSectionInfo;
    this.llDeviceSectionHeader = llDeviceSectionHeader;
    this.tvDeviceSectionTitle = tvDeviceSectionTitle;
    this.tvMemberSectionTitle = tvMemberSectionTitle;
    this.viewNavigation = viewNavigation;
    this.viewSwitchAll = viewSwitchAll;
    this.viewSwitchDeviceAll = viewSwitchDeviceAll;
    this.viewSwitchDeviceHis = viewSwitchDeviceHis;
    this.viewSwitchDevicePush = viewSwitchDevicePush;
    this.viewSwitchHis = viewSwitchHis;
    this.viewSwitchMemberAll = viewSwitchMemberAll;
    this.viewSwitchMy = viewSwitchMy;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is done by
    // hand below; a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_device_section_info;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when the id is absent.
      ImageView ivDeviceSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSectionInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_section_header;
      LinearLayout llDeviceSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSectionHeader == null) {
        break missingId;
      }

      id = R.id.tv_device_section_title;
      TextView tvDeviceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_section_title;
      TextView tvMemberSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_switch_all;
      // Fetched as a plain View because its concrete type comes from the row layout; it is wrapped
      // by the matching row binding straight after the null check.
      View viewSwitchAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchAll == null) {
        break missingId;
      }
      // The wrapping happens before the next lookup, so if a later id is missing, every row
      // binding built so far is discarded along with the exception.
      ItemSettingSwitchBinding binding_viewSwitchAll = ItemSettingSwitchBinding.bind(viewSwitchAll);

      id = R.id.view_switch_device_all;
      View viewSwitchDeviceAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchDeviceAll == null) {
        break missingId;
      }
      ItemSettingSwitchBinding binding_viewSwitchDeviceAll = ItemSettingSwitchBinding.bind(viewSwitchDeviceAll);

      id = R.id.view_switch_device_his;
      View viewSwitchDeviceHis = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchDeviceHis == null) {
        break missingId;
      }
      // Here, and for the push, his and my rows, the arrow binding must match the field's declared
      // type; moving a row between the switch and arrow layouts means changing both the field type
      // and this call.
      ItemSettingArrowBinding binding_viewSwitchDeviceHis = ItemSettingArrowBinding.bind(viewSwitchDeviceHis);

      id = R.id.view_switch_device_push;
      View viewSwitchDevicePush = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchDevicePush == null) {
        break missingId;
      }
      ItemSettingArrowBinding binding_viewSwitchDevicePush = ItemSettingArrowBinding.bind(viewSwitchDevicePush);

      id = R.id.view_switch_his;
      View viewSwitchHis = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchHis == null) {
        break missingId;
      }
      ItemSettingArrowBinding binding_viewSwitchHis = ItemSettingArrowBinding.bind(viewSwitchHis);

      id = R.id.view_switch_member_all;
      View viewSwitchMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMemberAll == null) {
        break missingId;
      }
      ItemSettingSwitchBinding binding_viewSwitchMemberAll = ItemSettingSwitchBinding.bind(viewSwitchMemberAll);

      id = R.id.view_switch_my;
      View viewSwitchMy = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMy == null) {
        break missingId;
      }
      ItemSettingArrowBinding binding_viewSwitchMy = ItemSettingArrowBinding.bind(viewSwitchMy);

      // The cast requires the layout's outermost view to be a LinearLayout; anything else throws a
      // ClassCastException here.
      return new FragmentReportSettingBinding((LinearLayout) rootView, ivDeviceSectionInfo,
          llDeviceSectionHeader, tvDeviceSectionTitle, tvMemberSectionTitle, viewNavigation,
          binding_viewSwitchAll, binding_viewSwitchDeviceAll, binding_viewSwitchDeviceHis,
          binding_viewSwitchDevicePush, binding_viewSwitchHis, binding_viewSwitchMemberAll,
          binding_viewSwitchMy);
    }
    // id holds the first missing id in lookup order; for example, with only view_switch_my absent,
    // the message reads "Missing required view with ID: com.valrevan.gps:id/view_switch_my".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
