/*
 * Connects AreaListActivity's fields to views inside a source view and routes clicks on five views
 * to the activity's onViewClicked. The constructor looks up each required view, casts and assigns
 * it, and keeps each clickable view in a field so unbind can later remove its listener. unbind
 * clears the activity fields and those listeners, and may run only once.
 */
package com.valrevan.gps.module.fence;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gps.R;

public class AreaListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  public AreaListActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  public View firstAreaView;

  public View secondAreaView;

  public View thirdlyAreaView;

  public View okView;

  public View addAreaView;

  @UiThread
  public AreaListActivity_ViewBinding(final AreaListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted field text in its message;
    // castView throws if the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.tv_first_area, "field 'tvFirstArea'");
    target.tvFirstArea = Utils.castView(view, R.id.tv_first_area, "field 'tvFirstArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_area, "field 'llFirstArea' and method 'onViewClicked'");
    target.llFirstArea = Utils.castView(view, R.id.ll_first_area, "field 'llFirstArea'", LinearLayout.class);
    firstAreaView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a quick double
    // tap reaches onViewClicked once; each listener passes the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_area, "field 'tvSecondArea'");
    target.tvSecondArea = Utils.castView(view, R.id.tv_second_area, "field 'tvSecondArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_area, "field 'llSecondArea' and method 'onViewClicked'");
    target.llSecondArea = Utils.castView(view, R.id.ll_second_area, "field 'llSecondArea'", LinearLayout.class);
    secondAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirdly_area, "field 'tvThirdlyArea'");
    target.tvThirdlyArea = Utils.castView(view, R.id.tv_thirdly_area, "field 'tvThirdlyArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_thirdly_area, "field 'llThirdlyArea' and method 'onViewClicked'");
    target.llThirdlyArea = Utils.castView(view, R.id.ll_thirdly_area, "field 'llThirdlyArea'", LinearLayout.class);
    thirdlyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only and gets no click listener.
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button has no field on the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_add_area, "method 'onViewClicked'");
    addAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstArea = null;
    target.llFirstArea = null;
    target.tvSecondArea = null;
    target.llSecondArea = null;
    target.tvThirdlyArea = null;
    target.llThirdlyArea = null;
    target.rvArea = null;
    target.btnOk = null;

    // Removing the listeners drops their references to the activity, so these views no longer
    // reach it after unbind.
    firstAreaView.setOnClickListener(null);
    firstAreaView = null;
    secondAreaView.setOnClickListener(null);
    secondAreaView = null;
    thirdlyAreaView.setOnClickListener(null);
    thirdlyAreaView = null;
    okView.setOnClickListener(null);
    okView = null;
    addAreaView.setOnClickListener(null);
    addAreaView = null;
  }
}
