/*
 * Gives typed access to the views of the activity_modify_info layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up each child by id and hands them
 * all to the private constructor, so bind is the only path to an instance. A missing child makes
 * bind throw rather than leave a field null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtNick;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZishu;

  @NonNull
  public final ConstraintLayout viewNavigation;

  private ActivityModifyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtNick, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvZishu,
      @NonNull ConstraintLayout viewNavigation) {
    this.rootView = rootView;
    this.edtNick = edtNick;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvZishu = tvZishu;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is the layout's own root rather than parent.
    // Attaching happens separately below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search the descendants of rootView in declared order. Each break leaves id holding
    // the first absent view, so only that one is reported.
    missingId: {
      id = R.id.edtNick;
      ClearEditText edtNick = ViewBindings.findChildViewById(rootView, id);
      if (edtNick == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZishu;
      TextView tvZishu = ViewBindings.findChildViewById(rootView, id);
      if (tvZishu == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ActivityModifyInfoBinding((ConstraintLayout) rootView, edtNick, tvCancel, tvSave,
          tvTitle, tvZishu, viewNavigation);
    }
    // Example: if edtNick and tvCancel are found but tvSave is not, id is R.id.tvSave and the
    // message ends with its full resource name, such as com.valrevan.gps:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
