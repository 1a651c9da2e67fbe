/*
 * Binds the view_code_new layout: a ClearEditText, a CaptchaTextView and a plain TextView under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind resolves the three children
 * in the order edtPsw, tvCaptcha, tvIc. It either returns a holder with all three or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCodeNewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvIc;

  private ViewCodeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtPsw,
      @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvIc) {
    this.rootView = rootView;
    this.edtPsw = edtPsw;
    this.tvCaptcha = tvCaptcha;
    this.tvIc = tvIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the inflated root itself. Attaching
    // is done separately, so only that root is added to parent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would not satisfy this lookup.
      id = R.id.edtPsw;
      ClearEditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvIc;
      TextView tvIc = ViewBindings.findChildViewById(rootView, id);
      if (tvIc == null) {
        break missingId;
      }

      return new ViewCodeNewBinding((ConstraintLayout) rootView, edtPsw, tvCaptcha, tvIc);
    }
    // This is reached only through a break, and id is the lookup that came back null.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
