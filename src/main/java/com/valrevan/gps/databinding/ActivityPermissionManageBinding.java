/*
 * Binds the activity_permission_manage layout to forty-six typed child-view fields plus its
 * ConstraintLayout root, so callers can use them without lookups of their own. The inflate
 * overloads create the tree from the layout and pass it to bind, which resolves every child id one
 * by one in a fixed order. If all are present, bind builds the instance through the private
 * constructor. The first id that cannot be found stops the sequence and is reported by name in a
 * NullPointerException. Fields are final and assigned once, so an instance always refers to one
 * tree.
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
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_setting is the first id bind checks, so a layout lacking it fails before any other view is
   * looked up.
   */
  @NonNull
  public final RoundCornerTextView btnSetting;

  /**
   * ivIcon1 to ivIcon9 form one numbered set; tvMsg, tvName and tvSet repeat the same numbering 1
   * to 9, and bind looks each set up in ascending order.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final ImageView ivIcon9;

  /**
   * tv1, tv2 and tvBack are looked up between the icon set and the message set; their place in
   * that order decides which id is reported when several are missing.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvMsg6;

  @NonNull
  public final TextView tvMsg7;

  @NonNull
  public final TextView tvMsg8;

  @NonNull
  public final TextView tvMsg9;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvName7;

  @NonNull
  public final TextView tvName8;

  @NonNull
  public final TextView tvName9;

  @NonNull
  public final TextView tvSet1;

  @NonNull
  public final TextView tvSet2;

  @NonNull
  public final TextView tvSet3;

  @NonNull
  public final TextView tvSet4;

  @NonNull
  public final TextView tvSet5;

  @NonNull
  public final TextView tvSet6;

  @NonNull
  public final TextView tvSet7;

  @NonNull
  public final TextView tvSet8;

  @NonNull
  public final TextView tvSet9;

  /**
   * The six RoundCornerView fields come last in bind's lookup order, so they are reached only once
   * all forty earlier lookups have succeeded.
   */
  @NonNull
  public final RoundCornerView viewCall;

  @NonNull
  public final RoundCornerView viewCamera;

  @NonNull
  public final RoundCornerView viewFile;

  @NonNull
  public final RoundCornerView viewMicro;

  @NonNull
  public final RoundCornerView viewNotice;

  @NonNull
  public final RoundCornerView viewSport;

  /**
   * The constructor takes forty-seven positional arguments, thirty of them TextView; a swapped
   * pair here or in bind's call still compiles and binds the wrong views, so both lists must keep
   * the same order.
   */
  private ActivityPermissionManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnSetting, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull ImageView ivIcon5, @NonNull ImageView ivIcon6, @NonNull ImageView ivIcon7,
      @NonNull ImageView ivIcon8, @NonNull ImageView ivIcon9, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvBack, @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2, @NonNull TextView tvMsg3, @NonNull TextView tvMsg4,
      @NonNull TextView tvMsg5, @NonNull TextView tvMsg6, @NonNull TextView tvMsg7,
      @NonNull TextView tvMsg8, @NonNull TextView tvMsg9, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
      @NonNull TextView tvName5, @NonNull TextView tvName6, @NonNull TextView tvName7,
      @NonNull TextView tvName8, @NonNull TextView tvName9, @NonNull TextView tvSet1,
      @NonNull TextView tvSet2, @NonNull TextView tvSet3, @NonNull TextView tvSet4,
      @NonNull TextView tvSet5, @NonNull TextView tvSet6, @NonNull TextView tvSet7,
      @NonNull TextView tvSet8, @NonNull TextView tvSet9, @NonNull RoundCornerView viewCall,
      @NonNull RoundCornerView viewCamera, @NonNull RoundCornerView viewFile,
      @NonNull RoundCornerView viewMicro, @NonNull RoundCornerView viewNotice,
      @NonNull RoundCornerView viewSport) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBack = tvBack;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvMsg6 = tvMsg6;
    this.tvMsg7 = tvMsg7;
    this.tvMsg8 = tvMsg8;
    this.tvMsg9 = tvMsg9;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvName9 = tvName9;
    this.tvSet1 = tvSet1;
    this.tvSet2 = tvSet2;
    this.tvSet3 = tvSet3;
    this.tvSet4 = tvSet4;
    this.tvSet5 = tvSet5;
    this.tvSet6 = tvSet6;
    this.tvSet7 = tvSet7;
    this.tvSet8 = tvSet8;
    this.tvSet9 = tvSet9;
    this.viewCall = viewCall;
    this.viewCamera = viewCamera;
    this.viewFile = viewFile;
    this.viewMicro = viewMicro;
    this.viewNotice = viewNotice;
    this.viewSport = viewSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; every other field is a view found
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is built without parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a given parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    // Attaching is done by hand after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so the missing-view check applies whichever way the binding is
    // created.
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress; it is the only state carried to the
    // failure path after the block.
    int id;
    // Breaking out of this labelled block is the single failure exit, skipping the constructor
    // call and landing on the throw.
    missingId: {
      id = R.id.btn_setting;
      // Each lookup returns null when the id is not found under rootView; the check right after it
      // turns an absent view into the exception instead of a null field.
      RoundCornerTextView btnSetting = ViewBindings.findChildViewById(rootView, R.id.btn_setting);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, R.id.iv_icon1);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, R.id.iv_icon2);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, R.id.iv_icon3);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, R.id.iv_icon4);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, R.id.iv_icon5);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_icon6;
      ImageView ivIcon6 = ViewBindings.findChildViewById(rootView, R.id.iv_icon6);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_icon7;
      ImageView ivIcon7 = ViewBindings.findChildViewById(rootView, R.id.iv_icon7);
      if (ivIcon7 == null) {
        break missingId;
      }

      id = R.id.iv_icon8;
      ImageView ivIcon8 = ViewBindings.findChildViewById(rootView, R.id.iv_icon8);
      if (ivIcon8 == null) {
        break missingId;
      }

      id = R.id.iv_icon9;
      ImageView ivIcon9 = ViewBindings.findChildViewById(rootView, R.id.iv_icon9);
      if (ivIcon9 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      // Example: with every icon and tv_1, tv_2 and tv_back found but tv_msg4 absent, the sequence
      // stops at the tv_msg4 check, id keeps R.id.tv_msg4, and tv_msg5 onward are never looked up.
      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, R.id.tv_msg1);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, R.id.tv_msg2);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMsg3 = ViewBindings.findChildViewById(rootView, R.id.tv_msg3);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_msg4;
      TextView tvMsg4 = ViewBindings.findChildViewById(rootView, R.id.tv_msg4);
      if (tvMsg4 == null) {
        break missingId;
      }

      id = R.id.tv_msg5;
      TextView tvMsg5 = ViewBindings.findChildViewById(rootView, R.id.tv_msg5);
      if (tvMsg5 == null) {
        break missingId;
      }

      id = R.id.tv_msg6;
      TextView tvMsg6 = ViewBindings.findChildViewById(rootView, R.id.tv_msg6);
      if (tvMsg6 == null) {
        break missingId;
      }

      id = R.id.tv_msg7;
      TextView tvMsg7 = ViewBindings.findChildViewById(rootView, R.id.tv_msg7);
      if (tvMsg7 == null) {
        break missingId;
      }

      id = R.id.tv_msg8;
      TextView tvMsg8 = ViewBindings.findChildViewById(rootView, R.id.tv_msg8);
      if (tvMsg8 == null) {
        break missingId;
      }

      id = R.id.tv_msg9;
      TextView tvMsg9 = ViewBindings.findChildViewById(rootView, R.id.tv_msg9);
      if (tvMsg9 == null) {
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

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, R.id.tv_name3);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, R.id.tv_name4);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_name5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, R.id.tv_name5);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tv_name6;
      TextView tvName6 = ViewBindings.findChildViewById(rootView, R.id.tv_name6);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tv_name7;
      TextView tvName7 = ViewBindings.findChildViewById(rootView, R.id.tv_name7);
      if (tvName7 == null) {
        break missingId;
      }

      id = R.id.tv_name8;
      TextView tvName8 = ViewBindings.findChildViewById(rootView, R.id.tv_name8);
      if (tvName8 == null) {
        break missingId;
      }

      id = R.id.tv_name9;
      TextView tvName9 = ViewBindings.findChildViewById(rootView, R.id.tv_name9);
      if (tvName9 == null) {
        break missingId;
      }

      id = R.id.tv_set1;
      TextView tvSet1 = ViewBindings.findChildViewById(rootView, R.id.tv_set1);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_set2;
      TextView tvSet2 = ViewBindings.findChildViewById(rootView, R.id.tv_set2);
      if (tvSet2 == null) {
        break missingId;
      }

      id = R.id.tv_set3;
      TextView tvSet3 = ViewBindings.findChildViewById(rootView, R.id.tv_set3);
      if (tvSet3 == null) {
        break missingId;
      }

      id = R.id.tv_set4;
      TextView tvSet4 = ViewBindings.findChildViewById(rootView, R.id.tv_set4);
      if (tvSet4 == null) {
        break missingId;
      }

      id = R.id.tv_set5;
      TextView tvSet5 = ViewBindings.findChildViewById(rootView, R.id.tv_set5);
      if (tvSet5 == null) {
        break missingId;
      }

      id = R.id.tv_set6;
      TextView tvSet6 = ViewBindings.findChildViewById(rootView, R.id.tv_set6);
      if (tvSet6 == null) {
        break missingId;
      }

      id = R.id.tv_set7;
      TextView tvSet7 = ViewBindings.findChildViewById(rootView, R.id.tv_set7);
      if (tvSet7 == null) {
        break missingId;
      }

      id = R.id.tv_set8;
      TextView tvSet8 = ViewBindings.findChildViewById(rootView, R.id.tv_set8);
      if (tvSet8 == null) {
        break missingId;
      }

      id = R.id.tv_set9;
      TextView tvSet9 = ViewBindings.findChildViewById(rootView, R.id.tv_set9);
      if (tvSet9 == null) {
        break missingId;
      }

      // From here the locals switch to RoundCornerView; the lookup's generic result is assigned
      // unchecked, so a layout view of another class throws ClassCastException at the assignment
      // rather than reaching the null check.
      id = R.id.view_call;
      RoundCornerView viewCall = ViewBindings.findChildViewById(rootView, R.id.view_call);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.view_camera;
      RoundCornerView viewCamera = ViewBindings.findChildViewById(rootView, R.id.view_camera);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.view_file;
      RoundCornerView viewFile = ViewBindings.findChildViewById(rootView, R.id.view_file);
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.view_micro;
      RoundCornerView viewMicro = ViewBindings.findChildViewById(rootView, R.id.view_micro);
      if (viewMicro == null) {
        break missingId;
      }

      id = R.id.view_notice;
      RoundCornerView viewNotice = ViewBindings.findChildViewById(rootView, R.id.view_notice);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.view_sport;
      RoundCornerView viewSport = ViewBindings.findChildViewById(rootView, R.id.view_sport);
      if (viewSport == null) {
        break missingId;
      }

      // This is reached only when all forty-six lookups succeeded; the root cast is the last
      // check, so a root that is not a ConstraintLayout throws ClassCastException here rather than
      // the missing-view exception.
      return new ActivityPermissionManageBinding((ConstraintLayout) rootView, btnSetting, ivIcon1,
          ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6, ivIcon7, ivIcon8, ivIcon9, tv1, tv2, tvBack,
          tvMsg1, tvMsg2, tvMsg3, tvMsg4, tvMsg5, tvMsg6, tvMsg7, tvMsg8, tvMsg9, tvName1, tvName2,
          tvName3, tvName4, tvName5, tvName6, tvName7, tvName8, tvName9, tvSet1, tvSet2, tvSet3,
          tvSet4, tvSet5, tvSet6, tvSet7, tvSet8, tvSet9, viewCall, viewCamera, viewFile, viewMicro,
          viewNotice, viewSport);
    }
    // Example: if the first forty-five views are found and only view_sport is missing, id holds
    // R.id.view_sport and getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
