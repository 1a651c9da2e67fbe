/*
 * Connects the fragment_contact_emergency layout to twelve typed, non-null fields. inflate builds
 * the view tree and passes its root to bind. bind searches that root for each required id in turn,
 * and once all twelve are found it hands them to the private constructor. Several fields use view
 * classes from the app's widget package, so each lookup is also checked against the declared type
 * when it is assigned. A binding object therefore exists only when the layout holds every expected
 * view with a matching type.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class FragmentContactEmergencyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so callers can show or hide that set together through this one field.
   */
  @NonNull
  public final Group groupSetting;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final TextView tvContactSetting;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundCornerTextView tvNote;

  @NonNull
  public final RoundCornerView viewIdentity;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private so the only path to an instance is bind, which has already checked each of the twelve
   * views for null.
   */
  private FragmentContactEmergencyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Group groupSetting, @NonNull ImageView ivCancel, @NonNull ImageView ivCreate,
      @NonNull TextView tvContactCount, @NonNull TextView tvContactSetting,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDesc,
      @NonNull RoundCornerTextView tvNote, @NonNull RoundCornerView viewIdentity,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.groupSetting = groupSetting;
    this.ivCancel = ivCancel;
    this.ivCreate = ivCreate;
    this.tvContactCount = tvContactCount;
    this.tvContactSetting = tvContactSetting;
    this.tvContactTitle = tvContactTitle;
    this.tvDesc = tvDesc;
    this.tvNote = tvNote;
    this.viewIdentity = viewIdentity;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container
    // and is not in any view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root itself instead of parent,
    // which is what bind must receive and cast.
    View root = inflater.inflate(R.layout.fragment_contact_emergency, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactEmergencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The id is assigned before each search, so a break leaves it holding the first missing view's
    // id. Searches follow field order, so if both iv_cancel and tv_desc are absent, only iv_cancel
    // appears in the error.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.group_setting;
      // The lookup's return type is taken from the variable, so a view with this id that is not a
      // Group fails with ClassCastException here rather than returning null.
      Group groupSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupSetting == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.tv_contact_count;
      TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tv_contact_setting;
      TextView tvContactSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSetting == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_note;
      RoundCornerTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.view_identity;
      RoundCornerView viewIdentity = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentity == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentContactEmergencyBinding((ConstraintLayout) rootView, btnDone, groupSetting,
          ivCancel, ivCreate, tvContactCount, tvContactSetting, tvContactTitle, tvDesc, tvNote,
          viewIdentity, viewNavigation, viewRecycler);
    }
    // Turns the stored int id into a name such as <package>:id/view_identity, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
