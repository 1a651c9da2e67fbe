/*
 * Binds the views of the choose-friend screen layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload loads R.layout.activity_choose_friend and
 * hands its root to bind. bind looks up eight required child views by ID and builds the instance,
 * and it can also be called directly on a view that is already inflated. A missing view stops
 * construction with an exception that names its ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityChooseFriendBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ClearEditText edtInput;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private ActivityChooseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull ClearEditText edtInput, @NonNull TextView tvFriendNum,
      @NonNull TextView tvMessage, @NonNull RelativeLayout viewBottom,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler,
      @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.edtInput = edtInput;
    this.tvFriendNum = tvFriendNum;
    this.tvMessage = tvMessage;
    this.viewBottom = viewBottom;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below means the returned root is the layout
    // itself, while a non-null parent still supplies layout parameters. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFriendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when control breaks out of the block it still holds the ID
    // of the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, so the return inside it runs only when all
    // eight views are found. Lookups run in the order listed: if both btn_finish and edt_input are
    // absent, the message names btn_finish.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edt_input;
      ClearEditText edtInput = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      TextView tvFriendNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_search;
      LinearLayout viewSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ActivityChooseFriendBinding((ConstraintLayout) rootView, btnFinish, edtInput,
          tvFriendNum, tvMessage, viewBottom, viewNavigation, viewRecycler, viewSearch);
    }
    // Reached only through a break. Turns the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
