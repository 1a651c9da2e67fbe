/*
 * Binds the view_base_command_fail layout: a ConstraintLayout root holding the btn_action and
 * btn_retry buttons, the tv_content and tv_title text views and a RelativeLayout view_icon. The
 * inflate overloads pass the new root to bind. bind resolves the five children in that order and
 * throws a NullPointerException naming the first one it cannot find, so no field of a returned
 * binding is null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBaseCommandFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewIcon;

  /**
   * btnAction and btnRetry are both Buttons, and tvContent and tvTitle are both TextViews.
   * Swapping either pair in the call from bind would compile and silently bind the wrong views.
   */
  private ViewBaseCommandFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnRetry, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewIcon) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRetry = btnRetry;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseCommandFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached and unparented, so layout_ attributes on its root take effect
    // only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseCommandFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done here only on request, and with a null parent
    // it throws at addView.
    View root = inflater.inflate(R.layout.view_base_command_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseCommandFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leaves id naming the lookup that failed. For
    // example, a layout without btn_retry ends here with id equal to R.id.btn_retry.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_icon;
      RelativeLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Needs all five children and a ConstraintLayout root; any other root element type makes
      // this cast throw ClassCastException.
      return new ViewBaseCommandFailBinding((ConstraintLayout) rootView, btnAction, btnRetry,
          tvContent, tvTitle, viewIcon);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
