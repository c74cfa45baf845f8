/*
 * Binds ECGDetaislActivity's loading layout, radio group and list by id from source, and sends
 * back-icon taps to its onClick. unbind() nulls the three fields and removes the listener so the
 * activity drops its view references; it may run only once.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvalix.health.manager.R;

public class ECGDetaislActivity_ViewBinding<T extends ECGDetaislActivity> implements Unbinder {
  protected T target;

  private View viewIvBackCommon;

  @UiThread
  public ECGDetaislActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw IllegalStateException naming the quoted
    // field.
    target.reloading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reloading'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.ecgRv = Utils.findRequiredViewAsType(source, R.id.ecgRv, "field 'ecgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
    // Debounced, so taps that repeat before the first is handled are ignored.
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
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reloading = null;
    target.radioGroup = null;
    target.ecgRv = null;

    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
