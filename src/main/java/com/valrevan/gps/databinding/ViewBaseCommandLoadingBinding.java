/*
 * Binds the view_base_command_loading layout: a ConstraintLayout root with seven children. These
 * are a button, an image view, three text views, a LinearLayout and a RelativeLayout. The inflate
 * overloads inflate the layout, attach it only on request, and then call bind. bind resolves the
 * children in the same order as the constructor's parameters. It throws a NullPointerException for
 * the first id that is absent, so a binding exists only when all seven are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ViewBaseCommandLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescribeOne;

  @NonNull
  public final TextView tvDescribeTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewExplain;

  @NonNull
  public final RelativeLayout viewIcon;

  /**
   * Three parameters are TextViews in a row, so passing tvDescribeOne, tvDescribeTwo and tvTitle
   * in the wrong order would compile but wire the wrong text views.
   */
  private ViewBaseCommandLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView ivIcon, @NonNull TextView tvDescribeOne,
      @NonNull TextView tvDescribeTwo, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewExplain, @NonNull RelativeLayout viewIcon) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.tvDescribeOne = tvDescribeOne;
    this.tvDescribeTwo = tvDescribeTwo;
    this.tvTitle = tvTitle;
    this.viewExplain = viewExplain;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseCommandLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller owns placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseCommandLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added to parent at most once,
    // here, before bind runs.
    View root = inflater.inflate(R.layout.view_base_command_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseCommandLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing child is reported. For example, if tv_describe_one and view_icon are
    // both absent, the message names tv_describe_one, because it is looked up earlier.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The generic return is cast to ImageView on assignment; a different view class under
      // iv_icon throws ClassCastException here.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.view_icon;
      RelativeLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root element to be a
      // ConstraintLayout.
      return new ViewBaseCommandLoadingBinding((ConstraintLayout) rootView, btnAction, ivIcon,
          tvDescribeOne, tvDescribeTwo, tvTitle, viewExplain, viewIcon);
    }
    // For example, a missing view_explain gives "Missing required view with ID:
    // com.valrevan.gps:id/view_explain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
