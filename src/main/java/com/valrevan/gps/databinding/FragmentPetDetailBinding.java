/*
 * Connects the inflated views of one fragment screen to typed, final fields, so callers reach each
 * child without their own findViewById calls. An instance can only come from bind, which either
 * inflate method reaches after inflating the layout. bind looks up twenty-seven children of the
 * root in a fixed order and passes them, with the root, to the private constructor. If any child
 * is absent, no binding is made and a NullPointerException naming the missing resource is thrown
 * instead. The object holds no other state and does no work after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.widget.BottomFunView;
import com.valrevan.gps.widget.DetailRightTopView;
import com.valrevan.gps.widget.DeviceTopPanelView;
import com.valrevan.gps.widget.MyBatteryView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.ScrollCornerView;
import com.valrevan.gps.widget.StreetView;
import com.stripe.android.payments.R;

/**
 * Holds the root, which getRoot exposes, plus one public field per child. Every field is final and
 * assigned once, so a binding keeps the references it found when bind ran.
 */
public final class FragmentPetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No child field can hold null: the constructor is private, and its only caller, bind, throws
   * whenever a lookup gives null.
   */
  @NonNull
  public final RoundCornerView bottomName;

  @NonNull
  public final ScrollCornerView bottomSheet;

  @NonNull
  public final BottomFunView bottomView;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ConstraintLayout rightActions;

  @NonNull
  public final DetailRightTopView topView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundCornerTextView tvGpsStatus;

  @NonNull
  public final RoundCornerTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundCornerTextView tvNetworkStatus;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final RoundCornerTextView tvOnlyMe;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final MyBatteryView viewBattery;

  @NonNull
  public final FrameLayout viewBatteryBg;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final ConstraintLayout viewPermission;

  @NonNull
  public final StreetView viewStreet;

  @NonNull
  public final DeviceTopPanelView viewTopPanel;

  /**
   * Stores its arguments unchanged. The parameter order must match the argument order in bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private FragmentPetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView bottomName, @NonNull ScrollCornerView bottomSheet,
      @NonNull BottomFunView bottomView, @NonNull AppCompatImageView btnLayer,
      @NonNull AppCompatImageView btnLocation, @NonNull AppCompatImageView btnRefresh,
      @NonNull ImageButton ibBack, @NonNull ImageView ivClose, @NonNull RoundedImageView ivHeader,
      @NonNull ConstraintLayout rightActions, @NonNull DetailRightTopView topView,
      @NonNull TextView tvAddress, @NonNull RoundCornerTextView tvGpsStatus,
      @NonNull RoundCornerTextView tvLabel, @NonNull TextView tvName,
      @NonNull RoundCornerTextView tvNetworkStatus, @NonNull TextView tvOffline,
      @NonNull RoundCornerTextView tvOnlyMe, @NonNull TextView tvPermission, @NonNull TextView tvPush,
      @NonNull TextView tvState, @NonNull MyBatteryView viewBattery,
      @NonNull FrameLayout viewBatteryBg, @NonNull FrameLayout viewMap,
      @NonNull ConstraintLayout viewPermission, @NonNull StreetView viewStreet,
      @NonNull DeviceTopPanelView viewTopPanel) {
    this.rootView = rootView;
    this.bottomName = bottomName;
    this.bottomSheet = bottomSheet;
    this.bottomView = bottomView;
    this.btnLayer = btnLayer;
    this.btnLocation = btnLocation;
    this.btnRefresh = btnRefresh;
    this.ibBack = ibBack;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.rightActions = rightActions;
    this.topView = topView;
    this.tvAddress = tvAddress;
    this.tvGpsStatus = tvGpsStatus;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvOffline = tvOffline;
    this.tvOnlyMe = tvOnlyMe;
    this.tvPermission = tvPermission;
    this.tvPush = tvPush;
    this.tvState = tvState;
    this.viewBattery = viewBattery;
    this.viewBatteryBg = viewBatteryBg;
    this.viewMap = viewMap;
    this.viewPermission = viewPermission;
    this.viewStreet = viewStreet;
    this.viewTopPanel = viewTopPanel;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the inflater gets no container from which to
   * generate the root's layout parameters.
   */
  @NonNull
  public static FragmentPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout with the given resource id and always passes false for attaching. The
    // parent is used only to build layout parameters for the root; the real attach happens just
    // below.
    View root = inflater.inflate(2131558765, parent, false);
    // Attaching by hand instead of letting the inflater do it keeps root pointing at the layout's
    // own top view rather than at parent, which is the view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view stays added to parent when attachToParent was true, since nothing
    // removes it.
    return bind(root);
  }

  @NonNull
  public static FragmentPetDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // Each step writes id before its lookup, so when a break leaves this block, id still holds the
    // resource that was not found. The first absent child in this order is the one reported, even
    // if later ones are absent too.
    missingId: {
      id = 2131361986;
      // findChildViewById searches only below rootView, so the root itself never matches. A view
      // with this id but of another class fails the cast with a ClassCastException rather than
      // taking the missing-id path.
      RoundCornerView bottomName = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the imported R class rather than a literal;
      // the missing-id handling is the same.
      id = R.id.bottom_sheet;
      ScrollCornerView bottomSheet = (ScrollCornerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = 2131361990;
      BottomFunView bottomView = (BottomFunView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = 2131362050;
      AppCompatImageView btnLayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = 2131362052;
      AppCompatImageView btnLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = 2131362074;
      AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = 2131362585;
      ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = 2131362685;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362725;
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = 2131363220;
      ConstraintLayout rightActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
        break missingId;
      }

      id = 2131363526;
      DetailRightTopView topView = (DetailRightTopView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = 2131363567;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = 2131363698;
      RoundCornerTextView tvGpsStatus = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = 2131363745;
      RoundCornerTextView tvLabel = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = 2131363793;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131363803;
      RoundCornerTextView tvNetworkStatus = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = 2131363814;
      TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = 2131363820;
      RoundCornerTextView tvOnlyMe = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyMe == null) {
        break missingId;
      }

      id = 2131363832;
      TextView tvPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = 2131363858;
      TextView tvPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = 2131363932;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = 2131364083;
      MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      id = 2131364084;
      FrameLayout viewBatteryBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBatteryBg == null) {
        break missingId;
      }

      id = 2131364151;
      FrameLayout viewMap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = 2131364173;
      ConstraintLayout viewPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = 2131364217;
      StreetView viewStreet = (StreetView) ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      // Last required child; getting past this check means all twenty-seven lookups returned
      // non-null.
      id = 2131364228;
      DeviceTopPanelView viewTopPanel = (DeviceTopPanelView) ViewBindings.findChildViewById(rootView, id);
      if (viewTopPanel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all lookups, so a root of another
      // type passes every lookup and then fails here with a ClassCastException.
      return new FragmentPetDetailBinding((ConstraintLayout) rootView, bottomName, bottomSheet,
          bottomView, btnLayer, btnLocation, btnRefresh, ibBack, ivClose, ivHeader, rightActions,
          topView, tvAddress, tvGpsStatus, tvLabel, tvName, tvNetworkStatus, tvOffline, tvOnlyMe,
          tvPermission, tvPush, tvState, viewBattery, viewBatteryBg, viewMap, viewPermission,
          viewStreet, viewTopPanel);
    }
    // Turns the saved id back into its full resource name for the message. This runs only when
    // some lookup above gave null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying that name, so a caller that
    // catches it can see which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
