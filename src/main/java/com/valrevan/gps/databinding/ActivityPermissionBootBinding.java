/*
 * Binds R.layout.activity_permission_boot to typed references. inflate builds the tree, and bind
 * looks up btn4, btn5, tvExplain1, tvExplain2 and the app's NavigationView by id. It then
 * constructs the binding around the root cast to ConstraintLayout. Any id not found makes bind
 * throw a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPermissionBootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvExplain2;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private; bind is the only caller and passes every view in field order.
   */
  private ActivityPermissionBootBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull TextView tvExplain1, @NonNull TextView tvExplain2,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.tvExplain1 = tvExplain1;
    this.tvExplain2 = tvExplain2;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. The addView below does any
    // attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_permission_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBootBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.tv_explain1;
      TextView tvExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain1 == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      TextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is another view type.
      return new ActivityPermissionBootBinding((ConstraintLayout) rootView, btn4, btn5, tvExplain1,
          tvExplain2, viewNavigation);
    }
    // getResourceName gives the full resource name of the failing id, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
