/*
 * Binds the view_voice_service layout to typed references for its root, one ProgressBar, six
 * TextViews and a nested ConstraintLayout. The inflate overloads inflate the layout and pass the
 * root to bind, while bind alone suits a view that is already inflated. bind resolves the eight
 * children one after another, stops at the first absent id and throws with that id's resource
 * name. Callers therefore get either a fully populated instance or an exception, never a partial
 * binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * The root view and viewVoice are both ConstraintLayouts but are separate views: rootView is the
 * layout's top element, and viewVoice is a child found by id inside it.
 */
public final class ViewVoiceServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressVoice;

  @NonNull
  public final TextView tvServiceBalance;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceRecharge;

  @NonNull
  public final TextView tvServiceThumb;

  @NonNull
  public final TextView tvServiceUpdate;

  /**
   * A nested container, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewVoice;

  private ViewVoiceServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressVoice, @NonNull TextView tvServiceBalance,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceRecharge, @NonNull TextView tvServiceThumb,
      @NonNull TextView tvServiceUpdate, @NonNull ConstraintLayout viewVoice) {
    this.rootView = rootView;
    this.progressVoice = progressVoice;
    this.tvServiceBalance = tvServiceBalance;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceName = tvServiceName;
    this.tvServiceRecharge = tvServiceRecharge;
    this.tvServiceThumb = tvServiceThumb;
    this.tvServiceUpdate = tvServiceUpdate;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attachment
    // happens on the next lines, and only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child id throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewVoiceServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id is reported: if progressVoice and tvServiceName were both
    // absent, the message would name progressVoice because it is checked first.
    missingId: {
      id = R.id.progressVoice;
      ProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressVoice == null) {
        break missingId;
      }

      id = R.id.tvServiceBalance;
      TextView tvServiceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceBalance == null) {
        break missingId;
      }

      id = R.id.tvServiceContent;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvServiceRecharge;
      TextView tvServiceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRecharge == null) {
        break missingId;
      }

      id = R.id.tvServiceThumb;
      TextView tvServiceThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceThumb == null) {
        break missingId;
      }

      id = R.id.tvServiceUpdate;
      TextView tvServiceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUpdate == null) {
        break missingId;
      }

      id = R.id.viewVoice;
      // findChildViewById searches the root's descendants, so this finds the nested layout by id
      // wherever it sits under the root.
      ConstraintLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout file's top element must be one or this
      // throws ClassCastException.
      return new ViewVoiceServiceBinding((ConstraintLayout) rootView, progressVoice,
          tvServiceBalance, tvServiceContent, tvServiceName, tvServiceRecharge, tvServiceThumb,
          tvServiceUpdate, viewVoice);
    }
    // Builds the error text from the resource name of whichever id broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
