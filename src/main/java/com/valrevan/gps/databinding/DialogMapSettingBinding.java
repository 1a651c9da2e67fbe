/*
 * Gives typed access to the sixteen child views of the dialog_map_setting layout: two
 * ConstraintLayout Groups, three ImageViews, two RadioButtons and a RadioGroup, two SwitchViews
 * and six TextViews. inflate builds the tree detached, attaches it by hand on request, and passes
 * it to bind, which resolves each id in a fixed order. Any id the layout lacks aborts the bind
 * with a NullPointerException naming that id, so a returned holder has every field filled.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;

public final class DialogMapSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that controls the visibility of the views it references; it
   * is still a View with an id, so bind finds it like any widget.
   */
  @NonNull
  public final Group groupStreet;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLayerNormal;

  @NonNull
  public final ImageView ivLayerSatellite;

  @NonNull
  public final RadioButton rbBaidu;

  @NonNull
  public final RadioButton rbGoogle;

  @NonNull
  public final RadioGroup rgMap;

  /**
   * SwitchView comes from an external switch-button library, not from the platform or this
   * package.
   */
  @NonNull
  public final SwitchView switchRoad;

  @NonNull
  public final SwitchView switchStreet;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Group viewGroup;

  /**
   * Many parameters share a type, for example six TextViews, so swapping two arguments in the call
   * from bind still compiles but wires the wrong view to a field.
   */
  private DialogMapSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStreet, @NonNull ImageView ivCancel, @NonNull ImageView ivLayerNormal,
      @NonNull ImageView ivLayerSatellite, @NonNull RadioButton rbBaidu,
      @NonNull RadioButton rbGoogle, @NonNull RadioGroup rgMap, @NonNull SwitchView switchRoad,
      @NonNull SwitchView switchStreet, @NonNull TextView tvMap, @NonNull TextView tvNormal,
      @NonNull TextView tvRoad, @NonNull TextView tvSatellite, @NonNull TextView tvStreet,
      @NonNull TextView tvTitle, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.groupStreet = groupStreet;
    this.ivCancel = ivCancel;
    this.ivLayerNormal = ivLayerNormal;
    this.ivLayerSatellite = ivLayerSatellite;
    this.rbBaidu = rbBaidu;
    this.rbGoogle = rbGoogle;
    this.rgMap = rgMap;
    this.switchRoad = switchRoad;
    this.switchStreet = switchStreet;
    this.tvMap = tvMap;
    this.tvNormal = tvNormal;
    this.tvRoad = tvRoad;
    this.tvSatellite = tvSatellite;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_width and layout_height on the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, inflate would
    // return parent, and bind would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_map_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Sixteen lookups follow; if the layout lacks both group_street and view_group, the
      // exception names group_street, the earlier one.
      id = R.id.group_street;
      Group groupStreet = ViewBindings.findChildViewById(rootView, id);
      if (groupStreet == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_layer_normal;
      ImageView ivLayerNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerNormal == null) {
        break missingId;
      }

      id = R.id.iv_layer_satellite;
      ImageView ivLayerSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerSatellite == null) {
        break missingId;
      }

      id = R.id.rb_baidu;
      RadioButton rbBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rbBaidu == null) {
        break missingId;
      }

      id = R.id.rb_google;
      RadioButton rbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rbGoogle == null) {
        break missingId;
      }

      id = R.id.rg_map;
      RadioGroup rgMap = ViewBindings.findChildViewById(rootView, id);
      if (rgMap == null) {
        break missingId;
      }

      id = R.id.switch_road;
      SwitchView switchRoad = ViewBindings.findChildViewById(rootView, id);
      if (switchRoad == null) {
        break missingId;
      }

      id = R.id.switch_street;
      SwitchView switchStreet = ViewBindings.findChildViewById(rootView, id);
      if (switchStreet == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_group;
      // viewGroup is the last check, so any earlier missing id is reported before it.
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new DialogMapSettingBinding((ConstraintLayout) rootView, groupStreet, ivCancel,
          ivLayerNormal, ivLayerSatellite, rbBaidu, rbGoogle, rgMap, switchRoad, switchStreet,
          tvMap, tvNormal, tvRoad, tvSatellite, tvStreet, tvTitle, viewGroup);
    }
    // id still holds the failed lookup; for example, a missing switch_road gives a message ending
    // in id/switch_road.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
