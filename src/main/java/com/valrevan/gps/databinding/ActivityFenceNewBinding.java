/*
 * Binds the children of the activity_fence_new layout to typed fields. One child, flag, is wrapped
 * in its own FenceCircleCentreBinding, so the views of that included layout are reached through a
 * nested object. Both inflate methods funnel into bind, and callers may also call bind on an
 * existing root. bind looks up twenty-two children in a fixed order, builds the nested binding as
 * soon as flag is found, and throws naming the first ID it cannot find. Only when every lookup
 * succeeds does it call the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.CustomNestedScrollView;

public final class ActivityFenceNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is distinct from llBack, which is a separate
   * ConstraintLayout child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etName;

  /**
   * Holds a binding rather than a view: the flag child is passed to FenceCircleCentreBinding.bind,
   * and callers use that binding to reach its contents.
   */
  @NonNull
  public final FenceCircleCentreBinding flag;

  @NonNull
  public final FrameLayout frameMap;

  /**
   * inSwitch and outSwitch are both plain CheckBox views, and bind tells them apart only by their
   * IDs.
   */
  @NonNull
  public final CheckBox inSwitch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ConstraintLayout llBack;

  @NonNull
  public final LinearLayout llCircleOperate;

  @NonNull
  public final CheckBox outSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AddressTextView tvAddress;

  @NonNull
  public final AddressTextView tvAreaAddress;

  @NonNull
  public final TextView tvFenceType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind after all twenty-two lookups and the nested bind
   * have produced values.
   */
  private ActivityFenceNewBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etName,
      @NonNull FenceCircleCentreBinding flag, @NonNull FrameLayout frameMap,
      @NonNull CheckBox inSwitch, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivEnd, @NonNull ImageView ivPlus, @NonNull ImageView ivStart,
      @NonNull ImageView ivSub, @NonNull ConstraintLayout llBack,
      @NonNull LinearLayout llCircleOperate, @NonNull CheckBox outSwitch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddress,
      @NonNull CustomNestedScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull AddressTextView tvAddress, @NonNull AddressTextView tvAreaAddress,
      @NonNull TextView tvFenceType, @NonNull TextView tvSave, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etName = etName;
    this.flag = flag;
    this.frameMap = frameMap;
    this.inSwitch = inSwitch;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivPlus = ivPlus;
    this.ivStart = ivStart;
    this.ivSub = ivSub;
    this.llBack = llBack;
    this.llCircleOperate = llCircleOperate;
    this.outSwitch = outSwitch;
    this.recyclerView = recyclerView;
    this.rlAddress = rlAddress;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvAddress = tvAddress;
    this.tvAreaAddress = tvAreaAddress;
    this.tvFenceType = tvFenceType;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not parent. parent
    // still supplies layout params, and addView attaches only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fence_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a null result breaks out with id naming that
    // view, and the later lookups never run. For example, a layout lacking iv_end reports iv_end
    // even if iv_plus and others are missing too.
    missingId: {
      id = R.id.etName;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flag;
      // Looked up as a plain View because only its own binding, not its type, is needed here.
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      // The nested binding is built right after flag is found, so it runs before frame_map and the
      // remaining IDs are checked.
      FenceCircleCentreBinding binding_flag = FenceCircleCentreBinding.bind(flag);

      id = R.id.frame_map;
      FrameLayout frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.inSwitch;
      CheckBox inSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inSwitch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ConstraintLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_circle_operate;
      LinearLayout llCircleOperate = ViewBindings.findChildViewById(rootView, id);
      if (llCircleOperate == null) {
        break missingId;
      }

      id = R.id.outSwitch;
      CheckBox outSwitch = ViewBindings.findChildViewById(rootView, id);
      if (outSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the presence of the RecyclerView is checked; no adapter or layout manager is set up
      // here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area_address;
      AddressTextView tvAreaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAddress == null) {
        break missingId;
      }

      id = R.id.tv_fence_type;
      TextView tvFenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed, so a root of
      // another type fails with a ClassCastException rather than the missing-ID error.
      return new ActivityFenceNewBinding((ConstraintLayout) rootView, etName, binding_flag, frameMap,
          inSwitch, ivArrow, ivBack, ivEnd, ivPlus, ivStart, ivSub, llBack, llCircleOperate,
          outSwitch, recyclerView, rlAddress, scrollView, seekBar, tvAddress, tvAreaAddress,
          tvFenceType, tvSave, tvSearch);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
