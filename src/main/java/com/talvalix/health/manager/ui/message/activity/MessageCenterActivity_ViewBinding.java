/*
 * Wires MessageCenterActivity's unread and read tabs and its back button. The constructor finds
 * each required view, stores the two TextViews into the activity's fields and routes all three
 * clicks to target.onClick through debouncing listeners. unbind() drops those references and may
 * run only once; a second call throws.
 */
package com.talvalix.health.manager.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;

/**
 * Binds the views and click handlers of MessageCenterActivity.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep each clicked view, so unbind() can still clear its listener after
   * the target's own fields are nulled.
   */
  private View viewTvNotRead;

  private View viewTvReaded;

  private View viewIvBackCommon;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvNotRead, "field 'tvNotRead' and method 'onClick'");
    target.tvNotRead = Utils.castView(view, R.id.tvNotRead, "field 'tvNotRead'", TextView.class);
    viewTvNotRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReaded, "field 'tvReaded' and method 'onClick'");
    target.tvReaded = Utils.castView(view, R.id.tvReaded, "field 'tvReaded'", TextView.class);
    viewTvReaded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button only gets a click handler; no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotRead = null;
    target.tvReaded = null;

    viewTvNotRead.setOnClickListener(null);
    viewTvNotRead = null;
    viewTvReaded.setOnClickListener(null);
    viewTvReaded = null;
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
