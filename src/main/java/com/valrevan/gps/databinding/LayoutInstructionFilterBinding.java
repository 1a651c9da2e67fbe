/*
 * Holds typed references to the views of the layout_instruction_filter layout, whose root is a
 * ScrollView. Both inflate methods end in bind, and bind can also be given a view that was
 * inflated elsewhere. bind looks up twenty-seven child views by id in a fixed order and builds the
 * binding only when every lookup succeeds, so each public field is non-null on any instance. The
 * first id that is absent stops the lookups and is named in a NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

/**
 * All fields are final and are set once, by a private constructor that only bind calls after every
 * lookup has returned a view.
 */
public final class LayoutInstructionFilterBinding implements ViewBinding {
  /**
   * This is the view bind was given, and getRoot returns it; bind's cast makes any root that is
   * not a ScrollView fail with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field below comes from bind's lookup of the matching R.id entry and cannot be null
   * on a built binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Three CheckBoxes, bound to the ids cb_command_customize, cb_command_query and
   * cb_command_setting.
   */
  @NonNull
  public final CheckBox cbCommandCustomize;

  @NonNull
  public final CheckBox cbCommandQuery;

  @NonNull
  public final CheckBox cbCommandSetting;

  /**
   * LabelsView widgets from the com.donkingliang.labels library, bound to the three lb_* ids.
   */
  @NonNull
  public final LabelsView lbInstructionTime;

  @NonNull
  public final LabelsView lbOnlineOrOfflineType;

  @NonNull
  public final LabelsView lbStatusType;

  /**
   * The only two container views looked up by id; the ScrollView root is not among them, because
   * it is the view passed to bind.
   */
  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final RelativeLayout rlTypeContainer;

  /**
   * Six status TextViews; bind checks them in the order expired, failure, no_response, sent,
   * success, unsent.
   */
  @NonNull
  public final TextView tvStatusExpired;

  @NonNull
  public final TextView tvStatusFailure;

  @NonNull
  public final TextView tvStatusNoResponse;

  @NonNull
  public final TextView tvStatusSent;

  @NonNull
  public final TextView tvStatusSuccess;

  @NonNull
  public final TextView tvStatusUnsent;

  /**
   * TextViews bound to the six tv_time* ids; tv_time is looked up first, then the remaining five
   * in the order of the fields below.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  @NonNull
  public final TextView tvTimeLast30Days;

  @NonNull
  public final TextView tvTimeLast7Days;

  @NonNull
  public final TextView tvTimeToday;

  /**
   * TextViews bound to the five tv_type_* ids, which are the last lookups bind makes.
   */
  @NonNull
  public final TextView tvTypeCommand;

  @NonNull
  public final TextView tvTypeOffline;

