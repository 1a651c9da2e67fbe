/*
 * Wraps the view_weekly layout and exposes twenty-three required child views as typed fields.
 * These are fl_lock, one linear, one progress and one tv view for each suffix mon through sun, and
 * tv_title. Both inflate overloads hand the inflated root to bind. bind looks the children up in a
 * fixed order and builds the holder only when all of them exist; the first missing one aborts it
 * with an exception naming that id. An instance therefore always carries a full set of non-null
 * views that never change after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewWeeklyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout, the type bind casts the layout root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FrameLayout, so the view under fl_lock must be one or the lookup's assignment fails at
   * runtime.
   */
  @NonNull
  public final FrameLayout flLock;

  /**
   * The seven linear fields share one type and differ only by suffix; bind finds them in
   * alphabetical suffix order, not weekday order.
   */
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
   * The progress fields are plain View, so bind accepts any view class under these ids. Callers
   * must cast them to use anything beyond View methods.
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

  /**
   * Eight TextView fields: seven carry a day suffix and tvTitle is separate. All of them are
   * looked up last in bind.
   */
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
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  /**
   * Private, so the only path to an instance is bind after all twenty-three lookups succeed. The
   * argument order matches the field groups: frame, linears, progress views, then texts.
   */
  private ViewWeeklyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLock,
      @NonNull LinearLayout linearFri, @NonNull LinearLayout linearMon,
      @NonNull LinearLayout linearSat, @NonNull LinearLayout linearSun,
      @NonNull LinearLayout linearThu, @NonNull LinearLayout linearTue,
      @NonNull LinearLayout linearWed, @NonNull View progressFri, @NonNull View progressMon,
      @NonNull View progressSat, @NonNull View progressSun, @NonNull View progressThu,
      @NonNull View progressTue, @NonNull View progressWed, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvSat, @NonNull TextView tvSun,
      @NonNull TextView tvThu, @NonNull TextView tvTitle, @NonNull TextView tvTue,
      @NonNull TextView tvWed) {
    this.rootView = rootView;
    this.flLock = flLock;
    this.linearFri = linearFri;
    this.linearMon = linearMon;
    this.linearSat = linearSat;
    this.linearSun = linearSun;
    this.linearThu = linearThu;
    this.linearTue = linearTue;
    this.linearWed = linearWed;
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
    this.tvTue = tvTue;
    this.tvWed = tvWed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is attached nowhere; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching. LayoutInflater would otherwise return the
    // parent, but bind needs the layout root. A parent, if given, still sets the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_weekly, parent, false);
    if (attachToParent) {
      // Reaching here needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeeklyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // fl_lock is checked first, so its absence is reported even if every other child is also
      // missing.
      id = R.id.fl_lock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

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

      // The progress ids are checked only after all seven linear ids have been found. A layout
      // missing both linear_sun and progress_mon therefore reports linear_sun.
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

      // The text ids come last. A layout missing only tv_wed runs all twenty-two earlier lookups
      // before failing here.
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

      // tv_title sits between tv_thu and tv_tue because the order is alphabetical by id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout. This check comes only
      // after every child lookup has passed.
      return new ViewWeeklyBinding((ConstraintLayout) rootView, flLock, linearFri, linearMon,
          linearSat, linearSun, linearThu, linearTue, linearWed, progressFri, progressMon,
          progressSat, progressSun, progressThu, progressTue, progressWed, tvFri, tvMon, tvSat,
          tvSun, tvThu, tvTitle, tvTue, tvWed);
    }
    // id holds the failed lookup; getResourceName gives its package:id/name form, so a missing
    // progress_sat yields a message ending in id/progress_sat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
