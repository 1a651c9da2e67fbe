/*
 * Binds the views of R.layout.fragment_voice into one object of typed, final references, so
 * callers reach every child without repeating lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or hand an already inflated root
 * straight to bind. bind looks up all twenty-one child views in a fixed order. It builds the
 * instance only when each one is found; otherwise it throws and names the first id that failed.
 * The root is kept apart from the child fields and is returned by getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;

/**
 * The constructor is private, so instances come only from bind, after every lookup has returned a
 * non-null view; that is what makes the NonNull marks on the fields hold.
 */
public final class FragmentVoiceBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding interface requires. bind casts the View it was
   * given to this type, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView btnDelAll;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CheckBox cbSort;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlayAll;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivVoiceStatus;

  /**
   * Bound from the id rl_update. Unlike most ids in this class, that resource name differs from
   * the camel-case field name.
   */
  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvCancelOperate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayLong;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVoiceSize;

  @NonNull
  public final TextView tvVoiceStatus;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final RelativeLayout viewOperate;

  /**
   * The layout element with id viewRecycler must be an XRecyclerView or a subclass, because the
   * lookup in bind assigns straight to this type.
   */
  @NonNull
  public final XRecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, and bind
   * passes its arguments in the same order as the fields are declared.
   */
  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDel,
      @NonNull TextView btnDelAll, @NonNull Button btnShare, @NonNull CheckBox cbSort,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivEdit, @NonNull ImageView ivPlayAll,
      @NonNull ImageView ivRobot, @NonNull ImageView ivVoiceStatus,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvCancelOperate,
      @NonNull TextView tvDate, @NonNull TextView tvDayLong, @NonNull TextView tvUpdate,
      @NonNull TextView tvVoiceSize, @NonNull TextView tvVoiceStatus,
      @NonNull RelativeLayout viewBottom, @NonNull RelativeLayout viewOperate,
      @NonNull XRecyclerView viewRecycler, @NonNull LinearLayout viewRight,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDelAll = btnDelAll;
    this.btnShare = btnShare;
    this.cbSort = cbSort;
    this.ivCalendar = ivCalendar;
    this.ivEdit = ivEdit;
    this.ivPlayAll = ivPlayAll;
    this.ivRobot = ivRobot;
    this.ivVoiceStatus = ivVoiceStatus;
    this.rlUpdate = rlUpdate;
    this.tvCancelOperate = tvCancelOperate;
    this.tvDate = tvDate;
    this.tvDayLong = tvDayLong;
    this.tvUpdate = tvUpdate;
    this.tvVoiceSize = tvVoiceSize;
    this.tvVoiceStatus = tvVoiceStatus;
    this.viewBottom = viewBottom;
    this.viewOperate = viewOperate;
    this.viewRecycler = viewRecycler;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // The third argument is fixed at false, so any attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed check breaks out of this labeled block to the error code below, and reaching
    // its return means all views were found. id is declared outside the block so that the last
    // value tried can still be read after a break.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with both btnDel and btnDelAll absent, the message names btnDel.
      id = R.id.btnDel;
      // ViewBindings.findChildViewById searches the descendants of the root, not the root itself,
      // and yields null when nothing matches. If the match has another class, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnDelAll;
      TextView btnDelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAll == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cbSort;
      CheckBox cbSort = ViewBindings.findChildViewById(rootView, id);
      if (cbSort == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPlayAll;
      ImageView ivPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAll == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ivVoiceStatus;
      ImageView ivVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceStatus == null) {
        break missingId;
      }

      // Because the resource name uses underscores, a missing view here is reported by
      // getResourceName in the form package:id/rl_update, not by the field name rlUpdate.
      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tvCancelOperate;
      TextView tvCancelOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOperate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayLong;
      TextView tvDayLong = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLong == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVoiceSize;
      TextView tvVoiceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSize == null) {
        break missingId;
      }

      id = R.id.tvVoiceStatus;
      TextView tvVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewOperate;
      RelativeLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewRight;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast then requires the root to be
      // a ConstraintLayout; any other root class throws ClassCastException even though every child
      // was found.
      return new FragmentVoiceBinding((ConstraintLayout) rootView, btnDel, btnDelAll, btnShare,
          cbSort, ivCalendar, ivEdit, ivPlayAll, ivRobot, ivVoiceStatus, rlUpdate, tvCancelOperate,
          tvDate, tvDayLong, tvUpdate, tvVoiceSize, tvVoiceStatus, viewBottom, viewOperate,
          viewRecycler, viewRight, viewTop);
    }
    // Reached only through a break, when id holds the resource id whose lookup returned null.
    // getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