  @NonNull
  public final TextView tvTypeOnline;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Stores each argument in the field of the same name; being private, it can be reached only
   * through bind, which supplies a non-null value for every parameter.
   */
  private LayoutInstructionFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull CheckBox cbCommandCustomize,
      @NonNull CheckBox cbCommandQuery, @NonNull CheckBox cbCommandSetting,
      @NonNull LabelsView lbInstructionTime, @NonNull LabelsView lbOnlineOrOfflineType,
      @NonNull LabelsView lbStatusType, @NonNull LinearLayout llTimeChoose,
      @NonNull RelativeLayout rlTypeContainer, @NonNull TextView tvStatusExpired,
      @NonNull TextView tvStatusFailure, @NonNull TextView tvStatusNoResponse,
      @NonNull TextView tvStatusSent, @NonNull TextView tvStatusSuccess,
      @NonNull TextView tvStatusUnsent, @NonNull TextView tvTime,
      @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart,
      @NonNull TextView tvTimeLast30Days, @NonNull TextView tvTimeLast7Days,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTypeCommand,
      @NonNull TextView tvTypeOffline, @NonNull TextView tvTypeOnline,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.cbCommandCustomize = cbCommandCustomize;
    this.cbCommandQuery = cbCommandQuery;
    this.cbCommandSetting = cbCommandSetting;
    this.lbInstructionTime = lbInstructionTime;
    this.lbOnlineOrOfflineType = lbOnlineOrOfflineType;
    this.lbStatusType = lbStatusType;
    this.llTimeChoose = llTimeChoose;
    this.rlTypeContainer = rlTypeContainer;
    this.tvStatusExpired = tvStatusExpired;
    this.tvStatusFailure = tvStatusFailure;
    this.tvStatusNoResponse = tvStatusNoResponse;
    this.tvStatusSent = tvStatusSent;
    this.tvStatusSuccess = tvStatusSuccess;
    this.tvStatusUnsent = tvStatusUnsent;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTimeLast30Days = tvTimeLast30Days;
    this.tvTimeLast7Days = tvTimeLast7Days;
    this.tvTimeToday = tvTimeToday;
    this.tvTypeCommand = tvTypeCommand;
    this.tvTypeOffline = tvTypeOffline;
    this.tvTypeOnline = tvTypeOnline;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypeStatus = tvTypeStatus;
  }

  /**
   * Returns the ScrollView type rather than View, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout parameters from
   * the XML are not applied and nothing is attached.
   */
  @NonNull
  public static LayoutInstructionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstructionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it, while
    // attachToRoot stays false, so the inflated root is returned rather than the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_instruction_filter, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, as long as the view itself is a
   * ScrollView.
   */
  @NonNull
  public static LayoutInstructionFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The lookups run top to bottom, so when several views are absent only the first is reported;
    // for example, if both btn_sure and tv_time are absent, the error names btn_sure.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_command_customize;
      CheckBox cbCommandCustomize = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandCustomize == null) {
        break missingId;
      }

      id = R.id.cb_command_query;
      CheckBox cbCommandQuery = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandQuery == null) {
        break missingId;
      }

      id = R.id.cb_command_setting;
      CheckBox cbCommandSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandSetting == null) {
        break missingId;
      }

      id = R.id.lb_instruction_time;
      LabelsView lbInstructionTime = ViewBindings.findChildViewById(rootView, id);
      if (lbInstructionTime == null) {
        break missingId;
      }

      id = R.id.lb_online_or_offline_type;
      LabelsView lbOnlineOrOfflineType = ViewBindings.findChildViewById(rootView, id);
      if (lbOnlineOrOfflineType == null) {
        break missingId;
      }

      id = R.id.lb_status_type;
      LabelsView lbStatusType = ViewBindings.findChildViewById(rootView, id);
      if (lbStatusType == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.rl_type_container;
      RelativeLayout rlTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_status_expired;
      TextView tvStatusExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExpired == null) {
        break missingId;
      }

      id = R.id.tv_status_failure;
      TextView tvStatusFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailure == null) {
        break missingId;
      }

      id = R.id.tv_status_no_response;
      TextView tvStatusNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNoResponse == null) {
        break missingId;
      }

      id = R.id.tv_status_sent;
      TextView tvStatusSent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSent == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_status_unsent;
      TextView tvStatusUnsent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnsent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.tv_time_last_30_days;
      TextView tvTimeLast30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast30Days == null) {
        break missingId;
      }

      id = R.id.tv_time_last_7_days;
      TextView tvTimeLast7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast7Days == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_type_command;
      TextView tvTypeCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCommand == null) {
        break missingId;
      }

      id = R.id.tv_type_offline;
      TextView tvTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_online;
      TextView tvTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnline == null) {
        break missingId;
      }

      id = R.id.tv_type_online_or_offline;
      TextView tvTypeOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null.
      return new LayoutInstructionFilterBinding((ScrollView) rootView, btnReset, btnSure,
          cbCommandCustomize, cbCommandQuery, cbCommandSetting, lbInstructionTime,
          lbOnlineOrOfflineType, lbStatusType, llTimeChoose, rlTypeContainer, tvStatusExpired,
          tvStatusFailure, tvStatusNoResponse, tvStatusSent, tvStatusSuccess, tvStatusUnsent,
          tvTime, tvTimeChoseEnd, tvTimeChoseStart, tvTimeLast30Days, tvTimeLast7Days, tvTimeToday,
          tvTypeCommand, tvTypeOffline, tvTypeOnline, tvTypeOnlineOrOffline, tvTypeStatus);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels in a separate namespace. id still holds the last id tried, which is the one that
    // failed. getResourceName turns it into text of the form package:id/entry, such as
    // pkg:id/tv_time_today.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for instance "Missing required view
    // with ID: pkg:id/btn_sure".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
