/*
 * Binds WeightDetailsActivity's chart, radio group, empty-state layout and loading layout by id
 * from source, and routes back-icon taps to its onClick. unbind() nulls those fields and detaches
 * the listener so the activity stops holding views; a second call throws.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.talvalix.health.manager.R;

public class WeightDetailsActivity_ViewBinding<T extends WeightDetailsActivity> implements Unbinder {
  protected T target;

  private View viewIvBackCommon;

  @UiThread
  public WeightDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field chartWight is bound to the id chartWeight; both spellings must stay as they are
    // for this lookup to match.
    target.chartWight = Utils.findRequiredViewAsType(source, R.id.chartWeight, "field 'chartWight'", LineChart.class);
    // Lookups throw IllegalStateException if an id is absent or the view has another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
    // Debounced, so a rapid repeat tap is dropped.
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

    target.chartWight = null;
    target.radioGroup = null;
    target.llEmpty = null;
    target.reLoading = null;

    // Removes the listener so the view no longer references the activity.
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
