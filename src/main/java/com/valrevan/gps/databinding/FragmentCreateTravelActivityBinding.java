/*
 * Connects the fragment_create_travel_activity layout, whose root is a LinearLayout, to nineteen
 * typed, non-null fields. inflate builds the view tree and hands its root to bind. bind looks up
 * every required id in field order and passes the results to the private constructor only when all
 * nineteen are present. Because all fields are final and assigned once, code holding a binding can
 * use any field without a null check, while a layout lacking any of these ids fails in bind with
 * the first missing name. Some fields use view classes from the app's widget package, so a view of
 * the wrong class under a matching id fails at assignment.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapGestureFrameLayout;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentCreateTravelActivityBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this root is typed LinearLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so callers get only TextView methods here; click listeners still work
   * since they are defined on View.
   */
  @NonNull
  public final TextView btnAddWaypoint;

  @NonNull
  public final TextView btnSave;

  /**
   * The only editable text field in this binding; the activity name is read from and written to
   * this view.
   */
  @NonNull
  public final EditText edtActivityName;

  @NonNull
  public final ImageView ivEndPointIcon;

  @NonNull
  public final ImageView ivStartPointIcon;

  @NonNull
  public final LinearLayout layoutEndPoint;

  @NonNull
  public final RelativeLayout layoutStartDate;

  @NonNull
  public final LinearLayout layoutStartPoint;

  @NonNull
  public final RelativeLayout layoutStartTime;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvWaypoints;

  @NonNull
  public final TextView tvEndLabel;

  @NonNull
  public final TextView tvEndName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLabel;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as the app's MapGestureFrameLayout, so the view under view_map_container must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MapGestureFrameLayout viewMapContainer;

  /**
   * Private so instances come only from bind, after all nineteen lookups returned non-null views.
   */
  private FragmentCreateTravelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddWaypoint, @NonNull TextView btnSave,
      @NonNull EditText edtActivityName, @NonNull ImageView ivEndPointIcon,
      @NonNull ImageView ivStartPointIcon, @NonNull LinearLayout layoutEndPoint,
      @NonNull RelativeLayout layoutStartDate, @NonNull LinearLayout layoutStartPoint,
      @NonNull RelativeLayout layoutStartTime, @NonNull NavigationView navigationView,
      @NonNull RecyclerView rvWaypoints, @NonNull TextView tvEndLabel, @NonNull TextView tvEndName,
      @NonNull TextView tvNameCount, @NonNull TextView tvStartDate, @NonNull TextView tvStartLabel,
      @NonNull TextView tvStartName, @NonNull TextView tvStartTime,
      @NonNull MapGestureFrameLayout viewMapContainer) {
    this.rootView = rootView;
    this.btnAddWaypoint = btnAddWaypoint;
    this.btnSave = btnSave;
    this.edtActivityName = edtActivityName;
    this.ivEndPointIcon = ivEndPointIcon;
    this.ivStartPointIcon = ivStartPointIcon;
    this.layoutEndPoint = layoutEndPoint;
    this.layoutStartDate = layoutStartDate;
    this.layoutStartPoint = layoutStartPoint;
    this.layoutStartTime = layoutStartTime;
    this.navigationView = navigationView;
    this.rvWaypoints = rvWaypoints;
    this.tvEndLabel = tvEndLabel;
    this.tvEndName = tvEndName;
    this.tvNameCount = tvNameCount;
    this.tvStartDate = tvStartDate;
    this.tvStartLabel = tvStartLabel;
    this.tvStartName = tvStartName;
    this.tvStartTime = tvStartTime;
    this.viewMapContainer = viewMapContainer;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get a LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTravelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than parent, which
    // bind must receive to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_create_travel_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTravelActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every id is assigned before its search, so after a break id names the first missing view; if
    // layout_start_date and tv_end_name are both absent, only layout_start_date is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_add_waypoint;
      // The result is cast to the declared TextView on assignment; a Button under this id would
      // also pass, since Button extends TextView.
      TextView btnAddWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWaypoint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_activity_name;
      EditText edtActivityName = ViewBindings.findChildViewById(rootView, id);
      if (edtActivityName == null) {
        break missingId;
      }

      id = R.id.iv_end_point_icon;
      ImageView ivEndPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_point_icon;
      ImageView ivStartPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPointIcon == null) {
        break missingId;
      }

      id = R.id.layout_end_point;
      LinearLayout layoutEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndPoint == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_start_point;
      LinearLayout layoutStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartPoint == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      RelativeLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      // This layout uses the id navigation_view; a view with another id, even of the right class,
      // is not found and bind throws.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rv_waypoints;
      RecyclerView rvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (rvWaypoints == null) {
        break missingId;
      }

      id = R.id.tv_end_label;
      TextView tvEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_name;
      TextView tvEndName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndName == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_label;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_name;
      TextView tvStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_map_container;
      MapGestureFrameLayout viewMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMapContainer == null) {
        break missingId;
      }

      // Runs only after all nineteen views were found; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentCreateTravelActivityBinding((LinearLayout) rootView, btnAddWaypoint,
          btnSave, edtActivityName, ivEndPointIcon, ivStartPointIcon, layoutEndPoint,
          layoutStartDate, layoutStartPoint, layoutStartTime, navigationView, rvWaypoints,
          tvEndLabel, tvEndName, tvNameCount, tvStartDate, tvStartLabel, tvStartName, tvStartTime,
          viewMapContainer);
    }
    // Turns the int id into a name such as <package>:id/rv_waypoints so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
