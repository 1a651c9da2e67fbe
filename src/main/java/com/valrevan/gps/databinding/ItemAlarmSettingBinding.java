/*
 * Binds the item_alarm_setting layout, a LinearLayout root, to fifteen named child views: text,
 * image, switch and plain View children. inflate(inflater) leads to the three-argument inflate,
 * which calls bind. bind finds each child by ID in a fixed order and passes them all to the
 * private constructor. All fields are final and set once, so a binding describes the one inflated
 * tree it was built from. If any child is absent, bind stops at that child and throws, so no
 * partly filled binding is returned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ItemAlarmSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers can add it to a container without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardItemAlarm;

  @NonNull
  public final TextView cbItemApp;

  @NonNull
  public final LinearLayout itemAlarmSms;

  @NonNull
  public final ImageView ivItemAlarmHelp;

  @NonNull
  public final ImageView ivItemSmsCheck;

  @NonNull
  public final ImageView ivSosAlarmHelp;

  @NonNull
  public final SwitchCompat switchItemAlarm;

  /**
   * Declared as a plain View, so callers get only the View API here, such as click listeners and
   * visibility, without a cast.
   */
  @NonNull
  public final View switchItemAlarmClick;

  @NonNull
  public final TextView tvItemAlarmName;

  @NonNull
  public final TextView tvItemAlarmTip;

  @NonNull
  public final TextView tvItemAlarmTitle;

  @NonNull
  public final TextView tvItemAlarmValue;

  /**
   * Also typed as a plain View, so any text-specific method needs a cast by the caller.
   */
  @NonNull
  public final View tvItemSms;

  @NonNull
  public final RoundCornerTextView tvSmsTipBox;

  @NonNull
  public final View viewItemDivider;

  private ItemAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardItemAlarm, @NonNull TextView cbItemApp,
      @NonNull LinearLayout itemAlarmSms, @NonNull ImageView ivItemAlarmHelp,
      @NonNull ImageView ivItemSmsCheck, @NonNull ImageView ivSosAlarmHelp,
      @NonNull SwitchCompat switchItemAlarm, @NonNull View switchItemAlarmClick,
      @NonNull TextView tvItemAlarmName, @NonNull TextView tvItemAlarmTip,
      @NonNull TextView tvItemAlarmTitle, @NonNull TextView tvItemAlarmValue,
      @NonNull View tvItemSms, @NonNull RoundCornerTextView tvSmsTipBox,
      @NonNull View viewItemDivider) {
    this.rootView = rootView;
    this.cardItemAlarm = cardItemAlarm;
    this.cbItemApp = cbItemApp;
    this.itemAlarmSms = itemAlarmSms;
    this.ivItemAlarmHelp = ivItemAlarmHelp;
    this.ivItemSmsCheck = ivItemSmsCheck;
    this.ivSosAlarmHelp = ivSosAlarmHelp;
    this.switchItemAlarm = switchItemAlarm;
    this.switchItemAlarmClick = switchItemAlarmClick;
    this.tvItemAlarmName = tvItemAlarmName;
    this.tvItemAlarmTip = tvItemAlarmTip;
    this.tvItemAlarmTitle = tvItemAlarmTitle;
    this.tvItemAlarmValue = tvItemAlarmValue;
    this.tvItemSms = tvItemSms;
    this.tvSmsTipBox = tvSmsTipBox;
    this.viewItemDivider = viewItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // they stay unset until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The root is added by the following addView instead,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSettingBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress. The error path reads it after a break to
    // report which view was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both card_item_alarm and
      // view_item_divider are absent, only card_item_alarm is reported.
      id = R.id.card_item_alarm;
      LinearLayout cardItemAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cardItemAlarm == null) {
        break missingId;
      }

      id = R.id.cb_item_app;
      TextView cbItemApp = ViewBindings.findChildViewById(rootView, id);
      if (cbItemApp == null) {
        break missingId;
      }

      id = R.id.item_alarm_sms;
      LinearLayout itemAlarmSms = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmSms == null) {
        break missingId;
      }

      id = R.id.iv_item_alarm_help;
      ImageView ivItemAlarmHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAlarmHelp == null) {
        break missingId;
      }

      id = R.id.iv_item_sms_check;
      ImageView ivItemSmsCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSmsCheck == null) {
        break missingId;
      }

      id = R.id.iv_sos_alarm_help;
      ImageView ivSosAlarmHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSosAlarmHelp == null) {
        break missingId;
      }

      id = R.id.switch_item_alarm;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this ID
      // that is not a SwitchCompat fails with a ClassCastException rather than the missing-ID
      // error.
      SwitchCompat switchItemAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchItemAlarm == null) {
        break missingId;
      }

      id = R.id.switch_item_alarm_click;
      View switchItemAlarmClick = ViewBindings.findChildViewById(rootView, id);
      if (switchItemAlarmClick == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_name;
      TextView tvItemAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_tip;
      TextView tvItemAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmTip == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_title;
      TextView tvItemAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_value;
      TextView tvItemAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_item_sms;
      View tvItemSms = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_tip_box;
      RoundCornerTextView tvSmsTipBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTipBox == null) {
        break missingId;
      }

      id = R.id.view_item_divider;
      View viewItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDivider == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Binding any other view type that
      // contains all fifteen IDs ends in a ClassCastException.
      return new ItemAlarmSettingBinding((LinearLayout) rootView, cardItemAlarm, cbItemApp,
          itemAlarmSms, ivItemAlarmHelp, ivItemSmsCheck, ivSosAlarmHelp, switchItemAlarm,
          switchItemAlarmClick, tvItemAlarmName, tvItemAlarmTip, tvItemAlarmTitle, tvItemAlarmValue,
          tvItemSms, tvSmsTipBox, viewItemDivider);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
