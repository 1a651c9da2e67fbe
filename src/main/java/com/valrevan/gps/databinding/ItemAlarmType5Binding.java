/*
 * Gives typed access to the views of the item_alarm_type_5 layout. It has the same eleven fields
 * as the type 4 binding and differs only in which layout inflate loads. inflate creates the root
 * and passes it to bind; bind resolves each child in a fixed order, wraps the map view in its
 * nested binding, and only a complete set reaches the private constructor. A missing child stops
 * binding with an exception naming its resource id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Fields are final and filled only through the private constructor, which only bind calls, so a
 * held instance never has an unset view.
 */
public final class ItemAlarmType5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds ViewAlarmMapBinding's view of the included map, giving access to that view's own
   * children.
   */
  @NonNull
  public final ViewAlarmMapBinding alarmMap;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvDetail;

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

  private ItemAlarmType5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAlarmMapBinding alarmMap, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clLeft, @NonNull RoundedImageView ivLogo,
      @NonNull TextView tvAlarmName, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvRemind, @NonNull TextView tvTime, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewIcon) {
    this.rootView = rootView;
    this.alarmMap = alarmMap;
    this.checkBox = checkBox;
    this.clLeft = clLeft;
    this.ivLogo = ivLogo;
    this.tvAlarmName = tvAlarmName;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned is the exact view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemAlarmType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the new root has no parent layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with a non-null parent it only supplies layout
    // params, and addView attaches afterwards, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_alarm_type_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmType5Binding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.alarmMap;
      // Children are matched below rootView in this order; if tvName and tvRemind are both absent,
      // the error names tvName because it is checked first.
      View alarmMap = ViewBindings.findChildViewById(rootView, id);
      if (alarmMap == null) {
        break missingId;
      }
      // Binding the map view here means its nested lookups run before any of the later children
      // are checked.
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

      // Reached only once all eleven lookups have found a view; rootView must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemAlarmType5Binding((ConstraintLayout) rootView, binding_alarmMap, checkBox,
          clLeft, ivLogo, tvAlarmName, tvDetail, tvName, tvRemind, tvTime, viewContent, viewIcon);
    }
    // The id reported is the one that was assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
