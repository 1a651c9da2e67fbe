/*
 * Holds typed references to the thirteen required views of the fragment_live layout, among them an
 * EditText, a TextClock, several text views, a click target, a navigation bar and a RecyclerView.
 * The inflate methods produce the view tree and send its root through bind. bind resolves the IDs
 * one after another and aborts with an exception naming the first absent view. Only when every
 * lookup succeeds does the private constructor store the references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivBg;

  /**
   * timeClock is a TextClock, a TextView subclass. A plain TextView declared with this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final RoundCornerTextView tvTips;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * viewClick is typed as plain View, so any view class with this ID satisfies the cast in bind.
   */
  @NonNull
  public final View viewClick;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtMessage,
      @NonNull ImageView ivBg, @NonNull TextClock timeClock, @NonNull TextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvMessage, @NonNull TextView tvSignTitle,
      @NonNull TextView tvSwitch, @NonNull RoundCornerTextView tvTips,
      @NonNull TextView tvWordNumber, @NonNull View viewClick,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.ivBg = ivBg;
    this.timeClock = timeClock;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvSignTitle = tvSignTitle;
    this.tvSwitch = tvSwitch;
    this.tvTips = tvTips;
    this.tvWordNumber = tvWordNumber;
    this.viewClick = viewClick;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root carries no container layout params, and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root. A non-null parent still
    // supplies layout params, and addView does any attaching. That needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block. Because id is set before each lookup, it
    // identifies the missing view, for example R.id.tv_tips if the first nine views were found but
    // that one was not.
    missingId: {
      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, R.id.edt_message);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.time_clock;
      // The result is cast to the declared type, so a view with this ID but an unrelated class
      // throws ClassCastException rather than the missing-view exception.
      TextClock timeClock = ViewBindings.findChildViewById(rootView, R.id.time_clock);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sign_title);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, R.id.tv_switch);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RoundCornerTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, R.id.tv_word_number);
      if (tvWordNumber == null) {
        break missingId;
      }

      id = R.id.view_click;
      // Assigned to View, so only the presence of this ID is checked, not its class.
      View viewClick = ViewBindings.findChildViewById(rootView, R.id.view_click);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      // No adapter is set here. The code using this binding must supply any list content.
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, R.id.view_recycler);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups have succeeded. A
      // root of another type throws ClassCastException here.
      return new FragmentLiveBinding((ConstraintLayout) rootView, edtMessage, ivBg, timeClock,
          tvContent, tvDesc, tvMessage, tvSignTitle, tvSwitch, tvTips, tvWordNumber, viewClick,
          viewNavigation, viewRecycler);
    }
    // getResourceName converts the ID left in id into its resource name, so the exception text
    // shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
