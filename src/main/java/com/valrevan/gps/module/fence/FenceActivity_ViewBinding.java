/*
 * Wires FenceActivity to its layout. The constructor finds required views in source, assigns the
 * activity's view fields, and sets debounced click listeners on the type row and the close view
 * plus an editor-action listener on the city field, each passing the call to the activity. unbind
 * undoes this: it nulls the fields, removes the listeners, and throws if it is called a second
 * time.
 */
package com.valrevan.gps.module.fence;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.FenceTypeSwitchView;

public class FenceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a second
   * call.
   */
  public FenceActivity activity;

  public View fenceTypeLvView;
  public View closeView;
  public View searchView;

  @UiThread
  public FenceActivity_ViewBinding(FenceActivity target, View source) {
    activity = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.fence_typeIv = Utils.findRequiredViewAsType(source, R.id.fence_typeIv, "field 'fence_typeIv'", ImageView.class);
    View view = source;
    // The type row is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(view, R.id.fence_TypeLv, "field 'fence_TypeLv' and method 'onViewClicked'");
    target.fence_TypeLv = Utils.castView(view, R.id.fence_TypeLv, "field 'fence_TypeLv'", LinearLayout.class);
    fenceTypeLvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

      target.fenceTypeSwitchView = Utils.findRequiredViewAsType(source, R.id.fenceTypeSwitchView, "field 'fenceTypeSwitchView'", FenceTypeSwitchView.class);
    // The close view and the city field carry only handlers, so they are kept here to detach later
    // and are not set on the activity.
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onViewClicked'");
    closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

      view = Utils.findRequiredView(source, R.id.city, "method 'onSearch'");
    searchView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
              // Returns onSearch's result, which tells the editor whether the action was consumed.
              return target.onSearch(p0, p1, p2);
          }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
    FenceActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.typeTv = null;
    target.fence_typeIv = null;
    target.fence_TypeLv = null;
    target.fenceTypeSwitchView = null;

    fenceTypeLvView.setOnClickListener(null);
    fenceTypeLvView = null;
    closeView.setOnClickListener(null);
    closeView = null;
      ((TextView) searchView).setOnEditorActionListener(null);
      searchView = null;

  }
}
