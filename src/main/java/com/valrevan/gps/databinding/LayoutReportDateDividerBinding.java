/*
 * Gives typed access to a date divider row: a date text view between two plain line views inside a
 * ConstraintLayout root. inflate produces the tree and delegates to bind, which checks the three
 * children in a fixed order. The holder is built only after all three are found, and any absence
 * becomes a NullPointerException that names the missing ID.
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

public final class LayoutReportDateDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewDateLineEnd;

  @NonNull
  public final View viewDateLineStart;

  private LayoutReportDateDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull View viewDateLineEnd, @NonNull View viewDateLineStart) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewDateLineEnd = viewDateLineEnd;
    this.viewDateLineStart = viewDateLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportDateDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportDateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the divider's own root, so bind receives the view
    // whose children it searches. Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_report_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportDateDividerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so only one ID is reported. If tvDate exists but both lines
    // are absent, the message names viewDateLineEnd, since it is checked before viewDateLineStart.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewDateLineEnd;
      View viewDateLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewDateLineEnd == null) {
        break missingId;
      }

      id = R.id.viewDateLineStart;
      View viewDateLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewDateLineStart == null) {
        break missingId;
      }

      return new LayoutReportDateDividerBinding((ConstraintLayout) rootView, tvDate, viewDateLineEnd,
          viewDateLineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
