/*
 * Binds R.layout.fragment_un_hide, with a ConstraintLayout root, to eight typed fields. These are
 * a Button, a ClearEditText, an ImageView, three TextViews and two RecyclerViews. The inflate
 * methods load the layout and delegate to bind. bind searches the root's descendants for each ID
 * in turn and creates the object only once all eight are present. A missing view produces a
 * NullPointerException that carries its resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

/**
 * Instances are immutable. All fields are final and set once by the private constructor.
 */
public final class FragmentUnHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final RecyclerView viewFriends;

  @NonNull
  public final RecyclerView viewTimes;

  /**
   * Reachable only through bind, so every argument has already passed a null check.
   */
  private FragmentUnHideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHide,
      @NonNull ClearEditText edtSearch, @NonNull ImageView ivSearch, @NonNull TextView tvEmpty,
      @NonNull TextView tvFriends, @NonNull TextView tvSelect, @NonNull RecyclerView viewFriends,
      @NonNull RecyclerView viewTimes) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.tvEmpty = tvEmpty;
    this.tvFriends = tvFriends;
    this.tvSelect = tvSelect;
    this.viewFriends = viewFriends;
    this.viewTimes = viewTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller is left to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets root layout params be built for that container type, even though the
    // view is attached separately, and only when asked.
    View root = inflater.inflate(R.layout.fragment_un_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnHideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures. Each lookup writes its ID into id
    // first, so the error path below always names the view whose lookup returned null. For
    // example, if tvSelect is the first missing view, id equals R.id.tvSelect at the break.
    missingId: {
      id = R.id.btnHide;
      Button btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewFriends;
      RecyclerView viewFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewFriends == null) {
        break missingId;
      }

      id = R.id.viewTimes;
      RecyclerView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws if the inflated root is not
      // a ConstraintLayout.
      return new FragmentUnHideBinding((ConstraintLayout) rootView, btnHide, edtSearch, ivSearch,
          tvEmpty, tvFriends, tvSelect, viewFriends, viewTimes);
    }
    // The resource name gives a readable package:id/name in the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
