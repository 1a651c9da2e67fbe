/*
 * Binds the layout_agree_ment layout: a ConstraintLayout root with the btn_agree button and the
 * tv_agree and tv_tips text views. The inflate overloads always pass the new root to bind, which
 * looks the three children up in that order. bind throws a NullPointerException naming the first
 * id it cannot find, so a returned binding never holds a null view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutAgreeMentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTips;

  private LayoutAgreeMentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView tvAgree, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvAgree = tvAgree;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreeMentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // applied until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeMentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens here at most once. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_agree_ment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeMentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if only tv_agree is absent,
    // id equals R.id.tv_agree when control reaches the throw.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Succeeds only if all three lookups found a view and the root really is a ConstraintLayout;
      // otherwise the cast throws ClassCastException.
      return new LayoutAgreeMentBinding((ConstraintLayout) rootView, btnAgree, tvAgree, tvTips);
    }
    // getResourceName yields "package:type/entry", e.g. "com.valrevan.gps:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
