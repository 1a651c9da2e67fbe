/*
 * Gives typed access to seven children of the view_video_info layout, whose root must be a
 * VideoInfoView. The inflate methods build the layout, and bind finds each child by id, in field
 * order. bind then records the root as both rootView and videoInfo. A missing child ends binding
 * with an exception naming the first id not found, so a returned binding has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.MyLoadView;
import com.valrevan.gps.widget.video.VideoInfoView;

public final class ViewVideoInfoBinding implements ViewBinding {
  @NonNull
  private final VideoInfoView rootView;

  @NonNull
  public final Button btBm;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llVideoBottom;

  @NonNull
  public final LinearLayout llVideoTop;

  @NonNull
  public final MyLoadView loadView;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final VideoInfoView videoInfo;

  private ViewVideoInfoBinding(@NonNull VideoInfoView rootView, @NonNull Button btBm,
      @NonNull ImageView ivTop, @NonNull LinearLayout llVideoBottom,
      @NonNull LinearLayout llVideoTop, @NonNull MyLoadView loadView, @NonNull TextView tvBm,
      @NonNull TextView tvTop, @NonNull VideoInfoView videoInfo) {
    this.rootView = rootView;
    this.btBm = btBm;
    this.ivTop = ivTop;
    this.llVideoBottom = llVideoBottom;
    this.llVideoTop = llVideoTop;
    this.loadView = loadView;
    this.tvBm = tvBm;
    this.tvTop = tvTop;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public VideoInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control leaves this labelled block with id still set to that
    // view's id. The error path below relies on that.
    missingId: {
      id = R.id.btBm;
      Button btBm = ViewBindings.findChildViewById(rootView, id);
      if (btBm == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llVideoBottom;
      LinearLayout llVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBottom == null) {
        break missingId;
      }

      id = R.id.llVideoTop;
      LinearLayout llVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTop == null) {
        break missingId;
      }

      id = R.id.loadView;
      MyLoadView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tvBm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // videoInfo is the root under a second name, not a child lookup. It and getRoot() are the
      // same object. The cast comes after all seven lookups, so it can fail only on an otherwise
      // complete layout.
      VideoInfoView videoInfo = (VideoInfoView) rootView;

      // The root is cast again for the private field, matching videoInfo.
      return new ViewVideoInfoBinding((VideoInfoView) rootView, btBm, ivTop, llVideoBottom,
          llVideoTop, loadView, tvBm, tvTop, videoInfo);
    }
    // The numeric id is mapped back to its resource name for the message. A missing child surfaces
    // as NullPointerException here, not later at a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested. The add happens
    // separately, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
