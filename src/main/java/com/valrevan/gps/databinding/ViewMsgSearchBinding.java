/*
 * Binds the view_msg_search layout, a LinearLayout root with a ClearEditText input from the app's
 * widget package and a filter ImageView. inflate creates the layout and hands its root to bind.
 * bind looks up edt_input and then iv_filter, and builds the binding only if both exist.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the element under edt_input must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edtInput;

  @NonNull
  public final ImageView ivFilter;

  private ViewMsgSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtInput,
      @NonNull ImageView ivFilter) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the branch below so that the returned binding wraps the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If edt_input is missing, the iv_filter lookup never runs and the message names edt_input.
    missingId: {
      id = R.id.edt_input;
      ClearEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      return new ViewMsgSearchBinding((LinearLayout) rootView, edtInput, ivFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
