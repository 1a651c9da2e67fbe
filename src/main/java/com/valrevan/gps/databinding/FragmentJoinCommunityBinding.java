/*
 * Holds typed references to the six required views of the fragment_join_community layout,
 * including a nested card container, a QR image view and a navigation bar. inflate builds the tree
 * and passes its root to bind, which can also be called on an existing root. bind looks up each ID
 * in a fixed order and throws for the first one that is missing. A successful call therefore
 * yields a binding whose references are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentJoinCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSaveAndGo is typed as a LinearLayout, so click handling goes on this container.
   */
  @NonNull
  public final LinearLayout btnSaveAndGo;

  /**
   * This is a child ConstraintLayout found by ID, and is a different object from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentJoinCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSaveAndGo, @NonNull ConstraintLayout clCardContainer,
      @NonNull ImageView ivQrCode, @NonNull TextView tvFooter, @NonNull TextView tvTitle,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnSaveAndGo = btnSaveAndGo;
    this.clCardContainer = clCardContainer;
    this.ivQrCode = ivQrCode;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root. Attaching is then done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this block leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.btn_save_and_go;
      LinearLayout btnSaveAndGo = ViewBindings.findChildViewById(rootView, R.id.btn_save_and_go);
      if (btnSaveAndGo == null) {
        break missingId;
      }

      id = R.id.cl_card_container;
      // The lookup result is cast to ConstraintLayout. A different container class declared with
      // this ID would throw ClassCastException here.
      ConstraintLayout clCardContainer = ViewBindings.findChildViewById(rootView, R.id.cl_card_container);
      if (clCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, R.id.tv_footer);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
      if (viewNavigation == null) {
        break missingId;
      }

      // Only the root is cast here, after all six lookups have succeeded. A root that is not a
      // ConstraintLayout fails at this point.
      return new FragmentJoinCommunityBinding((ConstraintLayout) rootView, btnSaveAndGo,
          clCardContainer, ivQrCode, tvFooter, tvTitle, viewNavigation);
    }
    // getResourceName maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
