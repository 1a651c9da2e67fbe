/*
 * Binds the dialog_alarm_command layout so a dialog can reach its action and cancel buttons, icon,
 * four text views, prompt view and inner ConstraintLayout through typed fields. The inflate
 * overloads inflate the layout and then call bind. bind resolves the nine ids in a fixed order and
 * throws on the first absent one. The result keeps only final references to the views it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RemoteCommandPromptView;

/**
 * A built instance always has all nine public fields set, because bind returns only after every
 * lookup succeeds.
 */
public final class DialogAlarmCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescribeOne;

  @NonNull
  public final TextView tvDescribeTwo;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RemoteCommandPromptView viewPrompt;

  /**
   * A nested ConstraintLayout distinct from the root; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout viewRemote;

  /**
   * Stores references only, and is reachable solely through bind.
   */
  private DialogAlarmCommandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull ImageView ivIcon, @NonNull TextView tvDescribeOne,
      @NonNull TextView tvDescribeTwo, @NonNull TextView tvSwitch, @NonNull TextView tvTitle,
      @NonNull RemoteCommandPromptView viewPrompt, @NonNull ConstraintLayout viewRemote) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.ivIcon = ivIcon;
    this.tvDescribeOne = tvDescribeOne;
    this.tvDescribeTwo = tvDescribeTwo;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.viewPrompt = viewPrompt;
    this.viewRemote = viewRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout because bind casts the passed view to that class.
    return rootView;
  }

  @NonNull
  public static DialogAlarmCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // For a root with no container. Any layout params must then come from whoever adds the view
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params and the returned view stays this layout's
    // root.
    View root = inflater.inflate(R.layout.dialog_alarm_command, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmCommandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: btn_action is reported ahead of any later missing id.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe_one;
      TextView tvDescribeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeOne == null) {
        break missingId;
      }

      id = R.id.tv_describe_two;
      TextView tvDescribeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTwo == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_prompt;
      RemoteCommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      // view_remote is checked last, so it is named only when all eight earlier ids were found.
      id = R.id.view_remote;
      ConstraintLayout viewRemote = ViewBindings.findChildViewById(rootView, id);
      if (viewRemote == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws a ClassCastException.
      return new DialogAlarmCommandBinding((ConstraintLayout) rootView, btnAction, btnCancel, ivIcon,
          tvDescribeOne, tvDescribeTwo, tvSwitch, tvTitle, viewPrompt, viewRemote);
    }
    // Gives the full resource name, e.g. "com.valrevan.gps:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
