/*
 * Gives typed access to the views of the fragment_feedback_child layout, so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and hands them all to the private constructor, and it can also be
 * called on a root that was inflated elsewhere. A binding exists only when every child was found,
 * so its public fields are set once and are not null. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and bind is the
 * only code path that creates an instance.
 */
public final class FragmentFeedbackChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding interface supplies the
   * root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSelectModule;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundCornerView cardContact;

  @NonNull
  public final RoundCornerView cardProblem;

  @NonNull
  public final RoundCornerView cardUpload;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutInputContent;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final NestedScrollView scrollBody;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDescStar;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvSelectedModule;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private so that bind, which checks every view first, is the only way in; the constructor only
   * stores the references it is given.
   */
  private FragmentFeedbackChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSelectModule, @NonNull Button btnSubmit,
      @NonNull RoundCornerView cardContact, @NonNull RoundCornerView cardProblem,
      @NonNull RoundCornerView cardUpload, @NonNull EditText etContactInfo,
      @NonNull EditText etFeedbackContent, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutInputContent, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView rvMedias, @NonNull NestedScrollView scrollBody,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDescStar, @NonNull TextView tvDescTitle,
      @NonNull TextView tvSelectedModule, @NonNull TextView tvUploadTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSelectModule = btnSelectModule;
    this.btnSubmit = btnSubmit;
    this.cardContact = cardContact;
    this.cardProblem = cardProblem;
    this.cardUpload = cardUpload;
    this.etContactInfo = etContactInfo;
    this.etFeedbackContent = etFeedbackContent;
    this.layoutBottom = layoutBottom;
    this.layoutInputContent = layoutInputContent;
    this.recyclerContent = recyclerContent;
    this.rvMedias = rvMedias;
    this.scrollBody = scrollBody;
    this.tvContactTitle = tvContactTitle;
    this.tvDescStar = tvDescStar;
    this.tvDescTitle = tvDescTitle;
    this.tvSelectedModule = tvSelectedModule;
    this.tvUploadTitle = tvUploadTitle;
    this.tvWordCount = tvWordCount;
  }

  /**
   * Returns the exact view bind received, typed as ConstraintLayout because bind has already cast
   * it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's own
    // layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and bind needs that root. The parent is still passed so the inflater can build
    // layout params for the root. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_feedback_child, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id still holding the id that was not found. For example, if card_problem is absent, the
    // first three lookups succeed, id equals R.id.card_problem when the break runs, and the
    // exception names that view.
    missingId: {
      // id is assigned before each lookup, not after it, so that a break reports this view and not
      // the one before it.
      id = R.id.btn_select_module;
      // ViewBindings.findChildViewById searches beneath the root and returns null instead of
      // throwing when no view matches, which is what the null check relies on.
      ConstraintLayout btnSelectModule = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectModule == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_contact;
      RoundCornerView cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.card_problem;
      RoundCornerView cardProblem = ViewBindings.findChildViewById(rootView, id);
      if (cardProblem == null) {
        break missingId;
      }

      id = R.id.card_upload;
      RoundCornerView cardUpload = ViewBindings.findChildViewById(rootView, id);
      if (cardUpload == null) {
        break missingId;
      }

      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_input_content;
      ConstraintLayout layoutInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.rv_medias;
      RecyclerView rvMedias = ViewBindings.findChildViewById(rootView, id);
      if (rvMedias == null) {
        break missingId;
      }

      id = R.id.scroll_body;
      NestedScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_star;
      TextView tvDescStar = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStar == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_module;
      TextView tvSelectedModule = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedModule == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentFeedbackChildBinding((ConstraintLayout) rootView, btnSelectModule,
          btnSubmit, cardContact, cardProblem, cardUpload, etContactInfo, etFeedbackContent,
          layoutBottom, layoutInputContent, recyclerContent, rvMedias, scrollBody, tvContactTitle,
          tvDescStar, tvDescTitle, tvSelectedModule, tvUploadTitle, tvWordCount);
    }
    // Gives the full resource name, e.g. "com.valrevan.gps:id/tv_word_count" for the last lookup,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at creation time, means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
