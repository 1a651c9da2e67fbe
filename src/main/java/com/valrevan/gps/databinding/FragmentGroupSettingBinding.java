/*
 * Binds the fragment_group_setting layout to twelve typed fields, among them project widgets such
 * as ClearEditText and DrawableCenterTextView. Callers either inflate, which builds the tree and
 * then delegates, or call bind directly on a tree they already have. bind walks the twelve IDs one
 * by one, stops at the first that cannot be found and throws, or else returns one instance holding
 * the root and every view. The instance only stores references, so it stays valid as long as the
 * view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentGroupSettingBinding implements ViewBinding {
  /**
   * Same object that bind was given, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project widget type, so the view under btn_quit must be that class or a
   * subclass of it.
   */
  @NonNull
  public final DrawableCenterTextView btnQuit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final TextView edtType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout viewGroupType;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Only bind calls this, after checking each of the twelve arguments for null.
   */
  private FragmentGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView btnQuit, @NonNull TextView btnSave,
      @NonNull ClearEditText edtName, @NonNull TextView edtType, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivEdit, @NonNull TextView tvName,
      @NonNull TextView tvType, @NonNull LinearLayout viewGroupType,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.edtType = edtType;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.tvName = tvName;
    this.tvType = tvType;
    this.viewGroupType = viewGroupType;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it set the root's layout params, while false keeps the inflater
    // from returning the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_group_setting, parent, false);
    // Attaching happens only after inflation, and a null parent with true here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path with
    // id still set.
    missingId: {
      id = R.id.btn_quit;
      // The found view is assigned to the declared type, so a view with this ID but an unrelated
      // class throws ClassCastException rather than the missing-view error.
      DrawableCenterTextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_type;
      TextView edtType = ViewBindings.findChildViewById(rootView, id);
      if (edtType == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_group_type;
      LinearLayout viewGroupType = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupType == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Runs only if none of the twelve checks broke out, so every argument is non-null.
      return new FragmentGroupSettingBinding((ConstraintLayout) rootView, btnQuit, btnSave, edtName,
          edtType, ivArrow, ivAvatar, ivEdit, tvName, tvType, viewGroupType, viewNavigation,
          viewRecycler);
    }
    // Turns the numeric id into a readable name, e.g. a missing view_group_type gives a message
    // ending in ":id/view_group_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
