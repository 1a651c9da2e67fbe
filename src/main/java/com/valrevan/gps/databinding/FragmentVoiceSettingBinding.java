/*
 * Binds R.layout.fragment_voice_setting, whose children are five included layouts, each wrapped in
 * its own generated binding rather than stored as a plain view. The inflate methods create the
 * layout and hand it to bind. bind finds each included root by id, passes it to that layout's bind
 * method and keeps the binding returned. Three fields share the ViewVoiceSettingBinding type, so
 * one class describes three separate copies of the same sub-layout, each bound only to its own
 * subtree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentVoiceSettingBinding implements ViewBinding {
  /**
   * Cast from the View given to bind, so a root of any class other than NestedScrollView throws
   * ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three ViewVoiceSettingBinding fields hold distinct objects. Each comes from a separate
   * bind call on a different included root, so views reached through one binding are not those of
   * another.
   */
  @NonNull
  public final ViewVoiceSettingBinding viewVoiceControl;

  @NonNull
  public final ViewVoiceSettingBinding viewVoiceManual;

  @NonNull
  public final ViewVoiceRecycleBinding viewVoicePackageRecycle;

  @NonNull
  public final ViewVoiceTimeBinding viewVoicePackageTime;

  @NonNull
  public final ViewVoiceSettingBinding viewVoicePersistent;

  private FragmentVoiceSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewVoiceSettingBinding viewVoiceControl,
      @NonNull ViewVoiceSettingBinding viewVoiceManual,
      @NonNull ViewVoiceRecycleBinding viewVoicePackageRecycle,
      @NonNull ViewVoiceTimeBinding viewVoicePackageTime,
      @NonNull ViewVoiceSettingBinding viewVoicePersistent) {
    this.rootView = rootView;
    this.viewVoiceControl = viewVoiceControl;
    this.viewVoiceManual = viewVoiceManual;
    this.viewVoicePackageRecycle = viewVoicePackageRecycle;
    this.viewVoicePackageTime = viewVoicePackageTime;
    this.viewVoicePersistent = viewVoicePersistent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters come from it. Attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.viewVoiceControl;
      // Held as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested binding on the next line.
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // This nested bind runs before the next id is looked up, so its own lookups happen in
      // between. Whatever it throws is not caught and leaves this method at once.
      ViewVoiceSettingBinding binding_viewVoiceControl = ViewVoiceSettingBinding.bind(viewVoiceControl);

      id = R.id.viewVoiceManual;
      View viewVoiceManual = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceManual == null) {
        break missingId;
      }
      ViewVoiceSettingBinding binding_viewVoiceManual = ViewVoiceSettingBinding.bind(viewVoiceManual);

      id = R.id.viewVoicePackageRecycle;
      View viewVoicePackageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePackageRecycle == null) {
        break missingId;
      }
      ViewVoiceRecycleBinding binding_viewVoicePackageRecycle = ViewVoiceRecycleBinding.bind(viewVoicePackageRecycle);

      id = R.id.viewVoicePackageTime;
      View viewVoicePackageTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePackageTime == null) {
        break missingId;
      }
      ViewVoiceTimeBinding binding_viewVoicePackageTime = ViewVoiceTimeBinding.bind(viewVoicePackageTime);

      id = R.id.viewVoicePersistent;
      View viewVoicePersistent = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePersistent == null) {
        break missingId;
      }
      ViewVoiceSettingBinding binding_viewVoicePersistent = ViewVoiceSettingBinding.bind(viewVoicePersistent);

      // Reached only when all five included roots were found and bound. The NestedScrollView cast
      // is the last check.
      return new FragmentVoiceSettingBinding((NestedScrollView) rootView, binding_viewVoiceControl,
          binding_viewVoiceManual, binding_viewVoicePackageRecycle, binding_viewVoicePackageTime,
          binding_viewVoicePersistent);
    }
    // id holds the id of the included layout that was missing. For example, when only the
    // viewVoicePackageTime include is absent, the first three lookups pass and that resource is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
