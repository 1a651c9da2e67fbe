/*
 * Holds typed references to the nine child views of the activity_setting_base layout under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind, which finds each
 * view by id beneath the root, stops at the first missing one and throws, and otherwise builds the
 * instance through the private constructor. Because every field is final and set once, a binding
 * stays tied to the tree it was built from; inflating again gives a new tree and a new binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivitySettingBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvPsw;

  @NonNull
  public final RelativeLayout viewAbout;

  @NonNull
  public final RelativeLayout viewLan;

  @NonNull
  public final RelativeLayout viewLoginOut;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewPersonInfo;

  @NonNull
  public final RelativeLayout viewPsw;

  @NonNull
  public final RelativeLayout viewShareInfo;

  private ActivitySettingBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLan,
      @NonNull TextView tvPsw, @NonNull RelativeLayout viewAbout, @NonNull RelativeLayout viewLan,
      @NonNull RelativeLayout viewLoginOut, @NonNull NavigationView viewNavigation,
      @NonNull RelativeLayout viewPersonInfo, @NonNull RelativeLayout viewPsw,
      @NonNull RelativeLayout viewShareInfo) {
    this.rootView = rootView;
    this.tvLan = tvLan;
    this.tvPsw = tvPsw;
    this.viewAbout = viewAbout;
    this.viewLan = viewLan;
    this.viewLoginOut = viewLoginOut;
    this.viewNavigation = viewNavigation;
    this.viewPersonInfo = viewPersonInfo;
    this.viewPsw = viewPsw;
    this.viewShareInfo = viewShareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's root. Attaching is
    // left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps to the error path
    // with id naming the view not found.
    missingId: {
      id = R.id.tvLan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tvPsw;
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.view_about;
      RelativeLayout viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_lan;
      RelativeLayout viewLan = ViewBindings.findChildViewById(rootView, id);
      if (viewLan == null) {
        break missingId;
      }

      id = R.id.view_loginOut;
      RelativeLayout viewLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginOut == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The id view_persionInfo is spelled differently from the field it fills. The lookup must
      // use the id exactly as the layout declares it.
      id = R.id.view_persionInfo;
      RelativeLayout viewPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonInfo == null) {
        break missingId;
      }

      id = R.id.view_psw;
      RelativeLayout viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      id = R.id.view_shareInfo;
      RelativeLayout viewShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShareInfo == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. A root that is not a LinearLayout fails
      // the cast here.
      return new ActivitySettingBaseBinding((LinearLayout) rootView, tvLan, tvPsw, viewAbout,
          viewLan, viewLoginOut, viewNavigation, viewPersonInfo, viewPsw, viewShareInfo);
    }
    // Example: with tvLan and tvPsw present but view_about absent, id is R.id.view_about and the
    // exception names it, with the checks for later views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
