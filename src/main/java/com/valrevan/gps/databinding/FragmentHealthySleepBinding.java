/*
 * Holds typed references to the children of the fragment_healthy_sleep layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and hand its
 * root to bind, and bind can also be called directly on an existing view. bind resolves 35
 * required child ids in a fixed order and calls the private constructor only when every one was
 * found, so a returned instance has no null field. The first absent id ends bind with a
 * NullPointerException whose message carries that id's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.SleepCalendarView;
import com.valrevan.gps.widget.TimeCircleView;

public final class FragmentHealthySleepBinding implements ViewBinding {
  /**
   * Root of the tree the other fields were found under. It is private and reached through getRoot,
   * and it is typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled once in the constructor, and the binding never rereads
   * the tree, so views removed or replaced later keep their old references here.
   */
  @NonNull
  public final LinearLayout arrowRow;

  @NonNull
  public final ConstraintLayout calmnessCard;

  @NonNull
  public final ConstraintLayout daySleepCard;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHelp1;

  @NonNull
  public final LinearLayout labelRow;

  @NonNull
  public final LinearLayout llBackGroup;

  @NonNull
  public final ConstraintLayout nightSleepCard;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final ConstraintLayout rlCircle;

  @NonNull
  public final ConstraintLayout rlSleep;

  @NonNull
  public final TimeCircleView timeLineView;

  @NonNull
  public final ConstraintLayout totalSleepCard;

  @NonNull
  public final TextView tvCalmness;

  @NonNull
  public final TextView tvCalmnessTitle;

  @NonNull
  public final TextView tvDaySleepTime;

  @NonNull
  public final TextView tvDaySleepTitle;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNightSleepTime;

  @NonNull
  public final TextView tvNightSleepTitle;

  @NonNull
  public final TextView tvSleepPercent;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvTotalSleepTime;

  @NonNull
  public final TextView tvTotalSleepTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final SleepCalendarView viewMotionCalender;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Only bind calls this, and only after every lookup returned a view, so all arguments are
   * non-null; the parameter order matches the fields and bind's lookup order.
   */
  private FragmentHealthySleepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowRow, @NonNull ConstraintLayout calmnessCard,
      @NonNull ConstraintLayout daySleepCard, @NonNull FrameLayout flData,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivHelp, @NonNull ImageView ivHelp1,
      @NonNull LinearLayout labelRow, @NonNull LinearLayout llBackGroup,
      @NonNull ConstraintLayout nightSleepCard, @NonNull CardView progressCard,
      @NonNull ConstraintLayout rlCircle, @NonNull ConstraintLayout rlSleep,
      @NonNull TimeCircleView timeLineView, @NonNull ConstraintLayout totalSleepCard,
      @NonNull TextView tvCalmness, @NonNull TextView tvCalmnessTitle,
      @NonNull TextView tvDaySleepTime, @NonNull TextView tvDaySleepTitle,
      @NonNull TextView tvInfo3, @NonNull TextView tvName, @NonNull TextView tvNightSleepTime,
      @NonNull TextView tvNightSleepTitle, @NonNull TextView tvSleepPercent,
      @NonNull TextView tvSleepTitle, @NonNull TextView tvTotalSleepTime,
      @NonNull TextView tvTotalSleepTitle, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull SleepCalendarView viewMotionCalender,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.arrowRow = arrowRow;
    this.calmnessCard = calmnessCard;
    this.daySleepCard = daySleepCard;
    this.flData = flData;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivHeader = ivHeader;
    this.ivHelp = ivHelp;
    this.ivHelp1 = ivHelp1;
    this.labelRow = labelRow;
    this.llBackGroup = llBackGroup;
    this.nightSleepCard = nightSleepCard;
    this.progressCard = progressCard;
    this.rlCircle = rlCircle;
    this.rlSleep = rlSleep;
    this.timeLineView = timeLineView;
    this.totalSleepCard = totalSleepCard;
    this.tvCalmness = tvCalmness;
    this.tvCalmnessTitle = tvCalmnessTitle;
    this.tvDaySleepTime = tvDaySleepTime;
    this.tvDaySleepTitle = tvDaySleepTitle;
    this.tvInfo3 = tvInfo3;
    this.tvName = tvName;
    this.tvNightSleepTime = tvNightSleepTime;
    this.tvNightSleepTitle = tvNightSleepTitle;
    this.tvSleepPercent = tvSleepPercent;
    this.tvSleepTitle = tvSleepTitle;
    this.tvTotalSleepTime = tvTotalSleepTime;
    this.tvTotalSleepTitle = tvTotalSleepTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewMotionCalender = viewMotionCalender;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, which is the layout's outermost LinearLayout when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentHealthySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated detached and without layout params
    // from a container; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind needs the root; parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_healthy_sleep, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, as long as it is a LinearLayout holding every
   * required id somewhere below it.
   */
  @NonNull
  public static FragmentHealthySleepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Lookups run in the order below, and only the first missing id is reported: with both
    // calmnessCard and tv_name absent, the exception names calmnessCard and tv_name is never
    // searched.
    missingId: {
      id = R.id.arrowRow;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent or the root is not a ViewGroup; a view found with this id but of
      // another class fails the cast on assignment with ClassCastException instead of breaking
      // out.
      LinearLayout arrowRow = ViewBindings.findChildViewById(rootView, id);
      if (arrowRow == null) {
        break missingId;
      }

      id = R.id.calmnessCard;
      ConstraintLayout calmnessCard = ViewBindings.findChildViewById(rootView, id);
      if (calmnessCard == null) {
        break missingId;
      }

      id = R.id.daySleepCard;
      ConstraintLayout daySleepCard = ViewBindings.findChildViewById(rootView, id);
      if (daySleepCard == null) {
        break missingId;
      }

      // Resource ids keep the layout's own spelling, such as fl_data and iv_arrow1, while the
      // fields use the camel-case form; renaming an id in the layout has to be matched by the R.id
      // reference here.
      id = R.id.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_help1;
      ImageView ivHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp1 == null) {
        break missingId;
      }

      id = R.id.labelRow;
      LinearLayout labelRow = ViewBindings.findChildViewById(rootView, id);
      if (labelRow == null) {
        break missingId;
      }

      id = R.id.ll_back_group;
      LinearLayout llBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBackGroup == null) {
        break missingId;
      }

      id = R.id.nightSleepCard;
      ConstraintLayout nightSleepCard = ViewBindings.findChildViewById(rootView, id);
      if (nightSleepCard == null) {
        break missingId;
      }

      id = R.id.progressCard;
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      ConstraintLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_sleep;
      ConstraintLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlSleep == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeCircleView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.totalSleepCard;
      ConstraintLayout totalSleepCard = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepCard == null) {
        break missingId;
      }

      id = R.id.tvCalmness;
      TextView tvCalmness = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmness == null) {
        break missingId;
      }

      id = R.id.tvCalmnessTitle;
      TextView tvCalmnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmnessTitle == null) {
        break missingId;
      }

      id = R.id.tvDaySleepTime;
      TextView tvDaySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTime == null) {
        break missingId;
      }

      id = R.id.tvDaySleepTitle;
      TextView tvDaySleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNightSleepTime;
      TextView tvNightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSleepTime == null) {
        break missingId;
      }

      id = R.id.tvNightSleepTitle;
      TextView tvNightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSleepTitle == null) {
        break missingId;
      }

      id = R.id.tvSleepPercent;
      TextView tvSleepPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepPercent == null) {
        break missingId;
      }

      id = R.id.tvSleepTitle;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSleepTime;
      TextView tvTotalSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTotalSleepTitle;
      TextView tvTotalSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepTitle == null) {
        break missingId;
      }

      // view1 to view3 are looked up as plain View, so a widget of any class carrying these ids
      // satisfies the lookup.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewMotionCalender;
      SleepCalendarView viewMotionCalender = ViewBindings.findChildViewById(rootView, id);
      if (viewMotionCalender == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      // viewNavigation is the last lookup; once it is found, nothing else can break out of the
      // block.
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // LinearLayout passes every lookup and then throws ClassCastException.
      return new FragmentHealthySleepBinding((LinearLayout) rootView, arrowRow, calmnessCard,
          daySleepCard, flData, ivArrow1, ivArrow2, ivArrow3, ivHeader, ivHelp, ivHelp1, labelRow,
          llBackGroup, nightSleepCard, progressCard, rlCircle, rlSleep, timeLineView,
          totalSleepCard, tvCalmness, tvCalmnessTitle, tvDaySleepTime, tvDaySleepTitle, tvInfo3,
          tvName, tvNightSleepTime, tvNightSleepTitle, tvSleepPercent, tvSleepTitle, tvTotalSleepTime,
          tvTotalSleepTitle, view1, view2, view3, viewMotionCalender, viewNavigation);
    }
    // Reached only by a break, with id still holding the missing view's id; getResourceName
    // renders it as package:type/entry and throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is fixed, so a missing tv_name yields Missing required view with ID:
    // followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
