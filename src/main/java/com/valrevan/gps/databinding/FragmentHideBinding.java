/*
 * Binds the fragment_hide layout: a ConstraintLayout root holding a Button, three TextViews, a
 * plain View and a RecyclerView. inflate creates the tree and bind resolves the six children by id
 * in a fixed order, throwing a NullPointerException that names the first missing id.
 * FragmentHideLocationBinding also calls bind on the view found under its includeHide id, so these
 * ids must be present inside that included view as well.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final View viewBg;

  @NonNull
  public final RecyclerView viewFriends;

  private FragmentHideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull TextView tvCountDown, @NonNull TextView tvEmpty, @NonNull TextView tvFriends,
      @NonNull View viewBg, @NonNull RecyclerView viewFriends) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCountDown = tvCountDown;
    this.tvEmpty = tvEmpty;
    this.tvFriends = tvFriends;
    this.viewBg = viewBg;
    this.viewFriends = viewFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent is carried out by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Only the first gap is reported: with both tvEmpty and viewFriends missing, the message names
    // tvEmpty and viewFriends is never searched.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewFriends;
      RecyclerView viewFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewFriends == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, including when
      // bind is reached from an include whose root has another class.
      return new FragmentHideBinding((ConstraintLayout) rootView, btnClose, tvCountDown, tvEmpty,
          tvFriends, viewBg, viewFriends);
    }
    // id still holds the view that was not found, so the resource name in the message points
    // straight at the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
