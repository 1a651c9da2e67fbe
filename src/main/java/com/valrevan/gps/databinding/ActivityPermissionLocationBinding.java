/*
 * Holds typed references to the views of the activity_permission_location layout so callers reach
 * them without lookups of their own. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each required child id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

/**
 * Every field is non-null once construction succeeds, because only bind calls the private
 * constructor and it passes only views it has already checked.
 */
public final class ActivityPermissionLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnRequest;

  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final ImageView bgLocation;

  @NonNull
  public final Button btn4;

  /**
   * Arguments are positional and five are TextView, so swapping two here or in bind's call still
   * compiles and silently binds the wrong views.
   */
  private ActivityPermissionLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnRequest, @NonNull TextView ivIcon, @NonNull TextView tvJump,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvExplain,
      @NonNull ImageView bgLocation, @NonNull Button btn4) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.ivIcon = ivIcon;
    this.tvJump = tvJump;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvExplain = tvExplain;
    this.bgLocation = bgLocation;
    this.btn4 = btn4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving attachment to the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Any null lookup breaks out of this labelled block to the single throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.btn_request;
      RoundCornerBtnView btnRequest = ViewBindings.findChildViewById(rootView, R.id.btn_request);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      TextView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, R.id.tv_jump);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, R.id.tv_name1);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, R.id.tv_name2);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, R.id.tv_explain);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.bg_location;
      ImageView bgLocation = ViewBindings.findChildViewById(rootView, R.id.bg_location);
      if (bgLocation == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, R.id.btn4);
      if (btn4 == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new ActivityPermissionLocationBinding((ConstraintLayout) rootView, btnRequest, ivIcon,
          tvJump, tvName1, tvName2, tvExplain, bgLocation, btn4);
    }
    // Example: if btn_request and iv_icon are found but tv_jump is not, id still holds
    // R.id.tv_jump and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
