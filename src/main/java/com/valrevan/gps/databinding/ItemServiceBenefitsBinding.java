/*
 * Maps the views of the item_service_benefits layout onto typed fields under a ConstraintLayout
 * root. The fields cover a banner pager, a grid, two constraint groups, an indicator, three text
 * views, a tab row and a web view. Both inflate overloads end in bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves every required child before the private constructor
 * runs, so an instance exists only when all ten views were found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BenefitIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemServiceBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final Group groupBaseBenefits;

  @NonNull
  public final Group groupOtherBenefits;

  @NonNull
  public final BenefitIndicatorView indicatorView;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvComparative;

  @NonNull
  public final TextView tvOtherBenefit;

  @NonNull
  public final LinearLayout viewTab;

  @NonNull
  public final WebView wvPack;

  private ItemServiceBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull GridLayout gridLayout,
      @NonNull Group groupBaseBenefits, @NonNull Group groupOtherBenefits,
      @NonNull BenefitIndicatorView indicatorView, @NonNull TextView tvBenefits,
      @NonNull TextView tvComparative, @NonNull TextView tvOtherBenefit,
      @NonNull LinearLayout viewTab, @NonNull WebView wvPack) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.gridLayout = gridLayout;
    this.groupBaseBenefits = groupBaseBenefits;
    this.groupOtherBenefits = groupOtherBenefits;
    this.indicatorView = indicatorView;
    this.tvBenefits = tvBenefits;
    this.tvComparative = tvComparative;
    this.tvOtherBenefit = tvOtherBenefit;
    this.viewTab = viewTab;
    this.wvPack = wvPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent generate layout params for the root.
    // Attaching is then done by hand only when asked, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_service_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and leave this block at the first absent view, with id still
    // set to that view, so only it is reported. For example, if tv_comparative were missing, the
    // five lookups before it succeed and the message names tv_comparative in package:id/name form.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches beneath rootView rather than rootView itself, and it yields
      // null instead of throwing when no view matches.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.group_base_benefits;
      Group groupBaseBenefits = ViewBindings.findChildViewById(rootView, id);
      if (groupBaseBenefits == null) {
        break missingId;
      }

      id = R.id.group_other_benefits;
      Group groupOtherBenefits = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherBenefits == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      BenefitIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_comparative;
      TextView tvComparative = ViewBindings.findChildViewById(rootView, id);
      if (tvComparative == null) {
        break missingId;
      }

      id = R.id.tv_other_benefit;
      TextView tvOtherBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBenefit == null) {
        break missingId;
      }

      id = R.id.view_tab;
      LinearLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.wv_pack;
      WebView wvPack = ViewBindings.findChildViewById(rootView, id);
      if (wvPack == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemServiceBenefitsBinding((ConstraintLayout) rootView, bannerView, gridLayout,
          groupBaseBenefits, groupOtherBenefits, indicatorView, tvBenefits, tvComparative,
          tvOtherBenefit, viewTab, wvPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
