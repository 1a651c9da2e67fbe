/*
 * Binds the view_travel_detail_header layout: a ConstraintLayout root holding a back control, a
 * title container and two header text views. inflate creates the tree and delegates to bind. bind
 * resolves the four ids in a fixed order and raises an exception naming the first id it cannot
 * find. A built instance only stores references and keeps no other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewTravelDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout layoutTitleContainer;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  private ViewTravelDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout layoutTitleContainer,
      @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutTitleContainer = layoutTitleContainer;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. When attachToParent is true the
    // root is added below, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.view_travel_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if btnBack is found but layoutTitleContainer is not, id ends holding
      // R.id.layoutTitleContainer and the message names that id. The two later lookups are never
      // tried.
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type shows
      // up as ClassCastException rather than as a missing id.
      return new ViewTravelDetailHeaderBinding((ConstraintLayout) rootView, btnBack,
          layoutTitleContainer, tvHeaderSubtitle, tvHeaderTitle);
    }
    // getResourceName maps the numeric id back to its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
