/*
 * Binds the speech-recording layout, with three buttons, a chronometer, several containers and
 * images, the app's ProgressBarView and three text views, to typed fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up all sixteen children in a fixed
 * order and constructs the binding only when every one is found. The first absent ID ends the
 * search with an exception naming it, so a returned binding never holds a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ProgressBarView;

public final class ViewRecordSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Chronometer chronometer;

  /**
   * A ConstraintLayout nested inside the root. Unlike rootView, it is obtained by ID lookup, not
   * by casting the root.
   */
  @NonNull
  public final ConstraintLayout clRecording;

  /**
   * The generic lookup casts at assignment, so the element carrying edt_tts must be a
   * RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout edtTts;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRecordingAnimation;

  @NonNull
  public final ImageView ivRecordingBottom;

  @NonNull
  public final ImageView ivRecordingDb;

  /**
   * The app's own view class; the element with record_progress_bar must be a ProgressBarView or a
   * subclass of it.
   */
  @NonNull
  public final ProgressBarView recordProgressBar;

  @NonNull
  public final RelativeLayout rlPlaying;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes all sixteen views in this order. Several parameters share a type, such as the four
   * ImageViews, so a swapped pair would compile and wire fields to the wrong views.
   */
  private ViewRecordSpeechBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReset, @NonNull Button btnSend, @NonNull Chronometer chronometer,
      @NonNull ConstraintLayout clRecording, @NonNull RelativeLayout edtTts,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRecordingAnimation, @NonNull ImageView ivRecordingBottom,
      @NonNull ImageView ivRecordingDb, @NonNull ProgressBarView recordProgressBar,
      @NonNull RelativeLayout rlPlaying, @NonNull TextView tvExplain, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSend = btnSend;
    this.chronometer = chronometer;
    this.clRecording = clRecording;
    this.edtTts = edtTts;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.ivRecordingAnimation = ivRecordingAnimation;
    this.ivRecordingBottom = ivRecordingBottom;
    this.ivRecordingDb = ivRecordingDb;
    this.recordProgressBar = recordProgressBar;
    this.rlPlaying = rlPlaying;
    this.tvExplain = tvExplain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; parent is used only for the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_record_speech, parent, false);
    // Attaching here needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordSpeechBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    // Every break jumps past this block to the exception code, with id holding the ID just
    // searched for.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // This is the only ID here taken from an R class outside the app's package, so the layout's
      // chronometer element must carry that library ID. If it is absent, getResourceName reports
      // it under that library's package instead of the app's.
      id = com.huawei.ads.R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.edt_tts;
      RelativeLayout edtTts = ViewBindings.findChildViewById(rootView, id);
      if (edtTts == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_recording_animation;
      ImageView ivRecordingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingAnimation == null) {
        break missingId;
      }

      id = R.id.iv_recording_bottom;
      ImageView ivRecordingBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingBottom == null) {
        break missingId;
      }

      id = R.id.iv_recording_db;
      ImageView ivRecordingDb = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingDb == null) {
        break missingId;
      }

      id = R.id.record_progress_bar;
      ProgressBarView recordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_playing;
      RelativeLayout rlPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaying == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked last: a layout missing only tv_title passes fifteen lookups before failing, and
      // the message ends in id/tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast follows all sixteen lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ViewRecordSpeechBinding((ConstraintLayout) rootView, btnCancel, btnReset, btnSend,
          chronometer, clRecording, edtTts, flIcon, ivIcon, ivRecordingAnimation, ivRecordingBottom,
          ivRecordingDb, recordProgressBar, rlPlaying, tvExplain, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout lacking any of these IDs crashes bind or
    // inflate at runtime unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
