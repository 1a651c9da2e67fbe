/*
 * Binds the fragment_message_box layout, a RecyclerView inside a SmartRefreshLayout area, a
 * create-scene text and a navigation bar, to typed fields. inflate builds the view tree and passes
 * its root to bind. bind checks the four required children in order and either returns a complete
 * instance or throws for the first id it cannot find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentMessageBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list and the pull-to-refresh container are exposed separately. Callers set the adapter on
   * recyclerView and refresh listeners on refreshLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCreateScene;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentMessageBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCreateScene, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCreateScene = tvCreateScene;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; attaching happens only through addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the camelCase ids recyclerView and refreshLayout. Renaming either in the
      // XML changes the R.id constant that these lookups depend on.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The message-home binding looks up its refresh container under refresh_layout, a different
      // id, so the two layouts' ids for this field cannot be unified without changing one of the
      // bindings.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_scene;
      TextView tvCreateScene = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateScene == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // This is reached only when all four lookups are non-null; the root must be a
      // ConstraintLayout for the cast.
      return new FragmentMessageBoxBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          tvCreateScene, viewNavigation);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
