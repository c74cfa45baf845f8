/*
 * Looks up an EduHistoryActivity's list and refresh layout into its fields at construction, and
 * fails at once if the layout lacks either id. Back-arrow clicks reach the activity's onClick
 * through a debouncing listener.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;

/**
 * Wires the list, the swipe layout and the back-button click for the activity. unbind reverses
 * this.
 */
public class EduHistoryActivity_ViewBinding<T extends EduHistoryActivity> implements Unbinder {
  protected T target;

  private View viewBackCommon;

  @UiThread
  public EduHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The refresh layout is found under the id sfl but stored as swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    // Held only here, so unbind can detach the arrow's listener.
    viewBackCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swipeRefreshLayout = null;

    viewBackCommon.setOnClickListener(null);
    viewBackCommon = null;

    this.target = null;
  }
}
