/*
 * Binds the activity's tvTime button and ivAd image, and sends clicks on tvJump and ivAd to
 * target.onClick through debouncing listeners. unbind clears both fields and both listeners, and
 * it throws if it is called a second time.
 */
package com.talvalix.health.manager.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvalix.health.manager.R;

public class AdvertiseActivity_ViewBinding<T extends AdvertiseActivity> implements Unbinder {
  protected T target;

  private View viewTvJump;
  private View viewIvAd;

  @UiThread
  public AdvertiseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", Button.class);
    view = Utils.findRequiredView(source, R.id.tvJump, "method 'onClick'");
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the click handler, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.ivAd, "field 'ivAd'", ImageView.class);
    viewIvAd = view;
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

    target.tvTime = null;
    target.ivAd = null;

    // The listeners hold the final target, so removing them keeps the views from reaching the
    // activity after unbind.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewIvAd.setOnClickListener(null);
    viewIvAd = null;

    this.target = null;
  }
}
