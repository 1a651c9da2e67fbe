/*
 * Wraps the activity_play_back_video_multi layout under a RelativeLayout root. bind resolves
 * eighteen child views by ID, in a fixed order, into final fields. Twelve are kept as plain views.
 * Six are sub-trees handed to their own binding classes, so their inner views are reached through
 * those bindings. The inflate overloads only build the tree and route through bind. The first
 * missing ID, at either level, ends binding with an exception.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.video.PlayBackView;

public final class ActivityPlayBackVideoMultiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayBackView backView;

  @NonNull
  public final ImageView landBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  /**
   * Held as a nested binding, not a View: bind checks that the sub-tree's root exists, then hands
   * it to ViewVideoInfoBinding.bind, so the inner views are reached through this object.
   */
  @NonNull
  public final ViewVideoInfoBinding parentInfo;

  @NonNull
  public final RelativeLayout titleLand;

  @NonNull
  public final NavigationView titleView;

  @NonNull
  public final TextView tvLandChannel;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Nested in the same way as parentInfo, through ViewVideoPlaybackBarBinding.
   */
  @NonNull
  public final ViewVideoPlaybackBarBinding videoBar;

  /**
   * The four player fields share one binding type, but each wraps the sub-tree found under a
   * different ID. The same inner field names therefore point to separate views in each of the
   * four.
   */
  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer1;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer2;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer3;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer4;

  /**
   * Private; it takes the already bound nested bindings, not their raw root views, so bind must
   * finish every nested bind before an instance can exist.
   */
  private ActivityPlayBackVideoMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayBackView backView, @NonNull ImageView landBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo, @NonNull LinearLayout llVideo1,
      @NonNull LinearLayout llVideo2, @NonNull ViewVideoInfoBinding parentInfo,
      @NonNull RelativeLayout titleLand, @NonNull NavigationView titleView,
      @NonNull TextView tvLandChannel, @NonNull TextView tvLandTitle, @NonNull TextView tvTime,
      @NonNull ViewVideoPlaybackBarBinding videoBar,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer1,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer2,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer3,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer4) {
    this.rootView = rootView;
    this.backView = backView;
    this.landBack = landBack;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.llVideo1 = llVideo1;
    this.llVideo2 = llVideo2;
    this.parentInfo = parentInfo;
    this.titleLand = titleLand;
    this.titleView = titleView;
    this.tvLandChannel = tvLandChannel;
    this.tvLandTitle = tvLandTitle;
    this.tvTime = tvTime;
    this.videoBar = videoBar;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
    this.videoPlayer4 = videoPlayer4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_back_video_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id holding the ID that was not found.
    // Example: if every view up to llVideo2 is found but R.id.parent_info is absent, the message
    // names parent_info, and no later ID is searched.
    missingId: {
      id = R.id.backView;
      // The type is inferred from the variable; a view with this ID but another class throws
      // ClassCastException here instead of reaching the missing-view report.
      PlayBackView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.land_back;
      ImageView landBack = ViewBindings.findChildViewById(rootView, id);
      if (landBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVideo1;
      LinearLayout llVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo1 == null) {
        break missingId;
      }

      id = R.id.llVideo2;
      LinearLayout llVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo2 == null) {
        break missingId;
      }

      id = R.id.parent_info;
      // Looked up as a plain View because this level only checks that the sub-tree's root exists;
      // its children are checked by the nested binding.
      View parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If ViewVideoInfoBinding.bind throws for one of its own
      // missing children, that error surfaces first, and title_land and later IDs are never
      // searched.
      ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

      id = R.id.title_land;
      RelativeLayout titleLand = ViewBindings.findChildViewById(rootView, id);
      if (titleLand == null) {
        break missingId;
      }

      id = R.id.title_view;
      NavigationView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvLandChannel;
      TextView tvLandChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvLandChannel == null) {
        break missingId;
      }

      id = R.id.tvLandTitle;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoBar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      // Bound at once, in the same way as parentInfo, so problems inside the bar are found before
      // the player sub-trees are looked up.
      ViewVideoPlaybackBarBinding binding_videoBar = ViewVideoPlaybackBarBinding.bind(videoBar);

      id = R.id.videoPlayer1;
      View videoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer1 == null) {
        break missingId;
      }
      // Each player sub-tree is bound separately. An exception from the first one stops binding
      // before videoPlayer2 is even searched.
      ViewVideoPlayerWrapperBinding binding_videoPlayer1 = ViewVideoPlayerWrapperBinding.bind(videoPlayer1);

      id = R.id.videoPlayer2;
      View videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer2 = ViewVideoPlayerWrapperBinding.bind(videoPlayer2);

      id = R.id.videoPlayer3;
      View videoPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer3 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer3 = ViewVideoPlayerWrapperBinding.bind(videoPlayer3);

      id = R.id.videoPlayer4;
      View videoPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer4 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer4 = ViewVideoPlayerWrapperBinding.bind(videoPlayer4);

      // All eighteen lookups and six nested binds succeeded. The cast requires a RelativeLayout
      // root and throws ClassCastException otherwise.
      return new ActivityPlayBackVideoMultiBinding((RelativeLayout) rootView, backView, landBack,
          llBottom, llTop, llVideo, llVideo1, llVideo2, binding_parentInfo, titleLand, titleView,
          tvLandChannel, tvLandTitle, tvTime, binding_videoBar, binding_videoPlayer1,
          binding_videoPlayer2, binding_videoPlayer3, binding_videoPlayer4);
    }
    // id still holds the outer ID that failed. Failures inside nested bindings never reach this
    // line, because they throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
