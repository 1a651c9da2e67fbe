/*
 * Binds the item_feed_back_detail layout, rooted at a RoundCornerView, to a RecyclerView and four
 * TextViews. inflate creates the tree and always delegates to bind, which finds rv_card_images,
 * tv_card_content, tv_card_time, tv_card_title and tv_contact in that order. The holder is built
 * only when all five exist, so its public fields are non-null. The first missing child ends the
 * search with a NullPointerException carrying that id's resource name. The RecyclerView is only
 * located here; this class gives it no adapter or layout manager.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RecyclerView rvCardImages;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardTime;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvContact;

  private ItemFeedBackDetailBinding(@NonNull RoundCornerView rootView,
      @NonNull RecyclerView rvCardImages, @NonNull TextView tvCardContent,
      @NonNull TextView tvCardTime, @NonNull TextView tvCardTitle, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.rvCardImages = rvCardImages;
    this.tvCardContent = tvCardContent;
    this.tvCardTime = tvCardTime;
    this.tvCardTitle = tvCardTitle;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to give the root its layout params without attaching it. addView below
    // attaches only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup, for example R.id.tv_card_time when the RecyclerView
    // and the content text were found.
    missingId: {
      id = R.id.rv_card_images;
      RecyclerView rvCardImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCardImages == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The root must be a RoundCornerView or this cast throws ClassCastException.
      return new ItemFeedBackDetailBinding((RoundCornerView) rootView, rvCardImages, tvCardContent,
          tvCardTime, tvCardTitle, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
