/*
 * Binds the record-guide layout to typed fields, giving callers its send button, two arrow images,
 * six text views and a LinearLayout container without repeated lookups. Both inflate overloads
 * inflate the layout and hand the root to bind, which callers may also call with a root they
 * inflated themselves. bind resolves all ten children before building the instance, so a returned
 * binding never holds a null field, and a layout lacking any child throws instead.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRecordGuideBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the supplied view to this type, so a root
   * of another class throws ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideSend;

  @NonNull
  public final ImageView ivGuideArrow1;

  @NonNull
  public final ImageView ivGuideArrow2;

  @NonNull
  public final TextView tvGuideFinish;

  @NonNull
  public final TextView tvGuideJump;

  @NonNull
  public final TextView tvGuideNext;

  @NonNull
  public final TextView tvGuideSwitch;

  @NonNull
  public final TextView tvGuideTips1;

  @NonNull
  public final TextView tvGuideTips2;

  /**
   * The generic lookup in bind casts at assignment, so the element carrying view_guide_tips2 must
   * be a LinearLayout. Otherwise bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout viewGuideTips2;

  private ViewRecordGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideSend,
      @NonNull ImageView ivGuideArrow1, @NonNull ImageView ivGuideArrow2,
      @NonNull TextView tvGuideFinish, @NonNull TextView tvGuideJump,
      @NonNull TextView tvGuideNext, @NonNull TextView tvGuideSwitch,
      @NonNull TextView tvGuideTips1, @NonNull TextView tvGuideTips2,
      @NonNull LinearLayout viewGuideTips2) {
    this.rootView = rootView;
    this.btnGuideSend = btnGuideSend;
    this.ivGuideArrow1 = ivGuideArrow1;
    this.ivGuideArrow2 = ivGuideArrow2;
    this.tvGuideFinish = tvGuideFinish;
    this.tvGuideJump = tvGuideJump;
    this.tvGuideNext = tvGuideNext;
    this.tvGuideSwitch = tvGuideSwitch;
    this.tvGuideTips1 = tvGuideTips1;
    this.tvGuideTips2 = tvGuideTips2;
    this.viewGuideTips2 = viewGuideTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams for the root. The returned
    // view is then the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.view_record_guide, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    // Each break jumps past this labelled block, skipping the return and leaving id at the failing
    // ID. id is declared outside the block because locals declared inside it go out of scope at
    // its end.
    missingId: {
      // The order sets which ID is reported: if both btn_guide_send and tv_guide_tips1 are absent,
      // the break here ends the search and only btn_guide_send is named.
      id = R.id.btn_guide_send;
      Button btnGuideSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideSend == null) {
        break missingId;
      }

      id = R.id.iv_guide_arrow1;
      ImageView ivGuideArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_arrow2;
      ImageView ivGuideArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_finish;
      TextView tvGuideFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideFinish == null) {
        break missingId;
      }

      id = R.id.tv_guide_jump;
      TextView tvGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideJump == null) {
        break missingId;
      }

      id = R.id.tv_guide_next;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      id = R.id.tv_guide_switch;
      TextView tvGuideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSwitch == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips1;
      TextView tvGuideTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips2;
      TextView tvGuideTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips2 == null) {
        break missingId;
      }

      id = R.id.view_guide_tips2;
      LinearLayout viewGuideTips2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideTips2 == null) {
        break missingId;
      }

      return new ViewRecordGuideBinding((ConstraintLayout) rootView, btnGuideSend, ivGuideArrow1,
          ivGuideArrow2, tvGuideFinish, tvGuideJump, tvGuideNext, tvGuideSwitch, tvGuideTips1,
          tvGuideTips2, viewGuideTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
