/*
 * Gives typed access to the views of the item_alarm_type_3 layout. inflate builds the view tree
 * from that layout, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order, wraps the included map view in its own binding, and
 * only then calls the private constructor, so every public field of a returned instance holds a
 * found view. If a child is missing, binding stops with an exception that names that child's
 * resource id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

/**
 * Each view field is final and is set once by the private constructor, so a binding keeps pointing
 * at the same views for as long as it is held.
 */
public final class ItemAlarmType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included map view, created by ViewAlarmMapBinding.bind during bind
   * rather than held as a raw view.
   */
  @NonNull
  public final ViewAlarmMapBinding alarmMap;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ImageView icSos;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewIcon;

  private ItemAlarmType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlarmMapBinding alarmMap, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clLeft, @NonNull ImageView icSos, @NonNull RoundedImageView ivLogo,
      @NonNull TextView tvAlarmName, @NonNull TextView tvDetail, @NonNull TextView tvHelp,
      @NonNull TextView tvName, @NonNull TextView tvRemind, @NonNull TextView tvTime,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewIcon) {
    this.rootView = rootView;
    this.alarmMap = alarmMap;
    this.checkBox = checkBox;
    this.clLeft = clLeft;
    this.icSos = icSos;
    this.ivLogo = ivLogo;
    this.tvAlarmName = tvAlarmName;
    this.tvDetail = tvDetail;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; the cast in bind is what allows it to be
    // typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemAlarmType3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the inflated root, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; when a parent is given, the inflater still uses it
    // to build layout params for the root. Any requested attachment is done by addView, so a
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmType3Binding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.alarmMap;
      // Lookups search below rootView, and their order decides which id is reported: if tvHelp and
      // tvTime are both absent, tvHelp is checked first, so the error names tvHelp.
      View alarmMap = ViewBindings.findChildViewById(rootView, id);
      if (alarmMap == null) {
        break missingId;
      }
      // The map view is bound here, before the remaining children are checked, so whatever its own
      // bind does runs even when a later child turns out to be missing.
      ViewAlarmMapBinding binding_alarmMap = ViewAlarmMapBinding.bind(alarmMap);

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clLeft;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.icSos;
      ImageView icSos = ViewBindings.findChildViewById(rootView, id);
      if (icSos == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAlarmName;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      LinearLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the cast assumes the layout's root
      // is a ConstraintLayout and fails with ClassCastException otherwise.
      return new ItemAlarmType3Binding((ConstraintLayout) rootView, binding_alarmMap, checkBox,
          clLeft, icSos, ivLogo, tvAlarmName, tvDetail, tvHelp, tvName, tvRemind, tvTime,
          viewContent, viewIcon);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
