/*
 * Gives typed access to the children of the view_video_back_date layout, whose root must be a
 * VideoBackDateView. The inflate methods build the layout and pass its root to bind. bind looks up
 * seven children in field order and also records the root itself as dateView. Any missing child
 * stops binding with an exception that names its id, so each public field is set once a binding
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.VideoBackDateView;

public final class ViewVideoBackDateBinding implements ViewBinding {
  @NonNull
  private final VideoBackDateView rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView date;

  @NonNull
  public final VideoBackDateView dateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout topData;

  private ViewVideoBackDateBinding(@NonNull VideoBackDateView rootView,
      @NonNull LinearLayout bottom, @NonNull TextView date, @NonNull VideoBackDateView dateView,
      @NonNull ImageView imageView, @NonNull ImageView left, @NonNull RecyclerView recyclerView,
      @NonNull ImageView right, @NonNull RelativeLayout topData) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.date = date;
    this.dateView = dateView;
    this.imageView = imageView;
    this.left = left;
    this.recyclerView = recyclerView;
    this.right = right;
    this.topData = topData;
  }

  @Override
  @NonNull
  public VideoBackDateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBackDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the block. If several are
      // absent, only the first one is reported, so reordering these steps changes which error a
      // broken layout produces.
      id = com.huawei.ads.R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // dateView is the root itself, cast to its type, so it and getRoot() return the same object.
      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException even when later children are also missing.
      VideoBackDateView dateView = (VideoBackDateView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.huawei.ads.R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.huawei.ads.R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.topData;
      RelativeLayout topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again for the private
      // field, which matches dateView.
      return new ViewVideoBackDateBinding((VideoBackDateView) rootView, bottom, date, dateView,
          imageView, left, recyclerView, right, topData);
    }
    // The id left over from the failed step is turned into its resource name for the message. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoBackDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBackDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only on request, so bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.view_video_back_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
