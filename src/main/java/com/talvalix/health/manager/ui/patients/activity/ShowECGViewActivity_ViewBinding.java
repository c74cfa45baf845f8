/*
 * Binds the ShowECGViewActivity layout. The constructor looks up the ECG view, the progress text
 * and the loading overlay into the activity's fields, and routes clicks on the back view to its
 * onClick. unbind clears those fields, detaches the listener and drops the target, and throws if
 * called twice.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.EcgView;

public class ShowECGViewActivity_ViewBinding<T extends ShowECGViewActivity> implements Unbinder {
  protected T target;

  private View view2131820775;

  @UiThread
  public ShowECGViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ecgView = Utils.findRequiredViewAsType(source, R.id.ecgView, "field 'ecgView'", EcgView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // The field reLoading takes the view with id re_loading; a missing view, or one of another
    // type, makes this lookup throw.
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131820775 = view;
    // The listener is debounced, so a quick double tap calls onClick once.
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

    target.ecgView = null;
    target.tvProgress = null;
    target.reLoading = null;

    view2131820775.setOnClickListener(null);
    view2131820775 = null;

    this.target = null;
  }
}
