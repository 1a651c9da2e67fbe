/*
 * Collects typed, final references to the views of the activity_track_history layout, including
 * two included sub-layouts that are wrapped in their own binding classes. inflate creates the view
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up each required view in a fixed order and hands the two included roots to
 * HeaderPhoneTripRecordBinding.bind and LayoutBuyHintBinding.bind. It builds the instance only
 * after every lookup succeeds. A missing view stops the work at that point and raises an exception
 * that names its id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.MapSettingView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.ReplayBottomView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each of the twenty-four public fields is set once by the private constructor from bind's
 * results, so none is null and none changes afterwards.
 */
public final class ActivityTrackHistoryBinding implements ViewBinding {
  /**
   * The whole inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPhoneRetry;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. It is still found by id like
   * the others, and setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupPhoneDate;

  @NonNull
  public final ImageView ivGroupIcon;

  /**
   * Holds a nested binding, not a View. The included layout's root is found by id and wrapped by
   * HeaderPhoneTripRecordBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final HeaderPhoneTripRecordBinding phoneIncludeHeader;

  /**
   * Same pattern as phoneIncludeHeader, for the view with id phoneNotBuy, which is wrapped by
   * LayoutBuyHintBinding.
   */
  @NonNull
  public final LayoutBuyHintBinding phoneNotBuy;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final RecyclerView rvPhoneTripRecord;

  @NonNull
  public final TextView tvComboContent;

  @NonNull
  public final DrawableCenterTextView tvGroup;

  @NonNull
  public final TextView tvPhoneLoadState;

  @NonNull
  public final TextView tvPhoneMoreDate;

  @NonNull
  public final DrawableCenterTextView tvTripRecord;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ReplayBottomView viewBottom;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final RelativeLayout viewExperience;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ConstraintLayout viewPhoneContent;

  @NonNull
  public final MagicIndicator viewPhoneIndicator;

  @NonNull
  public final LinearLayout viewPhoneLoadState;

  @NonNull
  public final MapSettingView viewSetting;

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Stores the values exactly as bind passed them, including the two nested bindings. It checks
   * nothing, which is why only bind may call it.
   */
  private ActivityTrackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPhoneRetry, @NonNull Group groupPhoneDate, @NonNull ImageView ivGroupIcon,
      @NonNull HeaderPhoneTripRecordBinding phoneIncludeHeader,
      @NonNull LayoutBuyHintBinding phoneNotBuy, @NonNull RecyclerView recyclerMember,
      @NonNull RecyclerView rvPhoneTripRecord, @NonNull TextView tvComboContent,
      @NonNull DrawableCenterTextView tvGroup, @NonNull TextView tvPhoneLoadState,
      @NonNull TextView tvPhoneMoreDate, @NonNull DrawableCenterTextView tvTripRecord,
      @NonNull TextView tvUpdate, @NonNull ReplayBottomView viewBottom,
      @NonNull ConstraintLayout viewContent, @NonNull RelativeLayout viewExperience,
      @NonNull LinearLayout viewGroup, @NonNull FrameLayout viewMap,
      @NonNull NavigationView viewNavigation, @NonNull ConstraintLayout viewPhoneContent,
      @NonNull MagicIndicator viewPhoneIndicator, @NonNull LinearLayout viewPhoneLoadState,
      @NonNull MapSettingView viewSetting, @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.btnPhoneRetry = btnPhoneRetry;
    this.groupPhoneDate = groupPhoneDate;
    this.ivGroupIcon = ivGroupIcon;
    this.phoneIncludeHeader = phoneIncludeHeader;
    this.phoneNotBuy = phoneNotBuy;
    this.recyclerMember = recyclerMember;
    this.rvPhoneTripRecord = rvPhoneTripRecord;
    this.tvComboContent = tvComboContent;
    this.tvGroup = tvGroup;
    this.tvPhoneLoadState = tvPhoneLoadState;
    this.tvPhoneMoreDate = tvPhoneMoreDate;
    this.tvTripRecord = tvTripRecord;
    this.tvUpdate = tvUpdate;
    this.viewBottom = viewBottom;
    this.viewContent = viewContent;
    this.viewExperience = viewExperience;
    this.viewGroup = viewGroup;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
    this.viewPhoneContent = viewPhoneContent;
    this.viewPhoneIndicator = viewPhoneIndicator;
    this.viewPhoneLoadState = viewPhoneLoadState;
    this.viewSetting = viewSetting;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The
    // parent is used only to shape the root's layout params.
    View root = inflater.inflate(R.layout.activity_track_history, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // The attach happens before bind, so a missing view still throws after the root has been
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on every call. It checks twenty-four ids in a fixed order, and the first
   * absent one ends the method with NullPointerException.
   */
  @NonNull
  public static ActivityTrackHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below. Only the return at the block's
    // end avoids it.
    missingId: {
      id = R.id.btnPhoneRetry;
      TextView btnPhoneRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneRetry == null) {
        break missingId;
      }

      id = R.id.groupPhoneDate;
      Group groupPhoneDate = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneDate == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.phoneIncludeHeader;
      // The include is found as a plain View because only its root id is known at this level. The
      // null check comes before binding, so a missing include is reported under the
      // phoneIncludeHeader id.
      View phoneIncludeHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneIncludeHeader == null) {
        break missingId;
      }
      // The include is wrapped right away, before the later lookups, so the nested binding is
      // built only when its root was found.
      HeaderPhoneTripRecordBinding binding_phoneIncludeHeader = HeaderPhoneTripRecordBinding.bind(phoneIncludeHeader);

