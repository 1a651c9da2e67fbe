/*
 * Binds the activity_detail_edit layout, whose root is a ConstraintLayout, to thirteen typed child
 * views: an OK button, four EditTexts, four TextViews, two LinearLayouts, the navigation bar and a
 * recycler. inflate builds the tree and passes its root to bind. bind checks each id in the order
 * the fields are declared, and either returns a holder with every reference set or throws naming
 * the first id it could not find. Callers therefore get either a complete binding or an exception,
 * never a partly filled one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityDetailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText edtCarNum;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSim;

  @NonNull
  public final EditText edtTotalMileages;

  @NonNull
  public final LinearLayout linearCarIcon;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final TextView tvTotalMileages;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbours share a type
   * (four EditTexts, four TextViews), so a swap would still compile but wire the wrong views.
   */
  private ActivityDetailEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull EditText edtCarNum, @NonNull EditText edtName, @NonNull EditText edtSim,
      @NonNull EditText edtTotalMileages, @NonNull LinearLayout linearCarIcon,
      @NonNull TextView tvCarNum, @NonNull TextView tvName, @NonNull TextView tvSim,
      @NonNull TextView tvTotalMileages, @NonNull LinearLayout view2,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.edtCarNum = edtCarNum;
    this.edtName = edtName;
    this.edtSim = edtSim;
    this.edtTotalMileages = edtTotalMileages;
    this.linearCarIcon = linearCarIcon;
    this.tvCarNum = tvCarNum;
    this.tvName = tvName;
    this.tvSim = tvSim;
    this.tvTotalMileages = tvTotalMileages;
    this.view2 = view2;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its layout_ attributes are not turned
    // into layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_edit, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_ok;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent. Its generic result is cast on assignment, so a view carrying
      // this id but of another class throws ClassCastException instead of taking the missing-view
      // path.
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.edt_car_num;
      EditText edtCarNum = ViewBindings.findChildViewById(rootView, id);
      if (edtCarNum == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_sim;
      EditText edtSim = ViewBindings.findChildViewById(rootView, id);
      if (edtSim == null) {
        break missingId;
      }

      id = R.id.edt_total_mileages;
      EditText edtTotalMileages = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalMileages == null) {
        break missingId;
      }

      id = R.id.linear_car_icon;
      LinearLayout linearCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearCarIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sim;
      TextView tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_total_mileages;
      TextView tvTotalMileages = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileages == null) {
        break missingId;
      }

      // view2 is required like every other id here. Its place in this sequence decides which name
      // is reported when several views are missing.
      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      // Reached only after all thirteen lookups return non-null. The cast also requires the layout
      // root to be a ConstraintLayout.
      return new ActivityDetailEditBinding((ConstraintLayout) rootView, btOk, edtCarNum, edtName,
          edtSim, edtTotalMileages, linearCarIcon, tvCarNum, tvName, tvSim, tvTotalMileages, view2,
          viewNavigation, viewRecycler);
    }
    // Example: if bt_ok and edt_car_num are found but edt_name is not, the block is left with id
    // equal to R.id.edt_name, and the message ends with a name of the form package:id/edt_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a layout that lacks a required view
    // stops at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
