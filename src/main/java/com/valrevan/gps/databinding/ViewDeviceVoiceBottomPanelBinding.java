/*
 * Binds a layout with a LinearLayoutCompat root to three TextView children. Each inflate overload
 * inflates the tree and delegates to bind. bind looks up the three ids in order and throws on the
 * first one that is absent, so a returned binding has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewDeviceVoiceBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  /**
   * Private, so the only route to an instance is bind with all three views already found.
   */
  private ViewDeviceVoiceBottomPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceVoiceBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceVoiceBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The add below is done only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_voice_bottom_panel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceVoiceBottomPanelBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayoutCompat.
      return new ViewDeviceVoiceBottomPanelBinding((LinearLayoutCompat) rootView, tvItem1, tvItem2,
          tvItem3);
    }
    // id is whichever lookup failed. For example, with tv_item1 present and tv_item2 absent, the
    // message names tv_item2 and tv_item3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
