/*
 * Maps the item_hight_record layout onto twelve typed child views plus its ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind looks up each child by id in a fixed order
 * and either builds the holder or throws for the first view it cannot find. The fields are final
 * and public, so callers read and configure the checkbox, the delete, share, more, unread and
 * vocals images, the date and duration texts, and the surrounding containers directly. getRoot is
 * the view to add to a list or parent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemHightRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final ImageView ivVocals;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  /**
   * Despite its name, this field is typed as an ImageView, so code that treats it as a generic
   * divider still gets ImageView methods.
   */
  @NonNull
  public final ImageView viewLine;

  /**
   * viewOperate is a LinearLayout and viewRight a FrameLayout. Swapping the widget type of either
   * in the layout XML makes the lookup in bind return the wrong type.
   */
  @NonNull
  public final LinearLayout viewOperate;

  @NonNull
  public final FrameLayout viewRight;

  private ItemHightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout flLeft, @NonNull ImageView ivDel, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull ImageView ivUnread, @NonNull ImageView ivVocals,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull ImageView viewLine,
      @NonNull LinearLayout viewOperate, @NonNull FrameLayout viewRight) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flLeft = flLeft;
    this.ivDel = ivDel;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivUnread = ivUnread;
    this.ivVocals = ivVocals;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.viewLine = viewLine;
    this.viewOperate = viewOperate;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the parent is used only for
    // layout params. Attaching is done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHightRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then breaks out on null. The code after the block
    // therefore always knows which view was missing. For example, if checkBox and fl_left resolve
    // but ivDel does not, id equals R.id.ivDel at the break, and the lookups for iv_more onward
    // never run.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.iv_vocals;
      ImageView ivVocals = ViewBindings.findChildViewById(rootView, id);
      if (ivVocals == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_operate;
      LinearLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.view_right;
      FrameLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups return non-null. The cast requires the
      // root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemHightRecordBinding((ConstraintLayout) rootView, checkBox, flLeft, ivDel,
          ivMore, ivShare, ivUnread, ivVocals, tvDate, tvDuration, viewLine, viewOperate,
          viewRight);
    }
    // The resource name makes the failure readable. A NullPointerException is thrown instead of
    // returning a partly filled holder, which keeps every @NonNull field truthful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
