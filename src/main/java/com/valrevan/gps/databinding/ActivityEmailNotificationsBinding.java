/*
 * Binds the activity_email_notifications layout, rooted in a LinearLayout, to an add button, a
 * navigation bar and two recyclers, plus a main reference. Unlike the other fields, main is not
 * looked up: it is the root itself. inflate builds the tree and passes the root to bind. bind
 * checks the four child ids in order and throws, naming the first missing one, before any holder
 * is built.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityEmailNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddEmail;

  /**
   * The same object as the one getRoot returns, exposed under a second name.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NavigationView navTitle;

  @NonNull
  public final RecyclerView rvGroupEmails;

  @NonNull
  public final RecyclerView rvOtherEmails;

  /**
   * Receives the root twice, once as rootView and once as main. Both arguments come from the same
   * cast in bind.
   */
  private ActivityEmailNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddEmail, @NonNull LinearLayout main, @NonNull NavigationView navTitle,
      @NonNull RecyclerView rvGroupEmails, @NonNull RecyclerView rvOtherEmails) {
    this.rootView = rootView;
    this.btnAddEmail = btnAddEmail;
    this.main = main;
    this.navTitle = navTitle;
    this.rvGroupEmails = rvGroupEmails;
    this.rvOtherEmails = rvOtherEmails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts.
    // Attaching is done separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_email_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_add_email;
      Button btnAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmail == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById looks only below the root and so could never
      // return the root. This step cannot take the missing-view path, but the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nav_title;
      NavigationView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.rv_group_emails;
      // Both recyclers are required. If rv_group_emails is missing, rv_other_emails is never
      // examined.
      RecyclerView rvGroupEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupEmails == null) {
        break missingId;
      }

      id = R.id.rv_other_emails;
      RecyclerView rvOtherEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherEmails == null) {
        break missingId;
      }

      // Reached only when btn_add_email, nav_title and both recyclers are all found.
      return new ActivityEmailNotificationsBinding((LinearLayout) rootView, btnAddEmail, main,
          navTitle, rvGroupEmails, rvOtherEmails);
    }
    // Example: if every id except rv_other_emails resolves, the block exits with id equal to
    // R.id.rv_other_emails, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
