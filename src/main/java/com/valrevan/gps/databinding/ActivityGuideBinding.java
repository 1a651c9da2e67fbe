/*
 * Inflates or wraps activity_guide and exposes a Banner, a button, five radio buttons, two text
 * views and a RadioGroup as final fields. The layout and all ids but one are named through
 * com.valrevan.gps.R in full, because the plain R in this file is an imported class. inflate
 * builds the tree and hands it to bind, which checks the ten children in order and builds the
 * binding only when all are present. Otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.client.android.R;

import com.youth.banner.Banner;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnJump;

  /**
   * The binding only holds references: it checks that each of dot0 to dot4 exists somewhere under
   * the root, not that they sit inside viewDot.
   */
  @NonNull
  public final RadioButton dot0;

  @NonNull
  public final RadioButton dot1;

  @NonNull
  public final RadioButton dot2;

  @NonNull
  public final RadioButton dot3;

  @NonNull
  public final RadioButton dot4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RadioGroup viewDot;

  /**
   * Private; bind is the only caller and passes each found view straight through.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnJump, @NonNull RadioButton dot0, @NonNull RadioButton dot1,
      @NonNull RadioButton dot2, @NonNull RadioButton dot3, @NonNull RadioButton dot4,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull RadioGroup viewDot) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnJump = btnJump;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is spelled with the full package because the plain R here does not refer to
    // the app's resource class.
    View root = inflater.inflate(com.valrevan.gps.R.layout.activity_guide, parent, false);
    // A true attachToParent with a null parent throws at addView, since parent is not checked
    // first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // R here is the imported class, so the banner id is taken from it, while every later lookup
      // names com.valrevan.gps.R in full. Changing the import changes which id this line searches
      // for.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // From here on each lookup uses the app's R; if banner was found but btn_jump is missing, id
      // holds com.valrevan.gps.R.id.btn_jump at exit and that name goes in the message.
      id = com.valrevan.gps.R.id.btn_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.dot0;
      RadioButton dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.dot1;
      RadioButton dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.dot2;
      RadioButton dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.dot3;
      RadioButton dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.dot4;
      RadioButton dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.valrevan.gps.R.id.view_dot;
      RadioGroup viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Ten non-null views have been gathered by this point; the cast needs a ConstraintLayout
      // root.
      return new ActivityGuideBinding((ConstraintLayout) rootView, banner, btnJump, dot0, dot1,
          dot2, dot3, dot4, tv1, tv2, viewDot);
    }
    // getResourceName reads the name from rootView's resources, so the banner id must also resolve
    // there for the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
