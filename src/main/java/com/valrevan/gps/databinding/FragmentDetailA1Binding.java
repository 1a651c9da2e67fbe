/*
 * Holds typed references to the 27 views of the fragment_detail_a1 layout, whose root is a
 * ConstraintLayout. The two inflate overloads inflate that layout and pass its root to bind, and
 * bind also accepts a root the caller inflated elsewhere. bind resolves every field by id in a
 * fixed order and calls the private constructor only when all of them are found, so a returned
 * binding never holds a null field. The binding keeps references only and calls no method on the
 * map, street or switch widgets it holds.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.StreetView;

public final class FragmentDetailA1Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind accepts only a root of that class, and getRoot hands it
   * back without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomInfo, bottomSheet and viewSwitch share the RoundCornerView type but are separate views,
   * each resolved by its own id.
   */
  @NonNull
  public final RoundCornerView bottomInfo;

  @NonNull
  public final RoundCornerView bottomSheet;

  /**
   * btnLayer and btnLocation are AppCompatImageView while the other image fields are ImageView or
   * RoundedImageView. Each field type must match the class declared in the layout, or bind fails
   * with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLine;

  /**
   * ivMenu1 and ivMenu1Icon are two distinct views with their own ids, and the same holds for the
   * ivMenu2 pair, so changing one does not touch the other.
   */
  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final LinearLayout rightActions;

  @NonNull
  public final SwitchView switchDisconnect;

  @NonNull
  public final SwitchView switchSearch;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  /**
   * tvRemove and tvUnbind are the only text fields typed as RoundCornerTextView, and the others
   * need only be TextView or a subclass of it.
   */
  @NonNull
  public final RoundCornerTextView tvRemove;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RoundCornerTextView tvUnbind;

  /**
   * Held as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final StreetView viewStreet;

  @NonNull
  public final RoundCornerView viewSwitch;

  /**
   * Private, so instances come only from bind, and the argument order must match the field list
   * exactly, because several arguments share a type and a swap would still compile.
   */
  private FragmentDetailA1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView bottomInfo, @NonNull RoundCornerView bottomSheet,
      @NonNull AppCompatImageView btnLayer, @NonNull AppCompatImageView btnLocation,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivLine,
      @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2,
      @NonNull ImageView ivMenu2Icon, @NonNull LinearLayout rightActions,
      @NonNull SwitchView switchDisconnect, @NonNull SwitchView switchSearch,
      @NonNull TextView tvAddress, @NonNull TextView tvDisconnect, @NonNull TextView tvMenu1Name,
      @NonNull TextView tvMenu2Name, @NonNull TextView tvName, @NonNull TextView tvOffline,
      @NonNull RoundCornerTextView tvRemove, @NonNull TextView tvSearch,
      @NonNull RoundCornerTextView tvUnbind, @NonNull View viewLine,
      @NonNull MapDelegateView viewMap, @NonNull StreetView viewStreet,
      @NonNull RoundCornerView viewSwitch) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomSheet = bottomSheet;
    this.btnLayer = btnLayer;
    this.btnLocation = btnLocation;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivLine = ivLine;
    this.ivMenu1 = ivMenu1;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2 = ivMenu2;
    this.ivMenu2Icon = ivMenu2Icon;
    this.rightActions = rightActions;
    this.switchDisconnect = switchDisconnect;
    this.switchSearch = switchSearch;
    this.tvAddress = tvAddress;
    this.tvDisconnect = tvDisconnect;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvRemove = tvRemove;
    this.tvSearch = tvSearch;
    this.tvUnbind = tvUnbind;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
    this.viewStreet = viewStreet;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailA1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, so parent only supplies layout params and
    // attaching is done by the explicit addView. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_detail_a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailA1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, which is alphabetical by id. With both tvName and viewMap
    // absent, the exception names tvName, because it is checked first.
    missingId: {
      id = R.id.bottomInfo;
      // findChildViewById returns a generic type, so the cast to RoundCornerView happens at this
      // assignment. A view with this id but another class throws ClassCastException rather than
      // breaking out.
      RoundCornerView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      RoundCornerView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnLayer;
      AppCompatImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivMenu1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenu1Icon;
      ImageView ivMenu1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.ivMenu2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.ivMenu2Icon;
      ImageView ivMenu2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.rightActions;
      LinearLayout rightActions = ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
        break missingId;
      }

      id = R.id.switchDisconnect;
      SwitchView switchDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (switchDisconnect == null) {
        break missingId;
      }

      id = R.id.switchSearch;
      SwitchView switchSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchSearch == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvMenu1Name;
      TextView tvMenu1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1Name == null) {
        break missingId;
      }

      id = R.id.tvMenu2Name;
      TextView tvMenu2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2Name == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      RoundCornerTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUnbind;
      RoundCornerTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMap;
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewStreet;
      StreetView viewStreet = ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      RoundCornerView viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root itself must be a ConstraintLayout, or
      // the cast throws here.
      return new FragmentDetailA1Binding((ConstraintLayout) rootView, bottomInfo, bottomSheet,
          btnLayer, btnLocation, ivBack, ivHeader, ivLine, ivMenu1, ivMenu1Icon, ivMenu2,
          ivMenu2Icon, rightActions, switchDisconnect, switchSearch, tvAddress, tvDisconnect,
          tvMenu1Name, tvMenu2Name, tvName, tvOffline, tvRemove, tvSearch, tvUnbind, viewLine,
          viewMap, viewStreet, viewSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
