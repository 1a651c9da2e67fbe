/*
 * Binds the ten required children of the view_panel_detail layout to final fields: five
 * RoundCornerTextView buttons from the app's widget package, a clLoad ConstraintLayout, an ok
 * image, an llLoad LinearLayout, an info text and a ProgressBar. inflate creates the layout and
 * passes its root to bind. bind finds each id in field order and calls the private constructor
 * only when all ten exist. Any missing id stops binding with an exception that names it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewPanelDetailBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, separate from clLoad, which is found by id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five buttons share the RoundCornerTextView type, so each element from btn_cs to btn_share
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerTextView btnCs;

  @NonNull
  public final RoundCornerTextView btnLayer;

  @NonNull
  public final RoundCornerTextView btnLocation;

  @NonNull
  public final RoundCornerTextView btnRefresh;

  @NonNull
  public final RoundCornerTextView btnShare;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as ProgressBar, so the element under viewLoading must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private; bind is the only caller and passes ten views it has already checked for null.
   */
  private ViewPanelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnCs, @NonNull RoundCornerTextView btnLayer,
      @NonNull RoundCornerTextView btnLocation, @NonNull RoundCornerTextView btnRefresh,
      @NonNull RoundCornerTextView btnShare, @NonNull ConstraintLayout clLoad,
      @NonNull ImageView ivOk, @NonNull LinearLayout llLoad, @NonNull TextView tvInfo,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnCs = btnCs;
    this.btnLayer = btnLayer;
    this.btnLocation = btnLocation;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.clLoad = clLoad;
    this.ivOk = ivOk;
    this.llLoad = llLoad;
    this.tvInfo = tvInfo;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPanelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the layout root for bind; the branch
    // below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_panel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPanelDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. If clLoad
    // were the first one absent, the five buttons would be found and the message would name
    // clLoad.
    missingId: {
      id = R.id.btn_cs;
      RoundCornerTextView btnCs = ViewBindings.findChildViewById(rootView, id);
      if (btnCs == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      RoundCornerTextView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_location;
      RoundCornerTextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      RoundCornerTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RoundCornerTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clLoad;
      ConstraintLayout clLoad = ViewBindings.findChildViewById(rootView, id);
      if (clLoad == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.llLoad;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ViewPanelDetailBinding((ConstraintLayout) rootView, btnCs, btnLayer, btnLocation,
          btnRefresh, btnShare, clLoad, ivOk, llLoad, tvInfo, viewLoading);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
