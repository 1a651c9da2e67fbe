/*
 * Gives typed access to layout activity_ring_setting: a ConstraintLayout root, a default ImageView
 * and RelativeLayout pair, five numbered ImageViews, five numbered RelativeLayouts and a
 * NavigationView. The inflate methods produce the view tree and pass it to bind. Bind resolves the
 * thirteen children below the root one by one and constructs the binding only when all are
 * present. A missing view ends the lookups and is reported by resource name in a
 * NullPointerException. Fields are final and assigned once.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityRingSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given root to ConstraintLayout, so that is its only
   * possible type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView musicDefaultIv;

  @NonNull
  public final RelativeLayout musicDefaultRv;

  @NonNull
  public final ImageView musicIv1;

  @NonNull
  public final ImageView musicIv2;

  @NonNull
  public final ImageView musicIv3;

  @NonNull
  public final ImageView musicIv4;

  @NonNull
  public final ImageView musicIv5;

  @NonNull
  public final RelativeLayout musicRv1;

  @NonNull
  public final RelativeLayout musicRv2;

  @NonNull
  public final RelativeLayout musicRv3;

  @NonNull
  public final RelativeLayout musicRv4;

  @NonNull
  public final RelativeLayout musicRv5;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private, so instances exist only after bind has found all thirteen children. Each parameter is
   * assigned to the field of the same name, and the argument order in bind must stay in step with
   * this list.
   */
  private ActivityRingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicDefaultIv, @NonNull RelativeLayout musicDefaultRv,
      @NonNull ImageView musicIv1, @NonNull ImageView musicIv2, @NonNull ImageView musicIv3,
      @NonNull ImageView musicIv4, @NonNull ImageView musicIv5, @NonNull RelativeLayout musicRv1,
      @NonNull RelativeLayout musicRv2, @NonNull RelativeLayout musicRv3,
      @NonNull RelativeLayout musicRv4, @NonNull RelativeLayout musicRv5,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.musicDefaultIv = musicDefaultIv;
    this.musicDefaultRv = musicDefaultRv;
    this.musicIv1 = musicIv1;
    this.musicIv2 = musicIv2;
    this.musicIv3 = musicIv3;
    this.musicIv4 = musicIv4;
    this.musicIv5 = musicIv5;
    this.musicRv1 = musicRv1;
    this.musicRv2 = musicRv2;
    this.musicRv3 = musicRv3;
    this.musicRv4 = musicRv4;
    this.musicRv5 = musicRv5;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller then decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than the parent.
    // Attaching, when requested, is done by the addView below. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_ring_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of checks decides which id is reported when several are missing. All ImageViews
    // are checked before any RelativeLayout, so if both music_rv_2 and music_iv_4 are absent, the
    // block is left at music_iv_4 with id equal to R.id.music_iv_4, and music_rv_2 is never looked
    // up.
    missingId: {
      id = R.id.music_default_iv;
      ImageView musicDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (musicDefaultIv == null) {
        break missingId;
      }

      id = R.id.music_default_rv;
      RelativeLayout musicDefaultRv = ViewBindings.findChildViewById(rootView, id);
      if (musicDefaultRv == null) {
        break missingId;
      }

      id = R.id.music_iv_1;
      ImageView musicIv1 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv1 == null) {
        break missingId;
      }

      id = R.id.music_iv_2;
      ImageView musicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv2 == null) {
        break missingId;
      }

      id = R.id.music_iv_3;
      ImageView musicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv3 == null) {
        break missingId;
      }

      id = R.id.music_iv_4;
      ImageView musicIv4 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv4 == null) {
        break missingId;
      }

      id = R.id.music_iv_5;
      ImageView musicIv5 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv5 == null) {
        break missingId;
      }

      id = R.id.music_rv_1;
      RelativeLayout musicRv1 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv1 == null) {
        break missingId;
      }

      id = R.id.music_rv_2;
      RelativeLayout musicRv2 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv2 == null) {
        break missingId;
      }

      id = R.id.music_rv_3;
      RelativeLayout musicRv3 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv3 == null) {
        break missingId;
      }

      id = R.id.music_rv_4;
      RelativeLayout musicRv4 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv4 == null) {
        break missingId;
      }

      id = R.id.music_rv_5;
      RelativeLayout musicRv5 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv5 == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups return a view. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityRingSettingBinding((ConstraintLayout) rootView, musicDefaultIv,
          musicDefaultRv, musicIv1, musicIv2, musicIv3, musicIv4, musicIv5, musicRv1, musicRv2,
          musicRv3, musicRv4, musicRv5, viewNavigation);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
