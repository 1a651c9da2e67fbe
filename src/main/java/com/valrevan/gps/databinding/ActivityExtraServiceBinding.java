/*
 * Binds the children of the activity_extra_service layout, including a banner pager and a
 * NoScrollViewPager, to typed fields. The inflate methods and direct bind calls all end in bind.
 * bind looks up seven required children in order, then either builds the binding or throws naming
 * the first missing ID.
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
import com.valrevan.gps.widget.NoScrollViewPager;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup in bind accepts any view class that carries the
   * anchorView ID.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Reached only from bind after all seven lookups succeed, so none of the assigned fields can be
   * null.
   */
  private ActivityExtraServiceBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView ivBack, @NonNull ImageView ivCustom,
      @NonNull ImageView ivManage, @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.bannerView = bannerView;
    this.ivBack = ivBack;
    this.ivCustom = ivCustom;
    this.ivManage = ivManage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to generate params from, and
    // nothing is attached; the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so that inflate returns the layout's own
    // root rather than the parent. The explicit addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first one to return null breaks here with id
    // still set to it, so later IDs are never checked.
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityExtraServiceBinding((ConstraintLayout) rootView, anchorView, bannerView,
          ivBack, ivCustom, ivManage, tvTitle, viewPager);
    }
    // Reached only by a break. id is the one lookup that failed, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