      id = R.id.phoneNotBuy;
      View phoneNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotBuy == null) {
        break missingId;
      }
      // Same order as for the header include: the null check runs first, and then
      // LayoutBuyHintBinding wraps the found root.
      LayoutBuyHintBinding binding_phoneNotBuy = LayoutBuyHintBinding.bind(phoneNotBuy);

      // Example: if every view up to and including both includes is present but recyclerMember is
      // missing, both nested bindings have already been built, and they are dropped when the break
      // leaves the block.
      id = R.id.recyclerMember;
      RecyclerView recyclerMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMember == null) {
        break missingId;
      }

      id = R.id.rvPhoneTripRecord;
      RecyclerView rvPhoneTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneTripRecord == null) {
        break missingId;
      }

      id = R.id.tvComboContent;
      TextView tvComboContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComboContent == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      DrawableCenterTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPhoneLoadState;
      TextView tvPhoneLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLoadState == null) {
        break missingId;
      }

      id = R.id.tvPhoneMoreDate;
      TextView tvPhoneMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMoreDate == null) {
        break missingId;
      }

      id = R.id.tvTripRecord;
      DrawableCenterTextView tvTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRecord == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ReplayBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewExperience;
      RelativeLayout viewExperience = ViewBindings.findChildViewById(rootView, id);
      if (viewExperience == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewPhoneContent;
      ConstraintLayout viewPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneContent == null) {
        break missingId;
      }

      id = R.id.viewPhoneIndicator;
      MagicIndicator viewPhoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneIndicator == null) {
        break missingId;
      }

      id = R.id.viewPhoneLoadState;
      LinearLayout viewPhoneLoadState = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLoadState == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      MapSettingView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewZoom;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // The two includes are passed as their binding objects rather than as the raw views found
      // for them. The cast raises ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTrackHistoryBinding((ConstraintLayout) rootView, btnPhoneRetry,
          groupPhoneDate, ivGroupIcon, binding_phoneIncludeHeader, binding_phoneNotBuy,
          recyclerMember, rvPhoneTripRecord, tvComboContent, tvGroup, tvPhoneLoadState,
          tvPhoneMoreDate, tvTripRecord, tvUpdate, viewBottom, viewContent, viewExperience,
          viewGroup, viewMap, viewNavigation, viewPhoneContent, viewPhoneIndicator,
          viewPhoneLoadState, viewSetting, viewZoom);
    }
    // id holds the first id whose lookup returned null. Its resource name, not the number, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
