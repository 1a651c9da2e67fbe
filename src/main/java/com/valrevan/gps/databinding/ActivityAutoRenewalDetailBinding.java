/*
 * Holds typed references to the views of the activity_auto_renewal_detail layout, so callers reach
 * them without looking each one up again. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or hands an already inflated root straight to
 * bind. bind looks up fifteen child views by ID in a fixed order and builds the binding only when
 * every one of them is present. The first absent view ends the search with an exception naming its
 * resource. The root must be a ConstraintLayout, and getRoot returns it unchanged.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Instances never change: every field is final and is set once by the private constructor, so bind
 * is the only way to obtain one.
 */
public final class ActivityAutoRenewalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout cardDetail;

  @NonNull
  public final NavigationView includeTitle;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Performs no checks of its own; it relies on bind having already confirmed that every argument
   * is non-null.
   */
  private ActivityAutoRenewalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnRetry,
      @NonNull ConstraintLayout cardDetail, @NonNull NavigationView includeTitle,
      @NonNull ImageView ivDate, @NonNull ImageView ivDevice, @NonNull ImageView ivPrice,
      @NonNull TextView tvDeviceName, @NonNull TextView tvPeriod, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.cardDetail = cardDetail;
    this.includeTitle = includeTitle;
    this.ivDate = ivDate;
    this.ivDevice = ivDevice;
    this.ivPrice = ivPrice;
    this.tvDeviceName = tvDeviceName;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAutoRenewalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoRenewalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, which is why false is passed here.
    View root = inflater.inflate(R.layout.activity_auto_renewal_detail, parent, false);
    // When attachToParent is true, the parent must be non-null; otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoRenewalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Reaching the return means all fifteen views were found.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view carries the ID.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cardDetail;
      ConstraintLayout cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      NavigationView includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceContent;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example when bind is given the root of a different layout.
      return new ActivityAutoRenewalDetailBinding((ConstraintLayout) rootView, btnCancel, btnRetry,
          cardDetail, includeTitle, ivDate, ivDevice, ivPrice, tvDeviceName, tvPeriod, tvPrice,
          tvServiceContent, tvServiceTitle, tvStatus, tvTime, viewDivider);
    }
    // id still holds the ID of the lookup that failed, because each assignment comes before its
    // search. For example, if tvStatus is absent, the message names tvStatus even though the
    // twelve lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails here, at bind time, instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
