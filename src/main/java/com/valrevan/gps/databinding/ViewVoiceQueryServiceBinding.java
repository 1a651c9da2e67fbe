/*
 * Binds the view_voice_query_service layout to typed references for its root ConstraintLayout and
 * three TextViews. Callers either inflate the layout through an inflate overload, which hands the
 * new view to bind, or call bind on a view that is already inflated. bind looks up each child by
 * id in a fixed order and throws at the first one it cannot find, so a constructed instance never
 * holds a null field.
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

public final class ViewVoiceQueryServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceUpdate;

  private ViewVoiceQueryServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceUpdate) {
    this.rootView = rootView;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceName = tvServiceName;
    this.tvServiceUpdate = tvServiceUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceQueryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceQueryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches the view afterwards, so the parent only supplies
    // layout params; when attachToParent is true the parent must be non-null because it is
    // dereferenced.
    View root = inflater.inflate(R.layout.view_voice_query_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceQueryServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which the shared error path below reports.
    missingId: {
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

      id = R.id.tvServiceUpdate;
      TextView tvServiceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewVoiceQueryServiceBinding((ConstraintLayout) rootView, tvServiceContent,
          tvServiceName, tvServiceUpdate);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
