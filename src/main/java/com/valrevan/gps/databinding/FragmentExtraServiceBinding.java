/*
 * Binds the fragment_extra_service layout, a ConstraintLayout root with three images, five text
 * views, a name row, a navigation container, a MagicIndicator and a NoScrollViewPager. bind
 * resolves all twelve children in declaration order and builds the object only when every one is
 * found. The inflate overloads just create the tree and call bind. The class only hands out
 * references, so any linking of the indicator to the pager happens in the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Here view_navigation is a plain ConstraintLayout, while activity_test uses the same id for a
   * NavigationView. Each field type follows its own layout, so the two bindings' viewNavigation
   * fields are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout viewNavigation;

  /**
   * NoScrollViewPager comes from the app's widget package. bind only finds it and leaves any
   * adapter or paging setup to the caller.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivRight,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvContent,
      @NonNull TextView tvImei, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewName,
      @NonNull ConstraintLayout viewNavigation, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.magicIndicator = magicIndicator;
    this.tvContent = tvContent;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewName = viewName;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater can apply the root's layout_ attributes through the
    // parent's layout params, even though attaching waits for addView below.
    View root = inflater.inflate(R.layout.fragment_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        id = R.id.iv_header;
        break missingId;
      }

      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }

      // findChildViewById is generic, so if the view under magic_indicator is not a
      // MagicIndicator, the assignment throws ClassCastException rather than returning null.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
      if (magicIndicator == null) {
        id = R.id.magic_indicator;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // If tv_imei and tv_phone are both absent, the five earlier views are found, id is set to
      // R.id.tv_imei, and the exception names tv_imei only.
      TextView tvImei = ViewBindings.findChildViewById(rootView, R.id.tv_imei);
      if (tvImei == null) {
        id = R.id.tv_imei;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
      if (tvPhone == null) {
        id = R.id.tv_phone;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      LinearLayout viewName = ViewBindings.findChildViewById(rootView, R.id.view_name);
      if (viewName == null) {
        id = R.id.view_name;
        break missingId;
      }

      ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
      if (viewNavigation == null) {
        id = R.id.view_navigation;
        break missingId;
      }

      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentExtraServiceBinding((ConstraintLayout) rootView, ivBack, ivHeader, ivRight,
          magicIndicator, tvContent, tvImei, tvName, tvPhone, tvTitle, viewName, viewNavigation,
          viewPager);
    }
    // The name is looked up only on the failure path. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
