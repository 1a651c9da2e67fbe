/*
 * Binds the view_track layout, whose root is a FrameLayout, to 27 named children. These are two
 * ConstraintLayout containers, a Guideline and an ImageView. There is also a LinearLayout, a plain
 * View and a TextView for each day suffix from mon to sun, plus the tv_title and tv_track text
 * views. bind resolves the children one by one in alphabetical order of field name and stops at
 * the first missing one; inflate builds the tree and then calls bind. Callers reach the children
 * through the public final fields, and the class holds no other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewTrackBinding implements ViewBinding {
  /**
   * Unlike the remote-command bindings, the root here is a FrameLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearFri;

  @NonNull
  public final LinearLayout linearMon;

  @NonNull
  public final LinearLayout linearSat;

  @NonNull
  public final LinearLayout linearSun;

  @NonNull
  public final LinearLayout linearThu;

  @NonNull
  public final LinearLayout linearTue;

  @NonNull
  public final LinearLayout linearWed;

  /**
   * A Guideline is a View too, so it is found by the same child lookup as the visible widgets.
   */
  @NonNull
  public final Guideline percent50;

  /**
   * Declared as plain View, so a widget of any class under progress_fri satisfies the lookup;
   * callers get only View methods without casting.
   */
  @NonNull
  public final View progressFri;

  @NonNull
  public final View progressMon;

  @NonNull
  public final View progressSat;

  @NonNull
  public final View progressSun;

  @NonNull
  public final View progressThu;

  @NonNull
  public final View progressTue;

  @NonNull
  public final View progressWed;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final ImageView viewLock;

  /**
   * Lookups search every depth below the root, so fields may point into nested containers such as
   * this one as well as at direct children of the FrameLayout.
   */
  @NonNull
  public final ConstraintLayout viewTrack;

  @NonNull
  public final ConstraintLayout viewWeekly;

  /**
   * Takes all 27 children in field order; it is private so that only bind, after every lookup has
   * passed, can create an instance.
   */
  private ViewTrackBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearFri,
      @NonNull LinearLayout linearMon, @NonNull LinearLayout linearSat,
      @NonNull LinearLayout linearSun, @NonNull LinearLayout linearThu,
      @NonNull LinearLayout linearTue, @NonNull LinearLayout linearWed,
      @NonNull Guideline percent50, @NonNull View progressFri, @NonNull View progressMon,
      @NonNull View progressSat, @NonNull View progressSun, @NonNull View progressThu,
      @NonNull View progressTue, @NonNull View progressWed, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvSat, @NonNull TextView tvSun,
      @NonNull TextView tvThu, @NonNull TextView tvTitle, @NonNull TextView tvTrack,
      @NonNull TextView tvTue, @NonNull TextView tvWed, @NonNull ImageView viewLock,
      @NonNull ConstraintLayout viewTrack, @NonNull ConstraintLayout viewWeekly) {
    this.rootView = rootView;
    this.linearFri = linearFri;
    this.linearMon = linearMon;
    this.linearSat = linearSat;
    this.linearSun = linearSun;
    this.linearThu = linearThu;
    this.linearTue = linearTue;
    this.linearWed = linearWed;
    this.percent50 = percent50;
    this.progressFri = progressFri;
    this.progressMon = progressMon;
    this.progressSat = progressSat;
    this.progressSun = progressSun;
    this.progressThu = progressThu;
    this.progressTue = progressTue;
    this.progressWed = progressWed;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTitle = tvTitle;
    this.tvTrack = tvTrack;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.viewLock = viewLock;
    this.viewTrack = viewTrack;
    this.viewWeekly = viewWeekly;
  }

  /**
   * Returns the same FrameLayout given to bind, so adding it to a hierarchy brings all 27 bound
   * children with it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the FrameLayout root gets no parent-derived layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent non-null and attachToParent false, parent only supplies the root's layout params;
   * with attachToParent true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static ViewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a rootView that is a FrameLayout containing every id below; the cast at the end happens
   * only after all 27 lookups succeed.
   */
  @NonNull
  public static ViewTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for error reporting: if tv_mon and view_lock are both absent, tv_mon is
      // checked first and is the id named in the exception.
      id = R.id.linear_fri;
      LinearLayout linearFri = ViewBindings.findChildViewById(rootView, id);
      if (linearFri == null) {
        break missingId;
      }

      id = R.id.linear_mon;
      LinearLayout linearMon = ViewBindings.findChildViewById(rootView, id);
      if (linearMon == null) {
        break missingId;
      }

      id = R.id.linear_sat;
      LinearLayout linearSat = ViewBindings.findChildViewById(rootView, id);
      if (linearSat == null) {
        break missingId;
      }

      id = R.id.linear_sun;
      LinearLayout linearSun = ViewBindings.findChildViewById(rootView, id);
      if (linearSun == null) {
        break missingId;
      }

      id = R.id.linear_thu;
      LinearLayout linearThu = ViewBindings.findChildViewById(rootView, id);
      if (linearThu == null) {
        break missingId;
      }

      id = R.id.linear_tue;
      LinearLayout linearTue = ViewBindings.findChildViewById(rootView, id);
      if (linearTue == null) {
        break missingId;
      }

      id = R.id.linear_wed;
      LinearLayout linearWed = ViewBindings.findChildViewById(rootView, id);
      if (linearWed == null) {
        break missingId;
      }

      // The id percent_50 maps to field percent50; field names drop the underscores and capitalise
      // the following letter, as linear_fri becomes linearFri.
      id = R.id.percent_50;
      Guideline percent50 = ViewBindings.findChildViewById(rootView, id);
      if (percent50 == null) {
        break missingId;
      }

      id = R.id.progress_fri;
      View progressFri = ViewBindings.findChildViewById(rootView, id);
      if (progressFri == null) {
        break missingId;
      }

      id = R.id.progress_mon;
      View progressMon = ViewBindings.findChildViewById(rootView, id);
      if (progressMon == null) {
        break missingId;
      }

      id = R.id.progress_sat;
      View progressSat = ViewBindings.findChildViewById(rootView, id);
      if (progressSat == null) {
        break missingId;
      }

      id = R.id.progress_sun;
      View progressSun = ViewBindings.findChildViewById(rootView, id);
      if (progressSun == null) {
        break missingId;
      }

      id = R.id.progress_thu;
      View progressThu = ViewBindings.findChildViewById(rootView, id);
      if (progressThu == null) {
        break missingId;
      }

      id = R.id.progress_tue;
      View progressTue = ViewBindings.findChildViewById(rootView, id);
      if (progressTue == null) {
        break missingId;
      }

      id = R.id.progress_wed;
      View progressWed = ViewBindings.findChildViewById(rootView, id);
      if (progressWed == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title and tv_track are checked between tv_thu and tv_tue because the checks follow the
      // alphabetical order of the field names.
      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // view_lock is assigned to an ImageView, so a view with that id of another class fails on
      // the cast with ClassCastException instead of the missing-view message.
      id = R.id.view_lock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.view_track;
      ConstraintLayout viewTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTrack == null) {
        break missingId;
      }

      // Last of the 27 checks; passing it means every value handed to the constructor is non-null.
      id = R.id.view_weekly;
      ConstraintLayout viewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekly == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the given root is another type, even
      // though all children were found.
      return new ViewTrackBinding((FrameLayout) rootView, linearFri, linearMon, linearSat,
          linearSun, linearThu, linearTue, linearWed, percent50, progressFri, progressMon,
          progressSat, progressSun, progressThu, progressTue, progressWed, tvFri, tvMon, tvSat,
          tvSun, tvThu, tvTitle, tvTrack, tvTue, tvWed, viewLock, viewTrack, viewWeekly);
    }
    // Example message: "Missing required view with ID: com.valrevan.gps:id/view_weekly".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
