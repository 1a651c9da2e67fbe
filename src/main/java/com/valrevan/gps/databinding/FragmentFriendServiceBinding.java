/*
 * Binds the fragment_friend_service layout, a FrameLayout root with 32 required child views, to
 * one object whose public final fields name each view. inflate builds the tree from the layout
 * resource and optionally attaches it, then defers to bind. bind looks up every ID in a fixed
 * order and either builds the binding through the private constructor or throws naming the first
 * absent view. No state is shared between instances, and nothing is looked up again after
 * construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.VipNaviView;
import com.youth.banner.Banner;

public final class FragmentFriendServiceBinding implements ViewBinding {

  /**
   * Kept private and reachable only through getRoot; it is the same object that bind received,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnPay;

  /**
   * dot0 through dot3 are four separate Button fields with no array over them, so code that walks
   * all the dots must name each one.
   */
  @NonNull
  public final Button dot0;

  @NonNull
  public final Button dot1;

  @NonNull
  public final Button dot2;

  @NonNull
  public final Button dot3;

  /**
   * groupPay, radioAli and radioWechat are each bound independently; nothing here checks that the
   * two radio buttons sit inside groupPay.
   */
  @NonNull
  public final RadioGroup groupPay;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final AppCompatRadioButton radioAli;

  @NonNull
  public final AppCompatRadioButton radioWechat;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvMessage4;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a WebView despite the tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final WebView tvPackContent;

  @NonNull
  public final TextView tvPackDesc;

  @NonNull
  public final TextView tvPackEmpty;

  @NonNull
  public final FrameLayout viewActivity;

  @NonNull
  public final LinearLayout viewBanner;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final VipNaviView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final ConstraintLayout viewService;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Arguments are positional and many share a type: ten TextViews, five Buttons, three
   * FrameLayouts counting the root, and pairs of LinearLayouts, image views and radio buttons.
   * Swapping two same-typed arguments still compiles but wires a field to the wrong view. Adding a
   * view means a new field, parameter, assignment and lookup in bind, all kept in the same order.
   */
  private FragmentFriendServiceBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Button btnPay, @NonNull Button dot0, @NonNull Button dot1, @NonNull Button dot2,
      @NonNull Button dot3, @NonNull RadioGroup groupPay, @NonNull AppCompatImageView ivActivity,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivHeader,
      @NonNull AppCompatRadioButton radioAli, @NonNull AppCompatRadioButton radioWechat,
      @NonNull RelativeLayout rlEmpty, @NonNull NestedScrollView scrollView, @NonNull TextView tv1,
      @NonNull TextView tvBuy, @NonNull TextView tvExpire, @NonNull TextView tvMessage1,
      @NonNull TextView tvMessage2, @NonNull TextView tvMessage3, @NonNull TextView tvMessage4,
      @NonNull TextView tvName, @NonNull WebView tvPackContent, @NonNull TextView tvPackDesc,
      @NonNull TextView tvPackEmpty, @NonNull FrameLayout viewActivity,
      @NonNull LinearLayout viewBanner, @NonNull LinearLayout viewDot,
      @NonNull VipNaviView viewNavigation, @NonNull RecyclerView viewRecycler,
      @NonNull ConstraintLayout viewService, @NonNull FrameLayout viewTop) {
    // The fields are final and set only here, so a binding stays tied to the views it was built
    // with; a fresh view tree needs a fresh binding.
    this.rootView = rootView;
    this.banner = banner;
    this.btnPay = btnPay;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.groupPay = groupPay;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.radioAli = radioAli;
    this.radioWechat = radioWechat;
    this.rlEmpty = rlEmpty;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tvBuy = tvBuy;
    this.tvExpire = tvExpire;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessage4 = tvMessage4;
    this.tvName = tvName;
    this.tvPackContent = tvPackContent;
    this.tvPackDesc = tvPackDesc;
    this.tvPackEmpty = tvPackEmpty;
    this.viewActivity = viewActivity;
    this.viewBanner = viewBanner;
    this.viewDot = viewDot;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
    this.viewService = viewService;
    this.viewTop = viewTop;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the tree is left detached.
   */
  @NonNull
  public static FragmentFriendServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout parameters for the
    // root while the add is done explicitly below. As a result, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friend_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: its children are searched for each ID, and rootView
   * itself is cast to FrameLayout at the end.
   */
  @NonNull
  public static FragmentFriendServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById is generic, so the type comes from the assignment target. A view found
      // with this ID but of another class fails with ClassCastException here rather than reaching
      // the null check.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.dot0;
      Button dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      Button dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      Button dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      Button dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.groupPay;
      RadioGroup groupPay = ViewBindings.findChildViewById(rootView, id);
      if (groupPay == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.radioAli;
      AppCompatRadioButton radioAli = ViewBindings.findChildViewById(rootView, id);
      if (radioAli == null) {
        break missingId;
      }

      id = R.id.radioWechat;
      AppCompatRadioButton radioWechat = ViewBindings.findChildViewById(rootView, id);
      if (radioWechat == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvMessage3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tvMessage4;
      TextView tvMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackContent;
      WebView tvPackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPackContent == null) {
        break missingId;
      }

      id = R.id.tvPackDesc;
      TextView tvPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackDesc == null) {
        break missingId;
      }

      id = R.id.tvPackEmpty;
      TextView tvPackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPackEmpty == null) {
        break missingId;
      }

      id = R.id.viewActivity;
      FrameLayout viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      VipNaviView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewService;
      ConstraintLayout viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentFriendServiceBinding((FrameLayout) rootView, banner, btnPay, dot0, dot1,
          dot2, dot3, groupPay, ivActivity, ivClose, ivHeader, radioAli, radioWechat, rlEmpty,
          scrollView, tv1, tvBuy, tvExpire, tvMessage1, tvMessage2, tvMessage3, tvMessage4, tvName,
          tvPackContent, tvPackDesc, tvPackEmpty, viewActivity, viewBanner, viewDot, viewNavigation,
          viewRecycler, viewService, viewTop);
    }
    // id still holds the ID of the lookup that broke out. For example, if every view through
    // tvMessage3 is found but tvMessage4 is not, the message ends with the resource name for
    // R.id.tvMessage4, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
