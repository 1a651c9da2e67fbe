/*
 * Binds the view_base_command layout: a ConstraintLayout root with eleven children. These are
 * three buttons, two image views, a RelativeLayout, three text views, a LinearLayout and a
 * FrameLayout. The inflate overloads inflate the layout, optionally attach it, and then call bind.
 * bind finds every child in the same order as the constructor's parameters and stops at the first
 * id it cannot resolve. A binding is built only when all eleven views are present.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ViewBaseCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvDescribeOne;

  @NonNull
  public final TextView tvDescribeTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewExplain;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * The arguments are positional, and several share a type: three Buttons, two ImageViews and
   * three TextViews. Swapping two arguments of the same type in the call from bind would still
   * compile but bind the wrong views.
   */
  private ViewBaseCommandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLoading, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvDescribeOne, @NonNull TextView tvDescribeTwo, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewExplain, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.rlIcon = rlIcon;
    this.tvDescribeOne = tvDescribeOne;
    this.tvDescribeTwo = tvDescribeTwo;
    this.tvTitle = tvTitle;
    this.viewExplain = viewExplain;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; its layout_ attributes apply only once a caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below attaches only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_base_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseCommandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and the block is left at the first null. For example, if
    // iv_icon and tv_title are both absent, the exception names only iv_icon, because iv_icon is
    // checked earlier.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment, not with the missing-view error.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe_one;
      TextView tvDescribeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeOne == null) {
        break missingId;
      }

      id = R.id.tv_describe_two;
      TextView tvDescribeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_explain;
      LinearLayout viewExplain = ViewBindings.findChildViewById(rootView, id);
      if (viewExplain == null) {
        break missingId;
      }

      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then needs the root element to be
      // a ConstraintLayout.
      return new ViewBaseCommandBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, ivIcon, ivLoading, rlIcon, tvDescribeOne, tvDescribeTwo, tvTitle, viewExplain,
          viewLoading);
    }
    // For example, a missing tv_title gives "Missing required view with ID:
    // com.valrevan.gps:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
