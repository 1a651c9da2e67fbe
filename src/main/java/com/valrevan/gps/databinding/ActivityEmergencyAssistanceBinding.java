/*
 * Binds the activity_emergency_assistance layout, a ConstraintLayout screen, to twenty typed
 * references, one of them a nested binding for an included sub-layout. inflate builds the tree and
 * passes its root to bind. bind looks up each id in a fixed order, wraps the include's root in
 * ActivityEmergencyEmptyBinding as soon as that root is found, and constructs the holder only
 * after the last lookup succeeds. A null from any lookup exits the labeled block and ends in a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ncorti.slidetoact.SlideToActView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityEmergencyAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnCancel;

  @NonNull
  public final RoundCornerBtnView btnHelp;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility to the views it
   * references. It has its own id and is found like any other child.
   */
  @NonNull
  public final Group groupHelp;

  /**
   * Holds the nested binding object, not the included View, so the sub-layout's views are reached
   * through its fields.
   */
  @NonNull
  public final ActivityEmergencyEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivBg;

  /**
   * A third-party widget, looked up the same way as the platform views. The id must sit on a view
   * of exactly this class or a subclass.
   */
  @NonNull
  public final SlideToActView slideToEnd;

  @NonNull
  public final TextView tv110;

  @NonNull
  public final TextView tv119;

  @NonNull
  public final TextView tv120;

  @NonNull
  public final TextView tvContractCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final RoundCornerTextView tvQuestionDesc;

  @NonNull
  public final TextView tvTips;

  /**
   * Declared as a plain View, so any view class carrying view_anchor satisfies the lookup.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final LinearLayout viewCall;

  @NonNull
  public final MagicIndicator viewIndicator;

  /**
   * A ConstraintLayout nested inside the root. Because lookups search only below the root, this is
   * always a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RoundCornerView viewSlideEnd;

  /**
   * Twenty-one parameters whose order must match the call in bind. Several consecutive TextViews
   * share a type, so a swap would compile silently.
   */
  private ActivityEmergencyAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnCancel, @NonNull RoundCornerBtnView btnHelp,
      @NonNull Group groupHelp, @NonNull ActivityEmergencyEmptyBinding includeEmpty,
      @NonNull ImageView ivBg, @NonNull SlideToActView slideToEnd, @NonNull TextView tv110,
      @NonNull TextView tv119, @NonNull TextView tv120, @NonNull TextView tvContractCount,
      @NonNull TextView tvCountDown, @NonNull RoundCornerTextView tvQuestionDesc,
      @NonNull TextView tvTips, @NonNull View viewAnchor, @NonNull LinearLayout viewCall,
      @NonNull MagicIndicator viewIndicator, @NonNull ConstraintLayout viewMap,
      @NonNull NavigationView viewNavigation, @NonNull ViewPager viewPager,
      @NonNull RoundCornerView viewSlideEnd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHelp = btnHelp;
    this.groupHelp = groupHelp;
    this.includeEmpty = includeEmpty;
    this.ivBg = ivBg;
    this.slideToEnd = slideToEnd;
    this.tv110 = tv110;
    this.tv119 = tv119;
    this.tv120 = tv120;
    this.tvContractCount = tvContractCount;
    this.tvCountDown = tvCountDown;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvTips = tvTips;
    this.viewAnchor = viewAnchor;
    this.viewCall = viewCall;
    this.viewIndicator = viewIndicator;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
    this.viewSlideEnd = viewSlideEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, which bind casts to
    // ConstraintLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_emergency_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyAssistanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      RoundCornerBtnView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_help;
      RoundCornerBtnView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.group_help;
      // A Group must be declared in the layout like other views. If it is missing, the lookup
      // fails here and include_empty is never examined.
      Group groupHelp = ViewBindings.findChildViewById(rootView, id);
      if (groupHelp == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Fetched as a plain View because its concrete class is left for the nested binding to
      // check. An include tag's id replaces the id on the included layout's root, so this finds
      // that root.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built immediately, before iv_bg is checked. Anything the nested bind throws therefore
      // surfaces ahead of the remaining lookups in this layout.
      ActivityEmergencyEmptyBinding binding_includeEmpty = ActivityEmergencyEmptyBinding.bind(includeEmpty);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.slide_to_end;
      SlideToActView slideToEnd = ViewBindings.findChildViewById(rootView, id);
      if (slideToEnd == null) {
        break missingId;
      }

      id = R.id.tv_110;
      // tv_110, tv_119 and tv_120 are three separate required ids checked in that order; any one
      // missing stops the sequence.
      TextView tv110 = ViewBindings.findChildViewById(rootView, id);
      if (tv110 == null) {
        break missingId;
      }

      id = R.id.tv_119;
      TextView tv119 = ViewBindings.findChildViewById(rootView, id);
      if (tv119 == null) {
        break missingId;
      }

      id = R.id.tv_120;
      TextView tv120 = ViewBindings.findChildViewById(rootView, id);
      if (tv120 == null) {
        break missingId;
      }

      id = R.id.tv_contract_count;
      TextView tvContractCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContractCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      // Must be a RoundCornerTextView, a project widget, not just any TextView; the assignment
      // cast enforces it.
      RoundCornerTextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.view_call;
      LinearLayout viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // MagicIndicator and viewPager below are both required here, and neither is linked to the
      // other by this class.
      MagicIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_map;
      ConstraintLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_slide_end;
      // The final lookup. Passing it is the last condition before construction.
      RoundCornerView viewSlideEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideEnd == null) {
        break missingId;
      }

      // Passes binding_includeEmpty, not the included View, into the includeEmpty slot. The cast
      // requires the layout root to be a ConstraintLayout.
      return new ActivityEmergencyAssistanceBinding((ConstraintLayout) rootView, btnCancel, btnHelp,
          groupHelp, binding_includeEmpty, ivBg, slideToEnd, tv110, tv119, tv120, tvContractCount,
          tvCountDown, tvQuestionDesc, tvTips, viewAnchor, viewCall, viewIndicator, viewMap,
          viewNavigation, viewPager, viewSlideEnd);
    }
    // Example: if every id through view_pager resolves but view_slide_end does not, id still
    // equals R.id.view_slide_end, and the message ends in a name of the form
    // package:id/view_slide_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
