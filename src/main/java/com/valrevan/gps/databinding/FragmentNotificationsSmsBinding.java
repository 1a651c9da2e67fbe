/*
 * Wraps the fragment_notifications_sms layout in typed, final view references. Either inflate
 * overload expands the layout and passes its root to bind, which finds a navigation view, a quota
 * text view and a RecyclerView by ID and stores them with the LinearLayout root. The constructor
 * is private, so the static methods are the only way to get an instance, and bind throws rather
 * than return a binding with a view missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentNotificationsSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navTitle;

  @NonNull
  public final TextView tvSmsQuota;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentNotificationsSmsBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView navTitle, @NonNull TextView tvSmsQuota,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.tvSmsQuota = tvSmsQuota;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that parent only supplies layout parameters for the root,
    // and adding is done once below; with attachToParent true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSmsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a break leaves it unchanged, so after the block it names
    // the first required view that was not found; lookups run in the order nav_title,
    // tv_sms_quota, view_recycler.
    missingId: {
      id = R.id.nav_title;
      NavigationView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_quota;
      TextView tvSmsQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsQuota == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentNotificationsSmsBinding((LinearLayout) rootView, navTitle, tvSmsQuota,
          viewRecycler);
    }
    // getResourceName returns a name of the form package:id/entry, so a layout without the quota
    // view produces a message ending in id/tv_sms_quota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
