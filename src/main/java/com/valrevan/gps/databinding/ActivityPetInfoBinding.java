/*
 * Binds the activity_pet_info layout, a LinearLayoutCompat root holding a header, a navigation bar
 * and five EditItemView rows, to typed fields. inflate creates the tree and calls bind. bind looks
 * the seven children up by id in a fixed order and calls the private constructor only if all are
 * found; otherwise it throws, naming the first missing id. The resulting object is a set of final
 * references and does no further lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.EditItemView;
import com.valrevan.gps.widget.HeaderItemView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditItemView viewAge;

  @NonNull
  public final HeaderItemView viewHeader;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final EditItemView viewNickName;

  @NonNull
  public final EditItemView viewPhone;

  @NonNull
  public final EditItemView viewType;

  @NonNull
  public final EditItemView viewWeight;

  /**
   * Reached only from bind, so every field is set once from a non-null view.
   */
  private ActivityPetInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditItemView viewAge, @NonNull HeaderItemView viewHeader,
      @NonNull NavigationView viewNavigation, @NonNull EditItemView viewNickName,
      @NonNull EditItemView viewPhone, @NonNull EditItemView viewType,
      @NonNull EditItemView viewWeight) {
    this.rootView = rootView;
    this.viewAge = viewAge;
    this.viewHeader = viewHeader;
    this.viewNavigation = viewNavigation;
    this.viewNickName = viewNickName;
    this.viewPhone = viewPhone;
    this.viewType = viewType;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent shape root's layout params; the
    // optional add follows, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_pet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetInfoBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value names the view whose lookup failed.
    int id;
    // Order matters only for the error: if view_age and view_weight were both missing, view_age is
    // reported because it is checked first.
    missingId: {
      id = R.id.view_age;
      EditItemView viewAge = ViewBindings.findChildViewById(rootView, id);
      if (viewAge == null) {
        break missingId;
      }

      id = R.id.view_header;
      HeaderItemView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_nick_name;
      EditItemView viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }

      id = R.id.view_phone;
      EditItemView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The lookup is confined to this layout's tree, so view_type here resolves to an
      // EditItemView even where the same id name binds another view type elsewhere.
      id = R.id.view_type;
      EditItemView viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      id = R.id.view_weight;
      EditItemView viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a LinearLayoutCompat throws
      // ClassCastException after all lookups succeeded.
      return new ActivityPetInfoBinding((LinearLayoutCompat) rootView, viewAge, viewHeader,
          viewNavigation, viewNickName, viewPhone, viewType, viewWeight);
    }
    // The message carries the resource name of the first missing view, for example
    // "com.valrevan.gps:id/view_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a binding with a null field from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
