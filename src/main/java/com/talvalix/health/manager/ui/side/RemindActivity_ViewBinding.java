/*
 * Connects RemindActivity's list and loading fields and its back button to views found in the
 * given source view, and undoes all of this in unbind. A required view that is missing or of the
 * wrong type makes construction fail. Back clicks go through a debouncing listener to
 * target.onClick.
 */
package com.talvalix.health.manager.ui.side;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;

public class RemindActivity_ViewBinding<T extends RemindActivity> implements Unbinder {
  protected T target;

  private View view2131821140;

  @UiThread
  public RemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rvRemind, "field 'rvRemind'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    view2131821140 = view;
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
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. Nulling the fields and the back view's listener leaves the activity holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRemind = null;
    target.loading = null;

    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    this.target = null;
  }
}
